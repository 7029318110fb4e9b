/*
 * Checks the title typed in TitleDialogFragment when the positive button is pressed. A non-empty
 * title goes to the fragment's listener, if one is set, and the dialog closes. An empty title
 * leaves the dialog open and shakes the field, and AnimatorEndToastListener shows the error toast
 * when the shake ends.
 */
package app.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalvolix.letterhead.TitleDialogFragment;

public final class InputValidateClickListener implements View.OnClickListener {
    public final TitleDialogFragment owner;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        String title = owner.titleField.getText().toString();
        if (!TextUtils.isEmpty(title)) {
            TitleDialogFragment.TitleDialogListener listener = owner.listener;
            if (listener != null) {
                listener.onTitleSaved(title);
            }
            this.dialog.dismiss();
        } else {
            // Moves the field sideways over 500 ms through offsets of 10, 10 and 5 pixels to
            // either side, ending back at 0.
            ObjectAnimator shakeAnim = ObjectAnimator.ofFloat(owner.titleField, "translationX", 0.0F, 10.0F, -10.0F, 10.0F, -10.0F, 5.0F, -5.0F, 0.0F);
            shakeAnim.setDuration(500);
            AnimatorSet shakeAnimSet = new AnimatorSet();
            shakeAnimSet.play(shakeAnim);
            shakeAnimSet.addListener(new AnimatorEndToastListener(owner));
            shakeAnimSet.start();
            // The fragment keeps this animator, so it can reach the shake after this method
            // returns.
            owner.animator = shakeAnim;
        }
    }

    public InputValidateClickListener(TitleDialogFragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
