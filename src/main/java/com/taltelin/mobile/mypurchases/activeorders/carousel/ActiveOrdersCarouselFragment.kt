/*
 * Shows active order cards in a horizontally snapping RecyclerView and reloads them on every
 * resume. ActiveOrdersCarouselViewModel supplies the list of widget data.
 * MyPurchasesActionViewModel turns card actions into navigation events, which this fragment
 * observes. The adapter calls back through its Host methods, which either forward to the action
 * view model or start activities directly. Cancelling an in-store reservation opens a dialog whose
 * listener triggers a reload, and a granted location permission starts location analytics.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.transition.TransitionManager
import com.taltelin.mobile.analyticsmanager.com.taltelin.mobile.analyticsmanager.location.LocationAnalyticIntentService
import com.taltelin.mobile.checkin.view.CheckInActivity
import com.taltelin.mobile.checkin.view.OnMyWayActivity
import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.instorereservation.view.CancelReservationDialogFragment
import com.taltelin.mobile.instorereservation.view.InStoreReservationDetailActivity
import com.taltelin.mobile.log.CrashlyticsLogger
import com.taltelin.mobile.modifyorder.view.ModifyOrderActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.activeorders.ActiveOrdersCarouselAdapter
import com.taltelin.mobile.mypurchases.activeorders.instorereservation.InStoreReservationAction
import com.taltelin.mobile.mypurchases.databinding.ActiveOrdersCarouselFragmentBinding
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.postorder.util.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.WidgetData
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider

/**
 * A fragment containing a [RecyclerView], displaying different active order notifications managed
 * by [ActiveOrdersCarouselViewModel].
 */
@ExperimentalCoroutinesApi
class ActiveOrdersCarouselFragment :
    ViewBindingFragment<ActiveOrdersCarouselFragmentBinding>(
        ActiveOrdersCarouselFragmentBinding::inflate
    ), ActiveOrdersCarouselAdapter.Host {

    companion object {
        const val FRAGMENT_TAG = "PostOrderNotificationFragmentTag"
        /**
         * Compared only in onRequestPermissionsResult, so it must match the code used when the
         * location permission is requested.
         */
        private const val REQUEST_CODE_LOCATION = 14

        fun newInstance(): ActiveOrdersCarouselFragment =
            ActiveOrdersCarouselFragment()
    }

    @Inject
    internal lateinit var crashlyticsLogger: CrashlyticsLogger

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both view models are created lazily with the injected factory, so injection must finish
     * before either is first touched in onViewCreated.
     */
    private val viewModel by viewModels<ActiveOrdersCarouselViewModel> { viewModelFactory }
    private val actionViewModel by viewModels<MyPurchasesActionViewModel> { viewModelFactory }

    /**
     * The getter queries the activity's fragment manager on each read, so it reflects whether a
     * cancel dialog is currently attached rather than caching one instance.
     */
    private val cancelInStoreFragment: CancelReservationDialogFragment?
        get() = requireActivity()
            .supportFragmentManager
            .findFragmentByTag("CancelReservationDialogFragment") as CancelReservationDialogFragment?
    private val cancelInStoreListener = object : CancelReservationDialogFragment.OnCancelClickListener {
        // Reloads the orders after a cancellation is confirmed, so the carousel drops or refreshes
        // the cancelled reservation's card.
        override fun onClick() {
            viewModel.loadOrders()
        }
    }
    /**
     * Created once per fragment instance with this fragment as the Host, so card callbacks land in
     * the overrides below.
     */
    private val adapter = ActiveOrdersCarouselAdapter(this)
    private val snapHelper = PagerSnapHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so
        // recreating the view does not stack duplicate observers.
        viewModel.orderWidgets.observe(viewLifecycleOwner) { populateCarousel(it) }
        setupObservers()
        setupView()
    }

    private fun setupObservers() {
        actionViewModel.apply {
            goToModifyEvent.observe(viewLifecycleOwner) { (details, store) -> navigateToModify(details, store) }
            goToCheckInEvent.observe(viewLifecycleOwner) { navigateToCheckIn(it) }
            goToOnMyWayEvent.observe(viewLifecycleOwner) { navigateToOnMyWay(it) }
        }
    }

    private fun setupView() {
        with(binding) {
            activeOrdersRecyclerView.adapter = adapter
            // The PagerSnapHelper makes each fling settle on a single card, like a pager.
            snapHelper.attachToRecyclerView(binding.activeOrdersRecyclerView)
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the list before each reload, so stale cards are not shown. populateCarousel makes
        // it visible again only when a non-empty list arrives.
        binding.activeOrdersRecyclerView.visibility = View.GONE

        viewModel.loadOrders()
    }

    private fun navigateToModify(
        details: PurchaseDetails,
        store: TaltelinStore?
    ) =
        context?.let { context ->
            startActivity(ModifyOrderActivity.buildIntent(context, details, store))
        }

    private fun navigateToCheckIn(orderID: String) =
        context?.let { context ->
            startActivity(CheckInActivity.buildIntent(context, orderID))
        }

    private fun navigateToOnMyWay(details: PurchaseDetails) =
        context?.let { context ->
            startActivity(OnMyWayActivity.buildIntent(context, details))
        }

    override fun handleMyPurchasesAction(
        details: PurchaseDetails?,
        action: MyPurchasesAction,
        position: Int
    ) {
        // Actions from carousel cards are sent as taken from home. The position argument is not
        // used.
        actionViewModel.takeAction(details, action, fromHome = true)
    }

    /**
     * Opens the details screen with the HomeWidget analytic scope, marking the navigation as
     * coming from this carousel.
     */
    override fun navigateToOrderDetails(summary: OrderSummary) {
        context?.let { context ->
            startActivity(
                MyPurchasesActivity.buildIntentForDetailsScreen(
                    context,
                    summary,
                    MyPurchasesDetailsAnalyticScope.HomeWidget
                )
            )
        }
    }

    override fun handleInStoreReservationAction(
        action: InStoreReservationAction
    ) {
        // Details open a reservation screen right away, while cancel goes through a confirmation
        // dialog instead of acting immediately.
        when (action) {
            is InStoreReservationAction.InStoreDetails -> navigateToInStoreReservationDetails(action.reservation)
            is InStoreReservationAction.InStoreCancel -> cancelInStoreReservationDialog(action.reservationId)
        }
    }

    private fun navigateToInStoreReservationDetails(
        reservation: InStoreReservation
    ) =
        context?.let { context ->
            startActivity(InStoreReservationDetailActivity(context, reservation))
        }

    private fun cancelInStoreReservationDialog(reservationId: String) {
        // Skips showing a second dialog when one with the same tag is already attached, for
        // example after a quick double tap on cancel.
        if (cancelInStoreFragment == null) {
            CancelReservationDialogFragment
                .build(reservationId)
                .attachCancelListener(cancelInStoreListener)
                .showIn(requireActivity())
        }
    }

    /**
     * Populates the recycler view with the given view data.
     */
    private fun populateCarousel(viewData: List<WidgetData>) {
        // An empty list, such as a user with no active orders, collapses the carousel entirely
        // instead of leaving an empty strip.
        binding.activeOrdersRecyclerView.visibility = if (viewData.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The parent fragment's root view is animated only when it exists and is a ViewGroup.
        // Otherwise the data still updates, just without a transition.
        adapter.viewData = viewData
        (parentFragment?.view as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An empty grantResults array, which can happen when the request is interrupted, fails the
        // size check before index 0 is read. Starting analytics requires both the matching code 14
        // and the first permission granted.
        if (requestCode == REQUEST_CODE_LOCATION &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            LocationAnalyticIntentService.fromPickupReminder(requireContext(), crashlyticsLogger)
        }

        // The result is still passed to the base class after local handling, so other handling
        // further up is not bypassed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
