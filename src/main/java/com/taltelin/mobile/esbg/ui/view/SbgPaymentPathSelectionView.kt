/*
 * A selectable payment-path row. It inflates a layout holding a radio button, a title and a
 * description, then copies four styled XML attributes onto them. The four properties have no
 * backing fields. Each getter and setter looks up its child view with findViewById and reads or
 * writes it directly, so the view hierarchy is the only state. Availability drives the enabled
 * state of all three children, while selection touches only the radio button.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import com.taltelin.mobile.R

class SbgPaymentPathSelectionView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setUpLayout()
    }

    /**
     * This is called from init. Assigning the properties here works even though they are declared
     * after init, because they have no backing fields and only touch the children inflated on the
     * next line.
     */
    private fun setUpLayout() {
        inflate(context, R.layout.sbg_payment_path_selection_view, this)

        // Each attribute gets its own TypedArray, which is recycled right after its single read.
        // Index 2 feeds the title, and a missing or empty string leaves the layout's own text in
        // place.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SbgPaymentPathSelectionView, 0, 0
        ).let { a -> a.getString(2).also { a.recycle() } }?.let {
            val title = it.ifEmpty { null }
            title?.run { sbgPaymentPathTitle = this }
        }

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SbgPaymentPathSelectionView, 0, 0
        ).let { a -> a.getString(1).also { a.recycle() } }?.let {
            val desc = it.ifEmpty { null }
            desc?.run { sbgPaymentPathDesc = this }
        }

        // When the attribute is absent, selection defaults to false and availability to true, so a
        // row declared without them starts unchecked but enabled.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SbgPaymentPathSelectionView, 0, 0
        ).let { a -> a.getBoolean(3, false).also { a.recycle() } }.also { selected ->
            sbgPaymentSelected = selected
        }

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SbgPaymentPathSelectionView, 0, 0
        ).let { a -> a.getBoolean(0, true).also { a.recycle() } }.also { available ->
            sbgPaymentAvailable = available
        }
    }

    @Suppress("ForbiddenMethod")
    var sbgPaymentPathTitle: String
        get() {
            val titleView: TextView = findViewById(R.id.sbg_payment_title)
            return titleView.text.toString()
        }
        set(value) {
            val titleView: TextView = findViewById(R.id.sbg_payment_title)
            titleView.text = value
        }

    @Suppress("ForbiddenMethod")
    var sbgPaymentPathDesc: String
        get() {
            val descView: TextView = findViewById(R.id.sbg_payment_desc)
            return descView.text.toString()
        }
        set(value) {
            val descView: TextView = findViewById(R.id.sbg_payment_desc)
            descView.text = value
        }

    var sbgPaymentSelected: Boolean
        get() {
            val radioButton: RadioButton = findViewById(R.id.sbg_payment_radio_button)
            return radioButton.isChecked
        }
        set(value) {
            val radioButton: RadioButton = findViewById(R.id.sbg_payment_radio_button)
            radioButton.isChecked = value
        }

    var sbgPaymentAvailable: Boolean
        get() {
            val radioButton: RadioButton = findViewById(R.id.sbg_payment_radio_button)
            return radioButton.isEnabled
        }
        set(value) {
            // Disabling greys out both labels as well as the radio button, but the getter reports
            // only the radio button's enabled state.
            val radioButton: RadioButton = findViewById(R.id.sbg_payment_radio_button)
            radioButton.isEnabled = value
            val titleView: TextView = findViewById(R.id.sbg_payment_title)
            titleView.isEnabled = value
            val descView: TextView = findViewById(R.id.sbg_payment_desc)
            descView.isEnabled = value
        }
}
