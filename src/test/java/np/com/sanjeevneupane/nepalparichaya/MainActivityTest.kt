/*
 * Tests the home screen started as the launcher would: its four buttons, its banner request, its
 * options menu, and the rate, share and about actions. Rate and share are each fired twice, once
 * by button and once by menu item. Both queued intents are then read back and checked the same
 * way. About is checked through the latest dialog, its WebView's last loaded URL and the bundled
 * asset.
 */
package np.com.sanjeevneupane.nepalparichaya

import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val home = startApp()
    private val store = "market://details?id=np.com.sanjeevneupane.nepalparichaya"

    private fun click(id: Int) = home.findViewById<Button>(id).performClick()

    @Test
    fun homeShowsItsButtonsBannerAndMenu() {
        // isShown is true only if the button and all its ancestors are visible and attached.
        listOf(R.id.btnnepali, R.id.btnenglish, R.id.btnrate, R.id.btnshare).forEach {
            assertTrue(home.findViewById<Button>(it).isShown)
        }
        // Non-null only after loadAd, since the AdView here just records the request it is given.
        assertNotNull(home.findViewById<AdView>(R.id.adView).request)
        val menu = RoboMenu(home)
        home.onCreateOptionsMenu(menu)
        // Order matters: the menu must hold exactly about, rate and share, in that sequence.
        assertEquals(listOf(R.id.about_app, R.id.rate_app, R.id.share_app), (0 until menu.size()).map { menu.getItem(it).itemId })
    }

    @Test
    fun rateOpensTheStoreFromButtonAndMenu() {
        click(R.id.btnrate)
        shadowOf(home).clickMenuItem(R.id.rate_app)
        // Each nextStartedActivity call removes one of the two queued intents, so the button and
        // the menu item are both checked.
        repeat(2) {
            val rate = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, rate.action)
            assertEquals(store, rate.dataString)
        }
    }

    @Test
    fun shareOffersAChooserFromButtonAndMenu() {
        click(R.id.btnshare)
        shadowOf(home).clickMenuItem(R.id.share_app)
        repeat(2) {
            val chooser = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
            // The chooser wraps the actual send intent in EXTRA_INTENT; the test unwraps it to
            // check its action, type and extras.
            val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("text/plain", send.type)
            assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT)!!.isNotBlank())
            // The shared text is an https store link built from packageName, unlike the market:
            // URI that rate opens.
            assertEquals("https://play.google.com/store/apps/details?id=${home.packageName}", send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun aboutShowsTheBundledPageAndCloses() {
        shadowOf(home).clickMenuItem(R.id.about_app)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val page = dialog.findViewById<WebView>(R.id.web_dialog)
        assertEquals("file:///android_asset/aboutapp.htm", shadowOf(page).lastLoadedUrl)
        // lastLoadedUrl only records the URL, so the asset is read directly to prove it exists and
        // is not empty.
        assertTrue(home.assets.open("aboutapp.htm").use { it.readBytes().isNotEmpty() })
        dialog.findViewById<Button>(R.id.close_button).performClick()
        // The close button must dismiss the dialog, not merely hide its content.
        assertFalse(dialog.isShowing)
    }
}
