package com.taltelin.mobile.orderAhead.recentOrders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The shopper's recent order ahead orders.
 */
class RecentOrdersFragment : BaseFragment() {

    /** Told of the taps on an order's products. */
    interface RecentOrderClickListener {
        fun onEditClick(cartProduct: CartProduct)
        fun onAddToOrder(cartProduct: CartProduct)
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    private val viewModel by viewModels<RecentOrdersViewModel> { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner) { Utils.showMessageAlert(requireContext(), message = it) }
        viewModel.title.observe(viewLifecycleOwner) { activity?.title = it }
        viewModel.orders.observe(viewLifecycleOwner) {}
        viewModel.getRecentOrders()
    }
}
