/*
 * Wraps an ad view as a front item and tracks how its loading went, starting at LOADING.
 */
package ch.brivetro.fuw.communication.model

import ch.brivetro.fuw.testing.OpenForTesting

import com.google.android.gms.ads.doubleclick.PublisherAdView

@OpenForTesting
data class AdItem(
    val adView: PublisherAdView
) : FrontItem() {
    var adLoadingState = AdLoadingState.LOADING
}
