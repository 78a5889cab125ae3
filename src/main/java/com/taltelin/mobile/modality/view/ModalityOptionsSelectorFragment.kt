/*
 * Shows modality options for one modality type: the currently selected modality, the last shopped
 * one, and a list filled from local data or from a zip or location search, and lets the user pick
 * one. The view model owns all data, and the fragment renders its four LiveData streams and sends
 * user input back as view model calls. Values passed to newInstance seed the view model only on
 * first creation; after that, onSaveInstanceState stores the view model's copies and onViewCreated
 * reads them back. When the state stream reaches FINISH, the host activity gets
 * RESULT_MODALITY_SELECTED and finishes.
 */
package com.taltelin.mobile.modality.view

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.components.extensions.setTextAndCursor
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.log.CrashlyticsLogger
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.adapter.ModalityOptionsSelectionAdapter
import com.taltelin.mobile.modality.adapter.ModalitySelectedListener
import com.taltelin.mobile.modality.data.ModalityAnalyticsSource
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.viewmodel.ModalityOptionsSelectorViewModel
import com.taltelin.mobile.modality.viewmodel.ModalityOptionsSelectorViewModel.STATE
import com.taltelin.mobile.util.log.NonFatalLogger
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject

/**
 * A fragment that shows the results of a modality related search
 */
class ModalityOptionsSelectorFragment : AbstractFragment(), ModalitySelectedListener {

    /**
     * The type of modality
     */
    lateinit var modalityType: ModalityType

    /**
     * Determines whether we should hide the currently selected modality
     */
    var hideCurrentSelection = false

    /**
     * Whether we should hide all modalities
     */
    var hideAll = false

    /**
     * Used only to log exceptions caught in onModalitySelected.
     */
    @Inject
    internal lateinit var crashlyticsLogger: CrashlyticsLogger

    /**
     * Must be injected before the first read of viewModel, or the lateinit access throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, which is normally in onViewCreated, and scoped to this fragment
     * through the injected factory.
     */
    private val viewModel: ModalityOptionsSelectorViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ModalityOptionsSelectorViewModel::class.java]
    }

    /**
     * Built once per fragment and reused; setupAdapter replaces its list on every emission of the
     * options data.
     */
    private val adapter = ModalityOptionsSelectionAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_modality_options_selector, container, false
        )
    }

    /**
     * Restores configuration into the view model, starts loading, subscribes to the view model's
     * streams and wires the input views; all observers use viewLifecycleOwner, so they stop when
     * the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A saved type takes precedence; with no saved state the lateinit modalityType field is
        // read, so it must already be set, as newInstance does.
        viewModel.setCurrentModalityType(
            savedInstanceState?.getSerializable(MODALITY_TYPE) as? ModalityType ?: modalityType
        )

        // When a bundle exists, getBoolean returns a Boolean rather than null, so the field value
        // is used only on first creation, when savedInstanceState is null.
        viewModel.isSelectedModalityHidden = (
            savedInstanceState?.getBoolean(IS_SELECTED_MODALITY_HIDDEN) ?: hideCurrentSelection
        )

        viewModel.areAllModalitiesHidden = (
            savedInstanceState?.getBoolean(ARE_ALL_MODALITIES_HIDDEN) ?: hideAll
        )

        // Empty on first creation; after recreation it holds whatever term onSaveInstanceState
        // stored.
        viewModel.searchTerm = savedInstanceState?.getString(ZIPCODE) ?: ""

        // The search is repeated only when state was restored, so a recreated screen fetches
        // results for the saved term again; a fresh screen issues no search.
        savedInstanceState?.let {
            viewModel.getModalityByZipSearch(modalityTypes, viewModel.searchTerm)
        }

        //Get locally sourced data
        viewModel.getLocalModalities(modalityTypes)

        // Each emission goes through setPrimaryModalityView, which checks the hide flags again.
        viewModel.getSelectedModalityData().observe(viewLifecycleOwner) { modality ->
            setPrimaryModalityView(modality)
        }

        // setLastShoppedModalityView compares against the selected value current at the moment
        // this emission arrives.
        viewModel.getLastShoppeddModalityData().observe(viewLifecycleOwner) { modality ->
            setLastShoppedModalityView(modality)
        }

        // The pair holds the result list and the searched zip, which is empty for non-search
        // results.
        viewModel.getModalityOptionsData().observe(viewLifecycleOwner) {
            setUpData(it)
        }

        // Listen to state data.
        viewModel.getState().observe(viewLifecycleOwner) { state: STATE? ->
            when (state) {
                // A null state and any unlisted state go to the else branch, which hides the
                // indicator as NOT_LOADING does.
                STATE.LOADING -> requireView().findViewById<ProgressBar>(R.id.loading_indicator)
                    .visible()

                // Hide loading indicator.
                STATE.NOT_LOADING -> requireView().findViewById<ProgressBar>(R.id.loading_indicator)
                    .gone()

                // Invalid zip code, show snackbar.
                STATE.INVALID_ZIP -> showInvalidZipSnackbar()
                // Show network problem snackbar.
                STATE.NETWORK_ERROR -> showNetworkProblemSnackbar()
                // Complete
                STATE.FINISH -> {
                    // Safe calls skip both steps if the fragment is no longer attached to an
                    // activity.
                    activity?.setResult(RESULT_MODALITY_SELECTED)
                    activity?.finish()
                }
                else -> requireView().findViewById<ProgressBar>(R.id.loading_indicator)
                    .gone()
            }
        }

        // Only IME_ACTION_DONE starts a search; the text is read from the field at that moment.
        requireView().findViewById<EditText>(R.id.zip_search)
            .setOnEditorActionListener { _, actionId: Int, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val searchText =
                        requireView().findViewById<EditText>(R.id.zip_search).text.toString()
                    viewModel.getModalityByZipSearch(
                        modalityTypes,
                        searchText
                    )
                }
                // Returning false leaves the action unconsumed, so the default handling of the
                // editor action still runs.
                false
            }

        // Searches at once if PermissionUtil reports location enabled; otherwise it asks for
        // permissions, and the answer comes back in onRequestPermissionsResult under
        // REQUEST_LOCATION_ACCESS.
        requireView().findViewById<ImageView>(R.id.location_lookup)
            .setOnClickListener { _ ->
                if (PermissionUtil.isLocationEnabled(context)) {
                    viewModel.findStoresNearCurrentLocation()
                } else {
                    requestPermissions(PermissionUtil.getLocationPermissions(), REQUEST_LOCATION_ACCESS)
                }
            }

        // Reads the last shopped value at click time; a null value makes the tap do nothing.
        // Position 0 is passed because this item is not part of the results list.
        requireView().findViewById<View>(R.id.last_shopped_modality_item)
            .setOnClickListener {
                viewModel.getLastShoppeddModalityData().value?.let { modality ->
                    viewModel.setModality(
                        modality,
                        0,
                        ModalityAnalyticsSource.LAST_SHOPPED
                    )
                }
            }

        // Default text until data arrives; setupAdapter overwrites it whenever it shows the empty
        // state.
        requireView().findViewById<TextView>(R.id.empty_state_text).text =
            getString(R.string.modality_options_empty_state_no_previous)

        // Initial visibility, applied before any selected modality is emitted;
        // setPrimaryModalityView applies the same rule on each emission.
        requireView().findViewById<Group>(R.id.selected_modality_group).visibility =
            if (viewModel.isSelectedModalityHidden || viewModel.areAllModalitiesHidden) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Stores the four values under the keys onViewCreated reads, taken from the view model rather
     * than the fields, so changes made through the view model survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(MODALITY_TYPE, viewModel.modalityType)
        outState.putBoolean(
            IS_SELECTED_MODALITY_HIDDEN,
            viewModel.isSelectedModalityHidden
        )
        outState.putBoolean(
            ARE_ALL_MODALITIES_HIDDEN,
            viewModel.areAllModalitiesHidden
        )
        outState.putString(ZIPCODE, viewModel.searchTerm)
        super.onSaveInstanceState(outState)
    }

    /**
     * A null pair is ignored. The header and search box change only when a zip was searched;
     * otherwise the header keeps its earlier text, which onModalitySelected compares to pick the
     * analytics source.
     */
    private fun setUpData(data: Pair<List<Modality>, String>?) {
        data?.let {
            if (data.second.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.results_header).text =
                    getString(R.string.modality_options_search_results, data.second)

                requireView().findViewById<EditText>(R.id.zip_search)
                    .setTextAndCursor(data.second)
            }
            setupAdapter(data)
        }
    }

    /**
     * Always a one-element list holding the view model's current type, read fresh on each access.
     */
    private val modalityTypes: List<ModalityType>
        get() = listOf(viewModel.modalityType)

    /**
     * Hides the loader itself, because INVALID_ZIP does not pass through NOT_LOADING, then shows a
     * message with no action, anchored to the root layout.
     */
    private fun showInvalidZipSnackbar() {
        requireView().findViewById<ProgressBar>(R.id.loading_indicator)
            .gone()

        KdsSnackbar(
            this,
            requireView()
                .findViewById<ConstraintLayout>(R.id.modality_options_root),
            getString(R.string.modality_options_enter_valid_zipcode)
        ).noAction()
    }

    /**
     * Same pattern as showInvalidZipSnackbar, with the network error text from the modality
     * module's resources.
     */
    private fun showNetworkProblemSnackbar() {
        requireView().findViewById<ProgressBar>(R.id.loading_indicator)
            .gone()

        KdsSnackbar(
            this,
            requireView()
                .findViewById<ConstraintLayout>(R.id.modality_options_root),
            getString(com.taltelin.mobile.modality.R.string.http_response_error)
        ).noAction()
    }

    /**
     * Either hide flag hides the group whatever the data; otherwise a null modality hides it and a
     * non-null one fills the title and both address lines.
     */
    private fun setPrimaryModalityView(modality: Modality?) {
        if (viewModel.isSelectedModalityHidden || viewModel.areAllModalitiesHidden) {
            requireView().findViewById<Group>(R.id.selected_modality_group).visibility = View.GONE
        } else {
            modality?.let {
                requireView().findViewById<Group>(R.id.selected_modality_group).visibility =
                    View.VISIBLE

                requireView().findViewById<View>(R.id.selected_modality_item)
                    .findViewById<TextView>(R.id.title).text = getPrimaryModalityTitle(modality)

                requireView().findViewById<View>(R.id.selected_modality_item)
                    .findViewById<TextView>(R.id.address1).text = getPrimaryModalityAddress1(
                    modality
                )

                requireView().findViewById<View>(R.id.selected_modality_item).findViewById<TextView>(
                    R.id.address2
                ).text = getPrimaryModalityAddress2(modality)
            }
                ?: run { requireView().findViewById<Group>(R.id.selected_modality_group).visibility = View.GONE }
        }
    }

    /**
     * When the value equals the selected modality (both null counts as equal), nothing is touched
     * and the group keeps its earlier visibility; otherwise null hides the group and non-null
     * fills it like the primary item.
     */
    private fun setLastShoppedModalityView(modality: Modality?) {
        if (modality != viewModel.getSelectedModalityData().value) {
            modality?.let {
                requireView().findViewById<Group>(R.id.last_shopped_modality_group).visibility =
                    View.VISIBLE

                requireView().findViewById<View>(R.id.last_shopped_modality_item)
                    .findViewById<TextView>(R.id.title).text = getPrimaryModalityTitle(modality)

                requireView().findViewById<View>(R.id.last_shopped_modality_item)
                    .findViewById<TextView>(R.id.address1).text = getPrimaryModalityAddress1(
                    modality
                )

                requireView().findViewById<View>(R.id.last_shopped_modality_item).findViewById<TextView>(
                    R.id.address2
                ).text = getPrimaryModalityAddress2(modality)
            }
                ?: run { requireView().findViewById<Group>(R.id.last_shopped_modality_group).visibility = View.GONE }
        }
    }

    /**
     * DELIVERY and SHIP use fixed strings; IN_STORE and PICKUP use the store's vanityName, or an
     * empty string when store details are missing.
     */
    private fun getPrimaryModalityTitle(modality: Modality) = when (modality.modalityType) {
        ModalityType.DELIVERY -> getString(R.string.modality_selector_delivery)
        ModalityType.IN_STORE -> modality.storeDetails?.vanityName ?: ""
        ModalityType.PICKUP -> modality.storeDetails?.vanityName ?: ""
        ModalityType.SHIP -> getString(R.string.modality_selector_ship)
    }

    /**
     * Delivery and ship read the destination address; store-based types read the store address.
     * Any missing link gives an empty line.
     */
    private fun getPrimaryModalityAddress1(modality: Modality) = when (modality.modalityType) {
        ModalityType.DELIVERY -> modality.destination?.address?.firstAddressLine ?: ""
        ModalityType.IN_STORE -> modality.storeDetails?.address?.firstAddressLine ?: ""
        ModalityType.PICKUP -> modality.storeDetails?.address?.firstAddressLine ?: ""
        ModalityType.SHIP -> modality.destination?.address?.firstAddressLine ?: ""
    }

    /**
     * Store-based types build a city line: cityTown A, stateProvince B and postalCode C give "A, B
     * C". Missing store details or address give an empty string.
     */
    private fun getPrimaryModalityAddress2(modality: Modality) = when (modality.modalityType) {
        ModalityType.DELIVERY -> modality.destination?.address?.secondAddressLine ?: ""
        ModalityType.IN_STORE -> modality.storeDetails?.address?.let {
                with(it) {
                    "$cityTown, $stateProvince $postalCode"
                }
            } ?: ""

        ModalityType.PICKUP -> modality.storeDetails?.address?.let {
                with(it) {
                    "$cityTown, $stateProvince $postalCode"
                }
            } ?: ""

        ModalityType.SHIP -> modality.destination?.address?.secondAddressLine ?: ""
    }

    /**
     * Shows either the empty state or the results list, then always hides the loading indicator.
     */
    private fun setupAdapter(data: Pair<List<Modality>, String>) {
        val (modalities, searchedZip) = data
        // && binds tighter than ||, so the empty state shows for an empty list, or when all
        // modalities are hidden and no zip was searched. Example: hideAll true, three modalities,
        // zip "" gives the empty state; the same with a searched zip shows the list.
        if (modalities.isEmpty() || viewModel.areAllModalitiesHidden && searchedZip.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.modality_results).gone()
            requireView().findViewById<Group>(R.id.empty_state).visible()
            // With no searched zip the "no previous" text is used; otherwise the message depends
            // on the view model's modalityType, with every type other than PICKUP using the
            // in-store text.
            requireView().findViewById<TextView>(R.id.empty_state_text).text = if (searchedZip.isEmpty()) {
                    getString(R.string.modality_options_empty_state_no_previous)
                } else {
                    if (viewModel.modalityType == ModalityType.PICKUP) {
                        getString(R.string.modality_options_empty_state_pickup)
                    } else {
                        getString(R.string.modality_options_empty_state_in_store)
                    }
                }
        } else {
            requireView().findViewById<RecyclerView>(R.id.modality_results).visible()
            requireView().findViewById<Group>(R.id.empty_state).gone()
            // The list is assigned before the adapter is attached, and a new vertical
            // LinearLayoutManager is set on every call.
            adapter.modalityOptions = modalities
            requireView().findViewById<RecyclerView>(R.id.modality_results).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.modality_results).layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        requireView().findViewById<ProgressBar>(R.id.loading_indicator)
            .gone()
    }

    /**
     * Sets the modality chosen from the results list on the view model.
     * @param position - position of the item selected.
     */
    override fun onModalitySelected(position: Int) {
        // Any exception, such as a position outside the adapter's list, is logged as non-fatal
        // instead of crashing the screen.
        try {
            // The source depends only on whether the header text equals the previously selected
            // string; any other header text counts as SEARCH.
            val source =
                if (requireView().findViewById<TextView>(R.id.results_header).text.toString() ==
                    getString(R.string.modality_options_previously_selected)
                ) {
                    ModalityAnalyticsSource.PREVIOUSLY_SELECTED
                } else {
                    ModalityAnalyticsSource.SEARCH
                }
            viewModel.setModality(adapter.modalityOptions[position], position, source)
        } catch (e: Exception) {
            NonFatalLogger.logNonFatalException(e, crashlyticsLogger)
        }
    }

    /**
     * Handles only REQUEST_LOCATION_ACCESS, and only the first result is checked. An empty
     * grantResults array is treated as a denial and shows the location snackbar.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_LOCATION_ACCESS) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted, yay!
                viewModel.findStoresNearCurrentLocation()
            } else {
                // permission denied
                PermissionUtil.showSnackForLocation(
                    requireContext(),
                    activity,
                    requireView().findViewById<ConstraintLayout>(R.id.modality_options_root),
                    R.color.colorAccent
                )
            }
        }
        // Called for every request code, so results meant for other handlers still reach the base
        // class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The private keys link onSaveInstanceState to onViewCreated and must match in both.
     */
    companion object {
        const val TAG = "ModalityOptionsSelectorFragment"

        /**
         * Activity Result code when modality is selected
         */
        const val RESULT_MODALITY_SELECTED = 88
        private const val MODALITY_TYPE = "MODALITY_TYPE"
        private const val IS_SELECTED_MODALITY_HIDDEN = "IS_SELECTED_MODALITY_HIDDEN"
        private const val ARE_ALL_MODALITIES_HIDDEN = "ARE_ALL_MODALITIES_HIDDEN"
        private const val ZIPCODE = "ZIPCODE"

        /**
         * The same code is passed to requestPermissions and checked in onRequestPermissionsResult.
         */
        private const val REQUEST_LOCATION_ACCESS = 1
        /**
         * Sets the fields before the fragment is attached; onViewCreated reads them only when
         * there is no saved state.
         */
        fun newInstance(
            modalityType: ModalityType?,
            hideCurrentSelection: Boolean,
            hideAll: Boolean = false
        ): ModalityOptionsSelectorFragment {
            return ModalityOptionsSelectorFragment().apply {
                // A null type falls back to ModalityType.defaultModalityType, so modalityType is
                // always set on fragments built here.
                this.modalityType = modalityType ?: ModalityType.defaultModalityType
                this.hideCurrentSelection = hideCurrentSelection
                this.hideAll = hideAll
            }
        }
    }
}
