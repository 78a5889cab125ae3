/*
 * Hosts one of three order-flow fragments in a single container, picking it from the launch extras
 * on first creation only. The injected order component's division code, current store and customer
 * are saved into the instance state bundle and put back on restore, with store and customer
 * carried as Gson JSON strings. Fragments can call setTitle and showHideLoader to drive the
 * toolbar and progress overlay, and the toolbar's navigation button goes through onBackPressed.
 */
package com.taltelin.mobile.orderAhead

import android.os.Bundle
import android.view.View
import com.taltelin.mobile.R
import com.google.gson.GsonBuilder
import com.taltelin.mobile.databinding.ActivityOhCreateOrderBinding
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.orderConfirm.OrderConfirmationFragment
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.ui.ViewBindingActivity
import javax.inject.Inject

/**
 * OrderAheadCreateOrderActivity: Activity for Checkout/Cart/OrderConfirmation fragments at
 * placing order workflow.
 * */
class OrderAheadCreateOrderActivity :
    ViewBindingActivity<ActivityOhCreateOrderBinding>(ActivityOhCreateOrderBinding::inflate) {

    @Inject
    lateinit var orderAheadComponent: OrderAheadComponent

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init action bar
        setUpActionBar()
        // Navigation runs only when there is no saved state, so a recreated activity does not add
        // a second fragment on top of the one the fragment manager restores. With no extras, no
        // fragment is shown.
        if (savedInstanceState == null) intent.extras?.let { bundle ->
            if (bundle.getBoolean(IS_REORDER_EXTRAS)) {
                navigatorManager.navigateToOrderConfirmationFragment(R.id.fl_container, supportFragmentManager, bundle.getParcelableArrayList("orders_argument"))
                OrderConfirmationFragment.getInstance(bundle)
            } else if (bundle.getBoolean(IS_REORDER_TIME_CHANGE_EXTRAS)) {
                navigatorManager.navigateToCartFragment(R.id.fl_container, supportFragmentManager, bundle.getParcelable<CartDepartmentGroup>("cart_department"))
            } else {
                navigatorManager.navigateToCheckoutFragment(R.id.fl_container, supportFragmentManager, bundle.getParcelableArrayList("cart_department_group_list"))
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setUpActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Writes straight to the toolbar, so any fragment calling setTitle on this activity updates
     * the visible bar.
     */
    override fun setTitle(title: CharSequence?) {
        binding.toolbar.title = title
    }

    /** Shows or hides the progress overlay. */
    fun showHideLoader(isShow: Boolean) {
        binding.flProgress.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val gson = GsonBuilder().create()
        // Only these three component values survive recreation; anything else the component holds
        // is not saved here.
        outState.putString(DIVISION_STATE, orderAheadComponent.divisionCode)
        outState.putString(STORE_STATE, gson.toJson(orderAheadComponent.currentStore))
        outState.putString(CUSTOMER_STATE, gson.toJson(orderAheadComponent.customer))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val gson = GsonBuilder().create()
        // Each value is applied only if its key holds a string, so a division code saved as null
        // leaves the component's current value unchanged.
        savedInstanceState.getString(DIVISION_STATE)?.let {
            orderAheadComponent.divisionCode = it
        }
        // Gson writes a null store as the text "null", which parses back to null, so a missing
        // store is restored as null rather than skipped.
        savedInstanceState.getString(STORE_STATE)?.let {
            orderAheadComponent.currentStore = gson.fromJson(it, OrderAheadStoreModel::class.java)
        }
        savedInstanceState.getString(CUSTOMER_STATE)?.let {
            // The customer goes through setCustomer rather than direct assignment, unlike the
            // other two values.
            orderAheadComponent.setCustomer(gson.fromJson(it, CustomerModel::class.java))
        }
    }

    companion object {
        const val CREATE_ORDER_ACTIVITY_RESULT_CODE = 101
        /**
         * These public keys are what launchers put in the extras to choose between the reorder,
         * time-change and checkout paths.
         */
        const val IS_REORDER_EXTRAS = "is_reorder"
        const val IS_REORDER_TIME_CHANGE_EXTRAS = "is_reorder_time_change"
        private const val DIVISION_STATE = "division_state"
        private const val STORE_STATE = "store_state"
        private const val CUSTOMER_STATE = "customer_state"
    }
}
