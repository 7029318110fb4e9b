/*
 * Shows the empty-title error toast once an animation ends, taking its context from the owning
 * TitleDialogFragment. InputValidateClickListener attaches it to the shake it plays on an empty
 * title. The start, repeat and cancel callbacks do nothing.
 */
package app.listeners;

import android.animation.Animator;
import android.widget.Toast;

import com.jalvolix.letterhead.R;
import com.jalvolix.letterhead.TitleDialogFragment;

public final class AnimatorEndToastListener implements Animator.AnimatorListener {
    public final TitleDialogFragment owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        // requireContext throws if the fragment is no longer attached. Animator also calls
        // onAnimationEnd after a cancel, so a cancelled shake still shows the toast.
        Toast.makeText(this.owner.requireContext(), this.owner.requireContext().getString(R.string.letterhead_empty_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    public AnimatorEndToastListener(TitleDialogFragment owner) {
        this.owner = owner;
    }
}
