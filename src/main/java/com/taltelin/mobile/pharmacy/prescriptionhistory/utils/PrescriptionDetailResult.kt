/*
 * Wraps a prescription detail fetch outcome. Success carries the parsed response, while Failure
 * keeps only the response code and the endpoint string.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.utils

import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PrescriptionDetailResponse

sealed class PrescriptionDetailResult {
    @SuppressWarnings("DataClasses")
    data class Success(val prescriptionDetail: PrescriptionDetailResponse) : PrescriptionDetailResult()

    @SuppressWarnings("DataClasses")
    data class Failure(val responseCode: Int, val endPoint: String) : PrescriptionDetailResult()
}
