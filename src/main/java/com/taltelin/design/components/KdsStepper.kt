package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.PluralsRes
import com.taltelin.design.R

/**
 * A quantity stepper: a decrement button, the quantity and an increment button. A click moves the
 * quantity by one within 0 and the maximum and tells the registered listener; setting the
 * quantity from code does not.
 */
class KdsStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Receives the quantity after a click on either button. */
    interface Listener {
        fun onQuantityChange(quantity: Int, stepperAction: StepperAction)
    }

    /** Which button changed the quantity. */
    enum class StepperAction { INCREMENT, DECREMENT }

    private val decrementButton = Button(context).apply {
        id = R.id.kds_stepper_decrement
        text = context.getString(R.string.kds_stepper_decrement_symbol)
        contentDescription = context.getString(R.string.kds_stepper_decrement)
    }
    private val quantityView = TextView(context).apply {
        id = R.id.kds_stepper_quantity
        gravity = Gravity.CENTER
    }
    private val incrementButton = Button(context).apply {
        id = R.id.kds_stepper_increment
        text = context.getString(R.string.kds_stepper_increment_symbol)
        contentDescription = context.getString(R.string.kds_stepper_increment)
    }

    private var listener: Listener? = null
    private var maxQuantity = DEFAULT_MAX_QUANTITY
    private var quantityText: String? = null

    private var currentQuantity = 0

    /** The quantity shown. */
    val quantity: Int
        get() = currentQuantity

    /** Plurals resource that describes the quantity to accessibility services, or 0 for none. */
    @PluralsRes
    var quantityTextContentDescriptionResId: Int = 0
        set(value) {
            field = value
            render()
        }

    /** Spoken description of the increment button. */
    var incrementButtonContentDescription: CharSequence?
        get() = incrementButton.contentDescription
        set(value) {
            incrementButton.contentDescription = value
        }

    /** Spoken description of the decrement button. */
    var decrementButtonContentDescription: CharSequence?
        get() = decrementButton.contentDescription
        set(value) {
            decrementButton.contentDescription = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(decrementButton)
        addView(quantityView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(incrementButton)
        decrementButton.setOnClickListener { step(-1, StepperAction.DECREMENT) }
        incrementButton.setOnClickListener { step(1, StepperAction.INCREMENT) }
        render()
    }

    /** Makes [listener] the one listener told of clicks, replacing any earlier one. */
    fun registerListener(listener: Listener) {
        this.listener = listener
    }

    /** Caps the quantity at [max]; a quantity above it comes down to it. */
    fun setMaxQuantity(max: Int) {
        maxQuantity = max.coerceAtLeast(0)
        if (currentQuantity > maxQuantity) currentQuantity = maxQuantity
        render()
    }

    /** Shows [quantity], kept within 0 and the maximum, without telling the listener. */
    fun setQuantity(quantity: Int) {
        currentQuantity = quantity.coerceIn(0, maxQuantity)
        render()
    }

    /** Text shown after the quantity, e.g. "in bag". */
    fun setQuantityText(text: String?) {
        quantityText = text
        render()
    }

    @JvmName("setQuantityTextContentDescription")
    fun setQuantityTextContentDescriptionResId(@PluralsRes resId: Int) {
        quantityTextContentDescriptionResId = resId
    }

    @JvmName("setIncrementButtonDescription")
    fun setIncrementButtonContentDescription(description: CharSequence?) {
        incrementButtonContentDescription = description
    }

    @JvmName("setDecrementButtonDescription")
    fun setDecrementButtonContentDescription(description: CharSequence?) {
        decrementButtonContentDescription = description
    }

    private fun step(delta: Int, action: StepperAction) {
        val next = quantity + delta
        if (next < 0 || next > maxQuantity) return
        currentQuantity = next
        render()
        listener?.onQuantityChange(quantity, action)
    }

    private fun render() {
        quantityView.text = if (quantityText.isNullOrEmpty()) quantity.toString() else "$quantity $quantityText"
        quantityView.contentDescription = if (quantityTextContentDescriptionResId != 0) {
            resources.getQuantityString(quantityTextContentDescriptionResId, quantity, quantity)
        } else {
            null
        }
        decrementButton.isEnabled = quantity > 0
        incrementButton.isEnabled = quantity < maxQuantity
    }

    private companion object {
        const val DEFAULT_MAX_QUANTITY = 99
    }
}
