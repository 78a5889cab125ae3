package com.taltelin.mobile.rewards.service

import retrofit2.http.GET

/**
 * The loyalty service's fuel points of the signed-in shopper: each program's transactions.
 */
interface FuelPointsApi {

    @GET("loyalty/v1/fuelpoints")
    suspend fun getFuelPoints(): FuelPointsContract
}

/** The shopper's two fuel points programs, either of which the account may lack. */
data class FuelPointsContract(
    val primary: FuelPointsProgramContract? = null,
    val secondary: FuelPointsProgramContract? = null
)

/** A program's transactions as the service lists them. */
data class FuelPointsProgramContract(val transactions: List<FuelPointsTransactionContract>? = null)

/** One transaction: its day (yyyy-MM-dd), what it was and the points earned or redeemed. */
data class FuelPointsTransactionContract(val date: String, val description: String, val points: Int)
