/*
 * Dialog button handler that deletes the profile's letterhead through
 * ProfileActivity.deleteLetterhead, whatever button index it receives.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvolix.letterhead.ProfileActivity;

public final class ProfileActionClickListener implements DialogInterface.OnClickListener {
    public final ProfileActivity profile;

    public ProfileActionClickListener(ProfileActivity profile) {
        this.profile = profile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileActivity.deleteLetterhead(profile);

    }
}
