/*
 * Shows one purchase's details in a swipe-to-refresh list and routes the list's callbacks and the
 * view models' one-off events to dialogs, activities and web pages. The details and action view
 * models are activity-scoped, so the order being shown comes from shared state rather than from
 * fragment arguments, while the Espot/Toa view model belongs to this fragment alone. Observers are
 * attached in onResume against the view lifecycle. A state change toggles spinner, list and error
 * views, and a Success state also pushes data into the adapter and may start the Toa and store
 * lookups. Adapter rows call back through the Host interface for cancelling, adding to calendar
 * and adding all items to the cart.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.databinding.MyPurchasesDetailsFragmentBinding
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.view.listeners.ESpotToaRecyclerViewScrollListener
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.common.utility.openDrivingDirections
import com.taltelin.mobile.mypurchases.details.CancelOrderState
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsState
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsViewModel
import com.taltelin.mobile.mypurchases.details.model.MyPurchasesCalenderData
import com.taltelin.mobile.mypurchases.details.model.MyPurchasesPDPNavData
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImage
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImageID
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImageState
import com.taltelin.mobile.mypurchases.receiptimage.view.ReceiptImageFragment
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.postorder.util.PostOrderNavHelper
import com.taltelin.mobile.purchasehistory.model.MyPurchasesErrorMessage
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.hideProgressDialog
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.ui.extensions.setLinkableMessage
import com.taltelin.mobile.ui.extensions.setNegativeButton
import com.taltelin.mobile.ui.extensions.setPositiveButton
import com.taltelin.mobile.ui.extensions.showProgressDialog
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.vendorinbox.model.Conversation
import com.taltelin.mobile.vendorinbox.ui.VendorInboxActivity

import javax.inject.Inject

/**
 * Implements the adapter's Host so that row buttons can reach dialogs and navigation, which need a
 * fragment or context the adapter does not hold.
 */
class MyPurchasesDetailsFragment :
    ViewBindingFragment<MyPurchasesDetailsFragmentBinding>(
        MyPurchasesDetailsFragmentBinding::inflate
    ),
    MyPurchasesDetailsAdapter.Host {

    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    @Inject
    lateinit var toggles: Toggles

    @Inject
    lateinit var telemeter: Telemeter

    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navHelper: PostOrderNavHelper

    /**
     * activityViewModels returns the instance held by the activity, so this fragment and others in
     * the same activity see one details state, and that state outlives a recreated view.
     */
    private val detailsViewModel: MyPurchasesDetailsViewModel by activityViewModels {
        viewModelFactory
    }
    private val actionViewModel: MyPurchasesActionViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * viewModels scopes this one to the fragment, so Toa loading and its analytics start fresh for
     * each fragment instance.
     */
    private val eSpotToaViewModel: ESpotToaViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Built on first access, which happens in onViewCreated; by then injection has run and
     * viewLifecycleOwner exists, whereas reading it before the view exists would throw.
     */
    private val adapter: MyPurchasesDetailsAdapter by lazy {
        MyPurchasesDetailsAdapter(
            configurationComponent,
            detailsViewModel,
            actionViewModel,
            viewLifecycleOwner,
            eSpotToaViewModel,
            toggles,
            telemeter,
            lafSelectors.hideStoreBasedFeatures(),
            this
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this flag the framework never calls onCreateOptionsMenu, and the receipt-image
        // menu item would not appear.
        setHasOptionsMenu(true)
        activity?.setTitle(R.string.my_purchases_details_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.myPurchasesDetailsRecyclerView.apply {
            itemAnimator = DefaultItemAnimator().apply {
                // With change animations off, an item that is updated is rebound in place instead
                // of being crossfaded between the old and new holder.
                supportsChangeAnimations = false
            }
            adapter = this@MyPurchasesDetailsFragment.adapter
            (layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
                addOnScrollListener(
                    ESpotToaRecyclerViewScrollListener(
                        eSpotToaViewModel,
                        linearLayoutManager
                    )
                )
            }
        }
        binding.myPurchasesDetailsSwipeRefresh.setOnRefreshListener {
            // The refresh indicator is cleared later by setupView, once the next state is emitted.
            detailsViewModel.refreshDetails()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every observer is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed.
        setupObservers()
        (activity as? MyPurchasesActivity)?.setupForDetailsScreen()
    }

    private fun setupObservers() {
        detailsViewModel.state.observe(viewLifecycleOwner, ::handleNetworkState)
        detailsViewModel.goToPdpEvent.observe(viewLifecycleOwner, ::launchPDP)
        // The URL is opened through an external intent; nothing happens if the fragment has no
        // context.
        detailsViewModel.goToShipmentEvent.observe(viewLifecycleOwner) { url ->
            context?.also {
                it.startActivity(IntentUtil.buildIntentForOpeningWebpage(url))
            }
        }
        detailsViewModel.showSubsInstructionsInfoEvent.observe(viewLifecycleOwner, {
            showSubsInfo()
        })
        detailsViewModel.goToAddressDirectionsEvent.observe(viewLifecycleOwner) { address ->
            context?.let { address.openDrivingDirections(it) }
        }
        detailsViewModel.addToCalendarEvent.observe(viewLifecycleOwner, ::addEventToCalendar)
        detailsViewModel.showErrorEvent.observe(viewLifecycleOwner, ::showError)
        // The event carries a pair: the conversation first and the order id second.
        detailsViewModel.navToVendorInbox.observe(viewLifecycleOwner) {
            navigateToVendorInbox(it.first, it.second)
        }
        detailsViewModel.showVendorMessages.observe(viewLifecycleOwner) {
            adapter.setVendorMessages(it)
        }
        detailsViewModel.showCreateListEvent.observe(viewLifecycleOwner, {
            showCreateListDialog(it)
        })

        eSpotToaViewModel.goToESpotToaEvent.observe(viewLifecycleOwner, ::launchEspotDeepLink)
    }

    override fun onPause() {
        super.onPause()
        // Sent on every pause, whatever Toa state the view model holds.
        eSpotToaViewModel.sendEspotEndAnalytics()
    }

    /**
     * Loading shows only the spinner, Failed shows only the error text, and Success shows the list
     * and then fills it.
     */
    private fun handleNetworkState(state: MyPurchasesDetailsState) {
        when (state) {
            MyPurchasesDetailsState.Loading -> setupView(spinnerVisible = true)
            is MyPurchasesDetailsState.Success -> {
                setupView(listVisible = true)
                onOrderLoaded(state.details)
            }
            is MyPurchasesDetailsState.Failed -> setupView(error = state.error)
        }
    }

    /**
     * Every flag defaults to hidden, so callers name only what should show. For example, Failed
     * gives spinner false, list false, error visible and message container visible; Success gives
     * list visible and the container hidden.
     */
    private fun setupView(
        spinnerVisible: Boolean = false,
        listVisible: Boolean = false,
        error: MyPurchasesErrorMessage? = null
    ) {
        binding.apply {
            // Cleared for every state, so a pull-to-refresh indicator never stays spinning once a
            // result of any kind arrives.
            myPurchasesDetailsSwipeRefresh.isRefreshing = false
            myPurchasesDetailsLoadingSpinner.isVisible = spinnerVisible
            myPurchasesDetailsRecyclerView.isVisible = listVisible
            myPurchasesDetailsError.isVisible = error != null
            myPurchasesDetailsMessageContainer.isVisible = spinnerVisible || error != null
        }
        error?.let {
            binding.myPurchasesDetailsError.setText(it.message)
        }
    }

    private fun onOrderLoaded(details: PurchaseDetails) {
        adapter.setData(purchaseDetails = details, items = detailsViewModel.createAdapterData(details))

        // Toa content is requested only for orders whose status is CANCELED or COMPLETE; other
        // statuses show none.
        if (setOf(OrderStatus.CANCELED, OrderStatus.COMPLETE).contains(details.status)) {
            loadToa()
        }

        // Fuel, in-store and pickup orders are tied to a store, so the store is looked up
        // asynchronously and handed to the adapter in the callback.
        if (details.isFuel || details.isInStore || details.isPickup) {
            detailsViewModel.getStoreDetails(details) {
                adapter.setStore(store = it)
            }
        }
    }

    private fun loadToa() {
        // If the request, the analytics scope or the context is null, loading is skipped silently
        // with no error shown.
        val request: ESpotRequest? = detailsViewModel.eSpotRequest()
        val scope: ESpotAnalyticsScope? = detailsViewModel.eSpotAnalyticsScope()

        if (request != null && scope != null) {
            val deviceType = context?.let { LayoutTypeSpecifications.deviceType(it) }
            deviceType?.also {
                eSpotToaViewModel.loadToa(request, deviceType, scope)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_purchases_receipt_image_menu, menu)
        val menuItem = menu.findItem(R.id.my_purchases_menu_receipt_image)
        // Visibility follows showLink on every emission, and a click handler is set only for the
        // two states that carry something to open.
        detailsViewModel.receiptImageState.observe(viewLifecycleOwner) {
            handleReceiptImageState(menuItem, it)
        }
    }

    private fun handleReceiptImageState(menuItem: MenuItem, state: ReceiptImageState) {
        menuItem.isVisible = state.showLink
        when (state) {
            is ReceiptImageState.Available -> {
                menuItem.setOnMenuItemClickListener {
                    launchReceiptImage(state.receiptImage)
                    true
                }
            }

            is ReceiptImageState.InvoiceAvailable -> {
                menuItem.setOnMenuItemClickListener {
                    onInvoiceLinkClicked(state.receiptImageID)
                    true
                }
            }
            else -> Unit
        }
    }

    private fun launchReceiptImage(receiptImage: ReceiptImage) {
        // Analytics are sent only when an activity is present, just before the receipt dialog is
        // shown under this tag.
        activity?.supportFragmentManager?.also {
            detailsViewModel.sendReceiptImageAnalytics()
            ReceiptImageFragment.create(receiptImage)
                .show(it, "RECEIPT IMAGE FRAGMENT")
        }
    }

    private fun onInvoiceLinkClicked(receiptImageID: ReceiptImageID) {
        // The view model turns the image id into the invoice URL, which is then opened like any
        // other web page.
        val url = detailsViewModel.launchInvoiceLink(receiptImageID)
        context?.also {
            it.startActivity(IntentUtil.buildIntentForOpeningWebpage(url))
        }
    }

    private fun launchPDP(navData: MyPurchasesPDPNavData) {
        navHelper.goToPdpFromPostOrder(
            this,
            navData.upc,
            navData.position,
            navData.orderID
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // refresh product quantities when the PDP opened by goToPdpFromPostOrder returns
        if (requestCode == PostOrderNavHelper.POST_ORDER_PDP_NAVIGATE_RESULT) {
            detailsViewModel.refreshProductQuantities()
        }
    }

    private fun launchEspotDeepLink(url: String) {
        context?.let { DeepLinkLauncher.launch(it, url) }
    }

    private fun showSubsInfo() {
        context?.let {
            // The message comes from the app-level resources and the button from this module's
            // resources, so the two R classes are both needed.
            AlertDialog.Builder(it)
                .setMessage(com.taltelin.mobile.R.string.allow_subs_instructions)
                .setNegativeButton(R.string.common_ok_got_it)
                .show()
        }
    }

    private fun addEventToCalendar(data: MyPurchasesCalenderData) {
        context?.let { context ->
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, context.getString(data.titleRes))
                .putExtra(CalendarContract.Events.EVENT_LOCATION, data.location)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, data.beginTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, data.endTime)
            // Without this check, startActivity would throw ActivityNotFoundException on a device
            // with no app able to insert calendar events, so a toast is shown instead.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    com.taltelin.mobile.R.string.order_complete_no_calendar_apps,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun navigateToVendorInbox(conversation: Conversation, orderId: String) {
        // Returns quietly when detached; despite its name, the local variable is any Context.
        val activity = context ?: return
        activity.startActivity(VendorInboxActivity.buildIntent(activity, conversation, orderId))
    }

    private fun showCreateListDialog(itemToBeAdded: ShoppingListInteractor.ItemActionData) {
        // Once a list is created, the whole adapter is redrawn, and the chosen item is passed to
        // handleAddItem.
        CreateNewShoppingListFragment.showDialog(
            fragmentManager = parentFragmentManager,
            itemActionData = itemToBeAdded,
            updateUi = adapter::notifyDataSetChanged,
            onInterestReceived = detailsViewModel::handleAddItem
        )
    }

    private fun showError(error: MyPurchasesErrorMessage) {
        // The error message renders itself given a context, and is skipped when the fragment is
        // detached.
        context?.let(error::display)
    }

    override fun onCancelClicked() {
        // Cancelling runs only from the positive button; dismissing the dialog leaves the order
        // unchanged.
        openAlertDialog(
            title = R.string.my_purchases_cancel_dialog_title,
            message = R.string.my_purchases_cancel_dialog_message,
            positiveButtonText = R.string.my_purchases_cancel_dialog_positive,
            positiveDelegate = { _, _ -> cancelOrder() },
            negativeButtonText = R.string.common_dismiss
        )
    }

    private fun cancelOrder() {
        // Each call returns a new LiveData for this cancel attempt. Start opens a progress dialog,
        // and each of the three end states closes it first.
        detailsViewModel.cancelOrder().observe(viewLifecycleOwner, {
            when (it) {
                CancelOrderState.Start -> showProgressDialog(
                    R.string.my_purchases_canceling_dialog_title,
                    R.string.common_loading_generic
                )
                CancelOrderState.Success -> hideProgressDialog()
                CancelOrderState.Error -> {
                    hideProgressDialog()
                    openAlertDialog(
                        title = R.string.common_technical_difficulties,
                        message = R.string.common_generic_error_message
                    )
                }
                is CancelOrderState.Unavailable -> {
                    hideProgressDialog()
                    context?.also { context ->
                        val message = context.getString(R.string.my_purchases_cancel_order_error_message, it.supportNumber)
                        AlertDialog.Builder(context)
                            .setTitle(R.string.common_technical_difficulties)
                            .setLinkableMessage(message)
                            .setPositiveButton(R.string.common_ok)
                            .setCancelable(true)
                            .create()
                            .show()
                    }
                }
            }
        })
    }

    override fun onCalendarLinkClick() {
        // Only delegates to the view model; the calendar intent itself is built in
        // addEventToCalendar when addToCalendarEvent fires.
        detailsViewModel.handleCalendarClick()
    }

    override fun onAddAllClicked(details: PurchaseDetails) {
        // Adding all items goes through the shared action view model rather than the details one,
        // as the AddAllToCart action.
        actionViewModel.onActionClicked(details, MyPurchasesAction.AddAllToCart)
    }

    companion object {
        /**
         * Holds the same string resource that onActivityCreated sets as the activity title.
         */
        @StringRes
        private val FRAGMENT_TITLE_ID = R.string.my_purchases_details_title
        const val FRAGMENT_TAG: String = "MY PURCHASES DETAILS FRAGMENT"

        /**
         * Takes no arguments because the order to show comes from the activity-scoped details view
         * model.
         */
        fun newInstance(): MyPurchasesDetailsFragment = MyPurchasesDetailsFragment()
    }
}
