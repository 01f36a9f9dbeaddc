/*
 * Built once from the activity; the constructor keeps nothing from it and holds no state.
 */
package org.cocos2dx.cpp;

public class InApps {

    public InApps(SteampunkCampDefenseActivity activity) {
    }
}
