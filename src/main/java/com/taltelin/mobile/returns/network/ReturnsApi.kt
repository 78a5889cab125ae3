package com.taltelin.mobile.returns.network

import com.taltelin.mobile.returns.network.model.StartReturn
import com.taltelin.mobile.returns.network.model.SubmitReturn
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The returns service: which items of an order it takes back, and the return of them. */
interface ReturnsApi {

    @POST("mobileatlas/v2/returns/start-return/{orderNo}")
    suspend fun startReturn(@Path("orderNo") orderNo: String, @Body request: StartReturn.RequestBody): Response<StartReturn.ResponseBody>

    @POST("mobileatlas/v2/returns/submit-return/{orderNo}")
    suspend fun submitReturn(@Path("orderNo") orderNo: String, @Body request: SubmitReturn.RequestBody): Response<SubmitReturn.ResponseBody>
}
