// Stand-in for the ads SDK's AdSize: an ad slot's width and height in dp.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}
