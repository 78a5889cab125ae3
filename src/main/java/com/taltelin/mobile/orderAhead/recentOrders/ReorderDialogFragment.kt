/*
 * Shows a reorder confirmation from a store, customer and cart group that newInstance puts in the
 * arguments. The group's first time slot is chosen when the group is first read, and the dialog
 * shows that date and time. Its buttons call back into the RecentOrdersFragment that is its
 * parent: placing hands the dialog itself to placeReorder, and changing time dismisses it and
 * hands it to changeReorderTime.
 */
package com.taltelin.mobile.orderAhead.recentOrders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.databinding.DialogOhReorderBinding
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.Customer
import com.taltelin.mobile.orderAhead.model.OrderAheadStore

/**
 * The reorder confirmation of the recent orders screen: the store and the first pickup time the
 * order can have; the shopper places it at that time or picks another one.
 */
class ReorderDialogFragment : DialogFragment() {

    val customer: Customer?
        get() = arguments?.getParcelable(CUSTOMER)

    /**
     * Lazy so the argument is read and its first slot set once; the view and the later
     * placeReorder call read that same object.
     */
    val cartDepartmentGroup: CartDepartmentGroup? by lazy {
        arguments?.getParcelable<CartDepartmentGroup>(GROUP)?.apply { setFirstDateTimeSlot() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogOhReorderBinding.inflate(inflater, container, false)
        // The store argument is required here; newInstance always puts one.
        val store = requireArguments().getParcelable<OrderAheadStore>(STORE)!!
        binding.tvStoreName.text = store.name
        binding.tvStoreFullAddress.text = store.getFullAddress()
        cartDepartmentGroup?.dateTimeSlot?.let { slots ->
            binding.tvPickupDate.text = Utils.formatDate(slots.selectedDate ?: slots.date, PICKUP_DATE_FORMAT)
            binding.tvPickupTime.text = slots.selectedTimeSlot?.time
        }
        // When the parent is not a RecentOrdersFragment, placing does nothing and changing time
        // only dismisses the dialog.
        val recentOrders = parentFragment as? RecentOrdersFragment
        binding.btnPlaceOrder.setOnClickListener { recentOrders?.placeReorder(this) }
        binding.btnChangeTime.setOnClickListener {
            dismiss()
            recentOrders?.changeReorderTime(this)
        }
        binding.ivCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        /**
         * RecentOrdersFragment finds the open dialog by this tag to dismiss it once the new order
         * arrives.
         */
        const val TAG = "order_ahead_reorder_dialog"
        private const val STORE = "store"
        private const val CUSTOMER = "customer"
        private const val GROUP = "cart_department"
        private const val PICKUP_DATE_FORMAT = "EEE, MMM d"

        fun newInstance(store: OrderAheadStore, customer: Customer, group: CartDepartmentGroup) =
            ReorderDialogFragment().apply {
                arguments = bundleOf(STORE to store, CUSTOMER to customer, GROUP to group)
            }
    }
}
