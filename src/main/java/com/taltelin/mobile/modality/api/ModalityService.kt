/*
 * Reads and updates modality preferences and looks up modality options and fees through
 * modalityApi, blocking on each call, so callers must run off the main thread. Preference reads go
 * through callModalityPreferences, which picks the location-aware or the plain endpoint. Writes
 * build a PUT from the new active modality plus the current preferences, which come from the
 * converter's cache or a fresh fetch. An HTTP 409 answer triggers one refetch-and-resend through
 * put409Retry with retryCount 1, and that count stops further retries. Network IOExceptions become
 * argument-less Failure results instead of propagating.
 */
package com.taltelin.mobile.modality.api

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.fromJson
import com.taltelin.mobile.error.ALayerErrorResponse
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.modality.domain.ActiveModality
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.ModalityPreferenceRequest
import com.taltelin.mobile.modality.domain.ModalityPutRequest
import com.taltelin.mobile.modality.domain.contract.DataContract
import com.taltelin.mobile.modality.domain.contract.ModalityFeesResult
import com.taltelin.mobile.modality.domain.contract.ModalityPreferencesContract
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.utils.ModalityConverter
import java.io.IOException
import javax.inject.Inject

/**
 * Service class that handles getting and setting modality preferences.
 */
class ModalityService @Inject constructor(
    private val modalityApi: ModalityApi,
    private val modalityConverter: ModalityConverter
) {

    /**
     * Generates modality preferences in order of availability.
     * 1 - ModalityConverter's stored modality preferences, avoids duplicate calls
     * 2 - Parse API response for modality preferences
     * 3 - No Preferences provided
     */
    private fun getCurrentModalityPreferences(forcePatch: Boolean = false): ModalityPreferencesContract? {
        // The converter's stored contract is used first; forcePatch ignores it and refetches.
        var modalityPreferences = modalityConverter.modalityPreferences
        if (modalityPreferences == null || forcePatch) {
            // Cleared before the fetch so that, with forcePatch, an unsuccessful response or an
            // IOException returns null rather than the cached preferences.
            modalityPreferences = null
            try {
                val response = callModalityPreferences()

                if (response.isSuccessful) {
                    val gson = Gson()
                    // Re-parses the body's string form as DataContract and takes
                    // data.modalityPreferences; the result is not stored back into the converter
                    // here.
                    modalityPreferences = gson.fromJson<DataContract>(response.body().toString()).data.modalityPreferences
                }
            } catch (ignored: IOException) {
            }
        }
        return modalityPreferences
    }

    /**
     * This function handles HTTP response code 409 with a new get call to pull down
     * updated preferences.
     *
     * @return result of whether it was successful put or not
     */
    @VisibleForTesting
    fun put409Retry(newActiveModality: Modality): ModalityResult {
        // Always refetches, skipping the cache. It has no IOException handler of its own; when
        // reached from callSetActiveModality, that caller's try block catches it.
        val response = callModalityPreferences()
        return if (response.isSuccessful) {
            val gson = Gson()
            val modalityPreferences = gson.fromJson<DataContract>(response.body().toString()).data.modalityPreferences
            // retryCount 1 makes a second 409 come back as Failure instead of retrying again, and
            // store details are stripped from the fetched contract before it is sent.
            putModalityPreferencesToService(newActiveModality, 1, currentPreferences = modalityConverter.removeStoreDetailsFromPreferencesContract(modalityPreferences))
        } else {
            ModalityResult.Failure(response.code(), response.message())
        }
    }

    @VisibleForTesting
    @WorkerThread
    fun callModalityPreferences(postalCode: String? = null, lat: Double? = null, lng: Double? = null): Response<JsonObject, ALayerErrorResponse> {
        // The location request is used when both coordinates are given or the postal code is
        // non-empty; for example, lat alone with no postal code falls back to the plain call.
        return if (lat != null && lng != null || !postalCode.isNullOrEmpty()) {
            val request = ModalityPreferenceRequest.build(postalCode, lat, lng)
            modalityApi.getModalityPreferencesWithLocation(request).execute()
        } else {
            modalityApi.getModalityPreferences().execute()
        }
    }

    @WorkerThread
    fun getModalityPreferencesFromService(postalCode: String? = null, lat: Double? = null, lng: Double? = null): ModalityResult {
        return try {
            val response = callModalityPreferences(postalCode, lat, lng)
            if (response.isSuccessful) {
                // The same body is used twice: converted into domain modalities and also returned
                // raw alongside them.
                ModalityResult.Modalities(modalityConverter.fromContract(response.body()), response.body())
            } else {
                ModalityResult.Failure(response.code(), response.message())
            }
        } catch (ignored: IOException) {
            ModalityResult.Failure()
        }
    }

    @WorkerThread
    fun putModalityPreferencesToService(
        newActiveModality: Modality,
        retryCount: Int = 0,
        forcePatch: Boolean = false,
        currentPreferences: ModalityPreferencesContract? = getCurrentModalityPreferences(forcePatch)
    ): ModalityResult {
        return if (currentPreferences != null) {
            callSetActiveModality(newActiveModality, currentPreferences, retryCount)
        } else {
            // Code 0 marks that no PUT was sent, because no preferences could be obtained.
            ModalityResult.Failure(0, "No existing preferences")
        }
    }

    @WorkerThread
    private fun callSetActiveModality(
        newActiveModality: Modality,
        currentPreferences: ModalityPreferencesContract,
        retryCount: Int = 0
    ): ModalityResult {
        return try {
            // Resolves to the single-argument overload below rather than recursing, since the
            // argument is a ModalityPutRequest.
            val response = callSetActiveModality(buildPutRequest(newActiveModality, currentPreferences))

            return if (response.isSuccessful) {
                ModalityResult.Modalities(modalityConverter.fromContract(response.body()), response.body())
            } else {
                // If the PUT call returns HTTP Response 409 we need to modify our approach to the modality objects
                if (response.code() == 409) {
                    // Trace: the first PUT returns 409 with retryCount 0, so put409Retry refetches
                    // and resends with retryCount 1; a second 409 then returns Failure(409,
                    // message).
                    if (retryCount != 0) {
                        ModalityResult.Failure(response.code(), response.message())
                    } else {
                        put409Retry(newActiveModality)
                    }
                } else {
                    ModalityResult.Failure(response.code(), response.message())
                }
            }
        } catch (ignored: IOException) {
            ModalityResult.Failure()
        }
    }

    private fun callSetActiveModality(putRequest: ModalityPutRequest): Response<JsonObject, ALayerErrorResponse> = modalityApi
        .updateModalityPreferences(putRequest)
        .execute()

    /**
     * Only modalityType and destination of the new modality are sent; the rest of the body is the
     * current preferences contract as given.
     */
    private fun buildPutRequest(newActiveModality: Modality, currentPreferences: ModalityPreferencesContract): ModalityPutRequest =
        ModalityPutRequest(
            ActiveModality(
                newActiveModality.modalityType,
                newActiveModality.destination
            ),
            currentPreferences
        )

    @WorkerThread
    fun getModalityOptionsByZip(postalCode: String): ModalityResult {
        // Builds the body {"address": {"postalCode": ...}}, the same shape getModalityFeesByZip
        // sends for fees.
        val addressObject = JsonObject().apply {
            addProperty("postalCode", postalCode)
        }

        val bodyJson = JsonObject().apply {
            add("address", addressObject)
        }

        return getModalityOptions(bodyJson)
    }

    @WorkerThread
    fun getModalityOptionsByAddress(address: Address): ModalityResult {
        // The whole Address is serialized with Gson's default field naming and nested under
        // "address".
        val jsonElement = Gson().toJsonTree(address)
        val bodyJson = JsonObject().apply {
            add("address", jsonElement)
        }

        return getModalityOptions(bodyJson)
    }

    @WorkerThread
    fun getModalityOptionsByLocationId(locationId: String): ModalityResult {
        val bodyJson = JsonObject().apply {
            addProperty("locationId", locationId)
        }

        return getModalityOptions(bodyJson)
    }

    @WorkerThread
    fun getModalityOptionsByLatLong(lat: Double, lng: Double): ModalityResult {
        val bodyJson = JsonObject().apply {
            // The coordinates go under "location" as numeric lat and lng properties.
            val latLng = JsonObject().apply {
                addProperty("lat", lat)
                addProperty("lng", lng)
            }
            add("location", latLng)
        }

        return getModalityOptions(bodyJson)
    }

    @WorkerThread
    fun getModalityFeesByZip(postalCode: String): ModalityFeesResult {
        val addressObject = JsonObject().apply {
            addProperty("postalCode", postalCode)
        }

        val bodyJson = JsonObject().apply {
            add("address", addressObject)
        }

        return getModalityFees(bodyJson)
    }

    /**
     * Shared by the four option lookups; unlike the preference results, the raw body is not kept,
     * so the second argument is null.
     */
    private fun getModalityOptions(body: JsonObject): ModalityResult = try {
        val response = modalityApi.getModalityOptions(body).execute()
        if (response.isSuccessful) {
            ModalityResult.Modalities(modalityConverter.fromOptionsContract(response.body()), null)
        } else {
            ModalityResult.Failure(response.code(), response.message())
        }
    } catch (ignored: IOException) {
        ModalityResult.Failure()
    }

    private fun getModalityFees(body: JsonObject): ModalityFeesResult =
        runCatching {
            modalityApi.getModalityFees(body)
                .execute().run {
                    if (isSuccessful) {
                        ModalityFeesResult.Fees(modalityConverter.fromFeesContract(body().data.fees))
                    } else {
                        ModalityFeesResult.Failure(code(), message())
                    }
                }
        }.getOrDefault(ModalityFeesResult.Failure())
}
