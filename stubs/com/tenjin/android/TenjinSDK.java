// Stand-in for Tenjin's ad-attribution SDK: it logs what it would send and hands on deep-link data set on it.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TenjinSDK {

    private static TenjinSDK instance;

    private static boolean originalOpen = true;

    public Map<String, String> deepLinkData = new HashMap<>();

    /**
     * Ignores both arguments, including the API key, and returns one shared instance created on
     * the first call.
     */
    public static TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
        }
        return instance;
    }

    /**
     * Only logs; the real SDK reports the session to Tenjin.
     */
    public void connect() {
        Log.i("TenjinSDK", "connect");
    }

    /**
     * Logs without sending anything; receipt and signature are dropped, while the real SDK sends
     * them for validation.
     */
    public void transaction(String sku, String currency, int quantity, double price, String receipt, String signature) {
        Log.i("TenjinSDK", "transaction " + sku + " " + currency + " " + quantity + " " + price);
    }

    public void getDeeplink(Callback callback) {
        // originalOpen is true on the first call in the process and false afterwards; the callback
        // runs at once rather than after a network reply.
        boolean open = originalOpen;
        originalOpen = false;
        callback.onSuccess(!deepLinkData.isEmpty(), open, deepLinkData);
    }
}
