package com.taltelin.mobile.vendorinbox.model

import java.io.File
import java.io.Serializable
import java.time.LocalDateTime

/** A marketplace seller the shopper can write to about an order. */
data class Seller(val name: String) : Serializable

/**
 * The shopper's messages with one seller about one order's package.
 *
 * @property logisticalOrderId the seller's part of the order
 * @property numberOfSellerMessages how many messages the seller wrote
 */
data class Conversation(
    val logisticalOrderId: String,
    val seller: Seller,
    val numberOfSellerMessages: Int
) : Serializable

/** Who wrote a message. */
enum class FromType { CUSTOMER, SELLER, SYSTEM }

/** The writer of a message, by name and kind. */
data class From(val name: String, val type: FromType)

/** Where a message the shopper wrote stands. */
enum class SendMessageState { PENDING, SUCCESS, FAILED }

/**
 * One message of a conversation.
 *
 * @property id the service's id, once it holds the message
 * @property attachments the paths of the files the message carries
 */
data class VendorInboxMessage(
    val datetime: LocalDateTime,
    val id: String? = null,
    val body: String,
    val from: From,
    val sendState: SendMessageState = SendMessageState.SUCCESS,
    val attachments: List<String> = emptyList()
)

/** The answer to a message sent: its id, or where and how the service failed. */
sealed class SendMessageNetworkResponse {
    data class Success(val id: String) : SendMessageNetworkResponse()
    data class Failure(val url: String, val code: String) : SendMessageNetworkResponse()
}

/** Fetching a conversation: under way, its seller's name and messages, or where and how it failed. */
sealed class FetchMessagesNetworkState {
    object Loading : FetchMessagesNetworkState()
    data class Success(val seller: String, val messages: List<VendorInboxMessage>) : FetchMessagesNetworkState()
    data class Failure(val url: String, val code: String) : FetchMessagesNetworkState()
}

/** Downloading an attachment: under way, the file it was saved to, or failed. */
sealed class AttachmentDownloadState {
    object Loading : AttachmentDownloadState()
    data class Success(val file: File) : AttachmentDownloadState()
    object Failure : AttachmentDownloadState()
}
