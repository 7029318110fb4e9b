// Stand-in for the premium-helper SDK (not served by any registry): the configuration and its parameters.
package z7;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import java.util.HashMap;
import java.util.Map;

/** Reads configuration values: an override in d.a wins over the configuration's map; absent ones are "". */
public final class b_2 {

    /** A parameter with its key a. */
    public static final class Param {
        public final String a;

        Param(String key) {
            a = key;
        }
    }

    public static final Param m = new Param("ad_unit_banner");
    public static final Param n = new Param("ad_unit_interstitial");
    public static final Param o = new Param("ad_unit_native");
    public static final Param p = new Param("ad_unit_rewarded");
    public static final Param q = new Param("ad_unit_exit_banner");
    public static final Param r = new Param("ad_unit_exit_native");
    public static final Param B = new Param("show_rate_on_exit");
    public static final Param x = new Param("terms_url");
    public static final Param y = new Param("privacy_url");
    public static final Param j = new Param("main_sku");
    public static final Param v = new Param("rate_us_mode");
    public static final Param k = new Param("onetime_sku");
    public static final Param l = new Param("onetime_strikethrough_sku");
    public static final Param E = new Param("capping_seconds");
    public static final Param F = new Param("capping_type");
    public static final Param C = new Param("rate_capping_seconds");

    public static final class Values {
        public final Map<String, String> a = new HashMap<>();
    }

    public final Values d = new Values();
    private final PremiumHelperConfiguration configuration;

    public b_2(PremiumHelperConfiguration configuration) {
        this.configuration = configuration;
    }

    /** True when the configuration's debug flag is set. */
    public boolean k() {
        return configuration.debug;
    }

    public String h(Param param) {
        String value = d.a.get(param.a);
        if (value == null) {
            value = configuration.values.get(param.a);
        }
        return value != null ? value : "";
    }

    public Boolean g(Param param) {
        return Boolean.parseBoolean(h(param));
    }

    public g8.c_2.b_2 f(Param param) {
        String name = h(param);
        return name.isEmpty() ? g8.c_2.b_2.VALIDATE_INTENT : g8.c_2.b_2.valueOf(name);
    }
}
