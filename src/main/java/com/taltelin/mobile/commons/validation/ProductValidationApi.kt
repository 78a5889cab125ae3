package com.taltelin.mobile.commons.validation

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The product validation service: whether items may be bought in the quantities asked. */
interface ProductValidationApi {

    /** Validates each request's items; answers one [ProductValidation] an item. */
    @POST("mobileatlas/v1/product-validations")
    fun validate(@Body validations: List<Validations>): Call<List<ProductValidation>, ErrorResponse>
}
