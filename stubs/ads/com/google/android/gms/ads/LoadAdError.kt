// Stand-in for the ads SDK's LoadAdError: why an ad did not load.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
