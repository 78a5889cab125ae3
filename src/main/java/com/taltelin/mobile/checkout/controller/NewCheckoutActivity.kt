package com.taltelin.mobile.checkout.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.checkout.Step
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.StepListener
import com.taltelin.mobile.checkout.ui.cartreview.CartReviewFragment
import com.taltelin.mobile.checkout.ui.itemfallout.ItemFalloutFragment
import com.taltelin.mobile.checkout.ui.itemresolution.NewItemResolutionFragment
import com.taltelin.mobile.checkout.ui.orderreview.OrderReviewFragment
import com.taltelin.mobile.checkout.ui.pricechange.CheckoutPriceChangeFragment
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.checkout.ui.schedule.deliveryquotes.DeliveryQuotesFragment
import com.taltelin.mobile.checkout.ui.schedule.feesandlocation.FeesAndLocationFragment
import com.taltelin.mobile.checkout.ui.schedule.pickupfee.PickupFeeFragment
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesFragment
import com.taltelin.mobile.checkout.ui.schedule.timeslots.TimeSlotsFragment
import com.taltelin.mobile.checkout.utils.CheckoutUtils
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.util.twoDigitDollarFormat
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Checkout, opened from the cart. It starts the checkout of the shopper's active modality and
 * store and hosts its steps as the [CheckoutHost] flow moves through them: the time slot (for
 * delivery, the address and its fee above the windows, quoted by the promising service when
 * checkout V2 delivery is on; for pickup, the store's fee above its quoted windows), the review
 * of the cart, the unavailable items and their replacements, changed prices, the order with its promo codes, tip and payment, and the placed order. The bottom bar
 * shows the step's total and the checkout button, which the step's own view model answers.
 */
class NewCheckoutActivity : AppCompatActivity(), StepListener {

    /** A step that handles the back button itself; true when it did. */
    interface OnBackPressListener {
        fun onBackPressed(): Boolean
    }

    @Inject
    internal lateinit var clickListCheckout: ClickListCheckout

    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    @Inject
    internal lateinit var checkoutHost: CheckoutHost

    @Inject
    internal lateinit var configurationComponent: ConfigurationComponent

    @Inject
    internal lateinit var schedulingLiveData: SchedulingLiveData

    private var shownStep: CheckoutStep? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_checkout)
        val fromPage = intent.getSerializableExtra(EXTRA_FROM_PAGE) as? FromPage
        val modalityType = lafSelectors.activeModalityType
        val storeId = lafSelectors.storeId(modalityType)
        if (modalityType == ModalityType.SHIP || storeId == null) {
            findViewById<TextView>(R.id.checkout_message).apply {
                visibility = View.VISIBLE
                text = getString(R.string.checkout_unavailable, fromPage?.name.orEmpty())
            }
            findViewById<View>(R.id.checkout_bottom_bar).visibility = View.GONE
            return
        }
        findViewById<Button>(R.id.checkout_button).setOnClickListener { onCheckoutButtonClicked() }
        checkoutHost.titleLD.observe(this) { findViewById<TextView>(R.id.checkout_title).text = it }
        checkoutHost.bottomBarLD.observe(this) {
            findViewById<View>(R.id.checkout_bottom_bar).visibility = if (it) View.VISIBLE else View.GONE
        }
        checkoutHost.totalLD.observe(this) { total ->
            findViewById<TextView>(R.id.checkout_total).apply {
                visibility = if (total is CheckoutTotal.Total) View.VISIBLE else View.GONE
                text = (total as? CheckoutTotal.Total)?.let { getString(R.string.checkout_total, it.total.twoDigitDollarFormat()) }
            }
        }
        // Once the delivery terms are agreed to, the message asking for them goes.
        schedulingLiveData.termsAndConditionsLD.observe(this) { agreed ->
            val message = findViewById<TextView>(R.id.checkout_message)
            if (agreed == true && message.text.toString() == getString(R.string.checkout_agree_terms)) message.visibility = View.GONE
        }
        if (savedInstanceState == null) {
            clickListCheckout.startCheckout(modalityType, storeId)
            checkoutHost.start(CheckoutStep.SCHEDULE)
        }
        checkoutHost.addStepListener(this)
    }

    override fun onDestroy() {
        checkoutHost.removeStepListener(this)
        super.onDestroy()
    }

    /** Shows the fragment of [step] (and, on the time slot step, the fee card above it). */
    override fun onMoveToStep(step: Step?) {
        val checkoutStep = step as? CheckoutStep ?: return
        if (checkoutStep == shownStep) return
        shownStep = checkoutStep
        findViewById<TextView>(R.id.checkout_message).visibility = View.GONE
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentById(R.id.checkout_fees_and_location_container)?.let { transaction.remove(it) }
        val pickup = clickListCheckout.modalityType == ModalityType.PICKUP
        // The review's button places the order; the steps before it go on (the placed order's reads "Done").
        findViewById<Button>(R.id.checkout_button)
            .setText(if (checkoutStep == CheckoutStep.PLACE_ORDER) R.string.checkout_place_order else R.string.checkout_continue)
        val (fragment, tag) = when (checkoutStep) {
            CheckoutStep.SCHEDULE -> {
                checkoutHost.setTitleText(getString(R.string.checkout_schedule_title))
                checkoutHost.setTotal(CheckoutTotal.HideTotal)
                checkoutHost.showOrHideBottomBar(true)
                checkoutHost.enableCheckoutButton(true)
                transaction.replace(
                    R.id.checkout_fees_and_location_container,
                    if (pickup) PickupFeeFragment.buildFragment() else FeesAndLocationFragment.buildFragment()
                )
                when {
                    pickup -> PickupQuotesFragment() to PickupQuotesFragment.TAG
                    configurationComponent.isBootstrapFeatureEnabled(BootstrapFeature.CHECKOUT_V2_DELIVERY) ->
                        DeliveryQuotesFragment() to DeliveryQuotesFragment.TAG
                    else -> TimeSlotsFragment.build() to TimeSlotsFragment.TAG
                }
            }
            CheckoutStep.CART_REVIEW -> {
                checkoutHost.setTitleText(getString(R.string.checkout_cart_review_header))
                CartReviewFragment.build() to CartReviewFragment.TAG
            }
            CheckoutStep.ITEM_FALLOUT -> ItemFalloutFragment() to ItemFalloutFragment.TAG
            CheckoutStep.ITEM_RESOLUTION -> {
                checkoutHost.setTitleText(getString(R.string.item_resolution_title))
                checkoutHost.enableCheckoutButton(true)
                NewItemResolutionFragment.buildItemResFragment() to NewItemResolutionFragment.TAG
            }
            CheckoutStep.PRICE_CHANGE -> CheckoutPriceChangeFragment() to CheckoutPriceChangeFragment.TAG
            CheckoutStep.PLACE_ORDER -> OrderReviewFragment() to OrderReviewFragment.TAG
            CheckoutStep.ORDER_PLACED -> {
                showOrderPlaced()
                null to null
            }
        }
        if (fragment != null) {
            transaction.replace(R.id.checkout_step_container, fragment, tag)
        } else {
            supportFragmentManager.findFragmentById(R.id.checkout_step_container)?.let { transaction.remove(it) }
        }
        transaction.commitAllowingStateLoss()
    }

    override fun onProceedEnabled(isEnabled: Boolean) {
        findViewById<Button>(R.id.checkout_button).isEnabled = isEnabled
    }

    override fun enableSecondButton(isEnabled: Boolean) = Unit

    /**
     * The checkout button: the flow tells the step's view model; the steps without one are
     * answered here (the time slot goes on to the review once one is picked and, while the delivery
     * terms show, they are agreed to; item resolution goes back to the unavailable items, the
     * placed order closes checkout).
     */
    private fun onCheckoutButtonClicked() {
        when (checkoutHost.currentStep) {
            CheckoutStep.SCHEDULE -> when {
                clickListCheckout.schedulingSlot == null -> showMessage(R.string.checkout_choose_time)
                findViewById<View>(R.id.time_slots_terms_card)?.isShown == true &&
                    schedulingLiveData.termsAndConditionsLD.value != true -> showMessage(R.string.checkout_agree_terms)
                else -> checkoutHost.moveToStep(CheckoutStep.CART_REVIEW)
            }
            CheckoutStep.ITEM_RESOLUTION -> checkoutHost.moveToPreviousStep()
            CheckoutStep.ORDER_PLACED -> finish()
            else -> checkoutHost.proceed()
        }
    }

    private fun showMessage(message: Int) {
        findViewById<TextView>(R.id.checkout_message).apply {
            visibility = View.VISIBLE
            setText(message)
        }
    }

    private fun showOrderPlaced() {
        checkoutHost.setTitleText(getString(R.string.order_placed_title))
        checkoutHost.setTotal(CheckoutTotal.HideTotal)
        checkoutHost.enableCheckoutButton(true)
        findViewById<Button>(R.id.checkout_button).setText(R.string.order_placed_done)
        findViewById<TextView>(R.id.checkout_message).apply {
            visibility = View.VISIBLE
            text = getString(
                R.string.order_placed_message,
                clickListCheckout.newOrderId,
                clickListCheckout.modalityType.displayName,
                clickListCheckout.schedulingSlot?.let { slot ->
                    val date = CheckoutUtils.formatFulfillmentDate(slot.pickupDate, today = null)
                    val time = if (slot.pickupBeginTime != null && slot.pickupEndTime != null) {
                        ", " + CheckoutUtils.formatFulfillmentTime(slot.pickupBeginTime, slot.pickupEndTime)
                    } else ""
                    "on ${date[0]}, ${date[2]}$time"
                }.orEmpty()
            )
        }
    }

    override fun onBackPressed() {
        val step: Fragment? = supportFragmentManager.findFragmentById(R.id.checkout_step_container)
        if ((step as? OnBackPressListener)?.onBackPressed() == true) return
        if (checkoutHost.currentStep == CheckoutStep.ORDER_PLACED || !checkoutHost.moveToPreviousStep()) {
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_FROM_PAGE = "FROM_PAGE"

        /** Opens checkout from [page]. */
        fun buildCheckoutActivity(context: Context, page: FromPage): Intent =
            Intent(context, NewCheckoutActivity::class.java).putExtra(EXTRA_FROM_PAGE, page)
    }
}
