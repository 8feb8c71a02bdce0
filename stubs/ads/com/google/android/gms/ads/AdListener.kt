// Stand-in for the ads SDK's AdListener: told whether an ad loaded.
package com.google.android.gms.ads

open class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
