/*
 * Turns the vendor inbox service's responses into the app's models. Fetching conversations throws
 * when the service answers with a failure. Fetching messages, sending and downloading attachments
 * return failure as a value instead. That value holds the response URL and HTTP code when the
 * service answers, or the endpoint path and the exception's class name when an IOException is
 * thrown. Message DTOs are mapped by toMessage, and downloaded attachments are written into the
 * context's cache directory.
 */
package com.taltelin.mobile.vendorinbox.network

import android.content.Context
import com.taltelin.mobile.vendorinbox.model.AttachmentDownloadState
import com.taltelin.mobile.vendorinbox.model.Conversation
import com.taltelin.mobile.vendorinbox.model.FetchMessagesNetworkState
import com.taltelin.mobile.vendorinbox.model.From
import com.taltelin.mobile.vendorinbox.model.FromType
import com.taltelin.mobile.vendorinbox.model.SendMessageNetworkResponse
import com.taltelin.mobile.vendorinbox.model.Seller
import com.taltelin.mobile.vendorinbox.model.VendorInboxMessage
import java.io.File
import java.io.IOException
import java.time.LocalDateTime
import javax.inject.Inject
import retrofit2.Response

/** The shopper's conversations with marketplace sellers, read from and sent to [api]. */
class VendorInboxRepository @Inject constructor(
    private val api: VendorInboxApi,
    private val context: Context
) {

    /** The conversations about the order [subOrderId]; none when it has none. */
    suspend fun getAllMessages(subOrderId: String): List<Conversation> {
        val response = api.getConversations(subOrderId)
        // Unlike the other calls, this one throws, so callers must catch IOException. A null body
        // or list gives an empty result, and a missing seller name becomes an empty string.
        if (!response.isSuccessful) throw IOException("Conversations answered ${response.code()}")
        return response.body()?.conversations.orEmpty().map {
            Conversation(it.logisticalOrderId, Seller(it.seller?.name.orEmpty()), it.numberOfSellerMessages)
        }
    }

    /** The seller's name and the messages with the seller of [logisticalOrderId] about [subOrderId]. */
    suspend fun getMessagesForSeller(logisticalOrderId: String, subOrderId: String): FetchMessagesNetworkState =
        try {
            val response = api.getMessages(subOrderId, logisticalOrderId)
            val body = response.body()
            // A successful code with no body also counts as a failure and is reported with that
            // code, e.g. "200".
            if (response.isSuccessful && body != null) {
                FetchMessagesNetworkState.Success(body.seller?.name.orEmpty(), body.messages.orEmpty().map { it.toMessage() })
            } else {
                FetchMessagesNetworkState.Failure(response.url(), response.code().toString())
            }
        } catch (e: IOException) {
            // There is no response here, so the endpoint path fills the URL slot and the
            // exception's simple name, e.g. "SocketTimeoutException", fills the code slot.
            FetchMessagesNetworkState.Failure(VendorInboxApi.ENDPOINT, e.javaClass.simpleName)
        }

    /** Sends [message] to the seller of [logisticalOrderId]. */
    suspend fun sendMessage(logisticalOrderId: String, subOrderId: String, message: String): SendMessageNetworkResponse =
        try {
            val response = api.sendMessage(subOrderId, logisticalOrderId, SendMessageRequest(message))
            val body = response.body()
            if (response.isSuccessful && body != null) {
                SendMessageNetworkResponse.Success(body.id)
            } else {
                SendMessageNetworkResponse.Failure(response.url(), response.code().toString())
            }
        } catch (e: IOException) {
            SendMessageNetworkResponse.Failure(VendorInboxApi.ENDPOINT, e.javaClass.simpleName)
        }

    /** Saves the attachment at [path] in the app's cache. */
    suspend fun getDownload(path: String): AttachmentDownloadState =
        try {
            val response = api.download(path)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // The file takes the last segment of the path, so "files/a/receipt.pdf" becomes
                // receipt.pdf in the cache, and a later download with the same name overwrites it.
                val file = File(context.cacheDir, path.substringAfterLast('/'))
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                AttachmentDownloadState.Success(file)
            } else {
                AttachmentDownloadState.Failure
            }
        } catch (e: IOException) {
            AttachmentDownloadState.Failure
        }

    /**
     * Any fromType other than "CUSTOMER", including null and "SYSTEM", maps to SELLER.
     * LocalDateTime.parse throws DateTimeParseException on a malformed datetime, and the
     * IOException handlers do not catch it.
     */
    private fun MessageDTO.toMessage() = VendorInboxMessage(
        datetime = LocalDateTime.parse(datetime),
        id = id,
        body = body,
        from = From(fromName.orEmpty(), if (fromType == FromType.CUSTOMER.name) FromType.CUSTOMER else FromType.SELLER),
        attachments = attachments.orEmpty()
    )

    /**
     * Reads the URL of the request that produced this response.
     */
    private fun Response<*>.url(): String = raw().request().url().toString()
}
