package com.taltelin.mobile.scanner.util

import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result

/**
 * Reads what a scan holds beyond its digits: its symbology, whether it is a price-embedded label
 * (a deli label or a WooHoo markdown label) and the price in it, and turns a typed PLU into a scan.
 *
 * Label layouts:
 * - deli: a UPC-A starting with 2, `2 IIIII PPPPP C` (item, price in cents, check digit);
 * - WooHoo: a GS1 DataBar Expanded or Code 128 label holding the product's 12- or 13-digit code
 *   followed by the marked-down price in cents, `CODE PPPPP` (17 or 18 digits);
 * - interleaved 2 of 5 of 14 digits starting with 0: the 13-digit product code after it.
 */
object BarcodeSymbologyConverter {

    /** What kind of priced label a scan is. */
    enum class WooHooOrDeliProduct { WooHoo, Deli, NotWooHooOrDeli }

    private const val DELI_PREFIX = '2'
    private const val PRICE_DIGITS = 5
    private const val CENTS = 100.0
    private const val UPC_A_LENGTH = 12
    private const val ITF_14_LENGTH = 14
    private const val TERMINAL_PREFIX = "SCO"
    private const val ZIGBEE_SCALE_PREFIX = "ZB"
    private val PLU_LENGTHS = 4..5

    /** The symbology of the scan's format. */
    fun convert(result: Result): BarcodeSymbology = when (result.barcodeFormat?.name) {
        BarcodeFormat.UPCA.name -> BarcodeSymbology.UPC_A
        BarcodeFormat.UPCE.name -> BarcodeSymbology.UPC_E
        BarcodeFormat.EAN13.name -> BarcodeSymbology.EAN_13
        "EAN8" -> BarcodeSymbology.EAN_8
        BarcodeFormat.CODE39.name -> BarcodeSymbology.CODE_39
        BarcodeFormat.CODE128.name -> BarcodeSymbology.CODE_128
        BarcodeFormat.CODABAR.name -> BarcodeSymbology.CODABAR
        BarcodeFormat.I25.name -> BarcodeSymbology.INTERLEAVED
        BarcodeFormat.DATABAR.name -> BarcodeSymbology.GS1_DATABAR
        BarcodeFormat.DATABAR_EXP.name -> BarcodeSymbology.GS1_DATABAR_EXPANDED
        BarcodeFormat.QRCODE.name -> BarcodeSymbology.QR_CODE
        else -> BarcodeSymbology.UNKNOWN
    }

    /** Whether the scan is a deli label, a WooHoo label or neither. */
    fun isWooHooOrDeli(result: Result): WooHooOrDeliProduct {
        val contents = result.contents.orEmpty()
        if (!contents.all { it.isDigit() }) return WooHooOrDeliProduct.NotWooHooOrDeli
        return when (convert(result)) {
            BarcodeSymbology.UPC_A ->
                if (contents.length == UPC_A_LENGTH && contents.first() == DELI_PREFIX) WooHooOrDeliProduct.Deli
                else WooHooOrDeliProduct.NotWooHooOrDeli
            BarcodeSymbology.GS1_DATABAR_EXPANDED, BarcodeSymbology.CODE_128 ->
                if (contents.length - PRICE_DIGITS in UPC_A_LENGTH..UPC_A_LENGTH + 1) WooHooOrDeliProduct.WooHoo
                else WooHooOrDeliProduct.NotWooHooOrDeli
            else -> WooHooOrDeliProduct.NotWooHooOrDeli
        }
    }

    /** The price a deli or WooHoo label holds; 0.0 for any other barcode. */
    fun extractProductPriceFromBarcode(contents: String?, format: BarcodeFormat?): Double {
        val result = Result().apply {
            this.contents = contents
            barcodeFormat = format
        }
        val text = contents.orEmpty()
        val cents = when (isWooHooOrDeli(result)) {
            WooHooOrDeliProduct.Deli -> text.substring(UPC_A_LENGTH - 1 - PRICE_DIGITS, UPC_A_LENGTH - 1)
            WooHooOrDeliProduct.WooHoo -> text.takeLast(PRICE_DIGITS)
            WooHooOrDeliProduct.NotWooHooOrDeli -> return 0.0
        }
        return cents.toInt() / CENTS
    }

    /**
     * Whether the scan is an interleaved 2 of 5 case code of 14 digits starting with 0, and the
     * 13-digit product code it carries (empty when it is not one).
     */
    fun checkIfZeroFiveBarcode(result: Result): Pair<Boolean, String> {
        val contents = result.contents.orEmpty()
        val isCaseCode = convert(result) == BarcodeSymbology.INTERLEAVED &&
            contents.length == ITF_14_LENGTH && contents.startsWith("0") && contents.all { it.isDigit() }
        return if (isCaseCode) Pair(true, contents.substring(1)) else Pair(false, "")
    }

    /** Whether the scan is a self-checkout terminal's code (a QR code naming the terminal). */
    fun isTerminalBarcode(result: Result): Boolean =
        convert(result) == BarcodeSymbology.QR_CODE && result.contents.orEmpty().startsWith(TERMINAL_PREFIX)

    /** Whether the scan is a store scale's code (a QR code naming the scale). */
    fun isZigbeeScale(result: Result): Boolean =
        convert(result) == BarcodeSymbology.QR_CODE && result.contents.orEmpty().startsWith(ZIGBEE_SCALE_PREFIX)

    /** A PLU is the 4 or 5 digits on a produce sticker. */
    fun isPluValid(plu: String): Boolean = plu.length in PLU_LENGTHS && plu.all { it.isDigit() }

    /** The scan a typed PLU stands for: its digits as a UPC-A without check digit. */
    fun convertPluToBarcode(plu: String): Result = Result().apply {
        contents = plu.padStart(UPC_A_LENGTH - 1, '0')
        barcodeFormat = BarcodeFormat.UPCA
    }
}
