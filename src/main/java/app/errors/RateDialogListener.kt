/*
 * One click handler shared by two screens and chosen by kind: 0 closes an ErrorBannerView, and any
 * other value records a negative rating intent and dismisses the rate dialog.
 */
package app.errors

import android.view.View
import premium.App
import rate.RateDialogFragment

class RateDialogListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val i = target as ErrorBannerView
                i.onClose()
                return
            }

            else -> {
                val fragment = target as RateDialogFragment
                // apply writes the preference asynchronously, so the dismiss does not wait for
                // storage.
                App.getInstance().preferences.sharedPreferences
                    .edit()
                    .putString("rate_intent", "negative")
                    .apply()
                fragment.dismissAllowingStateLoss()
                return
            }
        }
    }
}
