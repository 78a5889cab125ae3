package com.taltelin.mobile.pharmacy.service.ws

import com.taltelin.mobile.pharmacy.common.PharmacyUnauthorizedErrorResponse
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillEnrollRequest
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsEnrollResponse
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsInfoResponse
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentRequest
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentResponse
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.ws.WebServiceResponseErrorImpl
import com.taltelin.mobile.util.ws.WebServiceResponseException
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.Response

/**
 * This class is responsible for interacting with the web services related to an auto-refill
 * program.
 *
 * @param pharmacyApi the web service api for pharmacy functionality
 */
class AutoRefillsWebServiceAdapter @Inject constructor(
    private val pharmacyApi: PharmacyApi
) {

    /**
     * This method is responsible for retrieving all prescriptions, including non auto refill and
     * enrolled in auto refill, in the request made by patientNumber from the web service.
     *
     * @param patientNumber the long number of the user making the request.
     * @return a list of all prescriptions, associated with patientNumber, that are managed by the
     * web service.
     * @throws WebServiceResponseException when an error occurs while calling the API endpoint.
     * @throws ApplicationException when the call fails with an I/O error.
     */
    @Throws(ApplicationException::class, WebServiceResponseException::class)
    fun getAutoRefillsForAPatient(patientNumber: String): List<PrescriptionRefill>? {
        // Any IOException raised inside this block, including one thrown while the request body is
        // built or the call runs, is turned into an ApplicationException that keeps only the
        // message, so callers only ever see the two declared exception types.
        return try {
            val body = PatientNumberBody(patientNumber)
            // execute() runs the call synchronously on the calling thread, so this method must not
            // be called from the main thread.
            val response = pharmacyApi.getAutoRefillsForPatient(body).execute()
            // Any status outside 200..299 counts as a failure; the error body is not read here,
            // only the status code and message.
            if (!response.isSuccessful) {
                throw handleWebServiceException(response)
            }
            // A successful response can still have an empty body, in which case null is returned
            // rather than an empty list.
            response.body()
        } catch (e: IOException) {
            // Catch an unexpected error and rethrow it as an ApplicationException
            throw ApplicationException(e.message)
        }
    }

    /**
     * This method is responsible for enrolling or unenrolling the list of given prescription
     * IDs. This is accomplished by giving the web service the list of prescription IDs, along
     * with the status which should be assign to the prescription IDs.
     *
     * @param patientNumber the long number of the user making the request.
     * @param enrollmentList the list of prescription IDs to be enrolled in the auto-refill program.
     * @param enrollmentStatus the status (on or off) to assign to the [enrollmentList] entries
     * in the auto-refill program.
     *
     * @return AutoRefillsEnrollResponse the response body from the web service
     * @throws WebServiceResponseException when an error occurs while calling the API endpoint.
     * @throws ApplicationException when the call fails with an I/O error.
     */
    @Throws(ApplicationException::class, WebServiceResponseException::class)
    fun saveRefillsEnrollmentStatus(
        patientNumber: String,
        enrollmentList: List<String>,
        enrollmentStatus: Boolean
    ): AutoRefillsEnrollResponse? {
        // Same shape as the other calls: a non-2xx status becomes a WebServiceResponseException
        // and an I/O failure becomes an ApplicationException.
        return try {
            // One request carries the whole list with a single status, so every ID in
            // enrollmentList is switched on or off together.
            val enrollRequest = AutoRefillEnrollRequest(
                patientNumber,
                enrollmentList,
                enrollmentStatus
            )
            val response = pharmacyApi.postAutoRefillEnrollmentForPrescription(enrollRequest).execute()
            if (!response.isSuccessful) {
                throw handleWebServiceException(response)
            }
            // May be null on a successful call that returns no body.
            response.body()
        } catch (e: IOException) {
            // Catch an unexpected error and rethrow it as an ApplicationException
            throw ApplicationException(e.message)
        }
    }

    /**
     * This method is responsible for enrolling a patient in an auto refill program
     *
     * @param request the request body
     *
     * @return AutoRefillsProgramEnrollmentResponse the response body from the web service
     * @throws WebServiceResponseException when an error occurs while calling the API endpoint.
     * @throws ApplicationException when the call fails with an I/O error.
     */
    @Throws(ApplicationException::class, WebServiceResponseException::class)
    fun enrollPatientInAutoRefillProgram(
        request: AutoRefillsProgramEnrollmentRequest
    ): AutoRefillsProgramEnrollmentResponse? {
        return try {
            // The request is sent as given; this method adds no patient number of its own.
            val response = pharmacyApi.postAutoRefillEnrollments(request).execute()
            if (!response.isSuccessful) {
                throw handleWebServiceException(response)
            }
            response.body()
        } catch (e: IOException) {
            // Catch an unexpected error and rethrow it as an ApplicationException
            throw ApplicationException(e.message)
        }
    }

    /**
     * This method is responsible for getting Auto refills information of a patient
     *
     * @param patientNumber Patient number to get the Auto refills information for
     * @return AutoRefillsInfoResponse a response from web service
     * @throws WebServiceResponseException when an error occurs while calling the API endpoint.
     * @throws ApplicationException when the call fails with an I/O error.
     */
    @Throws(ApplicationException::class, WebServiceResponseException::class)
    fun getAutoRefillsGetInfo(patientNumber: String): AutoRefillsInfoResponse? {
        // The body is built outside the try, so only the network call and the response handling
        // are covered by the IOException handler.
        val body = PatientNumberBody(patientNumber)
        return try {
            val response = pharmacyApi.getAutoRefillsInfoForPatient(body).execute()
            if (!response.isSuccessful) {
                throw handleWebServiceException(response)
            }
            response.body()
        } catch (e: IOException) {
            // Catch an unexpected error and rethrow it as an ApplicationException
            throw ApplicationException(e.message)
        }
    }

    /**
     * A private helper method which determines and returns the [WebServiceResponseException]
     * present in the response.
     *
     * @param response the response request from which we retrieve the [WebServiceResponseException]
     * @return [WebServiceResponseException] generated from the given [response]
     */
    private fun handleWebServiceException(response: Response<*>): WebServiceResponseException {
        // Built from the HTTP status line only, for example code 404 with its reason phrase; the
        // error body is never parsed here.
        val webServiceResponseError = WebServiceResponseErrorImpl(response.code(), response.message())
        val webServiceResponseException = WebServiceResponseException(webServiceResponseError)

        // Set an error response if the response code is 401.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // A 401 replaces the generic error with the pharmacy-specific unauthorized error, so
            // callers can react to a lost session apart from other failures.
            webServiceResponseException.setWebServiceResponseError(PharmacyUnauthorizedErrorResponse())
        }
        return webServiceResponseException
    }
}
