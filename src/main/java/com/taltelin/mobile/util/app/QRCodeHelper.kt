package com.taltelin.mobile.util.app

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

/**
 * Draws QR codes, such as the ones a store associate or a self-checkout scans from the shopper's screen.
 */
object QRCodeHelper {

    /** The QR code of [contents], at least [width] by [height] pixels; null when it can't be encoded. */
    @JvmStatic
    fun generateQRCode(contents: String, width: Int, height: Int): Bitmap? = try {
        MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, width, height).toBitmap()
    } catch (e: WriterException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

    /** The matrix as a black on white bitmap, a pixel a module. */
    internal fun BitMatrix.toBitmap(): Bitmap {
        val pixels = IntArray(width * height) { index -> if (get(index % width, index / width)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
