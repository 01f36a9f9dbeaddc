/*
 * Hosts the game's Cocos2d-x activity and attaches in-app purchase, ads, Play services,
 * attribution and Firebase callable services to its lifecycle. onCreate stores the static instance
 * and builds the helpers only when this activity is the task root, so the later lifecycle hooks
 * check each helper for null before using it. onPause and onResume write the foreground flag to
 * private preferences, and onResume also connects the attribution SDK and passes any ad-network
 * deep link value to Utils. Purchases are reported to the attribution SDK, and a private method
 * asks a Firebase function to verify a purchase token and turns the reply into a boolean.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import com.android.billingclient.api.Purchase;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.dradara.spcd.R;
import com.tenjin.android.Callback;
import com.tenjin.android.TenjinSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.cocos2dx.cpp.ads.AdsAppLovinMax;
import org.cocos2dx.cpp.playservices.Playservices;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class SteampunkCampDefenseActivity extends Cocos2dxActivity {



    public static final String PREFS_NAME = "com.dradara.spcd";

    public static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    public static SteampunkCampDefenseActivity instance;

    AdsAppLovinMax ads;

    Playservices playservices;

    public static InApps inapp;

    public static final String tenjinApiKey = "YOUR_TENJIN_API_KEY";

    private FirebaseFunctions mFunctions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned before the superclass starts the engine, so code that reaches the activity
        // through the static field during startup sees this instance.
        instance = this;

        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);

        // A non-root instance returns here, so ads, playservices and mFunctions stay unset on it.
        if (!this.isTaskRoot()) {
            return;
        }

        try {
            inapp = new InApps(this);

            ads = new AdsAppLovinMax();

            FacebookSdk.setAutoLogAppEventsEnabled(false);

            playservices = new Playservices(this);

            mFunctions = FirebaseFunctions.getInstance();
        } catch (IllegalStateException e) {
            e.printStackTrace();

        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        if (ads != null) {
            ads.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The flag is written before the ad helper pauses, the reverse of onResume, which resumes
        // ads before writing true.
        saveAppInForegroundState(false);
        if (ads != null) {
            ads.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ads != null) {
            ads.onResume();
        }
        saveAppInForegroundState(true);


        TenjinSDK tenjin = getTenjinInstance();
        tenjin.connect();


        // The install source is set only when the deep link data holds an ad_network value, and
        // the organic flag is true only for the exact value "organic".
        tenjin.getDeeplink(new Callback() {
            @Override
            public void onSuccess(boolean differedDeeplinkExists, boolean originalOpen, Map<String, String> deepLinkData) {
                String adnetwork = null;
                if (deepLinkData.containsKey("ad_network")) {
                    adnetwork = deepLinkData.get("ad_network");
                }

                if (adnetwork!=null) {
                    Utils.setInstallSource(adnetwork, adnetwork.equals("organic"), originalOpen);
                }
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        super.setKeepScreenOn(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        if (playservices != null) {
            playservices.onActivityResult(requestCode, responseCode, intent);
        }
        super.onActivityResult(requestCode, responseCode, intent);
    }

    protected void saveAppInForegroundState(boolean state) {
        SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
        // clear() removes every other key in this preferences file on each call, so the file holds
        // only the foreground flag.
        editor.clear();
        editor.putBoolean(getString(R.string.app_in_foreground), state);
        editor.apply();
    }

    /**
     * Depends on the static instance, so a call made before any onCreate passes a null context.
     */
    public static TenjinSDK getTenjinInstance() {
        return TenjinSDK.getInstance(instance, tenjinApiKey);
    }

    public void onPurchased(final Purchase purchase, String sku, Double price, String currency) {

        TenjinSDK tenjin = getTenjinInstance();
        String receipt = purchase.getOriginalJson(); //  original seller receipt as a String
        String signature = purchase.getSignature();
        // Records a quantity of 1 at the given unit price, with the purchase's original JSON as
        // the receipt and its signature.
        tenjin.transaction(sku, currency, 1, price, receipt, signature);

    }

    /**
     * Sends a single item holding the SKU and the purchase token. The pro_30 SKU goes under
     * "subscriptions" and every other SKU goes under "products".
     */
    private Task<Boolean> verifyProduct(Purchase purchase, String sku){

        // Create the arguments to the callable function.
        Map<String, Object> data = new HashMap<>();
        data.put("sku_id", sku);
        data.put("purchase_token", purchase.getPurchaseToken());
        ArrayList<Map<String, Object>> items = new ArrayList<>();
        items.add(data);

        Map<String, Object> payload = new HashMap<>();
        payload.put("package_name", "com.dradara.spcd");
        if (sku.equals("com.dradara.spcd.pro_30")) {
            payload.put("subscriptions", items);
        } else {
            payload.put("products", items);
        }

        JSONObject jsonObj = new JSONObject(payload);

        return mFunctions
                .getHttpsCallable("verifyproduct")
                .call(jsonObj)
                .continueWith(new Continuation<HttpsCallableResult, Boolean>() {
                    @Override
                    public Boolean then(Task<HttpsCallableResult> task) throws Exception {

                        // Reads only the first response item. The result is true only when status
                        // is 200 and test_purchase is false, so status 200 with test_purchase true
                        // gives false. A missing field or a reply of another shape throws inside
                        // then, which fails the returned task.
                        ArrayList<Map<String, Object>> res =  (ArrayList<Map<String, Object>>) Objects.requireNonNull(task.getResult().getData());
                        Map<String, Object> responseitem = res.get(0);
                        int status = (int) responseitem.get("status");
                        Boolean isTesting = (Boolean) responseitem.get("test_purchase");

                        if ((status == 200) && !isTesting){
                            return true;
                        }

                        return false;
                    }
                });
    }


}
