// Stand-in for the Pdfium renderer's Size, whose native library cannot load here.
package com.shockwave.pdfium.util

class Size(val width: Int, val height: Int)
