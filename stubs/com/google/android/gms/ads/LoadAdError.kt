// Stand-in for Google Mobile Ads' LoadAdError, which is not served: why an ad did not load.
package com.google.android.gms.ads

/**
 * Keeps only a message; Google's LoadAdError also carries a code and domain.
 */
class LoadAdError(val message: String)
