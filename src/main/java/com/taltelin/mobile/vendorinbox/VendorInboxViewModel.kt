/*
 * Holds the buyer-seller message thread for one sub-order and exposes it as LiveData. Every
 * assignment to messages posts the new list to messageStream, so fetching, sending and resending
 * all update the screen by replacing the whole list. getMessages loads the thread on IO, puts a
 * generated system greeting first and keeps local sends that are still pending.
 * addMessageFromBuyer and resendMessage append a pending entry, which sendMessage later swaps for
 * a success or failure entry. logisticalOrderId and subOrderId must be assigned before any fetch
 * or send, and attachment downloads report their progress through downloadState.
 */
package com.taltelin.mobile.vendorinbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.components.extensions.launch
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.extensions.or
import com.taltelin.mobile.vendorinbox.model.AttachmentDownloadState
import com.taltelin.mobile.vendorinbox.model.FetchMessagesNetworkState
import com.taltelin.mobile.vendorinbox.model.From
import com.taltelin.mobile.vendorinbox.model.FromType
import com.taltelin.mobile.vendorinbox.model.SendMessageNetworkResponse
import com.taltelin.mobile.vendorinbox.model.SendMessageState
import com.taltelin.mobile.vendorinbox.model.Seller
import com.taltelin.mobile.vendorinbox.model.VendorInboxMessage
import com.taltelin.mobile.vendorinbox.network.VendorInboxRepository
import com.taltelin.mobile.vendorinbox.ui.VendorInboxAdapter
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.time.LocalDateTime
import javax.inject.Inject

class VendorInboxViewModel
@Inject
constructor(
    private val repo: VendorInboxRepository,
    private val profileRepo: CustomerProfileRepository,
    private val banner: TaltelinBanner,
    private val analytics: VendorInboxAnalytics
) : ViewModel(), VendorInboxAdapter.ActionListener {

    // Read by both getMessages and sendMessage; reading it before assignment throws
    // UninitializedPropertyAccessException.
    lateinit var logisticalOrderId: String
    // Stays null until a fetch succeeds, so a greeting built before then names the seller with the
    // fallback text "Seller".
    override var seller: Seller? = null
    lateinit var subOrderId: String

    val me = From(name = "You", type = FromType.CUSTOMER)

    // postValue delivers the list to observers later on the main thread, so several quick
    // assignments can reach observers as only the latest list.
    private var messages = listOf<VendorInboxMessage>()
        set(value) {
            field = value
            _messageStream.postValue(field)
        }
    private val _messageStream = MutableLiveData<List<VendorInboxMessage>>()
    val messageStream: LiveData<List<VendorInboxMessage>> = _messageStream
    private val _getMessagesState = MutableLiveData<FetchMessagesNetworkState>()
    val getMessagesState: LiveData<FetchMessagesNetworkState> = _getMessagesState
    private val _downloadState = SingleLiveEvent<AttachmentDownloadState>()
    val downloadState: LiveData<AttachmentDownloadState> = _downloadState

    fun initializeMessages(
        messageTemplate: String,
        nameTemplate: String,
        newList: List<VendorInboxMessage>
    ) {
        // The whole list is replaced here, so pending entries are dropped, unlike the merge in
        // getMessages.
        messages =
            generateSystemMessage(
                messageTemplate = messageTemplate,
                nameTemplate = nameTemplate
            ) + newList
    }

    fun getMessages(
        messageTemplate: String,
        nameTemplate: String,
        errorMessage: String
    ) =
        launch(Dispatchers.IO) {
            _getMessagesState.postValue(FetchMessagesNetworkState.Loading)
            when (val response = repo.getMessagesForSeller(logisticalOrderId, subOrderId)) {
                is FetchMessagesNetworkState.Success -> {
                    // Seller is assigned before the greeting is built, so the greeting can use the
                    // fetched seller name.
                    seller = Seller(response.seller)
                    val fetched =
                        generateSystemMessage(
                            messageTemplate = messageTemplate,
                            nameTemplate = nameTemplate
                        ) + response.messages
                    // The pending filter reads messages and the merged list is written back inside
                    // the same main-thread block.
                    withContext(Dispatchers.Main) {
                        // Example: with an active profile, three server messages and one local
                        // pending send, the list becomes the greeting, then the three messages,
                        // then the pending entry, five in all. Failed and already sent local
                        // entries are dropped here.
                        messages = fetched + messages.filter { it.sendState == SendMessageState.PENDING }
                    }
                    _getMessagesState.postValue(response)
                }
                is FetchMessagesNetworkState.Failure -> {
                    analytics.trackNetworkFailure(
                        description = errorMessage,
                        endpoint = response.url,
                        code = response.code
                    )
                    _getMessagesState.postValue(response)
                }
            }
        }

    // Returns an empty list when there is no active profile. The body template receives first
    // name, last name and seller name as positional arguments, and the name template receives the
    // banner display text.
    private fun generateSystemMessage(
        messageTemplate: String,
        nameTemplate: String
    ): List<VendorInboxMessage> =
        profileRepo.getActiveProfile()?.let {
            listOf(
                VendorInboxMessage(
                    datetime = LocalDateTime.now(),
                    body =
                        String.format(
                            messageTemplate,
                            it.firstName,
                            it.lastName,
                            seller?.name.or("Seller")
                        ),
                    from = From(String.format(nameTemplate, banner.getDisplayText()), FromType.SYSTEM)
                )
            )
        }
            ?: listOf()

    fun addMessageFromBuyer(content: String) {
        messages =
            messages +
                VendorInboxMessage(
                    datetime = LocalDateTime.now(),
                    body = content,
                    from = me,
                    sendState = SendMessageState.PENDING
                )

        sendMessage(content)
    }

    // The pending entry is captured before the coroutine starts and is later found by identity
    // (===), so the outcome takes the entry's position. If no list entry is that same object when
    // the response arrives, the map changes nothing and the outcome is not shown.
    private fun sendMessage(message: String) =
        messages.last().let { pending -> launch {
            val response = repo.sendMessage(logisticalOrderId, subOrderId, message)

            // The pending message was the last one at the start; replace it with the outcome of the send
            messages =
                    when (response) {
                        is SendMessageNetworkResponse.Success ->
                            VendorInboxMessage(
                                datetime = LocalDateTime.now(),
                                id = response.id,
                                body = message,
                                from = me,
                                sendState = SendMessageState.SUCCESS
                            )
                        is SendMessageNetworkResponse.Failure -> {
                            // Failed sends are tracked with the fixed sendMessageError text and
                            // not a caller-supplied string.
                            analytics.trackNetworkFailure(
                                description = sendMessageError,
                                endpoint = response.url,
                                code = response.code
                            )
                            // Unlike the success entry, the failed entry carries no server id, and
                            // resendMessage can later replace it.
                            VendorInboxMessage(
                                datetime = LocalDateTime.now(),
                                body = message,
                                from = me,
                                sendState = SendMessageState.FAILED
                            )
                        }
                    }.let { result -> messages.map { if (it === pending) result else it } }
        } }

    // The failed entry is removed by equality and a fresh pending copy is appended at the end,
    // because sendMessage takes the last message as the pending entry it later replaces.
    override fun resendMessage(message: VendorInboxMessage) {
        messages =
            messages.filter { it != message } +
                VendorInboxMessage(
                    datetime = LocalDateTime.now(),
                    body = message.body,
                    from = message.from,
                    sendState = SendMessageState.PENDING
                )
        sendMessage(message.body)
    }

    override fun downloadAttachment(path: String) {
        // Loading is posted right away, before the IO work starts, so observers can show progress
        // at once.
        _downloadState.postValue(AttachmentDownloadState.Loading)
        viewModelScope.launch(Dispatchers.IO) { _downloadState.postValue(repo.getDownload(path)) }
    }

    // Runs on IO, and the results of delete are ignored, so files that could not be deleted are
    // not reported.
    fun clearDownloads(downloads: List<File>) =
        viewModelScope.launch(Dispatchers.IO) { downloads.forEach { it.delete() } }

    companion object {
        /**
         * Used only as the analytics description when a send fails.
         */
        const val sendMessageError = "There was and error sending this message"
    }
}
