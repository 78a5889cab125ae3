/*
 * One label/value row of a payment summary: it inflates its layout, then applies two optional
 * string attributes to the title and value text views.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.taltelin.mobile.R

class SbgPaymentSummaryLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.sbg_payment_summary_line_detail, this)

        // A single TypedArray serves both reads and is recycled at the end; index 0 feeds the
        // value and index 1 the title.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SbgPaymentSummaryLineView, 0, 0
        )

        array.getString(0)?.let {
            // ifBlank turns a whitespace-only attribute into null, so for example " " leaves the
            // layout's default text instead of blanking it.
            val value = it.ifBlank { null }
            value?.run { sbgValue = value }
        }

        array.getString(1)?.let {
            val title = it.ifBlank { null }
            title?.run { sbgTitle = title }
        }

        array.recycle()
    }

    @Suppress("ForbiddenMethod")
    var sbgValue: String
        get() {
            val valueView: TextView = findViewById(R.id.sbg_value)
            return valueView.text.toString()
        }
        set(value) {
            val valueView: TextView = findViewById(R.id.sbg_value)
            valueView.text = value
        }

    /**
     * This is private and written only from init, so the title is fixed by XML. Like sbgValue, it
     * stores nothing and reads the TextView on each access.
     */
    @Suppress("UnusedPrivateMember")
    private var sbgTitle: String
        @Suppress("ForbiddenMethod")
        get() {
            val valueView: TextView = findViewById(R.id.sbg_title)
            return valueView.text.toString()
        }
        set(value) {
            val valueView: TextView = findViewById(R.id.sbg_title)
            valueView.text = value
        }
}
