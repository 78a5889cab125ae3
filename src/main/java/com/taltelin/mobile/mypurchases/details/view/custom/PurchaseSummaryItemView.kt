/*
 * A label and value row that hides itself when it has nothing to show. setValue and setPrice each
 * switch the whole row's visibility based on their argument. setPrice also forces the value text
 * to a default ink color that is read once during construction.
 */
package com.taltelin.mobile.mypurchases.details.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.ui.extensions.inflate
import com.taltelin.mobile.ui.extensions.setPrice

open class PurchaseSummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    private val defaultColor: Int

    init {
        inflate(R.layout.purchase_summary_item_view, true)
        // Read once in init and reused by every setPrice call.
        defaultColor = resources.getColor(R.color.kds_ink_color_default_600)
    }

    fun setLabel(value: String) {
        findViewById<TextView>(R.id.purchase_summary_item_label).text = value
    }

    fun setLabel(@StringRes value: Int) {
        findViewById<TextView>(R.id.purchase_summary_item_label).setText(value)
    }

    fun setValue(value: Any?) {
        // Null or an empty string hides the row. Anything else is shown through toString, so an
        // Int 3 displays "3". An empty string leaves the old text in the view.
        visibility = if (value == null || (value is String && value.isEmpty())) GONE else VISIBLE

        value?.let {
            if (value !is String || value.isNotEmpty())
                findViewById<TextView>(R.id.purchase_summary_item_value).text =
                    it.toString()
        }
    }

    open fun setPrice(value: Double?) {
        // Null hides the row. Otherwise the value is formatted by the setPrice extension and
        // recolored with defaultColor.
        visibility = if (value == null) GONE else VISIBLE

        value?.let {
            findViewById<TextView>(R.id.purchase_summary_item_value).apply {
                setPrice(value)
                setTextColor(defaultColor)
            }
        }
    }
}
