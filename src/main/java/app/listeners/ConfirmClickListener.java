package app.listeners;

import android.content.DialogInterface;

import com.jalvolix.letterhead.TitleDialogFragment;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final TitleDialogFragment owner;

    @Override
    public final void onClick(DialogInterface id, int view) {
        TitleDialogFragment.TitleDialogListener listener = this.owner.listener;
        if (listener != null) {
            listener.onTitleCancelled();
        }
    }

    public ConfirmClickListener(TitleDialogFragment owner) {
        this.owner = owner;
    }

}
