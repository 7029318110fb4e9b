// Stand-in for the premium-helper SDK (not served by any registry): the rate helper.
package g8;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import rate.RateDialogFragment;

import y7.p_2;

/** Shows the rate dialog. */
public final class c_2 {
    public final z7.b_2 a;
    public final z7.a_2 b;

    /** When the rate dialog is shown on exit. */
    public enum b_2 { VALIDATE_INTENT, ALL, NONE }

    public c_2(z7.b_2 configuration, z7.a_2 preferences) {
        a = configuration;
        b = preferences;
    }

    /** Shows the rate dialog; theme, fromRelaunch and listener are ignored. */
    public void e(FragmentManager fm, int theme, boolean fromRelaunch, Object listener) {
        RateDialogFragment.newInstance(null).show(fm, "rate_dialog");
    }

    /** Shows the rate dialog on exit; once it is dismissed the callback runs. */
    public void c(Activity activity, p_2 callback) {
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            RateDialogFragment.newInstance(callback).show(fm, "rate_dialog");
        } else {
            callback.a();
        }
    }
}
