// Stand-in for Facebook's SDK.
package com.facebook;

public final class FacebookSdk {

    public static void setAutoLogAppEventsEnabled(boolean flag) {
    }
}
