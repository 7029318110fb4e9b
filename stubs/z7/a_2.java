// Stand-in for the premium-helper SDK (not served by any registry): its preferences file.
package z7;

import android.content.Context;
import android.content.SharedPreferences;

/** Wraps the SharedPreferences file "premium_helper_data". */
public final class a_2 {
    public final SharedPreferences a;

    public a_2(Context context) {
        a = context.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        a.edit().putString(key, value).apply();
    }

    public static class a_3 {
        /** Reads a string from prefs, a z7.a_2. */
        public static String a(Object prefs, String key, String def) {
            return ((a_2) prefs).a.getString(key, def);
        }
    }
}
