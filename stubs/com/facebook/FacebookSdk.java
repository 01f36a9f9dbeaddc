// Stand-in for Facebook's SDK: keeps the app-event auto-logging setting.
package com.facebook;

public final class FacebookSdk {

    private static boolean autoLogAppEventsEnabled;

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        autoLogAppEventsEnabled = flag;
    }
}
