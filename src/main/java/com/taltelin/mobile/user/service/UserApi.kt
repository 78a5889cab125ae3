package com.taltelin.mobile.user.service

import com.taltelin.mobile.user.service.response.AccountRecoveryOptionsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The accounts service's password recovery endpoints.
 */
interface UserApi {

    @GET("accounts/v1/recovery-options")
    suspend fun getAccountRecoveryOptions(@Query("email") emailAddress: String): Response<AccountRecoveryOptionsResponse>

    /** Body: "emailAddress". */
    @POST("accounts/v1/password/reset-email")
    suspend fun sendForgotPasswordEmail(@Body body: Map<String, String>): Response<Unit>

    /** Body: "emailAddress". */
    @POST("accounts/v1/password/reset-sms")
    suspend fun sendResetPasswordSmsCode(@Body body: Map<String, String>): Response<Unit>

    /** Body: "emailAddress" and "code"; answers the reset "token". */
    @POST("accounts/v1/password/reset-sms/validate")
    suspend fun validateResetPasswordSmsCode(@Body body: Map<String, String>): Response<Map<String, String>>

    @GET("accounts/v1/password/reset-token/{token}")
    suspend fun validateResetPasswordToken(@Path("token") token: String): Response<Unit>

    /** Body: "token" and "newPassword"; answers the signed-in user's "accessToken" and "refreshToken". */
    @POST("accounts/v1/password/reset")
    suspend fun resetPassword(@Body body: Map<String, String>): Response<Map<String, String>>
}
