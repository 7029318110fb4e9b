// Stand-in for the premium-helper SDK (not served by any registry): start-up hook.
package hook.startup;

import android.app.Activity;

/** Injected start-up hook; does nothing here. */
public final class StartupHook {
    public static void onActivityCreate(Activity activity) {
    }
}
