// Stand-in for Google Mobile Ads' banner view, which is not served: a view with the height of a
// 50dp banner that takes a request and, with no ad network here, shows no ad.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var request: AdRequest? = null
        private set

    fun loadAd(adRequest: AdRequest) {
        // Only stores the request; Google's loadAd fetches and shows an ad.
        request = adRequest
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val banner = (50 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(banner, heightMeasureSpec)
        )
    }
}
