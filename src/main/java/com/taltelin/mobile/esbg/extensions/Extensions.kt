/*
 * Converts scanned and bagged product data into the shapes used by checkout and the zbar scanner,
 * and checks whether a spoken-feedback accessibility service is on. Products become POS sub-order
 * items priced for in-store; scanner barcodes become zbar results through a symbology-to-format
 * mapping, with one EAN-13 case turned into UPC-A.
 */
package com.taltelin.mobile.esbg.extensions

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager

import com.taltelin.barcade.scannable.Barcode
import com.taltelin.barcade.scannable.Barcode.Symbology
import com.taltelin.mobile.checkout.domain.BarcodeSymbology
import com.taltelin.mobile.checkout.domain.PosPriceInfo
import com.taltelin.mobile.checkout.domain.PosSubOrderItem
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.modality.ModalityType

import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.BarcodeFormat.CODABAR
import me.dm7.barcodescanner.zbar.BarcodeFormat.CODE128
import me.dm7.barcodescanner.zbar.BarcodeFormat.CODE39
import me.dm7.barcodescanner.zbar.BarcodeFormat.DATABAR
import me.dm7.barcodescanner.zbar.BarcodeFormat.DATABAR_EXP
import me.dm7.barcodescanner.zbar.BarcodeFormat.EAN13
import me.dm7.barcodescanner.zbar.BarcodeFormat.I25
import me.dm7.barcodescanner.zbar.BarcodeFormat.QRCODE
import me.dm7.barcodescanner.zbar.BarcodeFormat.UPCA
import me.dm7.barcodescanner.zbar.BarcodeFormat.UPCE
import me.dm7.barcodescanner.zbar.Result

fun List<SbgEnrichedProduct>.toPosSubOrderItem(): List<PosSubOrderItem> = map { sbgEnrichedProduct ->
    PosSubOrderItem(
        description = sbgEnrichedProduct.title,
        itemCategory = sbgEnrichedProduct.primaryCategoryName,
        priceInfo = PosPriceInfo(
            promotionPrice = sbgEnrichedProduct.getPromoPriceValue(ModalityType.IN_STORE).toPlainString(),
            regularPrice = sbgEnrichedProduct.getRegularPriceValue(ModalityType.IN_STORE).toPlainString()
        ),
        quantity = if (sbgEnrichedProduct.weightRequiredItem) sbgEnrichedProduct.weight else sbgEnrichedProduct.productQuantityInBag.toDouble(),
        upc = sbgEnrichedProduct.upc,
        barcode = com.taltelin.mobile.checkout.domain.Barcode(
            barcodeValue = sbgEnrichedProduct.rawBarcodeData.orEmpty(),
            symbology = BarcodeSymbology.fromString(sbgEnrichedProduct.barcodeSymbology)
        ),
        isByWeight = sbgEnrichedProduct.weightRequiredItem,
        isByQuantity = sbgEnrichedProduct.onePPCExceptions.quantityRequiredFlag
    )
}

/**
 * Reports true when at least one enabled service, of any feedback type, has the spoken-feedback
 * bit set.
 */
fun AccessibilityManager.isTalkBackAccessibilityModeIsEnabled(): Boolean {
    val enabledAccessibilityServiceList =
        getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)

    return if (enabledAccessibilityServiceList.isNotEmpty()) {
        enabledAccessibilityServiceList.firstOrNull {
            // An odd feedbackType has its lowest bit set, which is
            // AccessibilityServiceInfo.FEEDBACK_SPOKEN: 3 (spoken plus haptic) counts, 2 (haptic
            // only) does not.
            it.feedbackType.rem(2) != 0
        } != null
    } else false
}

/**
 * The format is worked out from the symbology first, so the UPC-A check below sees the mapped
 * EAN13 value, e.g. "0212345678905" becomes UPCA with contents "212345678905".
 */
fun Barcode.toResult() : Result {
    val format = symbology.toBarcodeFormat()

    return Result().apply {
        // If the barcode is EAN-13 starting with "02", convert it
        // to UPC-A by trimming the prefix "0"
        if (value.take(2) == "02" && format == EAN13 && value.length == 13) {
            barcodeFormat = UPCA
            contents = value.drop(1)
        } else {
            barcodeFormat = format
            contents = value
        }
    }
}

/**
 * The when is an expression, so it must cover every Symbology; a new symbology without a branch
 * here stops the build.
 */
fun Symbology.toBarcodeFormat(): BarcodeFormat {
    return when (this) {
        Symbology.Code128 -> CODE128
        Symbology.Code39 -> CODE39
        Symbology.Codabar -> CODABAR
        Symbology.Ean13_UpcA -> EAN13
        Symbology.I25 -> I25
        Symbology.Qr -> QRCODE
        Symbology.UpcE -> UPCE
        Symbology.Gs1DataBarExtended -> DATABAR_EXP
        Symbology.Gs1DataBar -> DATABAR
    }
}
