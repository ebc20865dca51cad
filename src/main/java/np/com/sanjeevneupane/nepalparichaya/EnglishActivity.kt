/*
 * Shows a table of contents as a list and opens the chosen section as a PDF. Each row is a fixed
 * title, and a tap maps the row position to a PDF file name in assets. It then starts
 * ChapeterActivity2 with that file name and the row title as extras. That activity reads the two
 * extras to load the file and set its title.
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

class EnglishActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nepali)
        val activityAdView = findViewById<AdView>(R.id.adView)
        val adRequestEnglish: AdRequest = AdRequest.Builder().build()
        activityAdView.loadAd(adRequestEnglish)
        // The !! means the theme must supply an action bar, or this line throws.
        supportActionBar!!.setHomeButtonEnabled(true)
        title = "Table of Contents"
        //input for List View
        val contents = arrayOf(
            "Introduction",
            "Preface",
            "Geographical Introduction of Nepal",
            "A Brief Historical Outline of Nepal",
            "A Political and Constitutional Development of Nepal",
            "Public Administration of Nepal",
            "The Economic System of Nepal",
            "Social Life and Culture of Nepal",
            "Language, Literature and Arts of Nepal",
            "Infrastructure Development of Nepal",
            "Journalism in Nepal",
            "International Relations and Foreign Policy of Nepal",
            "Important Places of Nepal from Historical, "
                    + "Religious and Tourism Point of View",
            "References"
        )
        // bind adapters with content variable
        val listView = findViewById<ListView>(R.id.list_view)
        // simple_list_item_1 shows each string as one text row, so row positions match the indices
        // of contents.
        listView.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1, contents
        )

        // bind fileName from assets with contents variable
        listView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            // These two fields belong to the listener object and are overwritten on every tap, so
            // they only hold the most recent selection.
            var fileName: String? = null
            var intContents: Intent? = null
            override fun onItemClick(
                parent: AdapterView<*>?, view: View,
                position: Int, id: Long
            ) {
                // This mapping relies on the order of contents. Position 4, "A Political and
                // Constitutional Development of Nepal", opens chapter3.pdf. Only position 13
                // ("References") reaches else.
                fileName = when (position) {
                    0 -> "eng_about.pdf"
                    1 -> "preface.pdf"
                    2 -> "chapter1.pdf"
                    3 -> "chapter2.pdf"
                    4 -> "chapter3.pdf"
                    5 -> "chapter4.pdf"
                    6 -> "chapter5.pdf"
                    7 -> "chapter6.pdf"
                    8 -> "chapter7.pdf"
                    9 -> "chapter8.pdf"
                    10 -> "chapter9.pdf"
                    11 -> "chapter10.pdf"
                    12 -> "chapter11.pdf"
                    else -> "eng_reference.pdf"
                }

                // open the selected pdf file from assets
                intContents = Intent(
                    this@EnglishActivity,
                    ChapeterActivity2::class.java
                )
                // The keys "fileName" and "acTitle" must match what ChapeterActivity2 reads. A
                // missing extra there becomes the text "null".
                intContents!!.putExtra("fileName", fileName)
                intContents!!.putExtra("acTitle", contents[position])
                startActivity(intContents)
            }
        })
    }
}
