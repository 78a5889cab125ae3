/*
 * Shows availability messages as rows built at runtime. The constructor inflates a layout into
 * this view. Each bind call clears the availabilityMessagesView container and adds one TextView
 * per message. Each row's text colour and start icon come from the message's enums, and the icon
 * is tinted to the same colour. The view's content description is rebuilt from the same list.
 */
package com.taltelin.mobile.components.product_availability

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.mobile.commons.domains.AvailabilityMessage
import com.taltelin.mobile.commons.domains.AvailabilityMessageColor
import com.taltelin.mobile.commons.domains.AvailabilityMessageIcon
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.ui.extensions.toColor

/**
 * Full implementation of an View to display Product Availability messages
 *
 * @constructor Build a View using data from [ProductAvailabilityMessagesView] by executing
 * the [bind] method once data is available.
 */
class ProductAvailabilityMessagesView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    init {
        // Attaching the layout to this view is what lets the findViewById calls in bind locate
        // availabilityMessagesView.
        inflate(context, R.layout.product_availability_message_view, this)
    }

    /**
     * Binds the list of availability messages to the view
     * @param availabilityMessages a list of Availability messages to display.
     */
    fun bind(availabilityMessages: List<AvailabilityMessage>) {
        // Clearing the container first means repeated bind calls replace the rows instead of
        // appending to them.
        findViewById<LinearLayout>(R.id.availabilityMessagesView).removeAllViews()

        // An empty list hides the container and clears the content description, so no stale text
        // remains for accessibility services.
        if (availabilityMessages.isEmpty()) {
            findViewById<LinearLayout>(R.id.availabilityMessagesView).visibility = View.GONE
            contentDescription = null
        } else {
            findViewById<LinearLayout>(R.id.availabilityMessagesView).visibility = View.VISIBLE
            // Rows are added in list order, one TextView per message.
            availabilityMessages.forEach { message ->
                val messageView = TextView(context)
                val color = getMessageColor(message.color)
                messageView.layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                messageView.text = message.text
                messageView.setTextColor(color)
                messageView.setCompoundDrawablesWithIntrinsicBounds(
                    getMessageIcon(message.icon),
                    0,
                    0,
                    0
                )
                // Index 0 is the start slot filled just above, and the ?. skips tinting when that
                // slot is empty.
                messageView.compoundDrawables[0]?.setTint(color)
                messageView.compoundDrawablePadding =
                    messageView.context.resources.getDimensionPixelSize(R.dimen.kds_space_4)
                // Each message is capped at two lines.
                messageView.maxLines = 2
                findViewById<LinearLayout>(R.id.availabilityMessagesView).addView(messageView)
            }
            // joinToString uses its default ", " separator, so "In stock" and "Pickup today"
            // become "In stock, Pickup today".
            contentDescription = availabilityMessages.joinToString { it.text }
        }
    }

    /**
     * The when expression must cover every enum constant, so adding a new icon type requires a
     * branch here.
     */
    private fun getMessageIcon(icon: AvailabilityMessageIcon) =
        when (icon) {
            AvailabilityMessageIcon.CHECK -> R.drawable.kds_icons_success
            AvailabilityMessageIcon.CROSS -> R.drawable.kds_icons_failure
            AvailabilityMessageIcon.BANG -> R.drawable.kds_icons_error
        }

    /**
     * The resolved colour int is used both for the text and for the icon tint in bind.
     */
    private fun getMessageColor(color: AvailabilityMessageColor) =
        when (color) {
            AvailabilityMessageColor.GREEN -> context.toColor(R.color.kds_ink_color_positive_800)
            AvailabilityMessageColor.RED -> context.toColor(R.color.kds_ink_color_negative_700)
            AvailabilityMessageColor.GRAY -> context.toColor(R.color.kds_ink_color_default_700)
        }
}
