/*
 * Drives the order-ahead home screen: a list of department groups and a status card for the
 * customer's last order, both rendered from view-model LiveData. onViewCreated attaches the
 * adapter, subscribes to every stream and requests the title; each emission then drives one render
 * method. Every non-null order paints the card's three-step progress and posts
 * LastOrderStatusRunnable on a Handler, which asks the view model for the status again, so polling
 * continues while orders keep arriving. Swipe-to-refresh, a successful create-order result and
 * onDestroy all remove the pending callback.
 */
package com.taltelin.mobile.orderAhead.home

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.viewModels
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentOhHomeBinding
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.OrderAheadCreateOrderActivity
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.home.adapter.DepartmentsGroupAdapter
import com.taltelin.mobile.orderAhead.model.DepartmentGroup
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.ui.ViewBindingFragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class OrderAheadHomeFragment : ViewBindingFragment<FragmentOhHomeBinding>(FragmentOhHomeBinding::inflate) {

    companion object {
        const val TAG = "order_ahead_home_fragment"
        /**
         * Delay in milliseconds for postDelayed, so the next status check runs 90 seconds after an
         * order is shown.
         */
        private const val ORDER_STATUS_CHECK_TIME_INTERVAL: Long = 90000
    }

    /**
     * The click callback sends analytics first, then opens the product list for the clicked item
     * inside R.id.fl_container through the activity's fragment manager.
     */
    private val adapter = DepartmentsGroupAdapter {
        viewModel.sendDepartmentClickAnalytics(it)
        navigatorManager.navigateToProductListFragment(R.id.fl_container, requireActivity().supportFragmentManager, it)
    }
    /**
     * The lazy delegate reads viewModelFactory only on first access, so injection has to finish
     * before onViewCreated or any adapter click touches viewModel.
     */
    private val viewModel by viewModels<OrderAheadHomeViewModel> { viewModelFactory }
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so the polling
     * runnable runs on that thread.
     */
    private var lastOrderStatusHandler = Handler()
    /**
     * One reused instance, so removeCallbacks can find and drop whatever poll is queued.
     */
    private var lastOrderStatusRunnable = LastOrderStatusRunnable()


    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing, so the first departmentGroups emission already
        // has a target.
        binding.rvDepartments.adapter = adapter
        observeVieModel()
        viewModel.showTitle()
        attachListener()
    }

    private fun attachListener() {
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is dismissed at once; loading progress is shown through the loader
            // stream instead.
            binding.swipeRefresh.isRefreshing = false
            // Dropping the queued poll first means that if the refresh produces a new order, only
            // the poll it posts is waiting.
            lastOrderStatusHandler.removeCallbacks(lastOrderStatusRunnable)
            viewModel.refresh()
        }
    }

    private fun observeVieModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            Utils.showMessageAlert(requireContext(), message = it)
        }

        // Requires the host activity to be OrderAheadActivity, otherwise the cast throws.
        viewModel.loader.observe(viewLifecycleOwner) {
            (requireActivity() as OrderAheadActivity).showHideLoader(it)
        }

        viewModel.title.observe(viewLifecycleOwner) {
            showTitle(it)
        }

        viewModel.departmentGroups.observe(viewLifecycleOwner) {
            showDepartments(it)
        }

        viewModel.order.observe(viewLifecycleOwner) {
            showOrderStatus(it)
        }

        // The empty-department alert appears when this emits true; false shows nothing.
        viewModel.hasDepartments.observe(viewLifecycleOwner) {
            if (it) {
                Utils.showMessageAlert(requireContext(), message = getString(R.string.order_ahead_department_empty))
            }
        }
    }

    private fun showTitle(title: String) {
        activity?.title = title
    }

    /**
     * Null leaves the list and its visibility untouched, while an empty list still makes the list
     * visible and clears it.
     */
    private fun showDepartments(departmentGroups: List<DepartmentGroup>?) {
        if(departmentGroups != null) {
            binding.rvDepartments.visibility = View.VISIBLE
            adapter.items = departmentGroups
        }
    }

    /**
     * Example: an order emitted at t=0 shows the card and queues a status request at t=90s; a null
     * order hides the card and queues nothing.
     */
    private fun showOrderStatus(order: Order?) {
        binding.incOrderStatus.cvMain.visibility = if(order != null) {
            setOrderStatus(order)
            lastOrderStatusHandler.postDelayed(lastOrderStatusRunnable, ORDER_STATUS_CHECK_TIME_INTERVAL)
            View.VISIBLE
        } else View.GONE
    }

    /**
     * The order-number line is always updated, but statuses other than the three listed leave
     * icons, typefaces and content description as the previous render set them.
     */
    private fun setOrderStatus(order: Order) {
        binding.incOrderStatus.tvOrderNumber.text = getString(R.string.order_status_tv_order_number, order.number)
        when(order.orderStatus) {
            Order.STATUS.PLACED -> setOrderStatusPlaced(order.number)
            Order.STATUS.ACKNOWLEDGED -> setOrderStatusReceived(order.number)
            Order.STATUS.COMPLETED -> setOrderStatusCompleted(order.number)
            else -> {}
        }
    }

    /**
     * Steps fill cumulatively: PLACED completes the first step, ACKNOWLEDGED the first two,
     * COMPLETED all three, and bold text follows the completed icons.
     */
    private fun setOrderStatusPlaced(orderNumber: String) {
        binding.incOrderStatus.apply {
            ivOrderPlaced.setImageResource(R.drawable.ic_order_ahead_state_completed)
            ivOrderReceived.setImageResource(R.drawable.ic_order_ahead_state_pending)
            ivOrderConfirmed.setImageResource(R.drawable.ic_order_ahead_state_pending)

            cvMain.contentDescription = getString(R.string.order_status_placed_content_description, orderNumber)

            tvPlaced.setTypeface(null, Typeface.BOLD)
            tvReceived.setTypeface(null, Typeface.NORMAL)
            tvCompleted.setTypeface(null, Typeface.NORMAL)
        }
    }

    private fun setOrderStatusReceived(orderNumber: String) {
        binding.incOrderStatus.apply {
            ivOrderPlaced.setImageResource(R.drawable.ic_order_ahead_state_completed)
            ivOrderReceived.setImageResource(R.drawable.ic_order_ahead_state_completed)
            ivOrderConfirmed.setImageResource(R.drawable.ic_order_ahead_state_pending)

            cvMain.contentDescription = getString(R.string.order_status_received_content_description, orderNumber)

            tvPlaced.setTypeface(null, Typeface.BOLD)
            tvReceived.setTypeface(null, Typeface.BOLD)
            tvCompleted.setTypeface(null, Typeface.NORMAL)
        }
    }

    private fun setOrderStatusCompleted(orderNumber: String) {
        binding.incOrderStatus.apply {
            ivOrderPlaced.setImageResource(R.drawable.ic_order_ahead_state_completed)
            ivOrderReceived.setImageResource(R.drawable.ic_order_ahead_state_completed)
            ivOrderConfirmed.setImageResource(R.drawable.ic_order_ahead_state_completed)

            cvMain.contentDescription = getString(R.string.order_status_complete_content_description, orderNumber)

            tvPlaced.setTypeface(null, Typeface.BOLD)
            tvReceived.setTypeface(null, Typeface.BOLD)
            tvCompleted.setTypeface(null, Typeface.BOLD)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the create-order request code with RESULT_OK triggers a fresh status load. Any other result
        // leaves the current card and polling as they are.
        if(requestCode == OrderAheadCreateOrderActivity.CREATE_ORDER_ACTIVITY_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            lastOrderStatusHandler.removeCallbacks(lastOrderStatusRunnable)
            // Hiding the card before the new request keeps the previous order off screen; the next
            // non-null order shows it again and restarts polling.
            showOrderStatus(null)
            viewModel.getLastOrderStatus()
        }
    }

    override fun onDestroy() {
        // The runnable is an inner class holding this fragment, so removing it stops a queued poll
        // from reaching viewModel after destruction.
        lastOrderStatusHandler.removeCallbacks(lastOrderStatusRunnable)
        super.onDestroy()
    }

    /**
     * Each run only asks the view model; the next poll is posted when the resulting order reaches
     * showOrderStatus.
     */
    inner class LastOrderStatusRunnable: Runnable {
        override fun run() {
            viewModel.getLastOrderStatus()
        }
    }
}
