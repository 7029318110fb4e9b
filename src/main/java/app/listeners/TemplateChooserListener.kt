package app.listeners

import android.app.Activity
import android.view.View
import premium.App
import templates.TemplateHolder
import upgrade.PremiumLauncher

class TemplateChooserListener(private val holder: TemplateHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // The adapter's context must be an Activity, or this cast throws.
        val activity = holder.adapter.context as Activity
        App.getInstance()
        PremiumLauncher.startPremium(
            activity,
            "template-chooser",
            -1
        )
    }
}
