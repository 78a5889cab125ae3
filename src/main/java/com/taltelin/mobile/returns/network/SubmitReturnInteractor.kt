package com.taltelin.mobile.returns.network

import com.taltelin.mobile.returns.model.ReturnableOrder
import com.taltelin.mobile.returns.network.model.StartReturn
import com.taltelin.mobile.returns.network.model.SubmitReturn
import java.io.IOException
import javax.inject.Inject

/** Sends an order's return to the returns service, and asks it which items it takes back. */
class SubmitReturnInteractor @Inject constructor(private val api: ReturnsApi) {

    sealed class Result {
        data class Success(val body: SubmitReturn.ResponseBody) : Result()
        data class Failure(val url: String, val errorCode: String) : Result()
    }

    /** Returns the items of [order] chosen to return, each with its quantity, reason and note. */
    suspend fun submitReturn(order: ReturnableOrder): Result = try {
        val response = api.submitReturn(
            order.orderNo,
            SubmitReturn.RequestBody(
                order.itemsToReturn.map {
                    SubmitReturn.RequestItem(it.upc, it.quantityToRefund, it.returnReason?.name.orEmpty(), it.note, it.sellerId)
                }
            )
        )
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Result.Success(body)
        } else {
            Result.Failure(response.raw().request().url().toString(), response.code().toString())
        }
    } catch (e: IOException) {
        Result.Failure(order.orderNo, e.javaClass.simpleName)
    }

    /** Marks the items of [order] the service does not take back; unchanged when it can't be asked. */
    suspend fun checkEligibility(order: ReturnableOrder) {
        val response = try {
            api.startReturn(order.orderNo, StartReturn.RequestBody(order.items.map { StartReturn.RequestItem(it.upc) }))
        } catch (e: IOException) {
            return
        }
        response.body()?.data?.items?.successItems?.forEach { answer ->
            order.items.filter { it.upc == answer.gtin }.forEach { it.isEligible = answer.eligible }
        }
    }
}
