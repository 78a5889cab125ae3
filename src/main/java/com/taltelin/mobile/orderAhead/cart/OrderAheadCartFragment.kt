/*
 * Shows the order ahead cart by feeding OrderAheadCartViewModel's LiveData into the two adapters,
 * and acts as the group adapter's listener. Quantity, removal and date changes go to the view
 * model, while editing opens product detail. The "cart_department" argument switches modes: with
 * it, the view model changes that reorder's time slot and checkout opens as a fragment in the same
 * container; without it, the cart is loaded and checkout opens an activity. It shares
 * OrderAheadViewModel with the host activity so the bottom bar's cart count can be refreshed.
 */
package com.taltelin.mobile.orderAhead.cart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentOhCartBinding
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.OrderAheadCreateOrderActivity
import com.taltelin.mobile.orderAhead.OrderAheadViewModel
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.ui.ViewBindingFragment
import java.util.Calendar
import javax.inject.Inject

/**
 * The order ahead cart: its department groups with their products and pickup date and time, the
 * products the store no longer sells, the total, an empty note when it holds nothing, and checkout
 * of its groups; with a group in the arguments it changes that reorder's pickup time.
 */
class OrderAheadCartFragment : ViewBindingFragment<FragmentOhCartBinding>(FragmentOhCartBinding::inflate),
    CartDepartmentGroupAdapter.Listener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    /**
     * viewModel is scoped to this fragment and orderAheadViewModel to the host activity. Both are
     * created lazily by the injected factory, so injection must happen before either is first
     * used.
     */
    private val viewModel by viewModels<OrderAheadCartViewModel> { viewModelFactory }
    private val orderAheadViewModel by activityViewModels<OrderAheadViewModel> { viewModelFactory }

    private val groupAdapter = CartDepartmentGroupAdapter(this)
    private val unavailableAdapter = UnavailableCartProductAdapter()

    /** The reorder whose pickup time is changed here, if any. */
    private val reorderGroup: CartDepartmentGroup?
        get() = arguments?.getParcelable("cart_department")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvDepartmentGroup.adapter = groupAdapter
        binding.rvUnavailable.adapter = unavailableAdapter
        // Set before any groups arrive, so the first product bind already knows the mode.
        groupAdapter.isReorder = reorderGroup != null
        viewModel.loader.observe(viewLifecycleOwner) { showHideLoader(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { Utils.showMessageAlert(requireContext(), message = it) }
        viewModel.cartDepartmentGroups.observe(viewLifecycleOwner) {
            groupAdapter.items = it
            // An empty list shows the empty note and hides checkout; any group reverses both.
            binding.llEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.btnCheckout.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        // Posts a group position when only that group's slot changed, so only that row rebinds; a
        // null value is ignored.
        viewModel.updateTimeSlot.observe(viewLifecycleOwner) { position -> position?.let { groupAdapter.notifyItemChanged(it) } }
        // Destructures the value into the products and the store name used in the message.
        viewModel.unavailableCartProducts.observe(viewLifecycleOwner) { (products, storeName) ->
            unavailableAdapter.items = products
            val shown = if (products.isEmpty()) View.GONE else View.VISIBLE
            binding.tvUnavailableTitle.visibility = shown
            binding.tvUnavailableMsg.visibility = shown
            // The message text is set even when hidden, so it is current whenever products
            // reappear.
            binding.tvUnavailableMsg.text = getString(R.string.order_ahead_cart_tv_unavailable_msg, storeName)
        }
        viewModel.priceChange.observe(viewLifecycleOwner) {
            binding.tvTotalPriceMsg.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.maxQuantityAlert.observe(viewLifecycleOwner) { cartProduct ->
            Utils.showMessageAlert(requireContext(),
                getString(R.string.order_ahead_max_quantity_alert_title, cartProduct.product.maxAllowQuantityPerOrder()),
                getString(R.string.order_ahead_max_quantity_alert_msg, cartProduct.product.department?.name))
            // Every group is redrawn after the alert, so each stepper is set back to the quantity
            // its line holds rather than the refused one.
            groupAdapter.notifyDataSetChanged()
        }
        viewModel.cartTotal.observe(viewLifecycleOwner) { (items, amount) ->
            binding.tvTotal.text = getString(R.string.fragment_order_ahead_product_detail_tv_price,
                Utils.getFormattedDoubleValue(amount))
            // The item count is exposed as the total's content description.
            binding.tvTotal.contentDescription = items.toString()
            // The lines or their prices changed: the bottom bar's cart total is counted again.
            if (activity is OrderAheadActivity) orderAheadViewModel.updateCartCount()
        }
        viewModel.pickDateTimeAlert.observe(viewLifecycleOwner) {
            Utils.showMessageAlert(requireContext(), message = getString(R.string.order_ahead_cart_pick_time_alert, it))
        }
        viewModel.checkout.observe(viewLifecycleOwner) {
            // In reorder mode checkout replaces this fragment in the same container; otherwise it
            // opens the checkout activity.
            if (reorderGroup != null) {
                navigatorManager.navigateToCheckoutFragment(R.id.fl_container, parentFragmentManager, it, true)
            } else {
                navigatorManager.navigateToCheckoutActivity(requireActivity(), it)
            }
        }
        binding.btnCheckout.setOnClickListener { viewModel.checkout() }
        binding.btnAddItem.setOnClickListener {
            navigatorManager.navigateToHomeFragment(R.id.fl_container, requireActivity().supportFragmentManager)
        }
        // Each view creation starts one load: the reorder's time slot change when a group was
        // passed, else the cart fetch.
        reorderGroup?.let { viewModel.reorderChangeTimeSlot(it) } ?: viewModel.getCartProduct()
    }

    /**
     * The loader is shown by whichever of the two host activities is present; any other host
     * ignores it.
     */
    private fun showHideLoader(show: Boolean) {
        (activity as? OrderAheadActivity)?.showHideLoader(show)
        (activity as? OrderAheadCreateOrderActivity)?.showHideLoader(show)
    }

    override fun onQuantityChange(cartProduct: CartProduct, addQuantity: Int) = viewModel.updateQuantity(cartProduct, addQuantity)

    /**
     * Reached both from the remove icon and from the stepper reaching 0.
     */
    override fun onRemove(cartProduct: CartProduct) = viewModel.deleteCartProduct(cartProduct)

    override fun onEdit(cartProduct: CartProduct) {
        viewModel.sendNavigateFromCartAnalytics(cartProduct)
        navigatorManager.navigateToProductDetailActivity(requireActivity(), cartProduct,
            OrderAheadProductDetailActivity.NavigateFrom.CART)
    }

    /** Picks the group's pickup day, from its first pickup day to two weeks on. */
    override fun onPickupDateClick(groupPosition: Int) {
        // groupPosition is the row's adapter position at the moment of the tap.
        val slots = groupAdapter.items[groupPosition].dateTimeSlot
        val first = slots.date
        // The dialog gets the first pickup day, the day to show (the picked one, else the first)
        // and the first day plus fourteen days.
        Utils.getDatePickerDialog(requireContext(), Triple(first, slots.selectedDate ?: first, first + PICKUP_DAYS_AHEAD)) { _, year, month, day ->
            val picked = Calendar.getInstance().apply { timeInMillis = first; set(year, month, day) }.timeInMillis
            // The group's slot is written in place before the view model is told which group
            // changed.
            slots.selectedDate = picked
            viewModel.dateChanged(groupPosition, picked)
        }.show()
    }

    /**
     * Nothing to do: the spinner has already stored the slot on the group object.
     */
    override fun onPickupTimeSelected() = Unit

    private companion object {
        /**
         * Fourteen days in milliseconds: 14 × 24 × 60 × 60 × 1000 = 1,209,600,000.
         */
        const val PICKUP_DAYS_AHEAD = 14 * 24 * 60 * 60 * 1000L
    }
}
