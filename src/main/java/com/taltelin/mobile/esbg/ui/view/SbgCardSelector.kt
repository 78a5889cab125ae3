/*
 * Compound view that inflates a card layout into itself and exposes that layout's card name,
 * expiry date, number, preferred label and art as properties. Every property except imageDrawable
 * reads and writes its child view directly and has no stored value of its own. For this reason the
 * inflate call in init must come before any setter runs. Initial values come from the
 * SbgCardSelectorView styleable attributes.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.taltelin.mobile.R
import kotlinx.android.synthetic.main.sbg_default_card.view.*

class SbgCardSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var sbgCardId: CharSequence?
        get() = card_item_card_name.text
        set(value) {
            card_item_card_name.text = value
        }

    var sbgCardExpireDate: CharSequence?
        get() = card_expires_on_date.text
        set(value) {
            card_expires_on_date.text = value
        }

    fun setCardExpiryColor(@ColorInt color: Int) {
        card_expires_on_date.setTextColor(color)
    }

    var sbgCardNumber: CharSequence?
        get() = card_item_number.text
        set(value) {
            card_item_number.text = value
        }

    var sbgCardPreferred: Boolean
        get() = prefer_card_label.isVisible
        set(value) {
            prefer_card_label.isVisible = value
        }

    // The initializer only sets the backing field. The explicit assignment at the end of init is
    // what runs this setter for the first time.
    var imageDrawable : Int = 0
        set(value){
            field = value
            findViewById<ImageView>(R.id.card_item_card_art).setImageResource(value)
        }

    init {
        inflate(context, R.layout.sbg_default_card, this)

        val array =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SbgCardSelectorView, 0, 0)

        // Blank attribute values leave the layout's text untouched
        array.getString(R.styleable.SbgCardSelectorView_card_name)?.let {
            if (it.isBlank()) null else it
        }?.let { sbgCardId = it }
        array.getString(R.styleable.SbgCardSelectorView_card_expires_on_date)?.let {
            if (it.isBlank()) null else it
        }?.let { sbgCardExpireDate = it }
        array.getString(R.styleable.SbgCardSelectorView_card_number)?.let {
            if (it.isBlank()) null else it
        }?.let { sbgCardNumber = it }
        // If the attribute is absent, the value is false and the preferred label is hidden.
        sbgCardPreferred =
            array.getBoolean(R.styleable.SbgCardSelectorView_card_art_preferred, false)
        // The TypedArray must not be read after this call.
        array.recycle()
        imageDrawable = 0
    }

    // Sends clicks to the inner card container rather than to this FrameLayout, so only taps on
    // that container reach the listener.
    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<ConstraintLayout>(R.id.default_card_display).setOnClickListener(l)
    }

}
