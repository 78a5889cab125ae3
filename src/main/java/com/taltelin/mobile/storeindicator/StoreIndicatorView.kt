/*
 * Shows which store and shopping mode the user has picked. setModalityType fills the inflated
 * label, or blanks it. A click anywhere on the view passes the last stored modality type, or the
 * default one, and the context to storeIndicatorAction.
 */
package com.taltelin.mobile.storeindicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.modality.ModalityType

/**
 * View for current store indicator
 */
class StoreIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the last value passed to setModalityType, even when the label is shown empty, so a
     * later click still reports it; it is null until the first call.
     */
    private var modalityType: ModalityType? = null

    init {
        // Inflates with this view as the attached parent, so the findViewById lookups below find
        // the inflated children.
        LayoutInflater
            .from(context)
            .inflate(R.layout.store_indicator, this, true)

        setOnClickListener {
            // The handler is read at click time, so one assigned after construction is still used;
            // with no handler the click does nothing.
            storeIndicatorAction?.onClick(getModalityType(), context)
        }
    }

    var storeIndicatorAction: StoreIndicatorAction? = null
    var isAuthenticated = true

    fun setModalityType(
        modalityType: ModalityType?,
        customerDisplayString: String?
    ) {
        this.modalityType = modalityType
        // Both values are needed for the filled state. For example, PICKUP with a null or empty
        // name goes to the else branch and shows the empty-state text with no preface or image.
        if (modalityType != null && !customerDisplayString.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.store_indicator_image).visible()
            findViewById<TextView>(R.id.shopping_at).visible()
            findViewById<TextView>(R.id.shopping_at).text = getPrefaceText(modalityType)
            findViewById<TextView>(R.id.store_name).text = customerDisplayString
        } else {
            // The preface text is hidden here; the non-empty branch makes it visible again.
            findViewById<TextView>(R.id.shopping_at).visibility = View.GONE
            findViewById<TextView>(R.id.store_name).text =
                context.getString(R.string.store_indicator_empty_text)
            findViewById<ImageView>(R.id.store_indicator_image).gone()
        }
    }

    /**
     * As an expression-bodied when with no else, it must cover every ModalityType constant, so a
     * new constant will not compile until it gets a string here.
     */
    private fun getPrefaceText(modalityType: ModalityType): String = when (modalityType) {
        ModalityType.IN_STORE -> context.getString(R.string.store_indicator_in_store)
        ModalityType.PICKUP -> context.getString(R.string.store_indicator_pickup)
        ModalityType.DELIVERY -> context.getString(R.string.store_indicator_delivery)
        ModalityType.SHIP -> context.getString(R.string.store_indicator_ship)
    }

    // Falls back to the default modality type when none is set
    private fun getModalityType() = modalityType ?: ModalityType.defaultModalityType
}
