// Stand-in for Google Mobile Ads' MobileAds, which is not served: there is nothing to set up, so
// initialize reports completion at once.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, onInitializationComplete: () -> Unit) {
        onInitializationComplete()
    }
}
