/*
 * Shows recent orders in a RecyclerView built in code and drives them through
 * RecentOrdersViewModel. onViewCreated attaches the adapter and a bottom-of-list scroll listener,
 * subscribes to each of the model's outputs with the view's lifecycle, and only then asks for the
 * first page. Taps in the adapter go to the model, and the model's events come back as navigation,
 * alerts, the sign-in screen or the reorder dialog. The reorder dialog is shown in the child
 * fragment manager and calls placeReorder or changeReorderTime on this fragment, while the sign-in
 * result reaches the model through onActivityResult.
 */
package com.taltelin.mobile.orderAhead.recentOrders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.OrderAheadViewModel
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The shopper's recent order ahead orders, by pickup day, a page at a time: a product is edited
 * into the cart or added to it as it was, and an order is placed again. A signed-out shopper is
 * asked to sign in first.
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

    /** The order ahead screen's own model, whose cart count an added product changes. */
    private val orderAheadViewModel by activityViewModels<OrderAheadViewModel> { viewModelFactory }

    /**
     * The adapter is built with the fragment, before any view exists; its callbacks read viewModel
     * only when a row is tapped.
     */
    private val adapter = RecentOrdersAdapter(object : RecentOrderClickListener {
        override fun onEditClick(cartProduct: CartProduct) {
            // The analytics event is sent before the edit request, labelled with a string from
            // resources.
            viewModel.sendEditCartProductAnalytics(cartProduct, getString(R.string.order_ahead_orders_edit))
            viewModel.editOrderCartProduct(cartProduct)
        }

        override fun onAddToOrder(cartProduct: CartProduct) = viewModel.addToOrder(cartProduct)
    }) { viewModel.reOrder(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            id = R.id.rv_recent_orders
            layoutManager = LinearLayoutManager(context)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as RecyclerView
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the last row is fully shown, and onScrolled
                // runs on each scroll step there, so the next page may be asked for several times
                // in a row.
                if (!recyclerView.canScrollVertically(1)) viewModel.getMoreRecentOrders()
            }
        })
        // The loader is only shown when the host is OrderAheadActivity; in any other activity this
        // does nothing.
        viewModel.loader.observe(viewLifecycleOwner) { (activity as? OrderAheadActivity)?.showHideLoader(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { Utils.showMessageAlert(requireContext(), message = it) }
        viewModel.title.observe(viewLifecycleOwner) { activity?.title = it }
        viewModel.isAuthenticated.observe(viewLifecycleOwner) { signedIn ->
            if (!signedIn) {
                // A false value opens sign-in for a result under SIGN_IN_REQUEST; onActivityResult
                // hands a successful one back to the model.
                startActivityForResult(AuthenticationActivity.buildIntent(requireContext(),
                    analyticsPage = AnalyticsPageName.OrderHistory.RecentItemsFreshOrderAhead), SIGN_IN_REQUEST)
            }
        }
        // A null list leaves the shown rows as they are.
        viewModel.orders.observe(viewLifecycleOwner) { orders -> orders?.let { adapter.items = it } }
        viewModel.editOrderCartProduct.observe(viewLifecycleOwner) { cartProduct ->
            cartProduct?.let {
                navigatorManager.navigateToProductDetailActivity(requireActivity(), it,
                    OrderAheadProductDetailActivity.NavigateFrom.RECENT_ORDERS)
            }
        }
        // The added value itself is not read; any non-null one refreshes the cart count on the
        // activity's shared model.
        viewModel.addToOrderAlert.observe(viewLifecycleOwner) { added ->
            added?.let { orderAheadViewModel.updateCartCount() }
        }
        // The title carries the product's per-order limit and the message its department name,
        // which may be null.
        viewModel.maxQuantityAlert.observe(viewLifecycleOwner) { cartProduct ->
            Utils.showMessageAlert(requireContext(),
                getString(R.string.order_ahead_max_quantity_alert_title, cartProduct.product.maxAllowQuantityPerOrder()),
                getString(R.string.order_ahead_max_quantity_alert_msg, cartProduct.product.department?.name))
        }
        // Shown in childFragmentManager so the dialog's parentFragment is this fragment, which its
        // buttons call back into.
        viewModel.confirmReOrder.observe(viewLifecycleOwner) { reorder ->
            reorder?.let { (store, customer, group) ->
                ReorderDialogFragment.newInstance(store, customer, group).show(childFragmentManager, ReorderDialogFragment.TAG)
            }
        }
        // The open reorder dialog is found by its tag and dismissed before checkout opens with the
        // new orders.
        viewModel.newOrder.observe(viewLifecycleOwner) { orders ->
            orders?.let {
                (childFragmentManager.findFragmentByTag(ReorderDialogFragment.TAG) as? ReorderDialogFragment)?.dismiss()
                navigatorManager.navigateToCheckoutActivity(requireActivity(), orders = it)
            }
        }
        viewModel.getRecentOrders()
    }

    /** Places the reorder the dialog confirmed. */
    fun placeReorder(reorder: ReorderDialogFragment) {
        // The device's ANDROID_ID goes with the order, or an empty string when none is returned.
        viewModel.placeOrder(reorder.customer, reorder.cartDepartmentGroup,
            Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID) ?: "")
    }

    /** Lets the shopper pick another pickup time for the reorder the dialog shows. */
    fun changeReorderTime(reorder: ReorderDialogFragment) {
        // Nothing happens, not even analytics, when the dialog has no group.
        reorder.cartDepartmentGroup?.let {
            viewModel.sendChangePickupTimeAnalytics(it, getString(R.string.order_ahead_reorder_change_time))
            navigatorManager.navigateToCheckoutActivity(requireActivity(), cartDepartmentGroup = it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request counts; a cancelled sign-in leaves the model
        // untouched.
        if (requestCode == SIGN_IN_REQUEST && resultCode == Activity.RESULT_OK) viewModel.successfulSignIn()
    }

    private companion object {
        /**
         * The request code that ties the sign-in result in onActivityResult to the request made
         * when the shopper is signed out.
         */
        const val SIGN_IN_REQUEST = 171
    }
}
