/*
 * Sends every paid event from the wrapped AdView to the app-wide paid event handler, with the
 * view's ad unit id and nullable response info.
 */
package app.ads.interstitial

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import core.App

class AdViewPaidEventListener(private val adView: AdView) : OnPaidEventListener {

    override fun onPaidEvent(value: AdValue) {
        App.getInstance().paidEventHandler.recordPaidEvent(
            adView.adUnitId,
            value,
            adView.responseInfo?.a()
        )
    }
}
