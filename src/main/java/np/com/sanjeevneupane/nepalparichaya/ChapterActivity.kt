package np.com.sanjeevneupane.nepalparichaya

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Always shows the bundled nepalparichaya.pdf, opening at the page passed in "pageNumber".
 */
class ChapterActivity : AppCompatActivity() {
    /**
     * Null until onAdLoaded runs; onAdFailedToLoad resets it to null so showInterstitial skips it.
     */
    var myInterstial: InterstitialAd? = null
    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy(); only an ad that loaded before this point is shown, and
        // none when a configuration change recreates the screen.
        if (!isChangingConfigurations) showInterstitial()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter)
        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        InterstitialAd.load(
            this,
            getString(R.string.interstitial_ad_unit_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) { // The myInterstial reference will be null until
                    // an ad is loaded.
                    myInterstial = interstitialAd
                    Log.i("ControlsProviderService", "onAdLoaded")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) { // Handle the error
                    Log.i("ControlsProviderService", adError.message)
                    myInterstial = null
                }
            })

        // A missing "pageNumber" extra falls back to 0, the first page.
        val pageNo = intent.getIntExtra("pageNumber", 0)
        //putExtra() fetch from other activity and assign to currentActivity
        val acTitle = intent.extras!!.getString("acTitle")
        // Callers must pass at least one extra, because extras!! throws when the intent carries
        // none.
        title = acTitle

        //load pdfview elements
        val pdfView = findViewById<PDFView>(R.id.pdfView)
        // The asset never changes here; only the starting page differs between launches.
        pdfView.fromAsset("nepalparichaya.pdf")
            .enableSwipe(true) // allows to block changing pages using swipe
            .swipeHorizontal(true)
            .enableDoubletap(true)
            .defaultPage(pageNo)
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
     * Logs instead of showing when nothing has loaded.
     */
    private fun showInterstitial() {
        if (myInterstial != null) {
            myInterstial!!.show(this)
        } else {
            Log.d("TAG", "Plese connect to the Internet")
        }
    }
}
