/*
 * Forwards the title dialog's cancel button to the fragment's listener. The listener is read at
 * click time, so one assigned after construction still gets onTitleCancelled; with none set, the
 * click does nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvolix.letterhead.TitleDialogFragment;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final TitleDialogFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TitleDialogFragment.TitleDialogListener listener = this.owner.listener;
        if (listener != null) {
            listener.onTitleCancelled();
        }
    }

    public CancelClickListener(TitleDialogFragment owner) {
        this.owner = owner;
    }

}
