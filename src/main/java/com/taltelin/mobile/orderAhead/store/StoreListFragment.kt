/*
 * Shows a paged list of order-ahead stores and a card for the selected store, loading stores near
 * the device or for a typed address. Location loading runs through getCurrentLocation: if the
 * permission check fails it requests permissions and retries from onRequestPermissionsResult, and
 * if the GPS provider is off it offers a snackbar that opens location settings. The
 * isGPSSettingOpened flag makes onResume retry once after that settings screen. ViewModel LiveData
 * for loader, stores, selectedStore and noStores drives the UI, while scrolling, search, filter
 * and store taps call back into the ViewModel or navigatorManager.
 */
package com.taltelin.mobile.orderAhead.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentOhStoreListBinding
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.Paging
import com.taltelin.mobile.orderAhead.model.StoreFilter
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class StoreListFragment :
    ViewBindingFragment<FragmentOhStoreListBinding>(FragmentOhStoreListBinding::inflate) {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The ViewModel is built by the injected factory, so viewModelFactory must be injected before
     * viewModel is first read in onViewCreated.
     */
    private val viewModel by viewModels<StoreListViewModel> { viewModelFactory }

    private val adapter = StoreListAdapter()

    /**
     * Set only when the user taps the snackbar's settings action, and cleared after the retry in
     * onResume or in onDestroyView, so the retry happens once per trip to settings.
     */
    private var isGPSSettingOpened = false

    companion object {
        /**
         * The two request codes differ so that onRequestPermissionsResult and onActivityResult can
         * tell which request a callback belongs to.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 211
        private const val GPS_SETTINGS_REQUEST_CODE = 212

        const val TAG = "order_ahead_store_list_fragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = getString(R.string.store_list_title)

        binding.run {
            rvStores.adapter = adapter
        }

        observeVieModel()

        // Asks for the selected store's details each time the view is created, and the
        // selectedStore observer fills the card.
        viewModel.getSelectedStoreDetails()

        // Fetches by location only when no store list is held yet, so a recreated view reuses the
        // list the ViewModel already keeps instead of asking for location again.
        if (viewModel.stores.value == null) {
            getCurrentLocation()
        }

        attachViewListener()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the GPS settings screen lands here, so location is retried; if the user
        // left GPS off, the snackbar simply shows again.
        if (isGPSSettingOpened) {
            getCurrentLocation()
            isGPSSettingOpened = false
        }
    }

    private fun attachViewListener() {
        binding.run {
            rvStores.addOnScrollListener(LoadMoreOrders())

            etStoreSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Search text is trimmed, so blank or whitespace-only input triggers no
                    // request, but the keyboard is still hidden and the action is still consumed.
                    val search = etStoreSearch.text.toString().trim()
                    if (search.isNotEmpty()) {
                        viewModel.getStoresByAddress(search)
                    }
                    GUIUtil.hideSoftKeyboard(etStoreSearch)
                    true
                } else {
                    false
                }
            }

            tvFilters.setOnClickListener {
                // Passes this fragment and the current storeFilter to the filter screen.
                navigatorManager.navigateToStoreListFilterFragment(
                    R.id.fl_container,
                    requireActivity().supportFragmentManager,
                    this@StoreListFragment,
                    viewModel.storeFilter
                )
            }
        }
        adapter.listener = (object : StoreListAdapter.StoreListListener {
            override fun onStoreClick(store: OrderAheadStore) {
                navigatorManager.navigateToStoreDetail(
                    R.id.fl_container,
                    requireActivity().supportFragmentManager,
                    store
                )
            }
        })
    }

    private fun getCurrentLocation() {
        // With permission granted, stores are fetched only if an activity is attached and the GPS
        // provider is on. Without permission, the request's outcome comes back through
        // onRequestPermissionsResult.
        if(PermissionUtil.isLocationEnabled(requireContext())){
            activity?.let {
                if (isLocationProviderEnabled(it)) {
                    viewModel.getStoresByLocation()
                }
            }
        } else {
            requestPermissions(
                PermissionUtil.getLocationPermissions(),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    private fun isLocationProviderEnabled(currentActivity: Activity): Boolean {
        val locationManager =
            currentActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so a device with only network location on still gets
        // the snackbar and no store fetch.
        val isProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if(!isProviderEnabled) {
            showEnableGpsSnackBar()
        }
        return isProviderEnabled
    }

    private fun observeVieModel() {
        viewModel.run {
            // The loader is shown only when the host is an OrderAheadActivity; any other host
            // ignores it.
            loader.observe(viewLifecycleOwner) { isLoading ->
                (requireActivity() as? OrderAheadActivity)?.showHideLoader(isLoading)
            }
            stores.observe(viewLifecycleOwner) { showStoreList(it) }
            selectedStore.observe(viewLifecycleOwner) { showSelectedStore(it) }
            noStores.observe(viewLifecycleOwner) { showNoStore(it) }
        }
    }

    private fun showStoreList(stores: List<Paging>?) {
        // A null list leaves the adapter's items as they were but resets the count to 0.
        stores?.let {
            adapter.items = it
        }
        // Only OrderAheadStore entries are counted, so other Paging items in the list do not add
        // to the count; for example, 20 stores plus one non-store entry shows 20.
        val count = stores?.filterIsInstance<OrderAheadStore>()?.size ?: 0
        binding.tvCount.text = getString(R.string.store_list_tv_count, count)
    }

    private fun showEnableGpsSnackBar() {
        val snackbar = Snackbar.make(binding.main, getString(R.string.store_list_turn_on_gps_in_settings), Snackbar.LENGTH_LONG)
        snackbar.setActionTextColor(requireContext().resolveColorAttribute(R.attr.inkAction))
        snackbar.setAction(R.string.permissions_settings) {
            // The flag is set before launching settings so that onResume retries location when the
            // user comes back.
            isGPSSettingOpened = true
            startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                GPS_SETTINGS_REQUEST_CODE
            )
        }
        snackbar.show()
    }

    private fun showSelectedStore(store: OrderAheadStore) {
        binding.incSelectedStore.run {
            tvPickupLocName.text = store.name
            tvPickupLocName.contentDescription = context?.getString(R.string.store_detail_store_content_description, store.name)
            tvPickupLocAddress.text = store.getFullAddress()
            tvPhone.text = store.getFormattedPhone()
            tvPhone.contentDescription = context?.getString(R.string.store_detail_store_phone_content_description, store.phone)
            tvPickupLocDistance.text =
                context?.getString(R.string.store_list_tv_pickup_loc_distance, store.distance)
            // Zero or negative distance hides the distance line, while its text is still set.
            tvPickupLocDistance.visibility = if (store.distance > 0) View.VISIBLE else View.GONE
            val formattedTime = store.getFormattedTime(requireContext())
            formattedTime?.let {
                tvTime.text = it
            }
            // The time row is hidden when getFormattedTime returns null; otherwise it shows that
            // text.
            tvTime.visibility = if (formattedTime == null) View.GONE else View.VISIBLE
            ivIcon.setImageResource(R.drawable.kds_icons_sandwich)
        }
    }

    private fun showNoStore(isNoStores: Boolean) {
        binding.run {
            // The count, filters and list views swap with the info text and icon, so exactly one
            // of the two groups is visible.
            tvCount.visibility = if (isNoStores) View.GONE else View.VISIBLE
            tvFilters.visibility = if (isNoStores) View.GONE else View.VISIBLE
            rvStores.visibility = if (isNoStores) View.GONE else View.VISIBLE
            tvInfo.visibility = if (isNoStores) View.VISIBLE else View.GONE
            ivIcons.visibility = if (isNoStores) View.VISIBLE else View.GONE
        }

        // The alert is shown for each true value that noStores emits.
        if (isNoStores) {
            Utils.showMessageAlert(
                requireContext(),
                getString(R.string.store_list_no_store_title),
                getString(R.string.store_list_no_store_msg)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A filter is applied only for this request code with RESULT_OK and a non-null intent
        // holding a "store_filter" extra; any other result is ignored.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            (data.getParcelableExtra("store_filter") as StoreFilter?)?.let {
                viewModel.applyFilter(it)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Only the first grant result is checked. Denial or an empty result does nothing more,
            // so the list stays unloaded until a search or another trigger.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation()
            }
        } else {
            // Other request codes go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a new view does not trigger a stale retry in onResume.
        isGPSSettingOpened = false
    }

    // Requests the next page of stores once the end of the list becomes visible.
    inner class LoadMoreOrders : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The cast assumes rvStores uses a LinearLayoutManager; any other layout manager would
            // throw here.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

            // This is true once the last item is on screen: with 10 children visible, first
            // visible position 40 and 50 items in total, 10 + 40 >= 50 calls loadMoreStore. It is
            // called again on every further scroll event while the condition holds.
            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                viewModel.loadMoreStore()
            }
        }
    }
}
