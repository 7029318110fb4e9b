/*
 * Dialog button handler that changes no state. Neither the dialog nor the clicked index is used.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvolix.letterhead.ProfileActivity;

public final class ProfileNoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
         int flag = ProfileActivity.DEFAULT_MODE;
    }
}
