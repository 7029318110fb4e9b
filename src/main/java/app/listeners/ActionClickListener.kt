/*
 * Click handler whose kind picks the target type and action: 0 opens a title dialog for a saved
 * profile, 1 dismisses the rate dialog, and any other value calls h on StartLikeProActivity. The
 * target must match the kind, or the cast throws ClassCastException.
 */
package app.listeners

import android.os.Bundle
import android.view.View
import com.jalvolix.letterhead.SavedProfileActivity
import com.jalvolix.letterhead.SavedProfileTitleListener
import com.jalvolix.letterhead.TitleDialogFragment
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity
import rate.RateDialogFragment

class ActionClickListener(private val target: Any?, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as SavedProfileActivity
                val title = activity.letterhead.titleId
                // The dialog gets the current title id under arg_title and reports the result back
                // through SavedProfileTitleListener.
                val fragment = TitleDialogFragment().also {
                    it.arguments = Bundle().apply {
                        putString("arg_title", title)
                    }
                    it.listener = SavedProfileTitleListener(activity)
                }
                fragment.show(
                    activity.supportFragmentManager,
                    "EnterIdDialogFragment"
                )
                return
            }

            1 -> {
                val fragment = target as RateDialogFragment
                fragment.dismissAllowingStateLoss()
                return
            }

            else -> {
                val activity = target as StartLikeProActivity
                activity.h()
                return
            }
        }
    }
}
