// Stand-in for the premium-helper SDK (not served by any registry): the rate-on-exit callback.
package y7;

import android.app.Activity;

/** Finishes the activity once the rate dialog shown on exit is done. */
public final class p_2 {
    private final Activity activity;

    public p_2(Activity activity, i_2 premiumHelper) {
        this.activity = activity;
    }

    /** Called when the rate dialog is dismissed. */
    public void a() {
        activity.finish();
    }
}
