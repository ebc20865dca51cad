// Stand-in for the Pdfium renderer, whose native library cannot load here; a renderer is not
// rebuilt. PDFBox reads the document (its page count and page sizes); pages are drawn plain white
// and no links are found on them.
package com.shockwave.pdfium

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.util.Size
import org.apache.pdfbox.Loader
import java.io.FileInputStream

class PdfiumCore(context: Context) {
    private val dpi = context.resources.displayMetrics.densityDpi

    fun newDocument(fd: ParcelFileDescriptor, password: String?): PdfDocument {
        val bytes = FileInputStream(fd.fileDescriptor).readBytes()
        Loader.loadPDF(bytes, password).use { document ->
            // Like Pdfium, sizes are in pixels at the screen's density (a point is 1/72 inch).
            val sizes = document.pages.map {
                Size((it.mediaBox.width * dpi / 72).toInt(), (it.mediaBox.height * dpi / 72).toInt())
            }
            return PdfDocument(fd, sizes)
        }
    }

    fun getPageCount(doc: PdfDocument) = doc.pageSizes.size

    fun getPageSize(doc: PdfDocument, index: Int) = doc.pageSizes[index]

    /**
     * Returns the index as the page handle; Pdfium returns a native page pointer.
     */
    fun openPage(doc: PdfDocument, pageIndex: Int) = pageIndex.toLong()

    fun renderPageBitmap(
        doc: PdfDocument, bitmap: Bitmap, pageIndex: Int,
        startX: Int, startY: Int, drawSizeX: Int, drawSizeY: Int, renderAnnot: Boolean
    ) = bitmap.eraseColor(Color.WHITE)

    fun getPageLinks(doc: PdfDocument, pageIndex: Int) = emptyList<PdfDocument.Link>()

    fun closeDocument(doc: PdfDocument) = doc.file.close()
}
