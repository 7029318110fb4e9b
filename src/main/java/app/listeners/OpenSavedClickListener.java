/*
 * Click handler in DownloadsActivity that opens SavedLetterheadActivity in place of the downloads
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.k0_2;
import com.jalvolix.letterhead.DownloadsActivity;
import com.jalvolix.letterhead.SavedLetterheadActivity;

public final class OpenSavedClickListener implements View.OnClickListener {
    public final DownloadsActivity activity;

    public OpenSavedClickListener(DownloadsActivity downloadsActivity) {
        this.activity = downloadsActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SavedLetterheadActivity.class);
        k0_2.y(activity);

        activity.startActivity(intent);
        // Finishing after startActivity takes DownloadsActivity off the back stack, so Back from
        // the saved list does not return to it.
        activity.finish();
    }
}
