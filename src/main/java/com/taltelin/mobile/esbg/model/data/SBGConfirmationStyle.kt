/*
 * Lists the two confirmation styles an SbgConfirmationViewData can choose: QR code or barcode.
 */
package com.taltelin.mobile.esbg.model.data

enum class SBGConfirmationStyle {
    QR_CODE,
    BARCODE
}
