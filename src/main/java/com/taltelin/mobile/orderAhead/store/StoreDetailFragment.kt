/*
 * Fills a store detail screen from StoreDetailViewModel. onViewCreated subscribes to the store,
 * its departments, errors and the storeList and changeStore events, wires the two buttons, and
 * then asks the model for the store given in the arguments. The storeList event replaces this
 * screen with the store list and the changeStore event with the home screen, both in fl_container
 * of the parent fragment manager; the change store button only asks the model.
 */
package com.taltelin.mobile.orderAhead.store

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentOhStoreDetailBinding
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * The order ahead store's details: the store in the arguments (one picked from the store list) or
 * the current one; changing store makes the picked one current, or opens the store list.
 */
class StoreDetailFragment : ViewBindingFragment<FragmentOhStoreDetailBinding>(FragmentOhStoreDetailBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    private val departmentAdapter = StoreDepartmentAdapter()

    private val viewModel by viewModels<StoreDetailViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner) { Utils.showMessageAlert(requireContext(), message = it) }
        viewModel.selectedStore.observe(viewLifecycleOwner) { store ->
            activity?.title = store.name
            // The store's name also becomes the activity title, so each new store value renames
            // the screen.
            binding.tvGeneralStoreName.text = store.name
            binding.tvGeneralStoreNumber.text = store.number
            binding.tvGeneralStoreAddress.text = store.address
            binding.tvGeneralPhoneName.text = store.getFormattedPhone()
            // The store's row reads as the store list's rows do.
            StoreListAdapter().apply { items = listOf(store) }.let { it.onBindViewHolder(it.ItemViewHolder(binding.incStore), 0) }
        }
        binding.rvDepartments.adapter = departmentAdapter
        // A null department list leaves the current rows shown.
        viewModel.departments.observe(viewLifecycleOwner) { departments -> departments?.let { departmentAdapter.items = it } }
        viewModel.storeList.observe(viewLifecycleOwner) {
            navigatorManager.navigateToStoreListFragment(R.id.fl_container, parentFragmentManager)
        }
        viewModel.changeStore.observe(viewLifecycleOwner) {
            navigatorManager.navigateToHomeFragment(R.id.fl_container, parentFragmentManager)
        }
        binding.btnChangeStore.setOnClickListener { viewModel.changeStore() }
        binding.btnDirections.setOnClickListener {
            // Does nothing until a store has been shown, since it reads the latest selected store.
            viewModel.selectedStore.value?.let { Utils.directionInGoogleMap(requireContext(), it.latitude, it.longitude) }
        }
        // Called after every observer is attached so the result reaches them; without an
        // "order_ahead_store" argument it passes null.
        viewModel.showStoreDetails(arguments?.getParcelable("order_ahead_store"))
    }
}
