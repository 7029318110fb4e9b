/*
 * Click handler in DownloadsActivity that opens ProfileActivity in place of the downloads screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.k0_2;
import com.jalvolix.letterhead.DownloadsActivity;
import com.jalvolix.letterhead.ProfileActivity;

public final class OpenProfileClickListener implements View.OnClickListener {
    public final DownloadsActivity activity;

    public OpenProfileClickListener(DownloadsActivity downloadsActivity) {
        this.activity = downloadsActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ProfileActivity.class);

        k0_2.y(activity);

        activity.startActivity(intent);
        // Finishing after startActivity takes DownloadsActivity off the back stack, so Back from
        // the profile screen does not return to it.
        activity.finish();
    }
}
