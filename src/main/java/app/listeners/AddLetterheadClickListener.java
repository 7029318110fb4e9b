/*
 * Opens the profile form for a new letterhead from the saved-letterheads screen; the Intent
 * carries no letterhead id, unlike the one LetterheadClickListener builds for an existing row.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jalvolix.letterhead.ProfileActivity;
import com.jalvolix.letterhead.SavedLetterheadActivity;

/**
 * Starts a new letterhead.
 */
public final class AddLetterheadClickListener implements View.OnClickListener {
    public final SavedLetterheadActivity activity;

    public AddLetterheadClickListener(SavedLetterheadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }
}
