// Stand-in for Google Mobile Ads' interstitial, which is not served. There is no ad network here,
// so no ad is ever loaded: every load ends in onAdFailedToLoad.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // Fails at once, inside load; Google's load reports its result asynchronously.
            callback.onAdFailedToLoad(LoadAdError("No ad network here: no ad for $adUnitId"))
        }
    }
}
