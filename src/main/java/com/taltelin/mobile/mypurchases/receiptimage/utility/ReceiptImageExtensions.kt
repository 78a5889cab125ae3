/*
 * Renders a RecyclerView's adapter items to bitmaps on an IO coroutine and writes them to a PDF
 * file, then calls the callback on the main thread. Each item is bound into a fresh view holder
 * and, if the holder implements PrintableViewCollection, its text is turned black before bitmap
 * capture. The bitmaps are stacked top to bottom, and a new page starts when the next one would
 * not fit. Rendering and file-writing exceptions are printed rather than rethrown.
 */
package com.taltelin.mobile.mypurchases.receiptimage.utility

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.ui.extensions.toBitmap

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val A4_PAGE_HEIGHT = 1754
private const val A4_PAGE_WIDTH = 1240

/**
 * Renders each adapter item (from position 1 on) of this [RecyclerView] to a bitmap and lays the bitmaps out
 * on A4-sized PDF pages, which are written to [filePath]
 */
fun RecyclerView.convertToPDF(filePath: File, padding: Float, scope: CoroutineScope, callback: () -> Unit) =
    scope.launch(Dispatchers.IO) {
        val pageHeight = A4_PAGE_HEIGHT
        val pageWidth = A4_PAGE_WIDTH
        val pdfDocument = PdfDocument()

        val list = ArrayList<Bitmap>()

        try {
            val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = this@convertToPDF.adapter
                as RecyclerView.Adapter<RecyclerView.ViewHolder>?

            adapter?.let {
                val count: Int = adapter.itemCount
                // Starting at 1 skips position 0, so a count of 5 renders positions 1 to 4, and a
                // count of 1 or less renders nothing.
                for (i in 1 until count) {
                    val holder = withContext(Dispatchers.Main) { // create view holder must run on main
                        it.createViewHolder(this@convertToPDF, 0)
                    }

                    // Binding and bitmap capture run on the IO dispatcher, and only holder
                    // creation is switched to the main thread.
                    adapter.onBindViewHolder(holder, i)
                    (holder as? PrintableViewCollection)?.convertTextToPrintReadyColor()
                    holder.itemView.toBitmap()?.let { list.add(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var pageNumber = 1

        var pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()

        var page = pdfDocument.startPage(pageInfo)

        val paint = Paint(Color.WHITE)
        var yPosition = padding.toFloat()
        var canvas = page.canvas

        list.forEach {
            // With padding 40, yPosition 1500 and height 300, the sum 1800 is at least 1714, so
            // the bitmap moves to a new page.
            if (yPosition + it.height >= (pageHeight - padding)) {
                pdfDocument.finishPage(page)
                pageNumber++

                pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
                page = pdfDocument.startPage(pageInfo)
                canvas = page.canvas
                yPosition = padding.toFloat()
            }
            // Centres the bitmap horizontally, so a canvas width of 1240 and a bitmap width of
            // 1000 give x = 120.
            canvas.drawBitmap(it, (canvas.width - it.width) / 2f, yPosition, paint)
            yPosition += it.height
        }

        // The last page is always finished, so an empty bitmap list still produces one blank page.
        pdfDocument.finishPage(page)

        try {
            FileOutputStream(filePath).use { pdfDocument.writeTo(it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        pdfDocument.close()
        withContext(Dispatchers.Main) { callback() }
    }
