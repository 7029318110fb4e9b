/*
 * Dialog button listener that ignores the click and both of its arguments.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
