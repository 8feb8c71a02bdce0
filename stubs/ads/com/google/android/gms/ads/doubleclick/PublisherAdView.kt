// Stand-in for the ads SDK's PublisherAdView: an empty view; with no ad network here, every load fails.
package com.google.android.gms.ads.doubleclick

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

class PublisherAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null

    /**
     * Only an ad network would pick one of these sizes.
     */
    fun setAdSizes(vararg sizes: AdSize) {}

    /**
     * Reports the failure later on the main thread, as a network answer would come, so a listener
     * set after this call hears it.
     */
    fun loadAd(request: PublisherAdRequest) {
        Handler(Looper.getMainLooper()).post {
            adListener?.onAdFailedToLoad(LoadAdError(3, "No ad network"))
        }
    }
}
