/*
 * Shows a location card and a fees card for checkout and keeps them in step with a view model
 * built from an injected factory. onViewCreated registers three LiveData observers (address, fees,
 * modality) before asking the view model to initialise and load data, so every emitted state
 * reaches a handler that toggles views. The handlers share two fields: modalityType, which picks
 * ship or delivery texts and is passed to the address book, and hasAddress, which gates whether
 * fee prices are drawn at all. Picking or changing an address launches AddressBookActivity for a
 * result, and the returned address is handed back to the view model for validation.
 */
package com.taltelin.mobile.checkout.ui.schedule.feesandlocation

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsTags
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.ui.AddressBookActivity
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.util.app.FormatUtil
import javax.inject.Inject

/**
 * This fragment display a fees card and a location card
 */
class FeesAndLocationFragment : AbstractFragment() {

    /**
     * Must be injected before the viewModels delegate below is first read, which happens in
     * onViewCreated through setupObservers.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy delegate: the factory is only consulted on first access, and the view model is scoped
     * to this fragment.
     */
    private val feesAndLocationViewModel: FeesAndLocationViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Shared by addNewAddress and changeAddress and matched in onActivityResult, so both flows end
     * in the same result handling.
     */
    private val requestCodeChangeAddress = 1
    /**
     * Last modality delivered by handleFulfillmentType; null until then, and a null value is
     * treated like a non-SHIP modality in showIneligibleAddressIcon.
     */
    private var modalityType: ModalityType? = null
    /**
     * Set to true by hasAddress once a non-null address contract arrives; handleFees draws fee
     * prices only while this is true.
     */
    private var hasAddress = false

    companion object {
        const val TAG = "FeesAndLocationFragment"
        /**
         * Promo names compared with FeeInfoWrapper.promoName; a match shows the free tag instead
         * of prices.
         */
        const val FIRST_THREE_ORDERS_FREE_PROMO = "FIRST_FREE"
        const val DELIVERY_SAVINGS_PASS = "DELIVERY_SAVINGS_PASS"

        /**
         * build an FeesAndLocationFragment with an empty arguments bundle
         */
        fun buildFragment(): FeesAndLocationFragment {
            // An empty Bundle is attached so arguments is non-null for this fragment.
            val fragment = FeesAndLocationFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so the handlers, which all call requireView, only
     * run while the view exists.
     */
    private fun setupObservers() {
        feesAndLocationViewModel.addressData.observe(viewLifecycleOwner) { handleAddress(it) }
        feesAndLocationViewModel.feesData.observe(viewLifecycleOwner) { handleFees(it) }
        feesAndLocationViewModel.modalityTypeData.observe(viewLifecycleOwner) { handleFulfillmentType(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_fees_and_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers go first so states emitted by initViewModel and getDataByModalityType are
        // delivered to the handlers.
        setupObservers()
        feesAndLocationViewModel.initViewModel()
        feesAndLocationViewModel.getDataByModalityType()
    }

    /**
     * Stores the modality for later handlers, then sets the location header text; SHIP also hides
     * the whole fees card.
     */
    private fun handleFulfillmentType(modalityType: ModalityType) {
        this.modalityType = modalityType
        when (modalityType) {
            ModalityType.PICKUP,
            ModalityType.DELIVERY -> {
                requireView().findViewById<TextView>(R.id.location_address_header).text =
                    getString(R.string.scheduling_location)
            }
            ModalityType.SHIP -> {
                requireView().findViewById<TextView>(R.id.location_address_header).text =
                    getString(R.string.common_address)
                requireView().findViewById<CardView>(R.id.fees_card).visibility = View.GONE
            }
            else -> {
                // Any modality other than PICKUP, DELIVERY or SHIP stops with an exception rather
                // than rendering a partial card.
                throw IllegalStateException("$modalityType is unsupported modality type in checkout")
            }
        }
        // Reached only for the three supported modalities.
        requireView().findViewById<TextView>(R.id.fees_fee_header_text).visibility = View.VISIBLE
    }

    /**
     * Maps each address state to one set of location-card views; eligible, ineligible and waiting
     * states all draw the address first, then adjust the message.
     */
    private fun handleAddress(addressState: SchedulingLiveData.AddressState) {
        when (addressState) {
            is SchedulingLiveData.AddressState.Loading -> {
                addressLoading()
            }
            is SchedulingLiveData.AddressState.HasNoAddress -> {
                noAddresses()
            }
            is SchedulingLiveData.AddressState.AddressUnvalidated -> {
                showUnvalidatedAddressError()
            }
            is SchedulingLiveData.AddressState.Error -> {
                // Error state: hide the spinner and add button, show the header and a tappable
                // error view.
                requireView().findViewById<ProgressBar>(R.id.location_location_loading).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.location_add_first_address_button).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.location_address_header).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.location_error_view).visibility = View.VISIBLE
                // Tapping the error view asks the view model to fetch the location again; the
                // listener is replaced on every Error emission.
                requireView().findViewById<View>(R.id.location_error_view).setOnClickListener {
                    feesAndLocationViewModel.getLocation()
                }
            }

            is SchedulingLiveData.AddressState.AddressIneligible -> {
                // The address is still drawn, then the ineligible error message is shown over it.
                hasAddress(addressState.addressContract)
                showIneligibleAddressIcon(true)
            }
            is SchedulingLiveData.AddressState.WaitForEligibility -> {
                hasAddress(addressState.addressContract)
                showIneligibleAddressIcon(false)
            }

            is SchedulingLiveData.AddressState.AddressEligible -> {
                hasAddress(addressState.addressContract)
                showIneligibleAddressIcon(false)
                // showIneligibleAddressIcon(false) has just hidden the message, so the
                // corrected-address alert must come after it or it would be hidden again.
                if (addressState.corrected) {
                    showEligibleCorrectedAddress()
                }
            }
        }
    }

    /**
     * A null contract leaves every view and hasAddress unchanged.
     */
    private fun hasAddress(addressContract: AddressContract?) {
        addressContract?.let { address ->
            hasAddress = true
            requireView().findViewById<ProgressBar>(R.id.location_location_loading).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.location_add_first_address_button).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.location_address_header).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.location_change_button).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.location_address).visibility = View.VISIBLE
            // Screen readers get the formatted accessibility string while the visible text comes
            // from displayString(true).
            requireView().findViewById<TextView>(R.id.location_address).contentDescription =
                    FormatUtil.formatAddressContractForAccessibility(address)
            requireView().findViewById<TextView>(R.id.location_address).text = address.displayString(true)
            requireView().findViewById<TextView>(R.id.location_change_button).text = getString(R.string.change_location)
            // The whole location layout opens the address book, not only the change button.
            requireView().findViewById<ConstraintLayout>(R.id.location_layout).setOnClickListener {
                changeAddress()
            }
            requireView().findViewById<View>(R.id.location_error_view).visibility = View.GONE
        }
    }

    /**
     * Resets the location card to a spinner-only state; used for the Loading state and right after
     * an address is picked.
     */
    private fun addressLoading() {
        requireView().findViewById<TextView>(R.id.location_address).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.location_add_first_address_button).visibility = View.GONE
        requireView().findViewById<KdsMessage>(R.id.location_ineligible_address_message).visibility = View.GONE
        requireView().findViewById<View>(R.id.location_error_view).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.location_location_loading).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.location_change_button).visibility = View.GONE
    }

    /**
     * Shows an error-styled message saying eligibility was not checked, and clears fee prices and
     * spinners.
     */
    private fun showUnvalidatedAddressError() {
        val message = requireView().findViewById<KdsMessage>(R.id.location_ineligible_address_message)

        message.setMessageLabel(getString(R.string.location_eligibility_not_checked_text))
        message.visibility = View.VISIBLE
        message.configureMessage(ValidationMessageState.ERROR)
        requireView().findViewById<ProgressBar>(R.id.fees_loading).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.location_location_loading).visibility = View.GONE
        // Reads the modality from the view model's current LiveData value rather than the
        // modalityType field; the fees empty state shows only for DELIVERY.
        requireView().findViewById<TextView>(R.id.fees_empty_state).visibility =
            if (feesAndLocationViewModel.modalityTypeData.value == ModalityType.DELIVERY)
                View.VISIBLE
            else
                View.GONE
        requireView().findViewById<TextView>(R.id.fees_final_fee_price).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.fees_original_fee_price).visibility = View.GONE
    }

    /**
     * Reuses the same message view as the ineligible error, but with the ALERT style.
     */
    private fun showEligibleCorrectedAddress() {
        val message = requireView().findViewById<KdsMessage>(R.id.location_ineligible_address_message)

        message.setMessageLabel(getString(R.string.location_ship_eligible_corrected_address_text))
        message.visibility = View.VISIBLE
        message.configureMessage(ValidationMessageState.ALERT)
    }

    /**
     * With true, logs an analytic using the same text that is displayed, shows the error message
     * and clears fee prices, spinner and empty state; with false it only hides the message.
     */
    private fun showIneligibleAddressIcon(ineligible: Boolean) {
        if (ineligible) {
            val message: KdsMessage
            // Only SHIP gets the ship text; PICKUP, DELIVERY and a still-null modality all get the
            // delivery text.
            if (modalityType == ModalityType.SHIP) {
                feesAndLocationViewModel.fireIneligibleAddressAnalytic(
                    getString(
                        R.string.location_ship_ineligible_address_text
                    )
                )
                message = requireView().findViewById(R.id.location_ineligible_address_message)
                message.setMessageLabel(getString(R.string.location_ship_ineligible_address_text))
            } else {
                feesAndLocationViewModel.fireIneligibleAddressAnalytic(
                    getString(
                        R.string.location_delivery_ineligible_address_text
                    )
                )
                message = requireView().findViewById(R.id.location_ineligible_address_message)
                message.setMessageLabel(getString(R.string.location_delivery_ineligible_address_text))
            }
            // Fee prices are hidden because no fee applies to an ineligible address.
            requireView().findViewById<ProgressBar>(R.id.location_location_loading).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.fees_final_fee_price).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.fees_original_fee_price).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.location_address).visibility = View.VISIBLE
            requireView().findViewById<KdsMessage>(R.id.location_ineligible_address_message).visibility = View.VISIBLE
            requireView().findViewById<KdsMessage>(
                R.id.location_ineligible_address_message
            ).configureMessage(ValidationMessageState.ERROR)

            requireView().findViewById<ProgressBar>(R.id.fees_loading).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.fees_empty_state).visibility = View.GONE
        } else {
            val message = requireView().findViewById<KdsMessage>(R.id.location_ineligible_address_message)

            message.visibility = View.GONE
        }
    }

    /**
     * No saved address: show the add-first-address button, hide the address and message, and clear
     * every fee view.
     */
    private fun noAddresses() {
        requireView().findViewById<KdsMessage>(R.id.location_ineligible_address_message).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.location_location_loading).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.location_add_first_address_button).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.location_address).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.location_address_header).visibility = View.VISIBLE
        // Each call replaces the click listener with one that opens the address book.
        requireView().findViewById<TextView>(
            R.id.location_add_first_address_button
        ).setOnClickListener { addNewAddress() }
        requireView().findViewById<ProgressBar>(R.id.fees_loading).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.fees_empty_state).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.fees_final_fee_price).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.fees_original_fee_price).visibility = View.GONE
    }

    private fun addNewAddress() {
        // modalityType may still be null here if no modality has been received yet.
        this.startActivityForResult(AddressBookActivity.buildSelectAddressIntent(requireContext(), modalityType), requestCodeChangeAddress)
    }

    private fun changeAddress() {
        // Same launch as addNewAddress plus an analytic, so only an existing address logs a
        // change.
        this.startActivityForResult(AddressBookActivity.buildSelectAddressIntent(requireContext(), modalityType), requestCodeChangeAddress)
        feesAndLocationViewModel.fireChangeAddressAnalytic()
    }

    /**
     * Maps each fee state to the fees card views.
     */
    private fun handleFees(state: FeesAndLocationViewModel.FeeInfoSealed) {
        when (state) {
            is FeesAndLocationViewModel.FeeInfoSealed.LoadingState -> {
                requireView().findViewById<ProgressBar>(R.id.fees_loading).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.fees_final_fee_price).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.fees_original_fee_price).visibility = View.GONE
                requireView().findViewById<View>(R.id.location_error_view).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.fees_empty_state).visibility = View.GONE
            }
            is FeesAndLocationViewModel.FeeInfoSealed.FeeInfoWrapper -> {
                // Fee data is ignored until an address is drawn, so the fees spinner stays as the
                // last state left it.
                if (hasAddress) {
                    requireView().findViewById<ProgressBar>(R.id.fees_loading).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.fees_final_fee_price).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.fees_empty_state).visibility = View.GONE

                    // Example: original 5.99, final 0.00, promoName "FIRST_FREE" → free tag only,
                    // both prices hidden; same fees with another promo → tag hidden, original
                    // struck through beside the final fee.
                    if (state.finalFee != state.originalFee) {
                        if (state.promoName == FIRST_THREE_ORDERS_FREE_PROMO || state.promoName == DELIVERY_SAVINGS_PASS) {
                            requireView().findViewById<KdsTags>(R.id.fees_pickup_free_tag).visible()
                            requireView().findViewById<TextView>(R.id.fees_original_fee_price).gone()
                            requireView().findViewById<TextView>(R.id.fees_final_fee_price).gone()
                        } else {
                            requireView().findViewById<KdsTags>(R.id.fees_pickup_free_tag).gone()
                            requireView().findViewById<TextView>(R.id.fees_final_fee_price).visible()
                            requireView().findViewById<TextView>(R.id.fees_original_fee_price).visible()
                            val originalFeePrice = requireView().findViewById<TextView>(R.id.fees_original_fee_price)
                            // OR-ing keeps the view's other paint flags, and repeating it has no
                            // further effect.
                            originalFeePrice.paintFlags = originalFeePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            // Both fees go through the fees_fee_value format resource, so their
                            // display format is set there.
                            originalFeePrice.text =
                                String.format(getString(R.string.fees_fee_value), state.originalFee)
                        }
                    } else {
                        // Equal fees: no tag and no original price; the final price stays visible
                        // from the earlier step.
                        requireView().findViewById<KdsTags>(R.id.fees_pickup_free_tag).gone()
                        requireView().findViewById<TextView>(R.id.fees_original_fee_price).visibility = View.GONE
                    }
                    // Final fee text is written in every branch, even when the promo branch has
                    // hidden it.
                    requireView().findViewById<TextView>(R.id.fees_final_fee_price).text =
                        String.format(getString(R.string.fees_fee_value), state.finalFee)
                    requireView().findViewById<LinearLayout>(R.id.fees_error_view).visibility = View.GONE
                }
            }
            is FeesAndLocationViewModel.FeeInfoSealed.ErrorState -> {
                // Error state: clear prices and the no-address error, then show a tappable retry
                // view.
                requireView().findViewById<ProgressBar>(R.id.fees_loading).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.fees_final_fee_price).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.fees_original_fee_price).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.fees_no_address_error).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.fees_error_view).visibility = View.VISIBLE
                // Each ErrorState emission replaces the click listener with one that retries the
                // fees.
                requireView().findViewById<LinearLayout>(R.id.fees_error_view).setOnClickListener {
                    onRetryFeesClicked()
                }
            }
            is FeesAndLocationViewModel.FeeInfoSealed.EmptyState -> {
                // Empty state: hide spinner and prices and show the empty message.
                requireView().findViewById<ProgressBar>(R.id.fees_loading).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.fees_final_fee_price).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.fees_original_fee_price).visibility = View.GONE
                requireView().findViewById<View>(R.id.location_error_view).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.fees_empty_state).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles results of the address book launches from addNewAddress and changeAddress.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code is accepted as long as data is present; a result without data changes
        // nothing.
        if (requestCode == requestCodeChangeAddress && data != null) {
            // The card is reset to loading and the old message hidden before validation, so stale
            // eligibility is not shown while the new address is checked.
            addressLoading()
            showIneligibleAddressIcon(false)
            // first is the chosen address and second the modality returned with it; if first is
            // null, validateAddress is not called.
            val addressAndModality = AddressBookActivity.unpackAddressAndModality(data)
            addressAndModality.first?.let { address ->
                feesAndLocationViewModel.validateAddress(address, addressAndModality.second)
            }
        }
    }

    /**
     * Hides the error view first so it does not linger while the view model retries the fees.
     */
    private fun onRetryFeesClicked() {
        requireView().findViewById<LinearLayout>(R.id.fees_error_view).visibility = View.GONE
        feesAndLocationViewModel.retryFees()
    }
}
