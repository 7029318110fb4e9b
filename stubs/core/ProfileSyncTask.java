// Stand-in for the premium-helper SDK (not served by any registry): profile sync task.
package core;

import android.app.Activity;

import com.android.billingclient.api.k0_2;

import y7.i_2;

/** Shows the interstitial after navigation (none is shown here). */
public final class ProfileSyncTask {
    public ProfileSyncTask(i_2 premiumHelper) {
    }

    public void run(Activity activity) {
        k0_2.y(activity);
    }
}
