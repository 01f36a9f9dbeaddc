/*
 * Robolectric tests that drive SteampunkCampDefenseActivity through its lifecycle. They check the
 * foreground flag it stores in shared preferences, the state of its ad and sign-in helpers, the
 * install source it records in Utils, and the purchase line the Tenjin stub logs.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.WindowManager;

import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

import org.cocos2dx.cpp.playservices.Playservices;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SteampunkCampDefenseActivityTest {

    /**
     * setup() takes each test's fresh activity through create, start and resume, so every test
     * body begins with the activity resumed.
     */
    private final ActivityController<SteampunkCampDefenseActivity> controller =
            Robolectric.buildActivity(SteampunkCampDefenseActivity.class).setup();

    private final SteampunkCampDefenseActivity activity = controller.get();

    /**
     * Reads the flag the activity writes to its preferences; this gives false if the flag was
     * never written.
     */
    private boolean inForeground() {
        return activity.getSharedPreferences(SteampunkCampDefenseActivity.PREFS_NAME, 0)
                .getBoolean("app_in_foreground", false);
    }

    @Test
    public void launch() {
        assertSame(activity, SteampunkCampDefenseActivity.instance);
        assertNotNull(SteampunkCampDefenseActivity.inapp);
        assertNotNull(activity.ads);
        assertNotNull(activity.playservices);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void foregroundFlagAndAdsFollowLifecycle() {
        assertTrue(inForeground());
        controller.pause();
        assertFalse(inForeground());
        assertTrue(activity.ads.paused);
        controller.resume();
        assertTrue(inForeground());
        assertFalse(activity.ads.paused);
        controller.pause().stop().destroy();
        assertTrue(activity.ads.destroyed);
    }

    @Test
    public void installSourceIsRecordedOnlyWithAdNetwork() {
        // Deep-link data without an ad_network key must leave installSource null, even after a
        // pause and resume cycle.
        SteampunkCampDefenseActivity.getTenjinInstance().deepLinkData = Collections.singletonMap("a", "b");
        controller.pause().resume();
        assertNull(Utils.installSource);

        // Once ad_network is present, its value becomes the install source and "organic" marks the
        // install as organic.
        SteampunkCampDefenseActivity.getTenjinInstance().deepLinkData = Collections.singletonMap("ad_network", "organic");
        controller.pause().resume();
        assertEquals("organic", Utils.installSource);
        assertTrue(Utils.organicInstall);
    }

    @Test
    public void signInResultReachesPlayservices() {
        activity.onActivityResult(Playservices.RC_SIGN_IN, Activity.RESULT_OK, null);
        assertTrue(activity.playservices.signedIn);

        // A second activity that is not the task root; the test passes here only if
        // onActivityResult does not throw, since nothing is asserted.
        ActivityController<SteampunkCampDefenseActivity> other = Robolectric.buildActivity(SteampunkCampDefenseActivity.class);
        shadowOf(other.get()).setIsTaskRoot(false);
        other.setup().get().onActivityResult(Playservices.RC_SIGN_IN, Activity.RESULT_OK, null);
    }

    @Test
    public void purchaseIsSentToTenjinWithQuantityOne() throws Exception {
        // With "{}" the stub's purchase token is empty, and the activity passes quantity 1 for a
        // single purchase.
        activity.onPurchased(new Purchase("{}", "sig"), "gems", 0.99, "USD");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TenjinSDK");
        // Expected order follows the stub's log: sku, currency, quantity, then price.
        assertEquals("transaction gems USD 1 0.99", logs.get(logs.size() - 1).msg);
    }
}
