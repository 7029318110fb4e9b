/*
 * Starts a blank profile form from the file hub with no letterhead id extra. It does not finish
 * the hub, and DownloadsTest checks that ProfileActivity is the next screen started.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jalvolix.letterhead.ProfileActivity;
import com.jalvolix.letterhead.ShowActivity;

/**
 * The file hub's profile card: starts a new letterhead.
 */
public final class ProfileCardClickListener implements View.OnClickListener {
    public final ShowActivity activity;

    public ProfileCardClickListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }
}
