/*
 * Shows one cart tab and relays the shopper's taps to CartListViewModel. build stores the tab's
 * name in the arguments, and cartTabType reads it back for the adapter and for viewModel.start.
 * onViewCreated attaches the adapter, starts the view model, then observes its streams of item
 * lists, moved counts, item actions and suggestion modality. Adapter callbacks mostly forward to
 * the view model; scrolling moves the list, coupon taps go to the analytics manager, and moves and
 * the flash sale open bottom sheets.
 */
package com.taltelin.mobile.newcart.ui.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.newcart.ui.didyouforget.DidYouForgetFragment
import com.taltelin.mobile.newcart.ui.flashsale.FlashSaleBottomSheetFragment
import com.taltelin.mobile.newcart.ui.switchfulfillment.SwitchFulfillmentBottomSheetFragment
import com.taltelin.mobile.newcart.ui.tabs.CartTabType
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import javax.inject.Inject

/**
 * The items of one cart tab, shown by [CartItemAdapter] under the tab's modality header: each
 * line with its stepper and remove button, the moves the shopper may make with it, and below the
 * list the did-you-forget suggestions for the tab's modality.
 */
class CartListFragment : AbstractFragment(), CartItemAdapter.CartItemAdapterHost {

    /**
     * The lazy viewModel and adapter read these fields on first use in onViewCreated, so injection
     * must be done by then; an unset lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var displayAlertAnalyticsWrapper: DisplayAlertAnalyticsWrapper

    @Inject
    lateinit var productCouponAnalyticActionManager: ProductCouponAnalyticActionManager

    @Inject
    lateinit var lafSelectors: LAFSelectors

    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
     * comes back across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(CartListViewModel::class.java)
    }

    /**
     * Read afresh from the arguments on each access: build stores a name such as PICKUP and
     * valueOf turns it back. A missing string falls back to PICKUP; a fragment made without
     * arguments makes requireArguments throw.
     */
    private val cartTabType: CartTabType
        get() = CartTabType.valueOf(requireArguments().getString(CART_TAB_TYPE) ?: CartTabType.PICKUP.name)

    /**
     * Built on first use in onViewCreated; both selector results are taken at that moment, and the
     * fragment itself is the adapter's host.
     */
    private val adapter by lazy {
        CartItemAdapter(
            taltelinContext,
            cartTabType,
            this,
            lafSelectors.hideStoreBasedFeatures(),
            lafSelectors.destinationCapabilities()
        )
    }

    /**
     * Lives on the fragment, not its view, so a recreated view does not ask again; a new fragment
     * instance starts from false.
     */
    private var didYouForgetAsked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cart_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.cart_list_items).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside apply a bare adapter means the RecyclerView's own property.
            adapter = this@CartListFragment.adapter
        }
        viewModel.start(cartTabType)
        // Tied to the view's lifecycle, so updates stop when the view is destroyed; a null value
        // is skipped.
        viewModel.productsLD.observe(viewLifecycleOwner) { lists ->
            lists ?: return@observe
            adapter.setItems(lists, viewModel.getBannerName())
            // Both lists must be empty: no cart items but two seasonal ones keeps the message
            // hidden and shows the seasonal rows.
            view.findViewById<TextView>(R.id.cart_list_empty).visibility =
                if (lists.cartItems.isEmpty() && lists.seasonalItems.isEmpty()) View.VISIBLE else View.GONE
            // The suggestions are asked for once, when the tab first shows items.
            if (lists.cartItems.isNotEmpty() && !didYouForgetAsked) {
                // Seasonal items alone do not count: an emission with only seasonal items leaves
                // the flag false, and the first later one with a cart item asks.
                didYouForgetAsked = true
                viewModel.showDidYouForget()
            }
        }
        viewModel.itemsMovedLD.observe(viewLifecycleOwner) { adapter.showItemsMovedMessage(it) }
        viewModel.itemActionLiveData.observe(viewLifecycleOwner) { action ->
            if (action.itemActionType == CartListViewModel.ItemActionType.PDP) {
                // Only PDP actions are handled by this observer; other action types are ignored
                // here.
                ProductDetailFragmentActivity.launchForProduct(requireActivity(), action.cartItem.upc, action.productAnalytic, null)
            }
        }
        viewModel.showDidYouForget.observe(viewLifecycleOwner) { modality ->
            modality ?: return@observe
            // replace swaps in a fresh DidYouForgetFragment for each modality emitted instead of
            // stacking them; commit runs the transaction later, not at once.
            childFragmentManager.beginTransaction()
                .replace(R.id.did_you_forget_container, DidYouForgetFragment.build(modality), DidYouForgetFragment.TAG)
                .commit()
        }
    }

    override fun onItemActionClicked(item: CartItem, position: Int) {
        viewModel.itemActionClicked(item, position)
    }

    override fun showItemDetails(cartItem: CartItem, adapterPos: Int) {
        viewModel.navigateToPdp(cartItem, adapterPos)
    }

    /** Opens the sheet that moves the tab's items to another modality. */
    override fun onMoveItemsClicked(currentModalityType: ModalityType, itemsToMove: List<CartItem>) {
        val capabilities = lafSelectors.destinationCapabilities()
        // A capabilities map without a DELIVERY key passes false for delivery.
        SwitchFulfillmentBottomSheetFragment.newInstance(
            currentModalityType,
            itemsToMove,
            viewModel.pickupEnabled,
            capabilities[ModalityType.DELIVERY] ?: false,
            object : SwitchFulfillmentBottomSheetFragment.SwitchFulfillmentListener {
                override fun moveItemsTo(modalityType: ModalityType, items: List<CartItem>) {
                    viewModel.moveItemsTo(modalityType, items)
                }
            }
        ).show(childFragmentManager, SwitchFulfillmentBottomSheetFragment.FRAGMENT_TAG)
    }

    override fun deleteSeasonalItem(cartItem: CartItem, position: Int) {
        viewModel.deleteItem(cartItem, true, position)
    }

    override fun onMoveUnresolvedItem(cartItem: CartItem, position: Int, moveToModalityType: ModalityType) {
        // A single unresolved item goes through switchModality, whereas the sheet's group move
        // goes through moveItemsTo.
        viewModel.switchModality(cartItem, moveToModalityType)
    }

    override fun onUnfulfilledItemsMessageClicked(scrollToPosition: Int) {
        // requireView throws IllegalStateException if this runs after the view is gone.
        requireView().findViewById<RecyclerView>(R.id.cart_list_items).scrollToPosition(scrollToPosition)
    }

    override fun onCouponAnalyticsAction(cartProduct: CartItem, position: Int, action: ProductCouponAnalyticAction) {
        // Every coupon event from this list is reported under the cart page and component; the
        // position goes both inside the ProductAnalytic and as its own argument.
        productCouponAnalyticActionManager.sendAnalyticEvent(
            object : AnalyticsPageScope {
                override val pageName: AnalyticsPageName = AnalyticsPageName.CartAndList.Cart
                override val componentName: ComponentName = ComponentName.Cart
            },
            action,
            cartProduct,
            ProductAnalytic.Builder().withItemPosition(position).build(),
            position
        )
    }

    override fun onAddToList(item: CartItem, position: Int) {
        viewModel.addToList(item, position)
    }

    override fun openFlashSaleList() {
        // A new sheet is made on each call and shown in the child fragment manager.
        FlashSaleBottomSheetFragment.newInstance().show(childFragmentManager, FlashSaleBottomSheetFragment.FRAGMENT_TAG)
    }

    companion object {
        private const val CART_TAB_TYPE = "CART_TAB_TYPE"

        /** The list of the items of [cartTabType]. */
        fun build(cartTabType: CartTabType) = CartListFragment().apply {
            // cartTabType reads this name back with valueOf.
            arguments = Bundle().apply { putString(CART_TAB_TYPE, cartTabType.name) }
        }
    }
}
