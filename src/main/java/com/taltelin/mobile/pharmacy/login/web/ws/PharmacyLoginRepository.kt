/*
 * Wraps the pharmacy login web calls for web sign-in, security questions and answer validation in
 * CallResult values. Each public suspend method moves a blocking call.execute() onto
 * Dispatchers.IO through a private helper. Each helper maps a successful response with a non-null
 * body to Success, any other response to Failed, and any thrown exception to Exception. Failed and
 * Exception always carry the same localized generic login error message.
 */
package com.taltelin.mobile.pharmacy.login.web.ws

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationRequest
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationResponse
import com.taltelin.mobile.pharmacy.domain.authentication.SecurityQuestion
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi
import com.taltelin.mobile.pharmacy.util.CallResult
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PharmacyLoginRepository @Inject constructor(
    private val context: Context,
    private val pharmacyApi: PharmacyApi
) {
    /**
     * The dispatcher switch keeps the blocking network call off the caller's thread, whichever
     * dispatcher the caller runs on.
     */
    suspend fun getWebSignIn(webLoginAccessToken: String): CallResult<WebSignInResponse> {
        return withContext(Dispatchers.IO) {
            callWebSignIn(webLoginAccessToken)
        }
    }

    private fun callWebSignIn(webLoginAccessToken: String): CallResult<WebSignInResponse> {
        return try {
            val call = pharmacyApi.webSignIn(webLoginAccessToken)
            val response = call.execute()
            // The null check means a 2xx response without a body counts as Failed, never as
            // Success with a null value.
            if (response.isSuccessful && response.body() != null) {
                CallResult.Success(response.body())
            } else {
                CallResult.Failed(errorMessage = getLoginGenericErrorMessage())
            }
        } catch (e: Exception) {
            // Of the three helpers, only this one logs the exception before returning it.
            Log.d(TAG, e.message)
            CallResult.Exception(getLoginGenericErrorMessage(), e)
        }
    }

    /** Signs in to the pharmacy with the web sign-in's token; the same call as [getWebSignIn]. */
    suspend fun signIn(webLoginAccessToken: String): CallResult<WebSignInResponse> = getWebSignIn(webLoginAccessToken)

    suspend fun getQuestions(): CallResult<List<SecurityQuestion>> {
        return withContext(Dispatchers.IO) {
            callLoadQuestions()
        }
    }

    private fun callLoadQuestions(): CallResult<List<SecurityQuestion>> {
        return try {
            val call = pharmacyApi.getSecQuestions()
            val response = call.execute()
            if (response.isSuccessful && response.body() != null) {
                CallResult.Success(response.body())
            } else {
                CallResult.Failed(errorMessage = getLoginGenericErrorMessage())
            }
        } catch (e: Exception) {
            CallResult.Exception(getLoginGenericErrorMessage(), e)
        }
    }

    /**
     * The request is sent as given. A wrong answer reported inside a successful response body
     * still comes back as Success, so callers must inspect the response.
     */
    suspend fun validateAnswer(
        answerValidationWebRequest: AnswerValidationRequest
    ): CallResult<AnswerValidationResponse> {
        return withContext(Dispatchers.IO) {
            callValidateAnswer(answerValidationWebRequest)
        }
    }

    private fun callValidateAnswer(
        answerValidationWebRequest: AnswerValidationRequest
    ): CallResult<AnswerValidationResponse> {
        return try {
            val call = pharmacyApi.validateSecQuestionAnswer(answerValidationWebRequest)
            val response = call.execute()
            if (response.isSuccessful && response.body() != null) {
                CallResult.Success(response.body())
            } else {
                CallResult.Failed(errorMessage = getLoginGenericErrorMessage())
            }
        } catch (e: Exception) {
            CallResult.Exception(getLoginGenericErrorMessage(), e)
        }
    }

    /**
     * The message is read from resources on every failure rather than cached.
     */
    private fun getLoginGenericErrorMessage(): String {
        return context.getString(R.string.pharmacy_login_service_generic_error)
    }

    fun endpointValidateAnswer(): String {
        return "/mobilepharmacy/security/validate"
    }

    companion object {
        /**
         * Log tag used when callWebSignIn catches an exception.
         */
        const val TAG = "PharmacyLoginRepository"
    }
}
