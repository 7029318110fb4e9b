// Stand-in for the premium-helper SDK (not served by any registry): billing SKU details.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** SKU details read from their JSON. */
public final class SkuDetails {
    private final String json;
    private final JSONObject parsed;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.parsed = new JSONObject(json);
    }

    public String getSku() { return parsed.optString("productId"); }

    public String getType() { return parsed.optString("type"); }

    public String getPrice() { return parsed.optString("price"); }

    public String getOriginalJson() { return json; }
}
