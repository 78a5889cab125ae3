package com.taltelin.mobile.pharmacy.service.ws

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.taltelin.mobile.pharmacy.common.PharmacyUnauthorizedErrorResponse
import com.taltelin.mobile.pharmacy.dagger.Pharmacy
import com.taltelin.mobile.pharmacy.domain.MobilePharmacyResponse
import com.taltelin.mobile.pharmacy.domain.patient.NotificationSettings
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.patient.UpdatePatientProfileResponse
import com.taltelin.mobile.pharmacy.domain.patient.UpdatedPatientProfileRequest
import com.taltelin.mobile.pharmacy.util.CallResult
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.json.JsonHelper
import com.taltelin.mobile.util.ws.WebServiceResponseErrorImpl
import com.taltelin.mobile.util.ws.WebServiceResponseException
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Response

/**
 * An adapter which enables user profiles and related information to be obtain.
 */
class PatientProfilesWebServiceAdapter @Inject constructor(val api: PharmacyApi, @Pharmacy private val gson: Gson) {

    /**
     * Get all patient profiles related to the request.
     *
     * @return list of patients or profile data
     * @throws WebServiceResponseException exception on web service error.
     * @throws ApplicationException when the call fails with an I/O error.
     */
    @Throws(ApplicationException::class, WebServiceResponseException::class)
    fun getPatientProfiles(): List<PatientProfile>? {
        // Same failure mapping as the other calls: a non-2xx status becomes a
        // WebServiceResponseException and an I/O failure becomes an ApplicationException.
        return try {
            val response = api.getPatientProfiles().execute()
            if (!response.isSuccessful) {
                throw handleWebServiceException(response, gson)
            }
            response.body()
        } catch (e: IOException) {
            throw ApplicationException(e.message)
        }
    }

    /**
     * [getPatientProfiles] off the caller's thread: the profiles, or the service's refusal, or the
     * failure.
     */
    suspend fun loadProfiles(): CallResult<List<PatientProfile>> = withContext(Dispatchers.IO) {
        try {
            CallResult.Success(getPatientProfiles())
        } catch (e: WebServiceResponseException) {
            CallResult.Failed<List<PatientProfile>>(e.message)
        } catch (e: ApplicationException) {
            CallResult.Exception<List<PatientProfile>>(e.message, e)
        }
    }

    /**
     * This method translates a response from an API request and potential error response can be encountered, the gson of
     * the {@code WebServiceResponseErrorImpl} is checked for error message properties. If no error messages exist the
     * default http error code is used to populate the error code and message to the
     * {@code WebServiceResponseErrorImpl}.
     *
     * @param response - response from the api call.
     * @param gson - JSON parser.
     * @return WebServiceResponseException that wraps our created WebServiceResponseErrorImpl.
     */
    private fun handleWebServiceException(response: Response<*>, gson: Gson): WebServiceResponseException {
        var error: WebServiceResponseErrorImpl? = null
        var webServiceResponseError: WebServiceResponseErrorImpl? = null
        // Assumes every unsuccessful response carries an error body; a body that is empty or not
        // JSON gives null, which falls through to the code-only error.
        error = try {
            gson.fromJson(response.errorBody()!!.charStream(), WebServiceResponseErrorImpl::class.java)
        } catch (e: JsonParseException) {
            null
        }
        if (error != null) {
            // The server's message is kept together with the HTTP status, so callers get the more
            // specific text when there is one.
            webServiceResponseError = WebServiceResponseErrorImpl(response.code(), error.errorMessage)
        } else {
            webServiceResponseError = WebServiceResponseErrorImpl(response.code())
        }
        val webServiceResponseException = WebServiceResponseException(webServiceResponseError)
        // A 401 always ends up as the pharmacy unauthorized error, replacing any message parsed
        // from the body.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            webServiceResponseException.setWebServiceResponseError(PharmacyUnauthorizedErrorResponse())
        }
        return webServiceResponseException
    }

    /**
     * This method is responsible for saving the pharmacy profile.
     *
     * @param request - the updated patient profile to be saved.
     * @return an UpdatePatientProfileResponse object parsed from json.
     * @throws WebServiceResponseException exception on web service error.
     * @throws ApplicationException when the call fails with an I/O error.
     */
    @Throws(ApplicationException::class, WebServiceResponseException::class)
    fun savePatientProfile(request: UpdatedPatientProfileRequest): UpdatePatientProfileResponse? {
        return try {
            val response = api.savePatientProfile(request).execute()
            if (!response.isSuccessful) {
                throw handleWebServiceException(response, gson)
            }
            response.body()
        } catch (e: IOException) {
            throw ApplicationException(e.message)
        }
    }

    /**
     * Save the address of a patient.
     *
     * @param request Request body with the address to be saved
     * @param patientNumber the patient number of the patient being updated.
     * @return always null; errors are thrown as exceptions.
     * @throws WebServiceResponseException exception on web service error.
     * @throws ApplicationException when the call fails with an I/O error.
     */
    @Throws(ApplicationException::class, WebServiceResponseException::class)
    fun savePatientProfileAddress(request: PPSRXAddress, patientNumber: String): MobilePharmacyResponse? {
        return try {
            // Converts the country codes in the encoded request.
            val jsonRequest = PatientProfile.convertCountryCodes(JsonHelper.encode(request))
            // The body is sent as application/json with no charset named.
            val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonRequest)
            val response = api.updatePatientProfileAddress(patientNumber, requestBody).execute()
            if (!response.isSuccessful) {
                throw handleWebServiceException(response, gson)
            }
            // A successful call always gives null, since the response body is never read.
            null
        } catch (e: IOException) {
            throw ApplicationException(e.message)
        }
    }

    /**
     * Save the notification settings.
     *
     * @param request Request body with the notification settings to be saved
     * @return always null; errors are thrown as exceptions.
     * @throws WebServiceResponseException exception on web service error.
     * @throws ApplicationException when the call fails with an I/O error.
     */
    @Throws(ApplicationException::class, WebServiceResponseException::class)
    fun savePatientNotificationSettings(request: NotificationSettings): MobilePharmacyResponse? {
        return try {
            val response = api.savePatientNotificationSettings(request).execute()
            if (!response.isSuccessful) {
                throw handleWebServiceException(response, gson)
            }
            // A successful call always returns null; callers can only tell success from failure by
            // whether an exception was thrown.
            null
        } catch (e: IOException) {
            throw ApplicationException(e.message)
        }
    }

    /**
     * Get the patient profile URL.
     *
     * @return the patient profile URL
     */
    fun endpointProfileLoad(): String {
        // This is a fixed relative path and carries no host.
        return "/mobilepharmacy/patient-profiles"
    }
}
