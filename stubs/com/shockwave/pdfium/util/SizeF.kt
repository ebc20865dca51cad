// Stand-in for the Pdfium renderer's SizeF, whose native library cannot load here.
package com.shockwave.pdfium.util

class SizeF(val width: Float, val height: Float)
