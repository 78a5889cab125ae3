package com.taltelin.mobile.barcode.converter

import com.taltelin.mobile.barcode.converter.model.BarCodeItem
import com.taltelin.mobile.barcode.converter.model.UpcTransformResponseWithCficCode
import com.taltelin.mobile.scanner.util.BarcodeSymbology

/**
 * Turns a scanned barcode into the catalog's 13-digit product code: the barcode's digits without
 * their check digit, a UPC-E expanded to its UPC-A, a price-embedded deli label with its price
 * zeroed and a WooHoo label without its price, left-padded with zeros.
 */
object ConvertAndFilterToCficCode {

    private const val CFIC_LENGTH = 13
    private const val UPC_A_LENGTH = 12
    private const val UPC_E_LENGTH = 8
    private const val PRICE_DIGITS = 5
    private const val DELI_PREFIX = '2'

    fun convertToCficCode(item: BarCodeItem): UpcTransformResponseWithCficCode {
        val digits = item.barcodeData.filter { it.isDigit() }
        val code = when (item.symbology) {
            BarcodeSymbology.UPC_E.name -> if (digits.length == UPC_E_LENGTH) expandUpcE(digits) else digits
            BarcodeSymbology.UPC_A.name -> upcA(digits)
            BarcodeSymbology.GS1_DATABAR_EXPANDED.name, BarcodeSymbology.CODE_128.name ->
                if (digits.length - PRICE_DIGITS in UPC_A_LENGTH..UPC_A_LENGTH + 1) {
                    digits.dropLast(PRICE_DIGITS).dropLast(1)
                } else {
                    digits.dropLast(1)
                }
            BarcodeSymbology.EAN_8.name, BarcodeSymbology.EAN_13.name,
            BarcodeSymbology.INTERLEAVED.name, BarcodeSymbology.GS1_DATABAR.name -> digits.dropLast(1)
            else -> digits
        }
        return UpcTransformResponseWithCficCode(
            upc = item.barcodeData,
            symbology = item.symbology,
            cficcode = code.padStart(CFIC_LENGTH, '0').takeLast(CFIC_LENGTH)
        )
    }

    /** A UPC-A without its check digit; a deli label keeps its item number with the price zeroed. */
    private fun upcA(digits: String): String {
        val withoutCheck = if (digits.length == UPC_A_LENGTH) digits.dropLast(1) else digits
        return if (digits.length == UPC_A_LENGTH && digits.first() == DELI_PREFIX) {
            withoutCheck.dropLast(PRICE_DIGITS) + "0".repeat(PRICE_DIGITS)
        } else {
            withoutCheck
        }
    }

    /** The 11 digits (number system, manufacturer, product) of the UPC-A an 8-digit UPC-E stands for. */
    private fun expandUpcE(upcE: String): String {
        val system = upcE[0]
        val d = upcE.substring(1, 7)
        val body = when (d[5]) {
            '0', '1', '2' -> "${d[0]}${d[1]}${d[5]}0000${d[2]}${d[3]}${d[4]}"
            '3' -> "${d[0]}${d[1]}${d[2]}00000${d[3]}${d[4]}"
            '4' -> "${d[0]}${d[1]}${d[2]}${d[3]}00000${d[4]}"
            else -> "${d.substring(0, 5)}0000${d[5]}"
        }
        return "$system$body"
    }
}
