// Stand-in for the premium-helper SDK (not served by any registry): a purchase offer.
package y7;

import com.android.billingclient.api.SkuDetails;

/** An offer: SKU, type ("subs" or "inapp") and its details. */
public final class g_2 {
    public final String a;
    public final String b;
    public final SkuDetails c;

    public g_2(String sku, String type, SkuDetails details) {
        a = sku;
        b = type;
        c = details;
    }
}
