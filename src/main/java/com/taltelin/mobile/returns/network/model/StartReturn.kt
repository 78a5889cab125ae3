package com.taltelin.mobile.returns.network.model

/** Asks the returns service which of an order's items it takes back. */
object StartReturn {
    class RequestBody(val items: List<RequestItem>)

    class RequestItem(val gtin: String)

    class ResponseBody(val data: Data)

    class Data(val items: Items)

    /** The items looked at, each eligible or not, and the ones the service could not look at. */
    class Items(val successItems: List<SuccessItem>, val errorItems: List<ErrorItem>)

    class SuccessItem(val eligible: Boolean, val gtin: String, val productName: String)

    class ErrorItem(val gtin: String, val message: String)
}
