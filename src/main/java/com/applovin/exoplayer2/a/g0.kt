/*
 * Adapts the single stored value c per callback: it can requeue every transport context, push a
 * child view above the system bars, or forward display-change and invoke events.
 */
package com.applovin.exoplayer2.a

import android.view.Display
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class g0(@JvmField val c: Any?) : com.applovin.exoplayer2.l.p_2.a_2,
    com.applovin.exoplayer2.m.m_2.b_2.a_2, y0.b_2.a_2, c8.i_2.b_2, OnApplyWindowInsetsListener {
    override fun execute(): Any? {
        val scheduler = c as w0.m_2
        // Each context returned by scheduler.b.A() is passed to scheduler.c.b with the same
        // constant, 1.
        for (transportContext in scheduler.b.A()) {
            scheduler.c.b(transportContext, 1)
        }
        return null
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomSheetView = c as View
        if (insets.hasInsets()) {
            // Runs once: after the first non-empty insets the listener is removed, so later inset
            // changes leave the margin as set, while empty insets keep it registered.
            ViewCompat.setOnApplyWindowInsetsListener(bottomSheetView, null)
            // R.id.confirm_exit_text
            val confirmExitText = bottomSheetView.findViewById<View>(2131362071)
            val params = confirmExitText.layoutParams as LinearLayout.LayoutParams
            // The bottom margin becomes the system-bar bottom inset; for example, a 48 px
            // navigation bar gives a 48 px margin.
            params.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            confirmExitText.layoutParams = params
        }
        return insets
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        com.applovin.exoplayer2.m.m_2.a(c as com.applovin.exoplayer2.m.m_2?, display)
    }

    override fun invoke(o1: Any?) {
        a_2.p(c as b_2.a_2?, o1 as b_2?)
    }
}
