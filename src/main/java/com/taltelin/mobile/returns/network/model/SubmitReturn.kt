package com.taltelin.mobile.returns.network.model

/** The return request of an order's items, and the returns service's answer, seller by seller. */
object SubmitReturn {
    class RequestBody(val items: List<RequestItem>)

    /** An item returned: its GTIN, how many, why, and the note for its seller. */
    class RequestItem(val gtin: String, val quantity: Int, val reason: String, val note: String?, val sellerId: String?)

    class ResponseBody(val data: Data)

    class Data(val returns: Returns)

    /** The items whose return started, and the ones refused. */
    class Returns(val items: List<ReturnItem>, val errors: List<ReturnError>)

    class ReturnItem(val gtin: String, val sellerId: String?, val returnId: String)

    class ReturnError(val gtin: String, val sellerId: String?, val message: String)
}
