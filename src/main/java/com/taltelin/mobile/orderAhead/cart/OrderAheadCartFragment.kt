package com.taltelin.mobile.orderAhead.cart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentOhCartBinding
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * The order ahead cart: its total, an empty note when it holds nothing, and checkout of its
 * department groups; with a group in the arguments it changes that reorder's pickup time.
 */
class OrderAheadCartFragment : ViewBindingFragment<FragmentOhCartBinding>(FragmentOhCartBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    private val viewModel by viewModels<OrderAheadCartViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner) { Utils.showMessageAlert(requireContext(), message = it) }
        viewModel.cartDepartmentGroups.observe(viewLifecycleOwner) {
            binding.llEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.btnCheckout.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.cartTotal.observe(viewLifecycleOwner) { (items, amount) ->
            binding.tvTotal.text = getString(R.string.fragment_order_ahead_product_detail_tv_price,
                Utils.getFormattedDoubleValue(amount))
            binding.tvTotal.contentDescription = items.toString()
        }
        viewModel.pickDateTimeAlert.observe(viewLifecycleOwner) { Utils.showMessageAlert(requireContext(), message = it) }
        viewModel.checkout.observe(viewLifecycleOwner) {
            navigatorManager.navigateToCheckoutActivity(requireActivity(), it)
        }
        binding.btnCheckout.setOnClickListener { viewModel.checkout() }
        binding.btnAddItem.setOnClickListener {
            navigatorManager.navigateToHomeFragment(R.id.fl_container, requireActivity().supportFragmentManager)
        }
        val group = arguments?.getParcelable<CartDepartmentGroup>("cart_department")
        if (group != null) viewModel.reorderChangeTimeSlot(group) else viewModel.getCartProduct()
    }
}
