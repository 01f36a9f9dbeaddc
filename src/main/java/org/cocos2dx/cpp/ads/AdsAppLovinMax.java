/*
 * Mirrors the activity lifecycle in flags: pause and resume toggle paused, while destroyed only
 * ever becomes true.
 */
package org.cocos2dx.cpp.ads;

public class AdsAppLovinMax {

    public boolean paused;

    public boolean destroyed;

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        destroyed = true;
    }
}
