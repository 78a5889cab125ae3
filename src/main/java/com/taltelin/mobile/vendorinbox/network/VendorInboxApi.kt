package com.taltelin.mobile.vendorinbox.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/** The service that carries the shopper's messages with marketplace sellers, by order. */
interface VendorInboxApi {

    /** The conversations about the order [subOrderId], one a seller. */
    @GET("$ENDPOINT/orders/{subOrderId}/conversations")
    suspend fun getConversations(@Path("subOrderId") subOrderId: String): Response<ConversationsResponse>

    /** The messages with the seller of [logisticalOrderId], oldest first. */
    @GET("$ENDPOINT/orders/{subOrderId}/conversations/{logisticalOrderId}/messages")
    suspend fun getMessages(
        @Path("subOrderId") subOrderId: String,
        @Path("logisticalOrderId") logisticalOrderId: String
    ): Response<MessagesResponse>

    /** Sends the seller of [logisticalOrderId] a message. */
    @POST("$ENDPOINT/orders/{subOrderId}/conversations/{logisticalOrderId}/messages")
    suspend fun sendMessage(
        @Path("subOrderId") subOrderId: String,
        @Path("logisticalOrderId") logisticalOrderId: String,
        @Body message: SendMessageRequest
    ): Response<SendMessageResponse>

    /** The file of an attachment, by its path. */
    @GET
    suspend fun download(@Url path: String): Response<ResponseBody>

    companion object {
        const val ENDPOINT = "vendorinbox/api/v1"
    }
}

/** A seller as the service names it. */
class SellerDTO(val name: String?)

class ConversationDTO(val logisticalOrderId: String, val seller: SellerDTO?, val numberOfSellerMessages: Int)

class ConversationsResponse(val conversations: List<ConversationDTO>?)

/** A message as the service sends it: [datetime] is ISO local date-time, [fromType] CUSTOMER or SELLER. */
class MessageDTO(
    val id: String?,
    val datetime: String,
    val body: String,
    val fromName: String?,
    val fromType: String?,
    val attachments: List<String>?
)

class MessagesResponse(val seller: SellerDTO?, val messages: List<MessageDTO>?)

class SendMessageRequest(val body: String)

class SendMessageResponse(val id: String)
