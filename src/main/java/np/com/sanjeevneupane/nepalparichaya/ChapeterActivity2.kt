package np.com.sanjeevneupane.nepalparichaya

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Shows one PDF from assets, picked by the "fileName" extra, with the "acTitle" extra as the
 * screen title.
 */
class ChapeterActivity2 : AppCompatActivity() {
    /**
     * Stays null until onAdLoaded runs, and is set back to null when loading fails.
     */
    private var myInterstial: InterstitialAd? = null
    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(), so an ad appears only if it finished loading before this
        // activity was torn down; a configuration change that recreates the screen shows none.
        if (!isChangingConfigurations) showInterstitial()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapeter2)
        MobileAds.initialize(this) { }
        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // The same request object serves both the banner and the interstitial.
        InterstitialAd.load(
            this,
            getString(R.string.interstitial_ad_unit_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("ContentValues", adError.message)
                    myInterstial = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("ContentValues", "Ad was loaded.")
                    myInterstial = interstitialAd
                }
            })
        // toString() turns a missing extra into a non-null string, so fromAsset never receives
        // null.
        val fileName = intent?.getStringExtra("fileName").toString()
        val acTitle = intent?.getStringExtra("acTitle").toString()
        title = acTitle

        //load pdfView elements
        val pdfView = findViewById<PDFView>(R.id.pdfView)
        // defaultPage(0) means this screen always opens at the first page.
        pdfView.fromAsset(fileName)
            .enableSwipe(true) // allows to block changing pages using swipe
            .swipeHorizontal(true)
            .enableDoubletap(true)
            .defaultPage(0)
            .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
            .password(null)
            .scrollHandle(null)
            .enableAntialiasing(true) // improve rendering a little bit on low-res screens
            // spacing between pages in dp. To define spacing color, set view background
            .spacing(0)
            .pageFitPolicy(FitPolicy.WIDTH)
            .load()
    }

    /**
     * Only logs when no ad has loaded, for example offline or before the callback fires.
     */
    private fun showInterstitial() {
        if (myInterstial != null) {
            myInterstial!!.show(this)
        } else {
            Log.d("TAG", "Plese connect to the Internet")
        }
    }
}
