// Stand-in for the premium-helper SDK (not served by any registry): the app's set-up.
package com.zipoapps.premiumhelper.configuration.appconfig;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** The built configuration: StartLikePro layouts, main activity, debug flag and values by key. */
public final class PremiumHelperConfiguration {
    public final Class<? extends Activity> mainActivityClass;
    public final int[] startLikeProLayouts;
    public final boolean debug;
    public final Map<String, String> values;

    /** In the builder's field order i, j, k, c, d, e, f, g, h, a, l, m, b; j, k, c, e, f, g, h, l, m are unused. */
    public PremiumHelperConfiguration(Class<? extends Activity> i, Object j, Object k, Object c, int[] d,
            Object e, Object f, int[] g, int[] h, boolean a, boolean l, boolean m, Map<String, String> b) {
        mainActivityClass = i;
        startLikeProLayouts = d;
        debug = a;
        values = b;
    }

    /** The builder; the app sets its fields directly. */
    public static class a_2 {
        /** Debug flag. */
        public boolean a;
        public Map<String, String> b = new HashMap<>();
        /** StartLikePro, RelaunchPremium and RelaunchOneTime layouts. */
        public int[] d = {}, g = {}, h = {};
        public Class<? extends Activity> i;
        /** Confirm exit with ads; layouts optional. */
        public boolean l, m;
        /** Unused here. */
        public Object j, k, c, e, f;

        public a_2(boolean debug) {
            a = debug;
        }

        /** Stores String.valueOf(value) under the parameter's key. */
        public a_2 a(z7.b_2.Param param, Object value) {
            b.put(param.a, String.valueOf(value));
            return this;
        }
    }
}
