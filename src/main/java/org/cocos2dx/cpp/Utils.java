/*
 * Holds the install attribution in static fields, so any code can read it; they stay null and
 * false until setInstallSource overwrites all three at once.
 */
package org.cocos2dx.cpp;

public class Utils {

    public static String installSource;

    public static boolean organicInstall;

    public static boolean originalOpen;

    public static void setInstallSource(String adNetwork, boolean organic, boolean originalOpen) {
        installSource = adNetwork;
        organicInstall = organic;
        // The class name is needed because the parameter shadows the static field.
        Utils.originalOpen = originalOpen;
    }
}
