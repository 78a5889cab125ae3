/*
 * Shows the cart items under review during checkout and switches one screen between a spinner, an
 * order-creation animation, the item list, an empty state and an error view, driven by states that
 * CartReviewViewModel posts. Two LiveData streams are observed from onViewCreated: the cart-state
 * stream feeds handleCartReviewDataWrapper, and the product-details stream sends analytics and
 * then opens the product page. BasketReviewAdapter holds the editable item list, which the view
 * model reads on start, on stop, and when a CollectCartItems state asks for items to create the
 * order. Errors appear in a non-cancelable dialog whose button leaves the flow, returns to the
 * cart, steps back or just closes. Screen-reader announcements are sent only while the
 * accessibility manager is enabled.
 */
package com.taltelin.mobile.checkout.ui.cartreview

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.accessibility.AccessibilityEventCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.checkout.ui.cartreview.CartReviewViewModel.CartReviewDataWrapper
import com.taltelin.mobile.checkout.ui.cartreview.CartReviewViewModel.CartReviewDataWrapper.Error
import com.taltelin.mobile.checkout.ui.cartreview.CartReviewViewModel.CartReviewDataWrapper.ShowAnimationLoading
import com.taltelin.mobile.checkout.ui.cartreview.CartReviewViewModel.CreateOrderErrorData
import com.taltelin.mobile.checkout.ui.cartreview.CartReviewViewModel.ProductDetailsData
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.orderprocessing.adapter.BasketReviewAdapter
import com.taltelin.mobile.orderprocessing.adapter.BasketReviewAdapterHost
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment.AlertDialogClickListener
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

/**
 * Fragment that displays the Cart items for review in checkout flow
 */
class CartReviewFragment : AbstractFragment(), BasketReviewAdapterHost, NewCheckoutActivity.OnBackPressListener {

    /**
     * Passed into BasketReviewAdapter when it is built in onViewCreated.
     */
    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    /**
     * Used by the viewModels delegate, so it must be injected before viewModel is first read in
     * onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Read from the view model in onViewCreated and null until then; pageName throws while it is
     * null or holds an unlisted type.
     */
    private var modalityType: ModalityType? = null
    @Inject lateinit var userModalityManager: UserModalityManager
    /**
     * Created lazily on first access with the injected factory and scoped to this fragment.
     */
    private val viewModel: CartReviewViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in onViewCreated; onStart, onStop and sendCartItemsToCheckout read its
     * cartItemList, so they depend on the view having been created first.
     */
    private lateinit var adapter: BasketReviewAdapter
    /**
     * Keeps the last error dialog so handleCreateOrderErrorData can avoid showing a second one
     * while it is still visible.
     */
    private var alertDialogFragment: AlertDialogFragment? = null
    /**
     * Resolved once, from the host activity; if the fragment has no activity at first use it stays
     * null and announcements are skipped.
     */
    private val accessibilityManager by lazy {
        activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    }

    /**
     * Bound to viewLifecycleOwner so observers stop with the view and are registered afresh when
     * the view is recreated, without stacking duplicates.
     */
    private fun setupObservers() {
        viewModel.cartReviewLiveData.observe(viewLifecycleOwner) { cartReviewData ->
            val data = cartReviewData as CartReviewViewModel.CartReviewDataWrapper
            handleCartReviewDataWrapper(data)
        }
        // Each emission both sends a view-product analytics event and launches the product screen.
        viewModel.productDetailsLiveData.observe(viewLifecycleOwner) { productDetails ->
            navigateToProductDetails(productDetails as CartReviewViewModel.ProductDetailsData)
        }
    }

    companion object {
        const val TAG = "CartReviewFragment"
        const val CONTENT_MARKET_FL = "FL"

        /**
         * Builds basket review fragment.
         */
        fun build(): CartReviewFragment {
            // Gives the fragment an empty argument Bundle so that arguments is non-null.
            val fragment = CartReviewFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.new_cart_review_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are attached first, then the modality is cached, then the view model is
        // initialised and given the system animator scale.
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        modalityType = viewModel.getModalityType()
        // Falls back to 1, normal animation speed, when the setting is not present; the value is
        // only passed on to getViewConfig here.
        val animationDurationScale =
            Settings.System.getFloat(
                requireContext().contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f
            )
        viewModel.initViewModel()
        viewModel.getViewConfig(animationDurationScale)
        // hideStoreBasedFeatures is evaluated once, when the adapter is constructed.
        adapter = BasketReviewAdapter(
            userModalityManager,
            configurationComponent,
            this,
            viewModel.hideStoreBasedFeatures()
        )
        // Vertical, non-reversed list, so items appear top to bottom in list order.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.cart_review_recycler_view)
            .layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.cart_review_recycler_view).adapter =
            adapter
    }

    override fun onStart() {
        super.onStart()
        // Outside the modify-order flow, the adapter's current list is handed to the view model
        // for comparison on every start; item fallout is cleared in both flows.
        if (!viewModel.isModifyOrderFlow()) {
            viewModel.compareAndPostCartItems(adapter.cartItemList)
        }
        viewModel.clearItemFallout()
    }

    override fun onStop() {
        super.onStop()
        // Edits are saved on every stop unless the order is shipped; a null modality still saves
        // because null is not SHIP.
        if (modalityType != ModalityType.SHIP) {
            viewModel.saveCartChanges(adapter.cartItemList)
        }
    }

    override fun onSpecialInstructionsAdded(cartItem: CartItem) {
        viewModel.fireSpecialInstructionsAnalytics(cartItem)
    }

    /**
     * Shown without a click listener; its tag differs from the one used for the error dialog.
     */
    override fun showAllowSubsInstructions() {
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.common_ok_got_it),
            getString(R.string.allow_subs_instructions)
        ).build().show(childFragmentManager, "AlertDialogNoListener")
    }

    override fun allowAllSubsClicked(checked: Boolean) {
        // The allow-substitutes label is announced whether the box was checked or unchecked.
        viewModel.fireAllowSubsAnalytics(checked)
        readAccessibilityEvent(getString(R.string.allow_substitutes))
    }

    /**
     * Object states are matched with ==, data-carrying states with is; a wrapper matching none of
     * the branches leaves the screen as it is.
     */
    private fun handleCartReviewDataWrapper(cartReviewDataWrapper: CartReviewDataWrapper) {
        when {
            cartReviewDataWrapper == CartReviewDataWrapper.Loading -> {
                showLoadingIndicator()
            }
            cartReviewDataWrapper == CartReviewDataWrapper.Empty -> {
                showEmptyState()
            }
            cartReviewDataWrapper == CartReviewDataWrapper.CollectCartItems -> {
                sendCartItemsToCheckout()
            }
            cartReviewDataWrapper is CartReviewDataWrapper.ShowAnimationLoading -> {
                showAnimationLoading(cartReviewDataWrapper)
            }
            cartReviewDataWrapper is CartReviewDataWrapper.CartItems -> {
                showCartItems(cartReviewDataWrapper.cartItems)
            }
            cartReviewDataWrapper is CartReviewDataWrapper.Error -> {
                showErrorState(cartReviewDataWrapper)
            }
        }
    }

    /**
     * Like the other show methods, hides the remaining state views and shows one, so at most one
     * of the five panels is visible.
     */
    private fun showLoadingIndicator() {
        requireView().findViewById<Group>(R.id.emptyView).visibility = GONE
        requireView().findViewById<RecyclerView>(R.id.cart_review_recycler_view).visibility =
            GONE
        requireView().findViewById<FrameLayout>(R.id.loading_animation_view).visibility = GONE
        requireView().findViewById<FrameLayout>(R.id.error_view).visibility = GONE
        requireView().findViewById<ProgressBar>(R.id.default_loading).visibility = VISIBLE
    }

    private fun showEmptyState() {
        requireView().findViewById<RecyclerView>(R.id.cart_review_recycler_view).visibility =
            GONE
        requireView().findViewById<FrameLayout>(R.id.loading_animation_view).visibility = GONE
        requireView().findViewById<FrameLayout>(R.id.error_view).visibility = GONE
        requireView().findViewById<ProgressBar>(R.id.default_loading).visibility = GONE
        requireView().findViewById<Group>(R.id.emptyView).visibility = VISIBLE
    }

    /**
     * Panel shown while the order is created: a Lottie animation when fileName is set, otherwise
     * the plain progress bar, each over the surface background colour.
     */
    private fun showAnimationLoading(animationData: ShowAnimationLoading) {
        requireView().findViewById<RecyclerView>(R.id.cart_review_recycler_view).visibility =
            GONE
        requireView().findViewById<FrameLayout>(R.id.error_view).visibility = GONE
        requireView().findViewById<Group>(R.id.emptyView).visibility = GONE
        requireView().findViewById<ProgressBar>(R.id.default_loading).visibility = GONE
        requireView().findViewById<ConstraintLayout>(R.id.main_container).setBackgroundColor(
            requireView()
                .findViewById<ConstraintLayout>(R.id.main_container)
                .context.resolveColorAttribute(com.taltelin.mobile.checkout.R.attr.surfaceContentBackground)
        )
        animationData.fileName?.let {
            requireView().findViewById<ProgressBar>(R.id.create_order_loading).visibility =
                GONE
            requireView().findViewById<LottieAnimationView>(R.id.create_order_loading_logo)
                .visibility = VISIBLE

            requireView().findViewById<LottieAnimationView>(R.id.create_order_loading_logo)
                .setAnimation(it)

            // onAnimationRepeat fires at the end of each looped pass, so the view model is told
            // the animation completed once a full pass has played, not at onAnimationEnd.
            requireView().findViewById<LottieAnimationView>(R.id.create_order_loading_logo)
                .addAnimatorListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {
                            viewModel.setAnimationCompleted()
                        }

                        override fun onAnimationCancel(animation: Animator?) {}

                        override fun onAnimationEnd(animation: Animator?) {}

                        override fun onAnimationStart(animation: Animator?) {}
                    }
                )
            requireView().findViewById<LottieAnimationView>(R.id.create_order_loading_logo)
                .playAnimation()
        } ?: run {
            requireView().findViewById<ProgressBar>(R.id.create_order_loading).visibility =
                VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.create_order_loading_logo)
                .visibility = GONE
        }
        requireView().findViewById<TextView>(R.id.creating_order_loading_title).text =
            animationData.title
        // Empty announcement text is ignored by readAccessibilityEvent.
        readAccessibilityEvent(animationData.adaTitle)
        requireView().findViewById<FrameLayout>(R.id.loading_animation_view).visibility =
            VISIBLE
    }

    private fun showCartItems(cartItems: List<CartItem>) {
        // The bottom bar is requested before the new list is pushed into the adapter.
        viewModel.showBottomBar()
        adapter.updateBasketItems(cartItems)
        requireView().findViewById<FrameLayout>(R.id.loading_animation_view).visibility = GONE
        requireView().findViewById<FrameLayout>(R.id.error_view).visibility = GONE
        requireView().findViewById<ProgressBar>(R.id.default_loading).visibility = GONE
        requireView().findViewById<Group>(R.id.emptyView).visibility = GONE
        requireView().findViewById<RecyclerView>(R.id.cart_review_recycler_view)
            .visibility = VISIBLE
    }

    private fun showErrorState(errorData: Error) {
        requireView().findViewById<FrameLayout>(R.id.loading_animation_view).visibility = GONE
        requireView().findViewById<ProgressBar>(R.id.default_loading).visibility = GONE
        requireView().findViewById<Group>(R.id.emptyView).visibility = GONE
        requireView().findViewById<RecyclerView>(R.id.cart_review_recycler_view).visibility =
            GONE
        // The error dialog is prepared before the error view appears; tapping that view asks the
        // view model to retry.
        handleCreateOrderErrorData(errorData.error)
        requireView().findViewById<FrameLayout>(R.id.error_view).visibility = VISIBLE
        requireView().findViewById<FrameLayout>(R.id.error_view).setOnClickListener {
            viewModel.retry()
        }
    }

    /**
     * Runs when the view model posts CollectCartItems: the spinner shows first, then the adapter's
     * current list is sent for order creation with the global animator scale, defaulting to 1.
     */
    private fun sendCartItemsToCheckout() {
        showLoadingIndicator()
        val animationDurationScale = Settings.Global.getFloat(
            requireContext().contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        )
        viewModel.sendCartItemsToCreateOrder(adapter.cartItemList, animationDurationScale)
    }

    private fun handleCreateOrderErrorData(errorData: CreateOrderErrorData) {
        val errorTitle: String
        val errorBody: String
        val buttonText: String
        // addressError is checked before networkError, so an error carrying both flags gets the
        // address wording; otherwise the server title and body are used with local fallbacks.
        when {
            errorData.addressError -> {
                errorTitle = getString(R.string.can_not_deliver_dialog_title)
                errorBody = getString(
                    R.string.delivery_not_available_store_not_available_pickup_not_available
                )
                buttonText = getString(R.string.back_to_cart)
            }
            errorData.networkError -> {
                errorTitle = getString(R.string.instacart_network_error_title)
                errorBody = getString(R.string.instacart_network_error_body)
                buttonText = getString(R.string.common_ok_got_it)
            }
            else -> {
                errorTitle = errorData.errorTitle
                    ?: getString(R.string.instacart_error_title)
                errorBody = errorData.errorBody
                    ?: viewModel.getGenericErrorBody()
                buttonText = getString(R.string.common_ok_got_it)
            }
        }
        // A new dialog is built when none exists or the previous one is no longer visible, so
        // repeated error states do not stack dialogs.
        alertDialogFragment?.let {
            if (!it.isVisible) {
                createDialogAndShow(buttonText, errorBody, errorTitle, errorData)
            }
        } ?: let {
            createDialogAndShow(buttonText, errorBody, errorTitle, errorData)
        }
    }

    private fun createDialogAndShow(
        buttonText: String,
        errorBody: String,
        errorTitle: String,
        errorData: CreateOrderErrorData
    ) {
        // Non-cancelable, so the only way out is the button handled below.
        alertDialogFragment =
            AlertDialogFragment.alertDialogFragment(buttonText, errorBody)
                .withTitle(errorTitle)
                .withCancelable(false)
                .build()

        alertDialogFragment?.setOnClickListener(object : AlertDialogClickListener {
            // Outcomes are tested in order: a modify error finishes the activity, an address error
            // opens the cart, a ship order steps back, and only the last case dismisses the
            // dialog. For example, isModifyError and addressError both true finish the activity
            // without opening the cart.
            override fun onClick(which: Int, buttonId: Int) {
                viewModel.fireNavigateBackAfterError()
                if (errorData.isModifyError) {
                    activity?.finish()
                } else if (errorData.addressError) {
                    navigateBackToCart()
                } else if (errorData.isShipOrder) {
                    viewModel.backStep()
                } else {
                    alertDialogFragment?.dismiss()
                }
            }
        })
        alertDialogFragment?.show(requireFragmentManager(), "AlertDialogWithListener")
    }

    private fun navigateBackToCart() {
        // Opens the cart tagged with the order-error component and the current page name, then
        // finishes this activity so back does not return here.
        val intent = CartActivity.buildIntent(
            requireContext(),
            ViewCartComponent.OrderError,
            pageName
        )
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Maps the cached modality to the analytics page; null or any other modality throws
     * IllegalStateException, which affects navigateBackToCart and navigateToProductDetails.
     */
    val pageName: AnalyticsPageName
        get() = when (modalityType) {
            ModalityType.PICKUP -> AnalyticsPageName.Checkout.ReviewPickupOrder
            ModalityType.DELIVERY -> AnalyticsPageName.Checkout.ReviewDeliveryOrder
            ModalityType.SHIP -> AnalyticsPageName.Checkout.ReviewShipOrder
            else -> throw IllegalStateException("Not Supported Modality Type $modalityType")
        }

    override fun onDestroyView() {
        // Listeners are removed before super, while the view still exists.
        requireView().findViewById<LottieAnimationView>(R.id.create_order_loading_logo)
            .removeAllAnimatorListeners()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // In the modify-order flow, marks the activity result as cancelled and returns true;
        // otherwise returns false and leaves the press to the activity.
        if (viewModel.isModifyOrderFlow()) {
            requireActivity().setResult(Activity.RESULT_CANCELED)
            return true
        }
        return false
    }

    private fun navigateToProductDetails(productDetailsData: ProductDetailsData) {
        // Does nothing when detached; the analytics event carries the item's adapter position, and
        // it is sent before the product screen launches.
        activity?.let { activity ->
            analyticsManager.sendScenarioAnalytics(
                ViewProductScenario(
                    pageName = pageName,
                    componentName = ViewProductComponent.CheckoutStep2(
                        productDetailsData.productAnalytic.adapterPosition
                    ),
                    products = listOf(
                        productDetailsData.item.viewProductAnalyticProduct(
                            false,
                            ProductMegaEvent.IsNotFromMegaEvent,
                            ProductRecipe.IsNotRecipe
                        )
                    )
                )
            )

            ProductDetailFragmentActivity.launchFromCheckoutFlow(
                activity,
                productDetailsData.item.upc,
                productDetailsData.item.itemFulfillment,
                productDetailsData.productAnalytic
            )
        }
    }

    /**
     * Builds an announcement event with the given text, this class name and the activity package,
     * and sets the fragment's root view as its source when one exists.
     */
    private fun readAccessibilityEvent(adaString: String) {
        if (isAccessibilityModeEnabled() && !StringUtils.isEmpty(adaString)) {
            val accessibilityEvent =
                AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            accessibilityEvent.text.add(adaString)
            accessibilityEvent.isEnabled = true
            accessibilityEvent.className = javaClass.name
            accessibilityEvent.packageName = activity?.packageName
            view?.let {
                val record = AccessibilityEventCompat.asRecord(accessibilityEvent)
                record.setSource(it)
            }
            accessibilityManager?.sendAccessibilityEvent(accessibilityEvent)
        }
    }

    /**
     * False when no accessibility manager could be obtained.
     */
    private fun isAccessibilityModeEnabled() = accessibilityManager?.isEnabled ?: false
}
