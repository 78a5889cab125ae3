package com.taltelin.mobile.checkout.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.checkout.domain.TipAmountItem
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/**
 * A view that groups the payment summary data together
 */
class PaymentSummaryView : FrameLayout {
    companion object {
        /**
         * Lazy, so the formatter is built on first use and then shared by every instance of this
         * view.
         */
        val countFormat: NumberFormat by lazy {
            NumberFormat.getInstance()
        }

        /**
         * The currency is fixed to USD, so amounts carry a dollar symbol while grouping and symbol
         * placement still follow the device locale.
         */
        val currencyFormat: NumberFormat by lazy {
            NumberFormat.getCurrencyInstance().apply {
                currency = Currency.getInstance("USD")
            }
        }
    }

    /**
     * @property itemCount number of items in the cart
     * @property subtotal overall subtotal
     * @property fulfillmentType denotes the method of order fulfillment, such as curbside pickup
     * @property serviceFee applies when there is a fee for order fulfillment
     * @property total final total price
     * @property tipAmount the amount to be added to the order as a tip
     */
    data class PaymentInfo(
        val itemCount: Int,
        val subtotal: BigDecimal,
        val fulfillmentType: FulfillmentType,
        val serviceFee: BigDecimal?,
        val total: BigDecimal,
        val tipAmount: TipAmountItem?
    )

    /**
     * Context provided by the application's [TaltelinContextProvider]
     */
    var taltelinContext: TaltelinContext? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Throws ClassCastException if the application does not implement TaltelinContextProvider,
        // so the view cannot be created in any other app.
        with(context.applicationContext as TaltelinContextProvider) {
            this@PaymentSummaryView.taltelinContext = this.taltelinContext
        }
    }

    override fun onFinishInflate() {
        // Child views exist only after this inflate, so the show methods would fail to find their
        // views if called before inflation finishes.
        LayoutInflater.from(context).inflate(R.layout.payment_summary_view, this)
        // Sample values let the layout preview show a filled summary without live data.
        if (isInEditMode) {
            showPaymentInfo(
                PaymentInfo(
                    42, BigDecimal(86.75), FulfillmentType.CURBSIDE, BigDecimal(3.09),
                    BigDecimal(89.84), TipAmountItem(0.0, 0, false, false, false)
                )
            )
        } else {
            // The container starts invisible rather than gone, so it keeps its space and the
            // layout does not jump when data arrives.
            showLoading()
        }
        super.onFinishInflate()
    }

    /**
     *  Hide the payment summary and display the progress spinner.
     */
    fun showLoading() {
        findViewById<ProgressBar>(R.id.payment_summary_progress_bar).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.payment_summary_container).visibility = View.INVISIBLE
    }

    /**
     * Display the provided payment info.
     *
     * @param info [PaymentInfo] data to be displayed
     */
    fun showPaymentInfo(info: PaymentInfo) {
        findViewById<ProgressBar>(R.id.payment_summary_progress_bar).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.payment_summary_container).visibility = View.VISIBLE

        with(info) {
            findViewById<TextView>(R.id.payment_summary_item_quantity).text =
                countFormat.format(itemCount)
            findViewById<TextView>(R.id.payment_summary_subtotal).text =
                currencyFormat.format(subtotal)

            findViewById<TextView>(R.id.payment_summary_total).text =
                currencyFormat.format(total)

            // A null fee hides both the value and its label; a zero fee is still shown.
            if (serviceFee != null) {
                findViewById<TextView>(R.id.payment_summary_fee).visibility = View.VISIBLE
                findViewById<TextView>(R.id.payment_summary_fee_label).visibility = View.VISIBLE
                findViewById<TextView>(R.id.payment_summary_fee).text =
                    currencyFormat.format(serviceFee)
            } else {
                findViewById<TextView>(R.id.payment_summary_fee).visibility = View.GONE
                findViewById<TextView>(R.id.payment_summary_fee_label).visibility = View.GONE
            }

            // Each label's spoken description joins the label and its value, read after the texts
            // are set above, so screen readers hear "label value".
            findViewById<TextView>(R.id.payment_summary_item_quantity_label).contentDescription =
                findViewById<TextView>(R.id.payment_summary_item_quantity_label).text.toString() +
                " " +
                findViewById<TextView>(R.id.payment_summary_item_quantity).text.toString()

            findViewById<TextView>(R.id.payment_summary_subtotal_label).contentDescription =
                findViewById<TextView>(R.id.payment_summary_subtotal_label).text.toString() +
                " " +
                findViewById<TextView>(R.id.payment_summary_subtotal).text.toString()

            // This runs even when the fee row is hidden, so the description may hold the previous
            // fee text.
            findViewById<TextView>(R.id.payment_summary_fee_label).contentDescription =
                findViewById<TextView>(R.id.payment_summary_fee_label).text.toString() +
                " " +
                findViewById<TextView>(R.id.payment_summary_fee).text.toString()

            findViewById<TextView>(R.id.payment_summary_total_label).contentDescription =
                findViewById<TextView>(R.id.payment_summary_total_label).text.toString() +
                " " +
                findViewById<TextView>(R.id.payment_summary_total).text.toString()

            if (tipAmount == null) {
                findViewById<Group>(R.id.section_tip_amount).visibility = View.GONE
            } else {
                findViewById<Group>(R.id.section_tip_amount).visibility = View.VISIBLE
                // The percent text is made visible here, but its group below decides whether the
                // percent is actually shown.
                findViewById<TextView>(R.id.tip_amount_percent).visibility = View.VISIBLE
                val amount = tipAmount
                findViewById<TextView>(R.id.tip_amount_quantity).text = amount.dispAmount()
                // A zero or negative percent hides the percent section and leaves only the amount.
                if (amount.percent <= 0) {
                    findViewById<Group>(R.id.section_tip_amount_percent).visibility = View.GONE
                } else {
                    findViewById<Group>(R.id.section_tip_amount_percent).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tip_amount_percent).text = amount.dispPercent()
                }
            }
        }
    }

    /**
     * show or hide tip amount of payment summary view
     * @param show boolean to determine whether the tip amount should be visible or not
     */
    fun showOrHideTipAmount(show: Boolean) {
        // Only toggles the tip section; showPaymentInfo sets this visibility again on its next
        // call.
        if (show) {
            findViewById<Group>(R.id.section_tip_amount).visibility = View.VISIBLE
        } else {
            findViewById<Group>(R.id.section_tip_amount).visibility = View.GONE
        }
    }

    /**
     * Remove padding from payment summary container
     */
    fun removePadding() {
        findViewById<ConstraintLayout>(R.id.payment_summary_container)
            .setPadding(0, 0, 0, 0)
    }
}
