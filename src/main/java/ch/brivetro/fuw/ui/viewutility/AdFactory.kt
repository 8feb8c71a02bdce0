/*
 * Builds a banner ad wrapped in an AdItem and starts loading it immediately; the listener records
 * the load result in the item's adLoadingState for later code to read.
 */
package ch.brivetro.fuw.ui.viewutility

import android.annotation.SuppressLint
import android.content.Context

import ch.brivetro.fuw.communication.model.AdItem
import ch.brivetro.fuw.communication.model.AdLoadingState
import ch.brivetro.fuw.di.qualifier.ApplicationContext
import ch.brivetro.fuw.testing.OpenForTesting

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView

import dagger.Reusable

import javax.inject.Inject

@OpenForTesting
@Reusable
@SuppressLint("HardwareIds")
class AdFactory @Inject constructor(
    @ApplicationContext
    private val context: Context
) {

    /**
     * Each call creates a new PublisherAdView bound to the application context, so the returned
     * item is never shared between callers.
     */
    fun provideAd(): AdItem {

        val adItem = AdItem(PublisherAdView(context))

        adItem.adView.apply {
            // Allows several sizes, so the ad server may fill the view with whichever of these
            // creatives it selects.
            setAdSizes(
                AdSize.MEDIUM_RECTANGLE,
                AdSize(320, 250),
                AdSize(320, 416),
                AdSize(300, 600)
            )
            adUnitId = "YOUR_AD_UNIT_ID"
            loadAd(PublisherAdRequest.Builder().apply {
                addCustomTargeting("adpreview", "test")
            }.build())
            // Success and failure only update adLoadingState; nothing here retries a failed load.
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    adItem.adLoadingState = AdLoadingState.FAILED
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adItem.adLoadingState = AdLoadingState.LOADED
                }
            }
        }

        return adItem
    }
}
