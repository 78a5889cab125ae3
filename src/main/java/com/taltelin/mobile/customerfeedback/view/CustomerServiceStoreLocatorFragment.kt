/*
 * Shows a store locator and hands the store the user picks back to an activity-scoped
 * CustomerServiceViewModel, then returns to the previous screen. onViewCreated registers a
 * listener on the locator layout that reports search and selection analytics through the view
 * model. On the first resume the fragment either starts a current-location search at once or
 * requests location permission and starts the search when that request returns. The
 * currentLocationSearched flag, shared by onResume and onRequestPermissionsResult, keeps this
 * automatic search from repeating.
 */
package com.taltelin.mobile.customerfeedback.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.com.taltelin.mobile.analyticsmanager.location.LocationAnalyticIntentService
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.components.StoreLocatorLayout
import com.taltelin.mobile.customerfeedback.viewmodel.CustomerServiceViewModel
import com.taltelin.mobile.databinding.CustomerServiceStoreLocatorBinding
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject

/**
 * StoreLocator fragment which contains the custom search layout for stores
 */
class CustomerServiceStoreLocatorFragment :
    ViewBindingFragment<CustomerServiceStoreLocatorBinding>(CustomerServiceStoreLocatorBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so the selected store outlives this fragment and is shared with
     * anything else using the activity's view models.
     */
    private val viewModel: CustomerServiceViewModel by activityViewModels { viewModelFactory }
    /**
     * Set to true after a state restore as well, so a recreated fragment does not search again or
     * ask for permission again.
     */
    private var currentLocationSearched = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GUIUtil.hideSoftKeyboard(view)

        if (savedInstanceState != null) {
            currentLocationSearched = true
        }

        binding.storeLocatorId.setStoreSelectedEventListener(object : StoreLocatorLayoutListener {
            override fun searchStarted(searchTerm: AnalyticsObject.StoreSearchTerm?) {
                super.searchStarted(searchTerm)
                // A null search term is reported as a geolocation search.
                viewModel.sendSearchStartedScenario(searchTerm ?: AnalyticsObject.StoreSearchTerm.Geolocation)
            }

            override fun storeSelected(
                selectedStore: TaltelinStore,
                searchTerm: AnalyticsObject.SearchTerm,
                position: Int
            ) {
                viewModel.selectedStore = selectedStore
                // The layout gives a zero-based position, so the first store in the list is
                // reported as 1.
                viewModel.sendStoreSelectedScenario(
                    selectedPosition = position + 1,
                    searchTerm = searchTerm,
                    storeNumber = selectedStore.facilityId.orEmpty()
                )
                // Pops back only after the choice has been written to the shared view model, so
                // the previous screen can read it.
                activity?.onBackPressed()
            }

            override fun handleCurrentLocationFail(storeLocatorLayout: StoreLocatorLayout) {
                // Shows the location snackbar anchored to the locator layout when the current
                // location cannot be obtained.
                PermissionUtil.showSnackForLocation(
                    context = requireContext(),
                    activity = activity,
                    contentView = storeLocatorLayout,
                    callbackCodeRes = R.color.colorAccent
                )
            }
        })
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView so the layout is still reachable through the binding.
        binding.storeLocatorId.removeServiceHosts()
        super.onDestroyView()
    }

    /**
     * Fetches the most recently selected store.
     *
     * @return The selected store.
     */
    fun getSelectedStore(): TaltelinStore {
        return binding.storeLocatorId.selectedStore
    }

    override fun onResume() {
        if (binding.storeLocatorId != null) {
            binding.storeLocatorId.setIncludeCStore(true)
        }
        super.onResume()
        // The first resume either searches straight away or asks for location permission; in the
        // second case the search starts from onRequestPermissionsResult.
        if (!currentLocationSearched) {
            if (PermissionUtil.isLocationEnabled(context)) {
                currentLocationSearched = true
                binding.storeLocatorId.startLocationSearch()
            } else {
                requestPermissions(
                    PermissionUtil.getLocationPermissions(),
                    REQUEST_LOCATION_CODE
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only the request made in onResume is handled here, and setting the flag stops a later
        // resume from asking again.
        if (requestCode == REQUEST_LOCATION_CODE) {
            LocationAnalyticIntentService.fromStoreLocator(requireContext(), null)
            currentLocationSearched = true
            binding.storeLocatorId.startLocationSearch()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        const val FRAGMENT_TAG = "CustomerServiceFragment"
        private const val REQUEST_LOCATION_CODE = 1
    }
}
