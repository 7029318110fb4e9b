/*
 * Once the title dialog is shown, replaces the positive button's click handling with
 * InputValidateClickListener.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.jalvolix.letterhead.TitleDialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final TitleDialogFragment owner;
    public final AlertDialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int flag = TitleDialogFragment.DEFAULT_FLAG;
        // getButton returns null until the dialog is shown, which is why this runs in onShow.
        // Setting the listener here also stops the button's automatic dismiss, so the dialog can
        // stay open on empty input.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new InputValidateClickListener(owner, dialog));
    }

    public DialogShowListener(TitleDialogFragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
