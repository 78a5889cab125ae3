/*
 * Lets the user find stores and fuel stations, either on a map with a bottom sheet or, in mapless
 * mode, in a full-screen list. A submitted search, a tab change, a filter change or a location
 * check calls viewModel.updateLocation. The location LiveData then either loads stores for the
 * found point or asks the user to pick among similar addresses. The store-list LiveData drives
 * dialogs, permission requests and map markers. General observers are attached in onStart and
 * removed in onStop, while map observers are attached in onMapReady and attached again on each
 * later onStart once the map has been ready.
 */
package com.taltelin.mobile.storefinder.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.dynatrace.android.callback.Callback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.taltelin.design.components.KdsMapViewer
import com.taltelin.design.components.KdsMapViewer.MarkerType
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.LocationItem
import com.taltelin.design.components.MarkerClusterRenderer
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.components.extensions.hideProgressDialog
import com.taltelin.mobile.components.extensions.showProgressDialog
import com.taltelin.mobile.store.contract.SimilarLocationsContract
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.model.StoreType
import com.taltelin.mobile.storefinder.R
import com.taltelin.mobile.storefinder.databinding.StoreFinderActivityMainBinding
import com.taltelin.mobile.storefinder.model.LocationSearchResult
import com.taltelin.mobile.storefinder.model.StoreListResult
import com.taltelin.mobile.storefinder.view.bottomsheet.BottomSheetFragment
import com.taltelin.mobile.storefinder.view.filter.StoreFilterDialogFragment
import com.taltelin.mobile.storefinder.view.storedetails.StoreDetailsFragment
import com.taltelin.mobile.storefinder.view.storelist.StoreListFragment
import com.taltelin.mobile.storefinder.viewmodel.StoreFinderViewModel
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject

/**
 * Acts as the map-ready callback, list listener, marker click listener and filter listener, so
 * every user action in the screen comes back here and is passed on to the view model.
 */
public class StoreFinderActivity :
    ViewBindingNavigationActivity<StoreFinderActivityMainBinding>(StoreFinderActivityMainBinding::inflate),
    OnMapReadyCallback,
    StoreListFragment.StoreListFragmentListener,
    MarkerClusterRenderer.CustomMarkerClickListener,
    StoreFilterDialogFragment.FilterChangeListener {

    /**
     * Must be set before viewModel is first read, because the viewModels delegate builds the model
     * lazily with this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: StoreFinderViewModel by viewModels { viewModelFactory }

    /**
     * Assigned only in map mode. Every use is either guarded by maplessMode or runs inside map
     * callbacks, so in mapless mode it stays uninitialised.
     */
    private lateinit var kdsMapViewer: KdsMapViewer
    private var maplessMode = false
    /**
     * Set by the first onMapReady, so that onStart can register the map observers again after
     * onStop has removed them.
     */
    private var mapReady = false

    /**
     * Initial camera target. It is used only when the map hands over a real GoogleMap.
     */
    private val americaCenter = LatLng(39.8283, -98.5795)
    /**
     * Container that the list and details fragments replace. In mapless mode it becomes
     * store_list_fragment, so store details take the list's place there.
     */
    private var storeContent = R.id.bottom_sheet_content
    /**
     * Message for the no-stores dialog. The tab observer switches it between the store text and
     * the fuel text.
     */
    private var noStoresDialogText = R.string.store_finder_no_nearby_stores

    private fun clarifyLocationDialog(addresses: List<SimilarLocationsContract.SimilarAddressesContract>) {
        viewModel.cancelLoading()

        // take(5) keeps the first five names in order, so the tapped index i points at the same
        // entry in addresses. For example, with 8 addresses, tapping row 2 uses addresses[2].
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.store_finder_location_clarification_title))
            .setItems(addresses.map { it.name }.take(5).toTypedArray()) { _, i ->
                viewModel.updateListFromClarifiedLocation(
                    LatLng(addresses[i].latitude.toDouble(), addresses[i].longitude.toDouble()),
                    addresses[i].name
                )
            }
            .setOnDismissListener {
                // An item tap also dismisses an AlertDialog, so this runs after a selection as
                // well as after a plain cancel.
                viewModel.cancelLoading()
            }
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Callback.onCreate(this)
        super.onCreate(savedInstanceState)

        // Mapless mode must be settled before setupStoreList, which reads the bottom sheet
        // visibility and storeContent.
        if (intent.getBooleanExtra(MAPLESS_BOOL, false)) {
            binding.bottomSheetActivity.visibility = View.GONE
            binding.mapWrapper.visibility = View.GONE
            binding.storeListFragment.visibility = View.VISIBLE
            storeContent = R.id.store_list_fragment
            maplessMode = true
        } else {
            // The marker listener and ready callback are registered here. onMapReady later
            // attaches the observers that feed the map.
            kdsMapViewer = binding.map
            kdsMapViewer.setOnCustomMarkerClickListener(this)
            kdsMapViewer.setMapReadyCallback(this)
        }
        setupStoreList()

        setupToolbar(
            showBackButton = intent.getBooleanExtra(SHOW_BACK_BUTTON, false)
        )
        // If location is already enabled, the location update starts at once. Otherwise permission
        // is requested, and onRequestPermissionsResult checks again.
        checkLocationVerification {
            requestPermissions(PermissionUtil.getLocationPermissions(), LOCATION_REQUEST_CODE)
        }

        when {
            // The fuel-only extra is tested first, so it wins if both extras are set. Only the
            // default branch builds the tab bar, and it starts on the store tab.
            intent.getBooleanExtra(FUEL_ONLY_BOOL, false) -> {
                viewModel.setCurrentTab(Tab.FUEL)
            }
            intent.getBooleanExtra(STORE_ONLY_BOOL, false) -> {
                viewModel.setCurrentTab(Tab.STORE)
            }
            else -> {
                viewModel.setCurrentTab(Tab.STORE)
                setupTabLayout()
            }
        }
    }

    override fun onStart() {
        Callback.onStart(this)
        super.onStart()
        // Runs on every start because onStop removes these observers.
        setupObservers()
        // Passing null re-attaches the map observers without moving the camera, since moveCamera
        // is skipped for a null map.
        if (mapReady) {
            onMapReady(null)
        }
    }

    override fun onStop() {
        Callback.onStop(this)
        super.onStop()
        removeObservers()
    }

    override fun getToolbar(): Toolbar = binding.storeFinderToolbar

    override fun getDrawerLayout(): DrawerLayout = binding.drawerLayout

    /**
     * callingActivity is non-null when the screen was started with startActivityForResult. In that
     * case a back button replaces the drawer icon, matching onStoreItemClicked, which then returns
     * a store instead of showing details.
     */
    private fun setupToolbar(showBackButton: Boolean) {
        if (callingActivity != null || showBackButton) {
            replaceDrawerIconWithBackButton()
        }
        invalidateOptionsMenu()
        initSearchInput()
    }

    private fun initSearchInput() {
        binding.storeFinderSearch.apply {
            // Lifts the default width cap so the search field can fill the toolbar.
            maxWidth = Integer.MAX_VALUE
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // A null query becomes an empty search. The permission flag is read fresh at
                    // each submit.
                    viewModel.updateLocation(newSearch = query.orEmpty(), hasPermissions = PermissionUtil.isLocationEnabled(this@StoreFinderActivity))
                    clearFocus()
                    GUIUtil.hideSoftKeyboard(this@apply)
                    return true
                }

                override fun onQueryTextChange(newText: String?) = false
            })
        }
    }

    private fun setupTabLayout() {
        val tabLayout = binding.tabLayout

        // Clicks are caught on each tab's own view rather than through a TabLayout selection
        // listener, so tabClickListener alone decides whether anything changes.
        tabLayout.newTab()
            .setText(tabLayout.context.getString(R.string.store_tab_name))
            .apply {
                view.setOnClickListener {
                    tabClickListener(Tab.STORE)
                }
            }
            .also { tabLayout.addTab(it) }
        tabLayout.newTab()
            .setText(tabLayout.context.getString(R.string.fuel_tab_name))
            .apply {
                view.setOnClickListener {
                    tabClickListener(Tab.FUEL)
                }
            }
            .also { tabLayout.addTab(it) }

        tabLayout.visibility = View.VISIBLE
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
    }

    /**
     * Tabs can also be set up in mapless mode, where kdsMapViewer is not initialised. A tap on the
     * tab already selected does nothing.
     */
    private fun tabClickListener(tab: Tab) {
        if (viewModel.currentTab.value != tab) {
            if (maplessMode.not()) {
                kdsMapViewer.clearData()
            }
            viewModel.setCurrentTab(tab)
            // The tab is set before the search runs again, so the new search uses the new tab
            // together with the text currently in the search box.
            viewModel.updateLocation(
                newSearch = binding.storeFinderSearch.query.toString(),
                hasPermissions = PermissionUtil.isLocationEnabled(this)
            )
        }
    }

    // Setup Store Finder
    private fun setupStoreList() {
        // The bottom sheet fragment is added only when its container is visible, which is only in
        // map mode.
        when (binding.bottomSheetActivity.visibility) {
            View.VISIBLE -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.bottom_sheet_activity,
                        BottomSheetFragment.newInstance()
                    ).commit()
            }
        }
        // The activity passes itself as the listener, so list taps arrive at onStoreItemClicked.
        supportFragmentManager
            .beginTransaction()
            .replace(
                storeContent,
                StoreListFragment.newInstance(listener = this)
            ).commit()
    }

    // Set Data Observers
    private fun setupObservers() {
        viewModel.isLoadingLiveData.observe(this,) { isLoading ->
            when (isLoading) {
                true -> showProgressDialog(R.string.store_finder_loading_message)
                false -> hideProgressDialog()
            }
        }

        // Only NoNearbyStores is handled here. A second observer on the same LiveData, further
        // down, handles permission requests.
        viewModel.currentDataLiveData.observe(this) {
            when (it) {
                is StoreListResult.NoNearbyStores -> {
                    showNoStoresNearLocationDialog()
                }
                else -> {
                    // Do nothing
                }
            }
        }
        // Success loads stores for the found point. In map mode, the observer from onMapReady also
        // receives Success and centres the map.
        viewModel.locationLiveData.observe(this) { locationResult ->
            when (locationResult) {
                is LocationSearchResult.Success -> {
                    viewModel.updateListFromLocation(locationResult.location)
                }
                is LocationSearchResult.LocationClarification -> {
                    clarifyLocationDialog(locationResult.listAddresses)
                }
                // In map mode the map's observer tells the shopper that no place matches; in mapless
                // mode it is told here. It is no connection error.
                is LocationSearchResult.NoLocationFound -> if (maplessMode) showNoLocationFoundDialog()
                else -> {
                    // Any result not matched above shows the network error toast.
                    KdsToast(
                        context = this@StoreFinderActivity,
                        containerView = binding.contentContainerWrapper,
                        length = Toast.LENGTH_SHORT
                    ).show(
                        title = "",
                        message = getString(R.string.store_finder_network_error),
                        kdsToastState = ToastState.ERROR
                    )
                }
            }
        }
        // The permission request uses LOCATION_REQUEST_CODE again, so the answer reaches
        // onRequestPermissionsResult.
        viewModel.currentDataLiveData.observe(this) { result ->
            if (result is StoreListResult.NeedsLocationPermissions) {
                requestPermissions(PermissionUtil.getLocationPermissions(), LOCATION_REQUEST_CODE)
            }
        }
        // STORE sets the store title and no-stores text; any other tab sets the fuel versions.
        viewModel.currentTab.observe(this) { tab ->
            when (tab) {
                Tab.STORE -> setTextToStores()
                else -> setTextToFuel()
            }
        }
    }

    // Map Interface
    override fun onMarkerClicked(marker: Marker) {
        // A marker is matched to a store by exact LatLng equality with its position. The details
        // go on the back stack, so Back returns to the previous content.
        viewModel.storeList?.first { LatLng(it.latitude, it.longitude) == marker.position }?.let {
            storeDetailsTransaction(it)
                .addToBackStack(null)
                .commit()
        }
    }

    private fun setTextToStores() {
        noStoresDialogText = R.string.store_finder_no_nearby_stores
        setTitle(R.string.store_finder_title)
    }

    private fun setTextToFuel() {
        noStoresDialogText = R.string.store_finder_no_nearby_fuel
        setTitle(R.string.store_finder_title_fuel)
    }

    private fun removeObservers() {
        viewModel.resetCurrentData()
        viewModel.isLoadingLiveData.removeObservers(this)
        viewModel.currentDataLiveData.removeObservers(this)
        viewModel.locationLiveData.removeObservers(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the location permission dialog, location is checked again. If it is still off, the
        // snackbar offering the settings screen is shown.
        if (requestCode == LOCATION_REQUEST_CODE) {
            checkLocationVerification {
                showEnableGpsSnackBar()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            GPS_SETTINGS_REQUEST_CODE -> {
                // On return from the location settings screen, location is checked again, and
                // updates start if it is now enabled.
                checkLocationVerification {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * These observers are attached when the map becomes ready. onStop removes them, and onStart
     * attaches them again once the map has been ready.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        mapReady = true
        // Null when onStart calls this again, so the camera keeps its current position.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(americaCenter))

        // Observe Location Data
        viewModel.locationLiveData.observe(this) { locationResult ->
            when (locationResult) {
                is LocationSearchResult.Success -> {
                    // Zoom 11 frames the area around the found location.
                    kdsMapViewer.setCenterAndZoom(locationResult.location, 11.0f)
                    viewModel.cancelLoading()
                }
                is LocationSearchResult.NoLocationFound -> {
                    showNoLocationFoundDialog()
                }
                is LocationSearchResult.LocationClarification -> {
                    // Handled Elsewhere
                }
                else -> {
                    showErrorToast()
                }
            }
        }
        // Every branch stops loading and clears the map. Only Success puts markers back, one
        // LocationItem per store, with the store address as its label and the marker type taken
        // from getMarkerType.
        viewModel.currentDataLiveData.observe(this) { result ->
            when (result) {
                is StoreListResult.Success -> {
                    val items = result.storeList.map { item ->
                        LocationItem(
                            LatLng(item.latitude, item.longitude),
                            getMarkerType(item.storeType),
                            item.storeAddress,
                            null
                        )
                    }
                    viewModel.cancelLoading()
                    kdsMapViewer.clearData()
                    kdsMapViewer.setData(items)
                }
                is StoreListResult.ErrorRetrievingInformation -> {
                    viewModel.cancelLoading()
                    kdsMapViewer.clearData()
                    showErrorToast()
                }
                else -> {
                    viewModel.cancelLoading()
                    kdsMapViewer.clearData()
                }
            }
        }
    }

    // Item Click Listener
    override fun onStoreItemClicked(store: TaltelinStore, index: Int) {
        // When started for a result, the chosen store is returned under RETURNING_STORE with
        // RESULT_OK and the screen finishes. Otherwise details replace the list without a
        // back-stack entry, unlike the marker path.
        when (callingActivity) {
            null -> {
                storeDetailsTransaction(store)
                    .commit()
            }
            else -> {
                val intent = Intent()
                intent.putExtra(RETURNING_STORE, store)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * A filter change starts a new location update when location is enabled; otherwise it shows
     * the settings snackbar.
     */
    override fun onFiltersChanged() {
        checkLocationVerification {
            showEnableGpsSnackBar()
        }
    }

    companion object {
        /**
         * With this extra, onCreate sets the fuel tab and builds no tab bar. getIntentForStoreOnly
         * does the same for the store tab.
         */
        fun getIntentForFuelOnly(context: Context): Intent {
            return Intent(context, StoreFinderActivity::class.java)
                .putExtra(FUEL_ONLY_BOOL, true)
        }

        fun getIntentForStoreOnly(context: Context): Intent {
            return Intent(context, StoreFinderActivity::class.java)
                .putExtra(STORE_ONLY_BOOL, true)
        }

        /**
         * Key under which callers read the chosen store from the result intent. Its string value
         * differs from the constant's name.
         */
        const val RETURNING_STORE = "RETURN_STORE"
        private const val SHOW_BACK_BUTTON = "show_back_button_bool"
        private const val FUEL_ONLY_BOOL = "fuel_only_bool"
        private const val STORE_ONLY_BOOL = "store_only_bool"
        private const val MAPLESS_BOOL = "mapless_bool"

        /**
         * These codes tell onRequestPermissionsResult and onActivityResult which request has
         * returned.
         */
        private const val LOCATION_REQUEST_CODE = 787
        private const val GPS_SETTINGS_REQUEST_CODE = 454
    }

    /**
     * Replaces storeContent with details tagged "details". The caller decides whether to add the
     * back stack entry and commits.
     */
    private fun storeDetailsTransaction(store: TaltelinStore): FragmentTransaction {
        return supportFragmentManager
            .beginTransaction()
            .replace(
                storeContent,
                StoreDetailsFragment.buildInstance(store),
                "details"
            )
    }

    /**
     * When location is enabled, this updates the location now and, in map mode, again from the
     * my-location callback. Otherwise it runs the caller's fallback: onCreate requests permission,
     * permission results and filter changes show the snackbar, and the settings return calls
     * super.onActivityResult.
     */
    private fun checkLocationVerification(elseStatement: () -> Unit) {
        when (PermissionUtil.isLocationEnabled(this)) {
            true -> {
                viewModel.updateLocation(hasPermissions = true)
                if (maplessMode.not()) {
                    kdsMapViewer.enableMyLocation {
                        viewModel.updateLocation(hasPermissions = true)
                    }
                }
            }
            else -> {
                elseStatement()
            }
        }
    }

    /**
     * Uses noStoresDialogText, so the message follows the current tab. The dialog is cancelable
     * and shown under the tag "ALERT_DIALOG".
     */
    private fun showNoStoresNearLocationDialog() {
        viewModel.cancelLoading()
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.common_ok),
            getString(noStoresDialogText)
        )
            .withCancelable(true)
            .build()
            .show(supportFragmentManager, "ALERT_DIALOG")
    }

    /**
     * Reached from setupObservers in mapless mode and from the map observer in map mode.
     */
    private fun showNoLocationFoundDialog() {
        viewModel.cancelLoading()
        AlertDialog.Builder(this)
            .setMessage(R.string.store_finder_location_not_found)
            .setTitle(R.string.store_finder_location_not_found_title)
            .setCancelable(true)
            .setNegativeButton(R.string.common_ok, null)
            .create()
            .show()
    }

    /**
     * The snackbar is built with its settings action and shown.
     */
    private fun showEnableGpsSnackBar() {
        // The action opens the system location settings for a result, and their return is handled
        // by the GPS_SETTINGS_REQUEST_CODE branch of onActivityResult.
        viewModel.cancelLoading()
        KdsSnackbar(
            context = this@StoreFinderActivity,
            containerView = binding.contentContainerWrapper,
            message = getString(R.string.store_finder_snackbar_text),
            length = Snackbar.LENGTH_LONG
        ).withAction(
            text = getString(R.string.permissions_settings),
            listener = {
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    GPS_SETTINGS_REQUEST_CODE
                )
            }
        )
    }

    /**
     * Shows the same network error message as the location observer in setupObservers.
     */
    private fun showErrorToast() {
        viewModel.cancelLoading()
        KdsToast(
            context = this,
            containerView = binding.contentContainerWrapper,
            length = Toast.LENGTH_SHORT
        ).show(
            title = "",
            message = getString(R.string.store_finder_network_error),
            kdsToastState = ToastState.ERROR
        )
    }

    /**
     * The when expression covers every StoreType. AFFILIATE and BANNER_STORE both map to STORE,
     * C_STORE to FUEL, and UNKNOWN to DEFAULT_SELECTED.
     */
    private fun getMarkerType(type: StoreType): MarkerType {
        return when (type) {
            StoreType.BP -> MarkerType.BP
            StoreType.C_STORE -> MarkerType.FUEL
            StoreType.SHELL -> MarkerType.SHELL
            StoreType.AFFILIATE -> MarkerType.STORE
            StoreType.UNKNOWN -> MarkerType.DEFAULT_SELECTED
            StoreType.BANNER_STORE -> MarkerType.STORE
        }
    }

    /**
     * The selected tab decides the title, the no-stores text and, through the view model, what is
     * searched.
     */
    enum class Tab {
        FUEL, STORE
    }
}
