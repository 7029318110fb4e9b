/*
 * Draws the error model onto a FrameLayout: a small counter badge while the state is collapsed, or
 * a full-size ErrorBannerView with the error and warning text while expanded. The init block
 * registers an observer and replays the current state at once, and close unregisters it and
 * removes both views. The observer remembers the last state, so views are torn down only when the
 * expanded flag flips.
 */
package app.errors

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.listeners.MultiActionClickListener
import com.yandex.mobile.ads.R
import core.Subscription
import ui.Dimens

class ErrorView(val root: FrameLayout, val errorModel: ErrorModel) : Subscription {
    inner class ErrorModelObserver : (ErrorState) -> Unit {
        override fun invoke(m: ErrorState) {
            val last = lastState
            val expanded = m.expanded
            // On the first state, or when expanded flips, both views are dropped so the new mode
            // starts from scratch.
            if (last == null || last.expanded != expanded) {
                if (counter != null) root.removeView(counter)
                counter = null
                if (warningView != null) root.removeView(warningView)
                warningView = null
            }
            val warningCount = m.warningCount
            val errorCount = m.errorCount
            if (expanded) {
                // Expanded view
                if (warningView == null) {
                    warningView = ErrorBannerView(root.context, ErrorBannerDismissListener(this@ErrorView), ErrorBannerActionListener(this@ErrorView))
                    root.addView(warningView, FrameLayout.LayoutParams(-1, -1))
                }
                warningView?.let { v ->
                    val warnings = m.warningsText
                    val errors = m.errorsText
                    // With both kinds present the text is errors first, then a blank line, then
                    // warnings. With one kind it is that text alone, and with neither it is the
                    // errors text.
                    val sb = if (errorCount > 0 && warningCount > 0) {
                        errors + "\n\n" + warnings
                    } else {
                        if (warningCount > 0) warnings else errors
                    }
                    v.messageView.text = sb
                }
            } else {
                // Collapsed view
                if (m.counterText().isNotEmpty()) {
                    if (counter == null) {
                        val tv = AppCompatTextView(root.context).apply {
                            setBackgroundResource(R.drawable.error_counter_background)
                            textSize = 12f
                            setTextColor(-16777216)
                            gravity = 17
                            elevation = resources.getDimension(R.dimen.div_shadow_elevation)
                            setOnClickListener(MultiActionClickListener(this@ErrorView, 2))
                        }
                        // The badge is a 24dp square with an 8dp margin on every side.
                        val side = Dimens.dp(24)
                        val lp = FrameLayout.LayoutParams(side, side, 51).apply {
                            val margin = Dimens.dp(8)
                            topMargin = margin
                            leftMargin = margin
                            bottomMargin = margin
                            rightMargin = margin
                        }
                        root.addView(tv, lp)
                        counter = tv
                    }
                } else {
                    if (counter != null) root.removeView(counter)
                    counter = null
                }
                counter?.text = m.counterText()
                counter?.let { c ->
                    val bgRes = if (errorCount > 0 && warningCount > 0) {
                        R.drawable.warning_error_counter_background
                    } else if (warningCount > 0) {
                        R.drawable.warning_counter_background
                    } else {
                        R.drawable.error_counter_background
                    }
                    c.setBackgroundResource(bgRes)
                }
            }
            // Saved after drawing, so the next call can tell whether the mode changed.
            lastState = m
        }

    }

    /**
     * The collapsed-mode badge, or null while hidden or expanded.
     */
    var counter: AppCompatTextView? = null

    private val modelSubscription: ErrorObserverSubscription

    var lastState: ErrorState? = null

    var warningView: ErrorBannerView? = null

    override fun close() {
        modelSubscription.close()
        root.removeView(counter)
        root.removeView(warningView)
    }

    /**
     * The observer is added before it runs on the current state, so the view shows something at
     * once and follows later changes.
     */
    init {
        val observer = ErrorModelObserver()
        errorModel.observers.add(observer)
        observer.invoke(errorModel.state)
        modelSubscription = ErrorObserverSubscription(errorModel, observer)
    }
}
