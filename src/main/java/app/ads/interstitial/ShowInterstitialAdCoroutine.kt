/*
 * Shows one preloaded interstitial ad and then asks the manager to load the next. show() reads the
 * load state from manager.loadResultFlow. On success it clears manager.loadResultState, attaches
 * InterstitialFullScreenCallback and shows the ad on the activity. On failure it clears the state
 * and reports the error to the optional listener. Both branches end with requestNextAd, passing
 * the same activity, callback and notifyOnly, and any other state leaves everything untouched.
 */
package app.ads.interstitial

import android.app.Activity
import ads.AdErrorInfo
import ads.AdRequestCallback
import com.android.billingclient.api.i0
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.dq
import core.App
import flowutil.firstValue
import kotlinx.coroutines.flow.o_2
import result.AdLoadResult

class ShowInterstitialAdCoroutine(
    private val manager: InterstitialManagerState,
    private val waitBeforeShow: Boolean,
    private val activity: Activity,
    private val adCallback: AdRequestCallback,
    private val notifyOnly: Boolean,
    private val listener: dq?
) {

    /**
     * Forwards full-screen events to the optional listener. A null listener drops them all, and
     * impressions are never forwarded.
     */
    internal class InterstitialFullScreenCallback(private val listener: dq?) : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            listener?.apply {
                g(AdErrorInfo(adError.code, adError.message, adError.domain))
            }
        }

        override fun onAdImpression() = Unit

        override fun onAdClicked() = listener?.e() ?: Unit

        override fun onAdDismissedFullScreenContent() = listener?.f() ?: Unit

        override fun onAdShowedFullScreenContent() = listener?.h() ?: Unit
    }


    suspend fun show() {
        val adLoadingState = firstValue(o_2(manager.loadResultFlow))
        when (adLoadingState) {
            is AdLoadResult.Success -> {
                // With ads disabled, the method returns before clearing the state, so the loaded
                // ad stays available for a later call.
                if (!App.getInstance().getAdsState().isEnabled()) return
                val ad = adLoadingState.value as InterstitialAd
                // The loaded result is consumed by this show attempt
                manager.loadResultState.value = null
                ad.setFullScreenContentCallback(InterstitialFullScreenCallback(listener))

                if (waitBeforeShow) {
                    i0.h(1000L)
                }
                ad.show(activity)

                manager.requestNextAd(activity, adCallback, notifyOnly)
            }

            is AdLoadResult.Failure -> {
                manager.loadResultState.value = null

                // A load failure is reported with code -1 and domain "undefined", and with an
                // empty message when the error has none.
                listener?.apply {
                    g(
                        AdErrorInfo(
                            -1,
                            adLoadingState.error?.message ?: "",
                            "undefined"
                        )
                    )
                }

                manager.requestNextAd(activity, adCallback, notifyOnly)
            }

            else -> {}
        }
    }
}
