/*
 * A payment summary block built from three SbgPaymentSummaryLineView rows (subtotal, coupon
 * savings, taxes and fees) plus a total TextView. XML attributes seed the three row values. Each
 * property forwards to the matching row's sbgValue, so the rows own the text and this view keeps
 * no state of its own.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.taltelin.mobile.R

class SbgPaymentSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.sbg_payment_summary, this)

        // Indices are read out of order: 1 feeds the subtotal, 0 the coupon savings and 2 the
        // taxes and fees. Blank or missing strings keep each row's default value.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SbgPaymentSummaryView, 0, 0
        )

        array.getString(1)?.let {
            val value = it.ifBlank { null }
            value?.run { sbgSubtotalValue = value }
        }

        array.getString(0)?.let {
            val value = it.ifBlank { null }
            value?.run { sbgCouponsSavingsValue = value }
        }

        array.getString(2)?.let {
            val value = it.ifBlank { null }
            value?.run { sbgTaxesFeesValue = value }
        }

        array.recycle()
    }

    @Suppress("ForbiddenMethod")
    var sbgSubtotalValue: String
        get() {
            // The view with this id must inflate as an SbgPaymentSummaryLineView, or the typed
            // findViewById result fails here.
            val subtotalView: SbgPaymentSummaryLineView = findViewById(R.id.sbg_subtotal_holder)
            return subtotalView.sbgValue
        }
        set(value) {
            val subtotalView: SbgPaymentSummaryLineView = findViewById(R.id.sbg_subtotal_holder)
            subtotalView.sbgValue = value
        }

    @Suppress("ForbiddenMethod")
    var sbgCouponsSavingsValue: String
        get() {
            val subtotalView: SbgPaymentSummaryLineView = findViewById(R.id.sbg_coupons_savings_holder)
            return subtotalView.sbgValue
        }
        set(value) {
            val subtotalView: SbgPaymentSummaryLineView = findViewById(R.id.sbg_coupons_savings_holder)
            subtotalView.sbgValue = value
        }

    @Suppress("ForbiddenMethod")
    var sbgTaxesFeesValue: String
        get() {
            val subtotalView: SbgPaymentSummaryLineView = findViewById(R.id.sbg_taxes_fees_holder)
            return subtotalView.sbgValue
        }
        set(value) {
            val subtotalView: SbgPaymentSummaryLineView = findViewById(R.id.sbg_taxes_fees_holder)
            subtotalView.sbgValue = value
        }

    /**
     * The total has no XML attribute or getter. It can only be set from code, and until then it
     * shows whatever the layout defines.
     */
    fun setFinalTotal(total: String) {
        val viewTotal: TextView = findViewById(R.id.sbg_line_total_value)
        viewTotal.text = total
    }
}
