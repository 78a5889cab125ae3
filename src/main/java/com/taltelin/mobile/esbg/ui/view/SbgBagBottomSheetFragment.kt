/*
 * Shows the shopping bag inside a bottom sheet and keeps it in step with the activity-scoped
 * SbgHomeViewModel. LiveData observers set up in onCreate feed bag items to SbgBagAdapter, switch
 * the empty and action-needed layouts, and set whether checkout is enabled. Swipes and adapter
 * callbacks go back to the view model as removals, quantity changes and analytics. The sheet's
 * expanded or collapsed state is copied into the view model, and a scrim borrowed from the host
 * activity fades with the sheet. While the fragment is resumed, a content observer on the coupon
 * data asks the view model to refresh the bag.
 */
package com.taltelin.mobile.esbg.ui.view

import android.annotation.SuppressLint
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.cart.components.CartSwipeTouchCallback
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.databinding.FragmentSbgBagBottomSheetBinding
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.model.SbgHomeViewModel
import com.taltelin.mobile.esbg.ui.adapter.BagHostAdapter
import com.taltelin.mobile.esbg.ui.adapter.SbgBagAdapter
import com.taltelin.mobile.esbg.ui.presenter.SbgProductBottomSheetListener
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import com.taltelin.mobile.ui.util.ListenerUtils
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SbgBagBottomSheetFragment : ViewBindingBottomSheetDialogFragment<FragmentSbgBagBottomSheetBinding>(
    FragmentSbgBagBottomSheetBinding::inflate
), BagHostAdapter, CartSwipeTouchCallback.Listener {
    /**
     * Created in onViewCreated; the nullable type makes calls that arrive before then do nothing.
     */
    private var bagAdapter: SbgBagAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    private var sbgAddedProductList: List<SbgEnrichedProduct>? = null
    /**
     * Comes from the host activity only if it implements SbgProductBottomSheetListener; when null,
     * every scrim effect is skipped.
     */
    private var scrim: View? = null
    private var bagBottomSheetBehavior: BottomSheetBehavior<View>? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Shared with the activity's other screens, so bag data and sheet state outlive this fragment;
     * the injected factory must be set before first access in onCreate.
     */
    private val sbgHomeViewModel: SbgHomeViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViewModel()
    }

    /**
     * A change to the coupon data reloads the bag, so coupon details shown on items stay current.
     */
    private val contentObserver: ContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            sbgHomeViewModel.refreshBagItems()
        }
    }

    private fun registerCouponObserver() {
        // With notifyForDescendants set to true, changes to any URI under the coupon database URI
        // also fire onChange.
        activity?.contentResolver?.registerContentObserver(CouponContentUri.CONTENT_URI_COUPON_DATABASE, true, contentObserver)
    }

    private fun unRegisterCouponObserver() {
        activity?.contentResolver?.unregisterContentObserver(contentObserver)
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause limits refreshes to the time the sheet is
        // in the foreground.
        registerCouponObserver()
        sbgHomeViewModel.sendInitApp(AnalyticsPageName.CartAndList.Cart)
    }

    override fun onPause() {
        super.onPause()
        // Unchecks the action toggle 500 ms later, so the bag reopens with the full list.
        resetActionToggleState()
        unRegisterCouponObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bagAdapter = SbgBagAdapter(this, true)
        // Swipe gestures come back through onItemDeleted below.
        itemTouchHelper = ItemTouchHelper(CartSwipeTouchCallback(this))
        scrim = (activity as? SbgProductBottomSheetListener)?.getBagScrim()
        // Runs after the adapter and touch helper exist, because setUpRecyclerView attaches both.
        setUpRecyclerView()
        setUpBottomSheet()
        setUpClickActions()
    }

    private fun setUpClickActions() {
        ListenerUtils.setSafeOnClickListener(binding.sbgBagChevronArrow) {
            toggleBagView()
        }

        // Turning the toggle on or off sends analytics, switches the adapter's list and scrolls
        // back to the top.
        binding.bagActionToggle.setOnCheckedChangeListener { _, isChecked ->
            sbgHomeViewModel.sendBagActionToggleAnalytics(isChecked)
            bagAdapter?.onToggleChange(isChecked)
            resetRecyclerViewPosition()
        }
    }

    private fun setUpBottomSheet() {
        bagBottomSheetBehavior = BottomSheetBehavior.from(binding.bagBottomSheet)
        bagBottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the two resting states are handled; dragging, settling and other states
                // change nothing.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> sbgHomeViewModel.sbgBagBottomSheetState = BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Collapsing by drag also clears the toggle and fades out the scrim, not
                        // only the chevron.
                        resetActionToggleState()
                        sbgHomeViewModel.sbgBagBottomSheetState = BottomSheetBehavior.STATE_COLLAPSED
                        scrim?.let {
                            it.gone()
                            it.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_out_short))
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset > 0) {
                    // The scrim fades with the sheet: an offset of 1.0 gives alpha 0.6, and 0.5
                    // gives 0.1. Non-positive offsets leave the alpha unchanged.
                    scrim?.alpha = slideOffset - 0.4f
                }
                // The chevron turns with the drag: 0° when collapsed, −90° at offset 0.5, −180°
                // when fully open.
                binding.sbgBagChevronArrow.rotation = -(180 * slideOffset)
            }
        })
    }

    private fun setUpRecyclerView() {
        with (binding.sbgCartRecyclerView) {
            itemAnimator = DefaultItemAnimator().apply {
                // Rebinding a changed item then skips the cross-fade, which keeps quantity updates
                // from flickering.
                supportsChangeAnimations = false
            }
            adapter = bagAdapter
            itemTouchHelper?.attachToRecyclerView(this)
        }
    }

    private fun setUpViewModel() {
        // Checkout stays disabled until the first bag emission proves there are items.
        sbgHomeViewModel.sbgCheckoutButtonEnabled = false

        sbgHomeViewModel.bagItemsLiveData.observe(this) { bagItems ->

            val allItems = bagItems.allItems
            val areBagProductsPresent = allItems.isNotEmpty()
            sbgAddedProductList = allItems

            binding.sbgBagContainer.visibility = if (areBagProductsPresent) View.VISIBLE else View.GONE

            bagIsEmpty(isEmpty = allItems.isEmpty())
            sbgHomeViewModel.sbgCheckoutButtonEnabled = areBagProductsPresent

            // An empty emission leaves the adapter's old list in place, but the hidden container
            // keeps it out of sight.
            if (areBagProductsPresent) {
                bagAdapter?.setBagProductList(bagItems, binding.bagActionToggle.isChecked)
            }
        }

        sbgHomeViewModel.sbgActionTogglePair.observe(this) { actionTogglePair ->
            val isActionNeeded = actionTogglePair.first
            val actionItemCount = actionTogglePair.second

            // With no items left that need action, the filter toggle is cleared so the list isn't
            // left filtered to nothing.
            if (actionItemCount == 0) {
                resetActionToggleState()
            }

            binding.actionToggleLayout.visibility = if (isActionNeeded) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The count is both the plural selector and the format argument, so 1 and 3 pick
            // different plural forms.
            binding.sbgBagActionItemsWarningMessage.setMessageLabel(
                resources.getQuantityString(
                    R.plurals.sbg_action_needed_products_count,
                    actionItemCount,
                    actionItemCount
                )
            )
        }
    }

    private fun bagIsEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            // Detaching and reattaching gives the touch helper fresh swipe state once the list
            // empties.
            itemTouchHelper?.let {
                it.attachToRecyclerView(null)
                it.attachToRecyclerView(binding.sbgCartRecyclerView)
            }
        }

        binding.sbgNoItemsFoundLayout.visibility = if (isEmpty) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun resetRecyclerViewPosition() {
        binding.sbgCartRecyclerView.scrollToPosition(0)
    }

    /**
     * Does nothing before setUpBottomSheet has run, since the behavior is still null then.
     */
    fun toggleBagView() = bagBottomSheetBehavior?.let {
        if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
            collapseModality()
        } else {
            expandBagModality()
            resetRecyclerViewPosition()
        }
    }

    private fun expandBagModality() {
        // Sets the chevron to its final angle at once; onSlide keeps adjusting it during the
        // animation.
        binding.sbgBagChevronArrow.rotation = 180F
        scrim?.let {
            // The fade-in starts only if the scrim is hidden, so repeated expands don't restart
            // it.
            if (it.visibility != View.VISIBLE) {
                it.visible()
                it.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_in_long))
            }
        }
        bagBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // The state is written here and again in onStateChanged, so the view model is correct
        // before the sheet settles.
        sbgHomeViewModel.sbgBagBottomSheetState = BottomSheetBehavior.STATE_EXPANDED
        sbgHomeViewModel.sendViewBagAnalytics()
    }

    private fun collapseModality() {
        // The scrim is hidden later, in onStateChanged, when the collapsed state is reached.
        bagBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.sbgBagChevronArrow.rotation = 0f
    }

    private fun resetActionToggleState() {
        // Runs in the fragment's lifecycle scope after a delay. Unchecking fires the
        // checked-change listener, which sends analytics and restores the full adapter list.
        lifecycleScope.launch {
            delay(500L)
            if (binding.bagActionToggle.isChecked) {
                binding.bagActionToggle.isChecked = false
            }
        }
    }

    // region BagHostAdapter Implementation

    override fun onCouponAnalyticsAction(
        bagProduct: SbgEnrichedProduct,
        position: Int,
        action: ProductCouponAnalyticAction
    ) {
        // Only detail views and loads send coupon analytics; other actions are ignored.
        when (action) {
            ProductCouponAnalyticAction.COUPON_VIEW_DETAIL -> sbgHomeViewModel.sendViewCouponAnalytics(
                couponScope = CouponPage.SbgBagProductCouponPage,
                enrichedProduct = bagProduct,
                position = position
            )
            ProductCouponAnalyticAction.LOAD -> sbgHomeViewModel.sendLoadCouponAnalytics(
                couponScope = CouponPage.SbgBagProductCouponPage,
                enrichedProduct = bagProduct,
                position = position
            )
            else -> { /* do nothing */
            }
        }
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        // not used
    }

    override fun onItemQuantityChanged(adapterPosition: Int, itemQuantity: Int, sbgProduct: SbgEnrichedProduct, itemAction: ItemAction) {
        // The position and quantity are not used; the view model works from the product and
        // action, marked as coming from the bag.
        sbgHomeViewModel.onItemQuantityChanged(sbgProduct, fromBag = true, itemAction)
    }

    override fun onWeightItemRemove(adapterPosition: Int) {
        // Removing a weighted item uses the same path as a swipe delete.
        onItemDeleted(adapterPosition)
    }

    override fun onActionIconClick(absolutePosition: Int, sbgProduct: SbgEnrichedProduct) {
        sbgHomeViewModel.onActionClickReceived(absolutePosition, sbgProduct)
    }

    override fun onItemActionPressed(bagProduct: SbgEnrichedProduct, position: Int, action: ItemAction) {
        // Not used in ESBG
    }

    // endregion

    // region CartSwipeTouchCallback Implementation

    override fun onItemDeleted(position: Int) {
        // If no item exists at that position, nothing is removed.
        bagAdapter?.getItemByPosition(position)?.let{
            sbgHomeViewModel.removeFromBag(it)
        }
    }

    // endregion

    companion object {
        /**
         * The tag string identifying this fragment.
         */
        const val FRAGMENT_BAG_TAG = "SbgBagFragment"
    }
}
