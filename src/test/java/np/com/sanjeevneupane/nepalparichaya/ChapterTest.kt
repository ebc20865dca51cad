/*
 * Robolectric tests for the two chapter screens: ChapterActivity is driven by a pageNumber extra
 * and ChapeterActivity2 by a fileName extra, and both take their title from acTitle. Most tests
 * build an intent and start it through launch. They then wait with awaitDocument until the PDFView
 * reports pages, because the document is decoded off the main thread and the counts read 0 until
 * then. The ad tests run both screens in turn against the InterstitialAd class here, whose load
 * always fails. So they check the failure logs, and they put a loaded ad into the private field by
 * reflection.
 */
package np.com.sanjeevneupane.nepalparichaya

import android.app.Activity
import android.content.Intent
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChapterTest {
    /**
     * Returns only after awaitDocument has run. If a document never loads, that wait ends after
     * about 5 seconds and pageCount stays 0, which the missing-file test relies on.
     */
    private fun <T : Activity> open(type: Class<T>, extras: Intent.() -> Unit): Pair<T, PDFView> {
        val activity = launch<T>(Intent(RuntimeEnvironment.getApplication(), type).apply(extras))
        val pdfView = activity.findViewById<PDFView>(R.id.pdfView)
        awaitDocument(pdfView)
        return activity to pdfView
    }

    @Test
    fun nepaliChapterOpensTheBookAtTheGivenPage() {
        val (chapter, pdfView) = open(ChapterActivity::class.java) { putExtra("pageNumber", 90); putExtra("acTitle", "Chapter") }
        assertEquals("Chapter", chapter.title)
        // Every ChapterActivity test expects the same 420-page document, so only the page extra
        // varies.
        assertEquals(420, pdfView.pageCount)
        // currentPage is zero-based, so the pageNumber extra is taken as an index: 90 here, and 0
        // when the extra is absent.
        assertEquals(90, pdfView.currentPage)
    }

    @Test
    fun nepaliChapterWithoutAPageOpensAtTheFirst() {
        val (_, pdfView) = open(ChapterActivity::class.java) { putExtra("acTitle", "Chapter") }
        assertEquals(420, pdfView.pageCount)
        assertEquals(0, pdfView.currentPage)
    }

    @Test
    fun englishChapterOpensItsOwnFile() {
        // ChapeterActivity2 opens only the named file, so the count is that file's own: 6 pages,
        // starting at index 0.
        val (chapter, pdfView) = open(ChapeterActivity2::class.java) { putExtra("fileName", "chapter3.pdf"); putExtra("acTitle", "Economy") }
        assertEquals("Economy", chapter.title)
        assertEquals(6, pdfView.pageCount)
        assertEquals(0, pdfView.currentPage)
    }

    @Test
    fun englishChapterWithoutAFileReportsALoadErrorAndStaysOpen() {
        val (chapter, pdfView) = open(ChapeterActivity2::class.java) { putExtra("acTitle", "Economy") }
        assertEquals(0, pdfView.pageCount)
        // PDFView reports the failed load through the log rather than by throwing, so the test
        // searches ShadowLog for it.
        assertTrue(ShadowLog.getLogsForTag("PDFView").any { it.throwable.message!!.contains("null") })
        // The error must leave the screen open, not finish it.
        assertFalse(chapter.isFinishing)
    }

    @Test
    fun chapterScreensRequestABannerAndLogWhenNoInterstitialLoaded() {
        listOf(ChapterActivity::class.java, ChapeterActivity2::class.java).forEach { type ->
            val controller = Robolectric.buildActivity(type, Intent().putExtra("acTitle", "t").putExtra("fileName", "preface.pdf")).setup()
            // A non-null request proves loadAd was called, since the AdView here only records what
            // it is given.
            assertNotNull(controller.get().findViewById<AdView>(R.id.adView).request)
            controller.pause().stop().destroy()
        }
        // Expects 2, one per screen, because every interstitial load here fails.
        assertEquals(2, ShadowLog.getLogsForTag("TAG").count { it.msg == "Plese connect to the Internet" })
        // The two screens log the same failure under different tags; single() fails if a tag has
        // no entry or more than one.
        assertTrue(ShadowLog.getLogsForTag("ControlsProviderService").single().msg.startsWith("No ad network"))
        assertTrue(ShadowLog.getLogsForTag("ContentValues").single().msg.startsWith("No ad network"))
    }

    @Test
    fun chapterScreensShowALoadedInterstitialWhenLeftButNotWhenRecreated() {
        listOf(ChapterActivity::class.java, ChapeterActivity2::class.java).forEach { type ->
            val shown = mutableListOf<Activity>()
            // Records the activity it is shown on instead of drawing, so the test can see when and
            // where the ad appears.
            val ad = object : InterstitialAd() { override fun show(activity: Activity) { shown += activity } }
            val controller = Robolectric.buildActivity(type, Intent().putExtra("acTitle", "t").putExtra("fileName", "preface.pdf")).setup()
            // The field is private and only a successful load would fill it, which never happens
            // here, so reflection sets it.
            val loaded = type.getDeclaredField("myInterstial").apply { isAccessible = true }
            loaded.set(controller.get(), ad)
            // Recreation destroys the old instance and builds a new one; the ad must not appear
            // for that.
            controller.recreate()
            assertEquals(listOf<Activity>(), shown)
            // controller.get() now returns the recreated instance, so the ad is set on it before
            // it is left.
            loaded.set(controller.get(), ad)
            controller.pause().stop().destroy()
            // Leaving through pause, stop and destroy must show the ad exactly once, on the
            // current instance.
            assertEquals(listOf<Activity>(controller.get()), shown)
        }
    }
}
