package com.taltelin.mobile.barcode.encode

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.taltelin.mobile.util.app.QRCodeHelper.toBitmap

/**
 * Draws the barcode an [intent] describes, at least [width] by [height] pixels: its text in [ENCODE_DATA], of the
 * kind [ENCODE_FORMAT] names (a QR code when none is named).
 */
class BarcodeEncoder(
    @Suppress("UNUSED_PARAMETER") context: Context?,
    intent: Intent,
    private val width: Int,
    private val height: Int
) {
    private val contents: String? = intent.getStringExtra(ENCODE_DATA)
    private val format: BarcodeFormat = intent.getStringExtra(ENCODE_FORMAT)?.let { BarcodeFormat.valueOf(it) } ?: BarcodeFormat.QR_CODE

    /** The barcode's picture; null when there is nothing to encode or the text can't be drawn in the format. */
    fun encodeAsBitmap(): Bitmap? {
        val text = contents?.takeIf { it.isNotEmpty() } ?: return null
        return try {
            MultiFormatWriter().encode(text, format, width, height).toBitmap()
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    companion object {
        const val ENCODE_DATA = "ENCODE_DATA"
        const val ENCODE_FORMAT = "ENCODE_FORMAT"
    }
}
