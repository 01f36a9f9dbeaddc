/*
 * Keeps the sign-in outcome from activity results: only results with request code RC_SIGN_IN
 * change signedIn, which becomes true for RESULT_OK and false for any other response.
 */
package org.cocos2dx.cpp.playservices;

import android.app.Activity;
import android.content.Intent;

public class Playservices {

    public static final int RC_SIGN_IN = 9001;

    public boolean signedIn;

    public Playservices(Activity activity) {
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        if (requestCode == RC_SIGN_IN) {
            signedIn = responseCode == Activity.RESULT_OK;
        }
    }
}
