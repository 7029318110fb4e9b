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
        TitleDialogFragment titleDF= this.owner;
        String val = titleDF.titleField.getText().toString();
        // Null or "" counts as empty, but whitespace passes. The dialog must be dismissed here
        // because the button's default dismiss was replaced.
        if (!TextUtils.isEmpty(val)) {
            TitleDialogFragment.TitleDialogListener listener = titleDF.listener;
            if (listener != null) {
                listener.onTitleSaved(val);
            }
            this.dialog.dismiss();
        } else {
            // A 500 ms horizontal shake in pixels, ending back at 0. The toast follows when the
            // shake ends.
            ObjectAnimator shakeAnim = ObjectAnimator.ofFloat(titleDF.titleField, "translationX", 0.0F, 10.0F, -10.0F, 10.0F, -10.0F, 5.0F, -5.0F, 0.0F);
            shakeAnim.setDuration((long)500);
            AnimatorSet shakeAnimSet = new AnimatorSet();
            shakeAnimSet.play(shakeAnim);
            shakeAnimSet.addListener((AnimatorEndToastListener)(new AnimatorEndToastListener(titleDF)));
            shakeAnimSet.start();
            // Kept on the fragment so the running shake can be reached later.
            titleDF.animator = shakeAnim;
        }
    }

    public InputValidateClickListener(TitleDialogFragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
