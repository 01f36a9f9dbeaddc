// Stand-in for Tenjin's deep-link callback.
package com.tenjin.android;

import java.util.Map;

public interface Callback {

    void onSuccess(boolean differedDeeplinkExists, boolean originalOpen, Map<String, String> deepLinkData);
}
