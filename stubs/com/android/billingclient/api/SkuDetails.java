// Stand-in for the Google Play Billing Library's SkuDetails (com.android.billingclient:billing, not served here).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** SKU details, parsed from their JSON. */
public final class SkuDetails {
    public SkuDetails(String json) throws JSONException {
        // Parses the JSON and then drops it, unlike Play Billing's class, which keeps it for its
        // getters.
        new JSONObject(json);
    }
}
