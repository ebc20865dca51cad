/*
 * Helpers shared by the tests to start activities as the app would. An activity can be started
 * from an explicit intent, from the launcher entry in the manifest, or from the last intent
 * another activity started. awaitDocument waits for a PDFView to finish loading.
 */
package np.com.sanjeevneupane.nepalparichaya

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.github.barteksc.pdfviewer.PDFView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the activity that an intent names, as the system would from the manifest. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): T {
    // The class is read from the intent's component, so the intent must be explicit; an implicit
    // one fails on !!.
    val type = Class.forName(intent.component!!.className) as Class<T>
    // setup() runs the full start-up sequence: create, start, post-create, resume and make
    // visible.
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Starts the app as a phone would: the launcher activity that the manifest names. */
fun startApp(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    return launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/** The activity that the last tap or click started. */
fun <T : Activity> launchNext(from: Activity): T = launch(shadowOf(from).nextStartedActivity)

/** PDFView decodes on a background thread: idles the main looper until the document is in. */
fun awaitDocument(pdfView: PDFView) {
    // Tries up to 500 times, idling then sleeping 10 ms, about 5 seconds in all. On timeout it
    // returns silently, so callers check pageCount themselves.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (pdfView.pageCount > 0) return
        Thread.sleep(10)
    }
}
