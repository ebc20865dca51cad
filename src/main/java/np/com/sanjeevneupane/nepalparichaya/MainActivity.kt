/*
 * Home screen with a banner ad and four buttons: two open the Nepali and English contents lists,
 * one opens the store listing for rating, and one shares a store link. The options menu repeats
 * rating and sharing and adds an about dialog. Mobile Ads is initialised here before the banner
 * loads. The chapter screens opened later also load ads.
 */
package np.com.sanjeevneupane.nepalparichaya

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        var btnNepali = findViewById<Button>(R.id.btnnepali)
        var btnEnglish = findViewById<Button>(R.id.btnenglish)
        var btnRate = findViewById<Button>(R.id.btnrate)
        var btnShare = findViewById<Button>(R.id.btnshare)
        // The empty completion callback means nothing waits for initialisation before the banner
        // request below is sent.
        MobileAds.initialize(this) { }
        val activityAdView = findViewById<AdView>(R.id.adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        activityAdView.loadAd(adRequest)

        btnRate.setOnClickListener(View.OnClickListener { view ->
            val rateIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            startActivity(rateIntent)
        })
        btnShare.setOnClickListener(View.OnClickListener { view ->
            val url = "https://play.google.com/store/apps/details?id=$packageName"
            // ACTION_SEND with text/plain sends the store URL as the text and the Nepali sentence
            // as the subject. Each receiving app decides how to use the two.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "नेपालको सम्पूर्ण परिचय भएको यो एप हजुरको लागि उपयोगी छ । Google Play Store बाट Download  गरी प्रयोग गर्नुहोस् ।)"
            )
            shareIntent.putExtra(Intent.EXTRA_TEXT, url)
            // Wrapping the intent in createChooser shows the app picker on every share, even if
            // the user set a default.
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        })
        btnNepali.setOnClickListener(View.OnClickListener { view ->
            val viewNepali = Intent(this@MainActivity, NepaliActivity::class.java)
            startActivity(viewNepali)
        })
        btnEnglish.setOnClickListener(View.OnClickListener { view ->
            val viewEnglish = Intent(this@MainActivity, EnglishActivity::class.java)
            startActivity(viewEnglish)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the three menu ids below are handled. Any other item falls through with no action
        // of its own.
        when (item.itemId) {
            R.id.about_app -> {
                val dialog = Dialog(this)
                // setContentView must come before the findViewById calls, or the lookups return
                // null and the calls on them throw.
                dialog.setContentView(R.layout.dialog_about)
                dialog.setTitle("About this application !")
                // Both lookups search the dialog's inflated layout, not the activity's, so these
                // ids must exist in dialog_about.
                var bt = dialog.findViewById<Button>(R.id.close_button)
                var wb = dialog.findViewById<WebView>(R.id.web_dialog)
                wb.settings.javaScriptEnabled = true
                wb.loadUrl("file:///android_asset/aboutapp.htm")
                dialog.show()
                // The listener can be attached after show() because taps are only delivered later,
                // on the same thread.
                bt.setOnClickListener {
                    dialog.dismiss()
                }
            }
            R.id.rate_app -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            }
            R.id.share_app -> {
                val url = "https://play.google.com/store/apps/details?id=" + packageName
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "नेपालको सम्पूर्ण परिचय भएको यो एप हजुरको लागि उपयोगी छ । Google Play Store बाट Download  गरी प्रयोग गर्नुहोस् ।)"
                )
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                startActivity(Intent.createChooser(shareIntent, "Share via"))
            }
        }
        // Every item, whether handled above or not, is also passed to the superclass, and its
        // result is returned.
        return super.onOptionsItemSelected(item)
    }
}
