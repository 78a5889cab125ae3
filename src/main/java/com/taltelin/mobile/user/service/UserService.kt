/*
 * Wraps each password recovery endpoint of UserApi in its own sealed result. call runs a request
 * and turns a thrown exception or a non-2xx response into Failed. Each public method maps that
 * into its result type and also fails a 2xx response that lacks the expected body.
 * resetPasswordWithTokenAndLogin additionally signs the user in through
 * DefaultUserManagerComponent and then starts the modality and profile fetches, in that order.
 */
package com.taltelin.mobile.user.service

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.ErrorConverter
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.service.response.AccountRecoveryOptionsResponse
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * The password recovery calls of the accounts service. A failure carries the service's message
 * when it sent one (else the app's message for a failed call), the endpoint and the HTTP status
 * (null when the service could not be reached).
 */
class UserService @Inject constructor(
    private val api: UserApi,
    private val errorConverter: ErrorConverter,
    private val taltelinContext: TaltelinContext,
    private val userModalityManager: UserModalityManager,
    private val customerProfileService: CustomerProfileService
) {

    sealed class ForgotPasswordResult {
        object Success : ForgotPasswordResult()
        data class Failure(val message: String, val endpoint: String, val httpStatus: String?) : ForgotPasswordResult()
    }

    sealed class AccountRecoveryOptionsResult {
        data class Success(val accountRecoveryOptions: AccountRecoveryOptionsResponse) : AccountRecoveryOptionsResult()
        data class Failure(val message: String, val endpoint: String, val httpStatus: String?) : AccountRecoveryOptionsResult()
    }

    sealed class SendCodeResult {
        object Success : SendCodeResult()
        data class Failure(val message: String, val endpoint: String, val httpStatus: String?) : SendCodeResult()
    }

    /**
     * Unlike the other results, the two validation failures keep only the message and drop the
     * endpoint and status.
     */
    sealed class CodeValidationResult {
        data class SuccessWithToken(val token: String) : CodeValidationResult()
        data class Failure(val message: String) : CodeValidationResult()
    }

    sealed class TokenValidationResult {
        object Success : TokenValidationResult()
        data class Failure(val message: String) : TokenValidationResult()
    }

    sealed class ResetPasswordResult {
        object Success : ResetPasswordResult()
        data class Failure(val message: String, val endpoint: String, val httpStatus: String?) : ResetPasswordResult()
    }

    /** Why a call failed: the message, the endpoint and the HTTP status. */
    private data class Failed(val message: String, val endpoint: String, val httpStatus: String?)

    /** Runs the call; answers its successful response, or why it failed. */
    private suspend fun <T> call(endpoint: String, block: suspend () -> Response<T>): Pair<Response<T>?, Failed?> {
        val response = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // No response exists here, so the status is null and errorConverter picks the message
            // from the exception.
            return null to Failed(errorConverter.convert(e).messageToDisplay, endpoint, null)
        }
        /**
         * A 2xx response is returned even when its body is null; each caller checks the body
         * itself.
         */
        if (response.isSuccessful) {
            return response to null
        }
        val serviceMessage = try {
            // An empty or missing error body makes JSONObject("") throw, which yields "".
            // optString also gives "" when there is no "message" key.
            JSONObject(response.errorBody()?.string().orEmpty()).optString("message")
        } catch (e: JSONException) {
            ""
        }
        /**
         * For example, a 400 with {"message":"Code expired"} yields "Code expired". A 500 with a
         * non-JSON body yields the converter's message for 500 on this endpoint.
         */
        val message = serviceMessage.ifEmpty { errorConverter.convert(response.code(), endpoint).messageToDisplay }
        return response to Failed(message, endpoint, response.code().toString())
    }

    suspend fun getAccountRecoveryOptions(emailAddress: String): AccountRecoveryOptionsResult {
        val (response, failed) = call(RECOVERY_OPTIONS) { api.getAccountRecoveryOptions(emailAddress) }
        val body = response?.body()
        return when {
            failed != null -> AccountRecoveryOptionsResult.Failure(failed.message, failed.endpoint, failed.httpStatus)
            // A 2xx response with no body. Because failed is null, call returned a non-null
            // response, so the !! holds.
            body == null -> AccountRecoveryOptionsResult.Failure(
                errorConverter.convert(response!!.code(), RECOVERY_OPTIONS).messageToDisplay, RECOVERY_OPTIONS, response.code().toString()
            )
            else -> AccountRecoveryOptionsResult.Success(body)
        }
    }

    suspend fun sendForgotPasswordEmail(emailAddress: String): ForgotPasswordResult {
        // Only success or failure matters here; any body is ignored.
        val (_, failed) = call(RESET_EMAIL) { api.sendForgotPasswordEmail(mapOf("emailAddress" to emailAddress)) }
        return failed?.let { ForgotPasswordResult.Failure(it.message, it.endpoint, it.httpStatus) }
            ?: ForgotPasswordResult.Success
    }

    suspend fun sendResetPasswordSmsCode(emailAddress: String): SendCodeResult {
        val (_, failed) = call(RESET_SMS) { api.sendResetPasswordSmsCode(mapOf("emailAddress" to emailAddress)) }
        return failed?.let { SendCodeResult.Failure(it.message, it.endpoint, it.httpStatus) } ?: SendCodeResult.Success
    }

    suspend fun validateResetPasswordSmsCode(emailAddress: String, code: String): CodeValidationResult {
        val (response, failed) = call(VALIDATE_SMS) {
            api.validateResetPasswordSmsCode(mapOf("emailAddress" to emailAddress, "code" to code))
        }
        // The token is read before failed is checked. On failure the response may be null, which
        // is harmless because the failed branch comes first.
        val token = response?.body()?.get("token")
        return when {
            failed != null -> CodeValidationResult.Failure(failed.message)
            // A 2xx response without a non-empty "token" fails with the converter's message for
            // its status.
            token.isNullOrEmpty() -> CodeValidationResult.Failure(errorConverter.convert(response!!.code(), VALIDATE_SMS).messageToDisplay)
            else -> CodeValidationResult.SuccessWithToken(token)
        }
    }

    suspend fun validateResetPasswordToken(token: String): TokenValidationResult {
        val (_, failed) = call(VALIDATE_TOKEN) { api.validateResetPasswordToken(token) }
        return failed?.let { TokenValidationResult.Failure(it.message) } ?: TokenValidationResult.Success
    }

    /**
     * Sets the new password and signs the user in with the tokens the service answers; the
     * shopper's modalities are then read back from the modality service, and the shopper's profile
     * (their card among it) from the customer profile service.
     */
    suspend fun resetPasswordWithTokenAndLogin(token: String, newPassword: String): ResetPasswordResult {
        val (response, failed) = call(RESET_PASSWORD) {
            api.resetPassword(mapOf("token" to token, "newPassword" to newPassword))
        }
        if (failed != null) {
            return ResetPasswordResult.Failure(failed.message, failed.endpoint, failed.httpStatus)
        }
        // A 2xx response without "accessToken" fails. response is non-null here because failed is
        // null. A missing "refreshToken" is stored as null.
        val accessToken = response?.body()?.get("accessToken")
            ?: return ResetPasswordResult.Failure(
                errorConverter.convert(response!!.code(), RESET_PASSWORD).messageToDisplay, RESET_PASSWORD, response.code().toString()
            )
        // The sign-in happens before the two fetches. If either fetch throws, the exception leaves
        // this method after the user has already been replaced.
        taltelinContext.getComponent(DefaultUserManagerComponent::class.java)
            .updateUser(TaltelinUser(TaltelinUser.Credentials(accessToken, response.body()?.get("refreshToken"))))
        userModalityManager.fetchModalities()
        customerProfileService.getCustomerProfile()
        // Success does not depend on the fetches; their results are not read.
        return ResetPasswordResult.Success
    }

    /**
     * These are the endpoint paths reported in failures. Unlike the UserApi annotations, they have
     * a leading slash.
     */
    private companion object {
        const val RECOVERY_OPTIONS = "/accounts/v1/recovery-options"
        const val RESET_EMAIL = "/accounts/v1/password/reset-email"
        const val RESET_SMS = "/accounts/v1/password/reset-sms"
        const val VALIDATE_SMS = "/accounts/v1/password/reset-sms/validate"
        /**
         * The {token} segment is left out, so a failure names the route but not the token.
         */
        const val VALIDATE_TOKEN = "/accounts/v1/password/reset-token"
        const val RESET_PASSWORD = "/accounts/v1/password/reset"
    }
}
