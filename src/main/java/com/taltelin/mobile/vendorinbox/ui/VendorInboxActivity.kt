/*
 * Shows one conversation with a seller and sends new messages through the view model. onCreate
 * fills the view model's order ids and seller from the intent, which comes either from buildIntent
 * with a Conversation or from a deep link with ids only. It then wires the message list, the
 * progress and error views and attachment opening to the view model's LiveData. Messages are
 * fetched only on a fresh start, and cached files are handed to the view model to clear when the
 * screen finishes.
 */
package com.taltelin.mobile.vendorinbox.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.vendorinbox.VendorInboxViewModel
import com.taltelin.mobile.vendorinbox.model.AttachmentDownloadState
import com.taltelin.mobile.vendorinbox.model.Conversation
import com.taltelin.mobile.vendorinbox.model.FetchMessagesNetworkState
import javax.inject.Inject

/**
 * The shopper's messages with one marketplace seller about an order's package, and a box to
 * write the seller another.
 */
class VendorInboxActivity : BaseActivity(R.layout.vendor_inbox_activity) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lives in a lateinit field, so it must be set before viewModel is first read in
     * onCreate, or that read throws.
     */
    private val viewModel: VendorInboxViewModel by viewModels { viewModelFactory }

    /**
     * Looks the view up on every access rather than holding a reference to it.
     */
    private val input: EditText
        get() = findViewById(R.id.vendor_inbox_input)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conversation = intent.getSerializableExtra(EXTRA_CONVERSATION) as? Conversation
        viewModel.subOrderId = intent.getStringExtra(EXTRA_SUB_ORDER_ID).orEmpty()
        viewModel.logisticalOrderId =
            conversation?.logisticalOrderId ?: intent.getStringExtra(EXTRA_LOGISTICAL_ORDER_ID).orEmpty()
        conversation?.seller?.let { viewModel.seller = it }
        // Without a seller, the generic title shows until the success state sets the title from
        // the view model's seller.
        title = viewModel.seller?.name ?: getString(R.string.vendor_inbox_title)

        val adapter = VendorInboxAdapter(viewModel)
        findViewById<RecyclerView>(R.id.vendor_inbox_messages).adapter = adapter
        viewModel.messageStream.observe(this) { adapter.messages = it }
        viewModel.getMessagesState.observe(this) { state ->
            findViewById<ProgressBar>(R.id.vendor_inbox_progress).visibility =
                if (state is FetchMessagesNetworkState.Loading) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.vendor_inbox_error).visibility =
                if (state is FetchMessagesNetworkState.Failure) View.VISIBLE else View.GONE
            if (state is FetchMessagesNetworkState.Success) title = viewModel.seller?.name
        }
        // A saved file is opened in a viewer through a FileProvider URI whose authority is a
        // string resource formatted with the package name. The read grant lets the viewer open the
        // file.
        viewModel.downloadState.observe(this) { state ->
            when (state) {
                is AttachmentDownloadState.Success -> startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        FileProvider.getUriForFile(this, getString(R.string.receipt_share_uri_authority, packageName), state.file)
                    ).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
                AttachmentDownloadState.Failure ->
                    Toast.makeText(this, R.string.vendor_inbox_download_failed, Toast.LENGTH_SHORT).show()
                AttachmentDownloadState.Loading -> Unit
            }
        }
        findViewById<Button>(R.id.vendor_inbox_send).setOnClickListener { send() }

        // A recreated activity keeps the same view model and its loaded state, so the fetch runs
        // only on first creation. The three strings are passed to the view model for its use.
        if (savedInstanceState == null) {
            viewModel.getMessages(
                getString(R.string.vendor_inbox_system_message),
                getString(R.string.vendor_inbox_system_name),
                getString(R.string.vendor_inbox_load_failed)
            )
        }
    }

    /** Sends what the shopper wrote; an empty message is refused. */
    private fun send() {
        val message = input.text.toString().trim()
        if (message.isEmpty()) {
            input.error = getString(R.string.vendor_inbox_empty_message)
            return
        }
        input.error = null
        // The field is cleared before the message is handed on, so a second tap finds it empty and
        // does not send the text again.
        input.setText("")
        viewModel.addMessageFromBuyer(message)
    }

    override fun onDestroy() {
        // Only when the screen is finishing, not on rotation, is every regular file directly in
        // the cache directory passed on. A null listing gives an empty list.
        if (isFinishing) viewModel.clearDownloads(cacheDir.listFiles()?.filter { it.isFile }.orEmpty())
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CONVERSATION = "VENDOR_INBOX_CONVERSATION"
        private const val EXTRA_SUB_ORDER_ID = "VENDOR_INBOX_SUB_ORDER_ID"
        private const val EXTRA_LOGISTICAL_ORDER_ID = "VENDOR_INBOX_LOGISTICAL_ORDER_ID"

        /** Opens the [conversation] about the order [orderId]. */
        fun buildIntent(context: Context, conversation: Conversation, orderId: String): Intent =
            Intent(context, VendorInboxActivity::class.java)
                .putExtra(EXTRA_CONVERSATION, conversation)
                .putExtra(EXTRA_SUB_ORDER_ID, orderId)

        /** Opens the conversation an app link names: its order and the seller's part of it. */
        fun buildAppDeepLink(context: Context, identifier: String, parameterValues: Map<String, String>, sourceIntent: Intent): Intent =
            fromLink(context, parameterValues)

        /** Opens the conversation a link to the banner's site names. */
        fun buildWebDeepLink(context: Context, identifier: String, parameterValues: Map<String, String>, sourceIntent: Intent): Intent =
            fromLink(context, parameterValues)

        /**
         * Missing parameters become null extras, which onCreate turns into empty ids.
         */
        private fun fromLink(context: Context, parameterValues: Map<String, String>): Intent =
            Intent(context, VendorInboxActivity::class.java)
                .putExtra(EXTRA_SUB_ORDER_ID, parameterValues["SUB_ORDER_ID"])
                .putExtra(EXTRA_LOGISTICAL_ORDER_ID, parameterValues["LOGISTIC_ORDER_NUMBER"])
    }
}
