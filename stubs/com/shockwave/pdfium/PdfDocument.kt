// Stand-in for the Pdfium renderer's document handle, whose native library cannot load here: the
// open file and the page sizes that PDFBox read from it.
package com.shockwave.pdfium

import android.graphics.RectF
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.util.Size

class PdfDocument internal constructor(
    internal val file: ParcelFileDescriptor,
    internal val pageSizes: List<Size>
) {
    class Link(val bounds: RectF, val destPageIdx: Int?, val uri: String?)
}
