/*
 * Intercepts HTTP requests and answers start-return calls with a locally built response, while
 * every other URL falls through to the parent interceptor. The request body is parsed with a
 * lenient Moshi reader. Each requested item is echoed back as an eligible success item. The result
 * is serialized into a 200 response.
 */
package com.taltelin.mobile.returns.network

import com.taltelin.cuckoo.ProvideMockResponseInterceptor
import com.taltelin.mobile.returns.network.model.StartReturn
import com.squareup.moshi.Moshi
import okhttp3.Request
import okhttp3.Response

internal class ReturnsProvideMockResponseInterceptor(
    moshi: Moshi,
    getJson: (String) -> String?
) : ProvideMockResponseInterceptor(getJson = getJson) {

    private val requestAdapter = moshi.adapter(StartReturn.RequestBody::class.java)
    private val responseAdapter = moshi.adapter(StartReturn.ResponseBody::class.java)

    override fun generateResponse(request: Request): Response? {
        val url = request.url().toString()
        return when {
            url.contains("mobileatlas/v2/returns/start-return/") -> {
                // With no body, or a body that parses to null, requestBody is null and the
                // response carries empty success and error lists rather than failing.
                val requestBody = request.body()?.toJsonReader(isLenient = true)
                    ?.let { requestAdapter.fromJson(it) }

                // Every requested item is reported back as eligible.
                val successItems = ArrayList<StartReturn.SuccessItem>()
                // Nothing is ever added here, so this response never reports error items.
                val errorItems = ArrayList<StartReturn.ErrorItem>()
                requestBody?.items?.forEach {
                    successItems.add(toSuccessItem(it, eligible = true))
                }

                val responseBody = StartReturn.ResponseBody(
                    data = StartReturn.Data(
                        items = StartReturn.Items(
                            successItems = successItems,
                            errorItems = errorItems
                        )
                    )
                )

                buildResponse(
                    code = 200,
                    message = "Success",
                    body = responseAdapter.toJson(responseBody),
                    request = request
                )
            }
            else -> super.generateResponse(request)
        }
    }

    /**
     * Only gtin comes from the request; productName is the same fixed string for every item.
     */
    private fun toSuccessItem(requestItem: StartReturn.RequestItem, eligible: Boolean) =
        StartReturn.SuccessItem(
            eligible = eligible,
            gtin = requestItem.gtin,
            productName = "Taltelin"
        )
}
