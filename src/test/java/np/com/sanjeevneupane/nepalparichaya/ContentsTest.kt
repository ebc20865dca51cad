/*
 * Tests the two tables of contents reached from the home screen, each of 14 rows. Every row must
 * start the matching chapter screen with extras that select what it shows. contents clicks a home
 * button and launches the activity it started. tap clicks a row, and most tests only read the next
 * started intent without launching it. The last test launches that intent and waits for the PDF.
 */
package np.com.sanjeevneupane.nepalparichaya

import android.app.Activity
import android.widget.Button
import android.widget.ListView
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentsTest {
    /**
     * JUnit makes a new instance per test method, so each test starts from a fresh home screen.
     */
    private val home = startApp()

    private fun contents(button: Int): ListView {
        home.findViewById<Button>(button).performClick()
        val list = launchNext<Activity>(home).findViewById<ListView>(R.id.list_view)
        assertEquals(14, list.adapter.count)
        return list
    }

    private fun tap(list: ListView, row: Int) =
        list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())

    @Test
    fun nepaliRowsOpenTheBookAtTheirPages() {
        val list = contents(R.id.btnnepali)
        assertEquals("विषय सूचि", (list.context as NepaliActivity).title)
        // One expected zero-based page per row, in order. nextStartedActivity removes the intent
        // it returns, so each row's tap is checked before the next.
        val pages = listOf(0, 4, 12, 90, 134, 150, 160, 196, 238, 282, 318, 330, 354, 410)
        pages.forEachIndexed { row, page ->
            tap(list, row)
            val chapter = shadowOf(list.context as NepaliActivity).nextStartedActivity
            assertEquals(ChapterActivity::class.java.name, chapter.component!!.className)
            assertEquals(page, chapter.getIntExtra("pageNumber", -1))
            assertEquals(list.adapter.getItem(row), chapter.getStringExtra("acTitle"))
        }
    }

    @Test
    fun englishRowsOpenTheirOwnFiles() {
        val list = contents(R.id.btnenglish)
        assertEquals("Table of Contents", (list.context as EnglishActivity).title)
        // eng_about, preface, chapter1 to chapter11 and eng_reference: 1 + 1 + 11 + 1 = 14 files,
        // one per row.
        val files = listOf("eng_about", "preface") + (1..11).map { "chapter$it" } + "eng_reference"
        files.forEachIndexed { row, file ->
            tap(list, row)
            val chapter = shadowOf(list.context as EnglishActivity).nextStartedActivity
            assertEquals(ChapeterActivity2::class.java.name, chapter.component!!.className)
            assertEquals("$file.pdf", chapter.getStringExtra("fileName"))
            assertEquals(list.adapter.getItem(row), chapter.getStringExtra("acTitle"))
        }
    }

    @Test
    fun aNepaliRowShowsTheBookAtItsPage() {
        val list = contents(R.id.btnnepali)
        // Row 4 is the fifth row; the page list above gives it page 134.
        tap(list, 4)
        // The chapter is started from the contents screen, which is the list's context, not from
        // home.
        val chapter = launchNext<ChapterActivity>(list.context as NepaliActivity)
        val pdfView = chapter.findViewById<PDFView>(R.id.pdfView)
        awaitDocument(pdfView)
        assertEquals("नेपालकाे संवैधानिक विकास क्रम", chapter.title)
        assertEquals(134, pdfView.currentPage)
    }
}
