/*
 * Forwards a template tap to b_2.f.a with the hosting activity, the tag template-chooser and -1.
 * The adapter's context must be an Activity.
 */
package app.listeners

import android.app.Activity
import android.view.View
import h8.b_2
import y7.i_2

class TemplateChooserListener(private val holder: LetterheadTemplateAdapter.TemplateViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = holder.adapter.context as Activity
        i_2.c()
        b_2.f.a(
            activity,
            "template-chooser",
            -1
        )
    }
}
