// Stand-in for a Firebase callable function: it answers unpaid, as no verifying server runs.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HttpsCallableReference {

    public Task<HttpsCallableResult> call(Object data) {
        Map<String, Object> item = new HashMap<>();
        item.put("status", 402);
        item.put("test_purchase", false);
        ArrayList<Map<String, Object>> response = new ArrayList<>();
        response.add(item);
        return new Task<>(new HttpsCallableResult(response));
    }
}
