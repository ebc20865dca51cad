// Stand-in for Google Mobile Ads' AdRequest, which is not served: an empty request built by
// AdRequest.Builder().build().
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
