/*
 * Shows a conversation's messages as rows, each with the writer's name and time, the body, a
 * send-state label and a link per attachment. Setting messages replaces the whole list and redraws
 * every row. Each row reads the seller from the listener when it is bound, so a seller learned
 * later appears only once rows are bound again. Taps go back to the listener: a tap on a failed
 * message asks for it to be sent again, and a tap on an attachment asks for it to be fetched by
 * its full path.
 */
package com.taltelin.mobile.vendorinbox.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.vendorinbox.model.FromType
import com.taltelin.mobile.vendorinbox.model.SendMessageState
import com.taltelin.mobile.vendorinbox.model.Seller
import com.taltelin.mobile.vendorinbox.model.VendorInboxMessage
import java.time.format.DateTimeFormatter

/** The messages of a conversation, oldest first, each with its writer, time and send state. */
class VendorInboxAdapter(private val listener: ActionListener) :
    RecyclerView.Adapter<VendorInboxAdapter.MessageViewHolder>() {

    /** Hears what the shopper does with a message. */
    interface ActionListener {
        /** The seller of the conversation, once known. */
        var seller: Seller?

        /** Sends a message that failed again. */
        fun resendMessage(message: VendorInboxMessage)

        /** Fetches the attachment at [path]. */
        fun downloadAttachment(path: String)
    }

    /**
     * Any new list redraws every row, because notifyDataSetChanged reports no finer change than
     * "everything".
     */
    var messages: List<VendorInboxMessage> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MessageViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vendor_inbox_message_row, parent, false)
    )

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) = holder.bind(messages[position])

    override fun getItemCount() = messages.size

    inner class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val from: TextView = view.findViewById(R.id.vendor_inbox_message_from)
        private val body: TextView = view.findViewById(R.id.vendor_inbox_message_body)
        private val state: TextView = view.findViewById(R.id.vendor_inbox_message_state)
        private val attachments: LinearLayout = view.findViewById(R.id.vendor_inbox_message_attachments)

        fun bind(message: VendorInboxMessage) {
            // For a seller's message, the listener's seller name wins once it is known; while
            // seller is null the row falls back to the name the message carries. Other writers
            // always show their own name.
            val name = if (message.from.type == FromType.SELLER) listener.seller?.name ?: message.from.name else message.from.name
            from.text = itemView.context.getString(
                R.string.vendor_inbox_message_from, name, TIME.format(message.datetime)
            )
            body.text = message.body
            // The label is hidden only on SUCCESS. FAILED shows the failed text, and every other
            // state reads as sending.
            state.visibility = if (message.sendState == SendMessageState.SUCCESS) View.GONE else View.VISIBLE
            state.setText(
                if (message.sendState == SendMessageState.FAILED) R.string.vendor_inbox_message_failed
                else R.string.vendor_inbox_message_sending
            )
            // The click listener is set on every bind because rows are recycled. Without the null,
            // a row reused for a sent message would still resend the failed message it showed
            // before.
            itemView.setOnClickListener(
                if (message.sendState == SendMessageState.FAILED) View.OnClickListener { listener.resendMessage(message) } else null
            )
            // A recycled row still holds the previous message's attachment views, so they are
            // cleared before the new ones are added.
            attachments.removeAllViews()
            message.attachments.forEach { path ->
                attachments.addView(TextView(itemView.context).apply {
                    // Shows only the last path segment, so "docs/invoice.pdf" becomes
                    // "invoice.pdf" and a path with no '/' shows whole. The download still gets
                    // the full path.
                    text = path.substringAfterLast('/')
                    setOnClickListener { listener.downloadAttachment(path) }
                })
            }
        }
    }

    private companion object {
        /**
         * Gives text such as "Mar 5, 3:07 PM". The month and AM/PM words follow the device's
         * default locale, because ofPattern is given no locale.
         */
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, h:mm a")
    }
}
