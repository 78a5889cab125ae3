/*
 * Shows the full details of one store that is handed over through the fragment's arguments.
 * buildInstance puts the parcelable store under a fixed key, and onViewCreated reads it back and
 * passes it to bind. If no store is found, it logs the problem and goes back instead. bind fills a
 * compact list-item header and an expanded section through the shared binding, then hands hours,
 * services, phone and directions wiring to private helpers. Clicks either forward to the view
 * model for the weekly ad, sale items and analytics events, or launch dialer and directions
 * intents.
 */
package com.taltelin.mobile.storefinder.view.storedetails

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.e
import com.taltelin.design.extensions.getDrawableCompat
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.Hours
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.model.StoreFeatures
import com.taltelin.mobile.store.model.StoreType
import com.taltelin.mobile.store.utils.AddressUtils
import com.taltelin.mobile.storefinder.R
import com.taltelin.mobile.storefinder.databinding.StoreFinderStoreDetailsBinding
import com.taltelin.mobile.storefinder.util.StoreFinderIconHelper
import com.taltelin.mobile.storefinder.viewmodel.StoreDetailsViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.ListenerUtils
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

class StoreDetailsFragment :
    ViewBindingFragment<StoreFinderStoreDetailsBinding>(StoreFinderStoreDetailsBinding::inflate) {
    /**
     * Must be injected before viewModel is first read, because the lazy delegate below asks this
     * factory for the instance at that moment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Resolved lazily, and in this fragment only from click handlers, so the view model is created
     * the first time the user taps an action.
     */
    private val viewModel by viewModels<StoreDetailsViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind returns Unit, so the elvis branch runs only when the arguments are null or hold no
        // store under the key, never after a successful bind.
        arguments?.getParcelable<TaltelinStore>(TALTELIN_STORE)?.let(::bind)
            ?: run {
                Telemetry.e(FRAGMENT_TAG, "No store provided")
                activity?.onBackPressed()
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home/up button is handled exactly like the back button; other items fall
        // through to the default handling.
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Binds store data to the view.
     */
    fun bind(store: TaltelinStore) {
        binding.apply {
            val type: StoreType = store.storeType
            // This flag does two jobs: it picks the store type icon, and further down it hides the
            // ad, sale, general information and pharmacy sections.
            val isBpOrShell = type == StoreType.BP || type == StoreType.SHELL
            // Bind the content for the list item
            listItemView.apply {
                storeName.text = store.vanityName

                storeAddressLine.text = store.address.streetAddress
                storeAddressLine2.text = AddressUtils.formatCityStateZip(store.address)

                // The details screen has no distance to show.
                storeDistance.invisible()

                storePhone.text = store.storePhoneNumber

                StoreFinderIconHelper.getStoreTypeIcon(
                    type,
                    isBpOrShell,
                    store.isWalgreensStore
                ).let { storeTypeIconRes ->
                    storeTypeIcon.setImageDrawable(context?.getDrawableCompat(storeTypeIconRes))
                }

                // The text comes from storeOpenText, but its colour and visibility come from
                // storeOpenStatus, matched without case. A status of "OPEN" turns the text
                // inkPositive and "closed" turns it inkDefault. Any other status, such as "Closing
                // soon", hides the label even though its text was set. A null storeOpenText also
                // hides it.
                store.storeOpenText?.let {
                    storeOpenClosed.text = it
                    storeOpenClosed.visible()
                    val openLabel = "Open"
                    val closedLabel = "Closed"
                    when {
                        store.storeOpenStatus.equals(openLabel, ignoreCase = true) ->
                            context?.resolveColorAttribute(R.attr.inkPositive)
                                ?.let { storeOpenClosed.setTextColor(it) }
                        store.storeOpenStatus.equals(closedLabel, ignoreCase = true) ->
                            context?.resolveColorAttribute(R.attr.inkDefault)
                                ?.let { storeOpenClosed.setTextColor(it) }
                        else ->
                            storeOpenClosed.gone()
                    }
                } ?: storeOpenClosed.gone()

                // Pickup icon and text follow isClickListEnabled, while the wording below depends
                // only on isLockerPickupAvailable, so the text is filled in even when it stays
                // hidden.
                pickupImage.visibility =
                    if (store.isClickListEnabled) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                pickUpText.visibility =
                    if (store.isClickListEnabled) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                val pickUpString =
                    if (store.isLockerPickupAvailable) {
                        context?.getString(R.string.locker_pickup)
                    } else {
                        context?.getString(R.string.store_finder_pickup)
                    }
                // context is null if the fragment is detached, and the empty fallback keeps
                // setText from getting null.
                pickUpText.setText(pickUpString ?: "")
                deliveryImage.visibility =
                    if (store.isClickListHomeDeliveryEnabled) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                deliveryText.visibility =
                    if (store.isClickListHomeDeliveryEnabled) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            ListenerUtils.setSafeOnClickListener(quickViewWeeklyAdButton) {
                viewModel.weeklyAdClick(store)
            }

            ListenerUtils.setSafeOnClickListener(quickViewSaleItemsButton) {
                viewModel.onSaleItemsClick(store)
            }

            // Bind the content for the expanded view
            storeVanityName.text = store.vanityName
            storeDetailsPhone.text = store.storePhoneNumber
            // A phone view with a null or empty number is hidden. A click listener is still
            // attached to it later, but the tap handler ignores a null number.
            storeDetailsPhone.visibility =
                if (store.storePhoneNumber.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            storeAddress1.text = store.address.streetAddress
            storeAddress2.text = store.address.addressLine2
            storeAddress2.visibility =
                if (store.address.addressLine2.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            val cityStateZip = AddressUtils.formatCityStateZip(store.address)
            storeCityStateZip.text = cityStateZip
            // The view is hidden when the formatted line comes back null or empty, for example an
            // address with no city, state or postal code, if the formatter returns nothing for it.
            storeCityStateZip.visibility =
                if (cityStateZip.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            storeNumber.text = store.storeNumber

            // A store with a pharmacy shows the pharmacy group, its phone and its hours. The
            // BP/Shell block below runs afterwards and hides the group again, so that block must
            // stay after this one.
            if (store.hasPharmacy()) {
                pharmacyGroup.visible()
                pharmacyPhone.text = store.pharmacyPhoneNumber
                pharmacyPhone.visibility =
                    if (store.pharmacyPhoneNumber.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                buildPharmacyHoursList(store.pharmacyHours)
            } else {
                pharmacyGroup.gone()
            }

            if (isBpOrShell) {
                quickViewWeeklyAdButton.gone()
                quickViewSaleItemsButton.gone()
                generalInformationGroup.gone()
                pharmacyGroup.gone()
            }
            // Store hours and services are built for every store type, BP and Shell included.
            buildStoreHoursList(store.storeHours)

            buildServicesList(store.storeServices)

            setPhoneListeners(store)
            setDirectionsListeners(store)
        }
    }

    /**
     * A null list hides servicesGroup, not the hours list itself. A non-null list, even an empty
     * one, binds the adapter and shows servicesGroup.
     */
    private fun buildStoreHoursList(storeHours: List<Hours>?) {
        if (storeHours == null) {
            binding.servicesGroup.gone()
        } else {
            // Each entry becomes one line of the form "dayRange openHours", for example dayRange
            // "Mon-Fri" with openHours "8am-10pm" gives "Mon-Fri 8am-10pm".
            val hoursList = storeHours.filterNotNull().map { "${it.dayRange} ${it.openHours}" }
            val adapter = StoreHoursAdapter(hoursList)
            binding.storeHoursList.apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(
                    this@StoreDetailsFragment.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }
            binding.servicesGroup.visible()
        }
    }

    /**
     * A null list hides the divider, label and list. The non-null branch only sets the adapter and
     * never makes these views visible, so it depends on their state in the layout.
     */
    private fun buildPharmacyHoursList(pharmacyHours: List<Hours>?) {
        if (pharmacyHours == null) {
            binding.apply {
                divider5.gone()
                pharmacyHoursLabel.gone()
                pharmacyHoursList.gone()
            }
        } else {
            val hoursList = pharmacyHours.filterNotNull().map { "${it.dayRange} ${it.openHours}" }
            val adapter = StoreHoursAdapter(hoursList)
            binding.pharmacyHoursList.apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(
                    this@StoreDetailsFragment.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }
        }
    }

    private fun buildServicesList(storeFeatures: List<StoreFeatures>?) {
        if (storeFeatures == null) {
            binding.apply {
                storeDetailsServicesHeader.gone()
                storeServicesList.gone()
            }
        } else {
            // Entries are sorted by name before mapping, and each shows its displayText or, if
            // that is null, its name. An entry with both null is dropped. For example B (no
            // display text) and A ("ATM") become ["ATM", "B"].
            val featureList =
                storeFeatures
                    .filterNotNull()
                    .sortedBy { it.name }
                    .mapNotNull { it.displayText ?: it.name }

            // When every entry was null or dropped, the header and list are hidden, just as for a
            // null list.
            if (featureList.isEmpty()) {
                binding.apply {
                    storeDetailsServicesHeader.gone()
                    storeServicesList.gone()
                }
            } else {
                val adapter = StoreServicesAdapter(featureList)
                binding.storeServicesList.apply {
                    this.adapter = adapter
                    // Services are laid out in a two-column grid.
                    layoutManager = GridLayoutManager(this@StoreDetailsFragment.context, 2)
                }
            }
        }
    }

    /**
     * The header phone and the details phone both dial the store number, and the pharmacy phone
     * dials the pharmacy number. Each lambda reads the store passed to the most recent bind.
     */
    private fun setPhoneListeners(store: TaltelinStore) {
        binding.apply {
            ListenerUtils.setSafeOnClickListener(listItemView.storePhone) { phoneOnClick(store.storePhoneNumber) }
            ListenerUtils.setSafeOnClickListener(storeDetailsPhone) { phoneOnClick(store.storePhoneNumber) }
            ListenerUtils.setSafeOnClickListener(pharmacyPhone) { phoneOnClick(store.pharmacyPhoneNumber) }
        }
    }

    private fun phoneOnClick(phoneNumber: String?) {
        // A null number does nothing, with no intent and no analytics event.
        phoneNumber?.let {
            // Treated as false when there is no context or the device lacks telephony, and
            // IntentUtil uses this flag to build the intent.
            val hasPackageTelephony = context?.packageManager?.hasSystemFeature(
                PackageManager.FEATURE_TELEPHONY
            ) ?: false
            val callIntent = IntentUtil.buildIntentForDialingPhoneNumber(
                hasPackageTelephony,
                phoneNumber
            )
            context?.startActivity(callIntent)
            // The click-to-call event is sent only after startActivity returns.
            viewModel.sendClickToCallScenario(phoneNumber)
        }
    }

    /**
     * All three address lines and the quick-view directions button open the same directions intent
     * for the store address.
     */
    private fun setDirectionsListeners(store: TaltelinStore) {
        binding.apply {
            ListenerUtils.setSafeOnClickListener(storeAddress1) { directionsOnClick(store.address) }
            ListenerUtils.setSafeOnClickListener(storeAddress2) { directionsOnClick(store.address) }
            ListenerUtils.setSafeOnClickListener(storeCityStateZip) { directionsOnClick(store.address) }
            ListenerUtils.setSafeOnClickListener(quickViewDirectionsButton) { directionsOnClick(store.address) }
        }
    }

    private fun directionsOnClick(address: Address?) {
        address?.apply {
            // The directions intent gets the address fields and the colour resolved from the
            // theme's inkAction attribute. requireContext is used here, unlike the nullable
            // context used elsewhere in this file.
            startActivity(
                IntentUtil.buildIntentForDrivingDirectionsToLocation(
                    streetAddress,
                    addressLine2,
                    city,
                    state,
                    postalCode,
                    requireContext().resolveColorAttribute(R.attr.inkAction)
                )
            )
            viewModel.sendDirectionsNavigateScenario()
        }
    }

    companion object {
        /**
         * The single key that both buildInstance and onViewCreated use for the store parcelable.
         * Changing it on one side only would send every screen straight back.
         */
        private const val TALTELIN_STORE = "store"
        private const val FRAGMENT_TAG = "StoreDetailsFragment"

        /**
         * Passing the store through the arguments bundle, rather than a constructor, lets Android
         * recreate the fragment with its store after a configuration change or process restore.
         */
        fun buildInstance(taltelinStore: TaltelinStore): StoreDetailsFragment {
            // Adding store to the args
            val argsBundle = Bundle()
            argsBundle.putParcelable(TALTELIN_STORE, taltelinStore)

            // Initializing the fragment
            val fragment = StoreDetailsFragment()
            fragment.arguments = argsBundle
            return fragment
        }
    }
}
