package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.taltelin.design.R
import com.taltelin.design.util.KdsMessageType

/**
 * A message block: an icon and a label coloured by its [ValidationMessageState], an optional link
 * under the label and an optional close button that hides the message.
 */
class KdsMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val label = TextView(context).apply { id = R.id.validation_text_form_field1 }
    private val link = TextView(context).apply {
        id = R.id.validation_text_link_form_field1
        visibility = View.GONE
        setTextColor(ContextCompat.getColor(context, R.color.kds_message_ink_link))
    }
    private val dismiss = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        contentDescription = context.getString(R.string.kds_message_dismiss)
        visibility = View.GONE
    }

    /** The state last configured. */
    var state: ValidationMessageState = ValidationMessageState.INFO
        private set

    /** The text of the message. */
    var messageLabel: CharSequence?
        get() = label.text
        set(value) {
            label.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = dp(8)
        setPadding(padding, padding, padding, padding)
        addView(icon, LayoutParams(dp(24), dp(24)).apply { marginEnd = padding })
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(label)
            addView(link)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(dismiss, LayoutParams(dp(24), dp(24)))
        dismiss.setOnClickListener { visibility = View.GONE }
        configureMessage(ValidationMessageState.INFO)
        // A layout may give the message's text as android:text.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            getText(0)?.let { label.text = it }
            recycle()
        }
    }

    /** Shows [text] as the message. */
    @JvmName("setMessageLabelText")
    fun setMessageLabel(text: CharSequence?) {
        messageLabel = text
    }

    /** Shows [text] as a link under the message; null or empty hides the link. */
    fun setMessageLink(text: CharSequence?) {
        link.text = text
        link.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Runs [listener] when the link is clicked. */
    fun setOnMessageLink1ClickListener(listener: OnClickListener) {
        link.setOnClickListener(listener)
    }

    /** Colours the message and picks its icon for [state]; an [KdsMessageType.INPUT] message has no background. */
    fun configureMessage(state: ValidationMessageState, type: KdsMessageType = KdsMessageType.INLINE) {
        this.state = state
        val ink = ContextCompat.getColor(context, state.inkColor)
        icon.setImageResource(state.icon)
        icon.setColorFilter(ink)
        label.setTextColor(ink)
        if (type == KdsMessageType.INLINE) {
            setBackgroundColor(ContextCompat.getColor(context, state.backgroundColor))
        } else {
            background = null
        }
    }

    /** Shows or hides the close button. */
    fun setDismissible(dismissible: Boolean) {
        dismiss.visibility = if (dismissible) View.VISIBLE else View.GONE
    }

    /** Runs [listener] after the close button hid the message. */
    fun setOnDismissClickListener(listener: OnClickListener) {
        dismiss.setOnClickListener {
            visibility = View.GONE
            listener.onClick(it)
        }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
