// Stand-in for the cocos2d-x engine's activity; the engine and its GL view are not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;
import android.view.WindowManager;

public class Cocos2dxActivity extends Activity {

    public void setEnableVirtualButton(boolean value) {
    }

    public void setKeepScreenOn(boolean value) {
        if (value) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
