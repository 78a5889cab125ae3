package com.taltelin.mobile.pharmacy.prescriptionhistory.utils

import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriptionHistory
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the prescription history's data from the pharmacy back end, off the main thread.
 */
class PrescriptionHistoryHelper @Inject constructor(
    private val pharmacyApi: PharmacyApi
) {

    /** The patient's past fills, newest first; null when the back end couldn't answer. */
    suspend fun getPastPrescriptions(patientId: String): List<PrescriptionHistory>? =
        withContext(Dispatchers.IO) {
            try {
                val response = pharmacyApi.getTransactionHistory(patientId).execute()
                if (response.isSuccessful) response.body()?.pastOrders else null
            } catch (e: IOException) {
                null
            }
        }

    /**
     * The details of one of the patient's prescriptions, by its record number, with its fills: a
     * failure carries the answer's status code (0 when the back end couldn't be reached).
     */
    suspend fun getPrescriptionDetail(patientId: String, rxRecordNumber: String): PrescriptionDetailResult =
        withContext(Dispatchers.IO) {
            val call = pharmacyApi.getPrescriptionDetail(patientId, rxRecordNumber)
            val endPoint = call.request().url().encodedPath()
            try {
                val response = call.execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    PrescriptionDetailResult.Success(body)
                } else {
                    PrescriptionDetailResult.Failure(response.code(), endPoint)
                }
            } catch (e: IOException) {
                PrescriptionDetailResult.Failure(0, endPoint)
            }
        }
}
