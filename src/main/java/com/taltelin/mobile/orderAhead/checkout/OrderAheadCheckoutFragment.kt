/*
 * Runs checkout from OrderAheadCheckoutViewModel's LiveData: the total, the store, the customer's
 * details, the SMS opt-in, placed orders and outages. The arguments supply the reorder flag and
 * the department groups, and the setup ends by checking for an outage with the app's version name.
 * Sign-in goes through startActivityForResult, and a successful result refetches the customer,
 * whose observer refills the fields. Placing an order first validates the three contact fields,
 * then builds a Customer from the fields and switches and sends it with the device's ANDROID_ID.
 */
package com.taltelin.mobile.orderAhead.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.Build
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.FragmentOhCheckoutBinding
import com.taltelin.mobile.orderAhead.OrderAheadCreateOrderActivity
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.Customer
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Order ahead checkout: the pickup store, the total and the shopper's contact details; placing
 * the order of the department groups in the arguments shows its confirmation. A signed-out shopper
 * may sign in to fill the details from the account; an outage Order Ahead reports shows as an alert.
 */
class OrderAheadCheckoutFragment : ViewBindingFragment<FragmentOhCheckoutBinding>(FragmentOhCheckoutBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    lateinit var taltelinBanner: TaltelinBanner

    /**
     * Scoped to this fragment and built lazily by the injected factory.
     */
    private val viewModel by viewModels<OrderAheadCheckoutViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner) { Utils.showMessageAlert(requireContext(), message = it) }
        viewModel.totalPrice.observe(viewLifecycleOwner) {
            binding.tvTotalPrice.text = getString(R.string.fragment_order_ahead_product_detail_tv_price,
                Utils.getFormattedDoubleValue(it))
        }
        viewModel.store.observe(viewLifecycleOwner) {
            binding.tvPickupLocName.text = it.name
            binding.tvPickupLocAddress.text = it.getFullAddress()
            binding.tvPickupLocDistance.text = getString(R.string.store_list_tv_pickup_loc_distance, it.distance)
            // The distance is hidden when the distance is 0 or negative, as in the store list.
            binding.tvPickupLocDistance.isVisible = it.distance > 0
        }
        // A null customer shows the sign-in button. Each non-null field overwrites what was typed,
        // and a null field leaves its text as is.
        viewModel.customer.observe(viewLifecycleOwner) { customer ->
            binding.btnSignIn.isVisible = customer == null
            customer?.name?.let { binding.etCustomerName.setText(it) }
            customer?.email?.let { binding.etCustomerEmail.setText(it) }
            customer?.mobilePhoneNumber?.let { binding.etCustomerPhone.setText(it) }
        }
        // Null is ignored; placed orders replace this screen with their confirmation in the same
        // container.
        viewModel.orders.observe(viewLifecycleOwner) { orders ->
            orders?.let {
                navigatorManager.navigateToOrderConfirmationFragment(R.id.fl_container, parentFragmentManager, it)
            }
        }
        viewModel.outageAlert.observe(viewLifecycleOwner) { outage ->
            outage?.let { Utils.showMessageAlert(requireContext(), message = it.message) }
        }
        // The stored opt-in sets the SMS switch; null leaves the switch as it is.
        viewModel.isSubscribeSMSNotification.observe(viewLifecycleOwner) { optIn -> optIn?.let { binding.swSmsNotify.isChecked = it } }
        binding.etCustomerPhone.addTextChangedListener(object : TextWatcherAdapter() {
            // Every edit sends the current phone text to the view model, with a null Editable sent
            // as an empty string.
            override fun afterTextChanged(s: Editable?) = viewModel.phoneChange(s?.toString() ?: "")
        })
        binding.btnSignIn.setOnClickListener {
            viewModel.sendSignInAnalytics()
            // The request code is matched in onActivityResult to refetch the details.
            startActivityForResult(AuthenticationActivity.buildIntent(requireContext(),
                analyticsPage = AnalyticsPageName.ScanBagGo.OrderAheadFresh), SIGN_IN_REQUEST)
        }
        binding.btnPlaceOrder.setOnClickListener {
            // When any field fails, their messages are shown and no order is placed.
            if (!isContactValid()) return@setOnClickListener
            val customer = Customer(
                name = binding.etCustomerName.getText().toString(),
                mobilePhoneNumber = binding.etCustomerPhone.getText().toString(),
                email = binding.etCustomerEmail.getText().toString(),
                isSubscribeSMSNotification = binding.swSmsNotify.isChecked,
                isSubscribeEmailNotification = binding.swEmailNotify.isChecked
            )
            // ANDROID_ID is sent with the order, or an empty string when the setting returns null.
            viewModel.placeOrder(customer,
                Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID) ?: "")
        }
        viewModel.loader.observe(viewLifecycleOwner) { (activity as? OrderAheadCreateOrderActivity)?.showHideLoader(it) }
        // Without arguments, or without the key, the flag is false.
        viewModel.isReorderChangeTimeSlot = arguments?.getBoolean("reorder_change_timeslot") ?: false
        // The groups are set only when the list argument is present.
        arguments?.getParcelableArrayList<CartDepartmentGroup>("cart_department_group_list")?.let {
            viewModel.setCartDepartmentGroups(it)
        }
        viewModel.checkOutage(Build().versionName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled sign-in or any other request leaves the details unchanged.
        if (requestCode == SIGN_IN_REQUEST && resultCode == Activity.RESULT_OK) viewModel.fetchCustomerDetails()
    }

    /**
     * Shows the message of each contact field that is empty or malformed (the name, a ten digit
     * phone number, the email address) and tells analytics; true when all three hold.
     */
    private fun isContactValid(): Boolean {
        // Each field is checked with no early return, so every invalid field sends its analytics.
        // For example, an empty name and a malformed email send two events, mark both fields and
        // return false.
        var valid = true
        if (!binding.etCustomerName.isValid) {
            viewModel.sendNameConstraintErrorAnalytics()
            valid = false
        }
        if (!binding.etCustomerPhone.isValid) {
            viewModel.sendPhoneConstraintErrorAnalytics()
            valid = false
        }
        if (!binding.etCustomerEmail.isValid) {
            viewModel.sendEmailConstraintErrorAnalytics()
            valid = false
        }
        // Valid fields are passed false, which also clears a message left from an earlier attempt.
        listOf(binding.etCustomerName, binding.etCustomerPhone, binding.etCustomerEmail).forEach {
            it.showValidationMessage(!it.isValid)
            it.setBackgroundStateToError(!it.isValid)
        }
        return valid
    }

    private companion object {
        /**
         * Request code for the sign-in activity's result.
         */
        const val SIGN_IN_REQUEST = 172
    }
}
