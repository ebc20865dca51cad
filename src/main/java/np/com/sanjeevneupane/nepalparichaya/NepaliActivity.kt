/*
 * Shows a fixed Nepali table of contents in a list, loads a banner ad, and opens ChapterActivity
 * for the tapped entry. The click listener maps the list position to a starting page number and
 * sends it, with the entry's title, as Intent extras.
 */
package np.com.sanjeevneupane.nepalparichaya

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class NepaliActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nepali)

        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.setHomeButtonEnabled(true)
        title = "विषय सूचि"
        // Order matters: the click handler maps each index to a page, so adding or reordering
        // titles here means changing the page table to match.
        val contents = arrayOf("परिचय", "भूमिका", "नेपालकाे भौगोलिक परिचय",
                "नेपालको संक्षिप्त ऐतिहासिक रुपरेखा", "नेपालकाे संवैधानिक विकास क्रम", "नेपालको सार्वजनिक प्रशासन",
                "नेपलको आर्थिक विकास", "नेपालको सामाजिक जीवन तथा संस्कृति", "नेपालको भाषाा साहित्य र कला",
                "नेपालमा पूर्वाधार विकास", "नेपालमा आमसञ्चार र पत्रकारिता",
                "नेपालको परराष्ट्र नीति र अन्तर्राष्ट्रिय सम्बन्ध",
                "नेपालका ऐतिहासिक, धार्मिक तथा पर्यटकीय दृष्टिकोणले महत्वपूर्ण स्थानहरु", "सन्दर्भ सामाग्री")
        val listView = findViewById<ListView>(R.id.list_view)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, contents)
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            // These fields belong to the single listener object and persist between clicks, which
            // is why pagenumber is reset at the start of each click.
            var pagenumber // for different page number
                    = 0
            var intContents // to start a new activity
                    : Intent? = null

            override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                pagenumber = 0
                // Each of the 14 positions has a branch. For example, tapping the fourth title
                // (position 3) sends page 90, and a position with no branch would send page 0.
                when (position) {
                    0 -> pagenumber = 0
                    1 -> pagenumber = 4
                    2 -> pagenumber = 12
                    3 -> pagenumber = 90
                    4 -> pagenumber = 134
                    5 -> pagenumber = 150
                    6 -> pagenumber = 160
                    7 -> pagenumber = 196
                    8 -> pagenumber = 238
                    9 -> pagenumber = 282
                    10 -> pagenumber = 318
                    11 -> pagenumber = 330
                    12 -> pagenumber = 354
                    13 -> pagenumber = 410
                }
                intContents = Intent(this@NepaliActivity, ChapterActivity::class.java)
                intContents!!.putExtra("pageNumber", pagenumber)
                // The title comes from the same array the adapter displays, so it always matches
                // the row that was tapped.
                intContents!!.putExtra("acTitle", contents[position])
                startActivity(intContents)
            }

        }
    }
}
