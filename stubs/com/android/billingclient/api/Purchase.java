// Stand-in for Google Play Billing's purchase; the billing service is not rebuilt.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps only the JSON, the signature and the token; the library's Purchase also parses the order
 * id, products and purchase state from the JSON.
 */
public class Purchase {

    private final String originalJson;

    private final String signature;

    private final String purchaseToken;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        // Reads only the purchaseToken key; the library also accepts a token key and prefers it
        // when present.
        this.purchaseToken = new JSONObject(originalJson).optString("purchaseToken");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
