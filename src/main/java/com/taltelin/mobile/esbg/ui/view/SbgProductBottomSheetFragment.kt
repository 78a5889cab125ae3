/*
 * Shows one scanned product in a bottom sheet dialog with its image, price, promotional banner,
 * coupon, quantity stepper, add-to-bag or weigh buttons and warning messages. newInstance puts the
 * product into the arguments, and onViewCreated reads it back, fills the static parts and hands
 * the product to a fragment-scoped view model. Price and button layout are redrawn from whatever
 * product that view model's live data emits. Adding to bag goes from a button, through the product
 * view model, to the activity-scoped home view model. A success message is then shown, and after a
 * short delay the sheet is collapsed, which dismisses the dialog. The home view model is shared
 * with the host activity and holds the sheet state and the selected product details, which this
 * fragment writes and clears.
 */
package com.taltelin.mobile.esbg.ui.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltelin.design.components.KdsStepper
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.loadSpinner
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponPresenter
import com.taltelin.mobile.components.product_price.ProductPromotionalBannerViewModel
import com.taltelin.mobile.components.recyclerview.MostRelevantCouponActionListener
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.databinding.FragmentSbgProductBottomSheetBinding
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.model.SbgHomeViewModel
import com.taltelin.mobile.esbg.model.SbgProductViewModel
import com.taltelin.mobile.esbg.ui.presenter.SbgProductBottomSheetListener
import com.taltelin.mobile.esbg.utils.SbgBottomSheetBehavior
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the coupon view's listener and as the stepper's listener; only the coupon analytics
 * callback does any work.
 */
class SbgProductBottomSheetFragment :
    ViewBindingBottomSheetDialogFragment<FragmentSbgProductBottomSheetBinding>(FragmentSbgProductBottomSheetBinding::inflate), MostRelevantCouponActionListener, KdsStepper.Listener {

    /**
     * Must be set before onCreate runs, because setUpViewModel reads productViewModel there and
     * both delegates below build their view models from this factory; an unset lateinit throws on
     * first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val productViewModel: SbgProductViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so sheet state and product details written here outlive this dialog
     * and are seen by the activity's other screens.
     */
    internal val homeViewModel: SbgHomeViewModel by activityViewModels { viewModelFactory }
    /**
     * Stays null until setUpBottomSheet runs in onViewCreated; until then, expand and collapse
     * calls reach it through safe calls and do nothing to it.
     */
    private var productBottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * The product from the arguments; it is the default coupon data for bindCouponData and the
     * subject of coupon analytics, which are skipped while it is null.
     */
    private var digitalEnrichedProduct: EnrichedProduct? = null
    /**
     * A view owned by the host activity, provided only when the activity implements
     * SbgProductBottomSheetListener; it is faded in on expand, faded out on collapse, and dropped
     * in onDestroyView.
     */
    private var scrim: View? = null
    private var productCardCouponPresenter =
        ProductCardCouponPresenter()

    /**
     * Lazily read from binding, so it must first be touched only after the view exists; the first
     * read is cached for later use.
     */
    private val kdsPriceView by lazy {
        binding.sbgProductKdsPrice
    }

    private val sbgProductWarningMessage by lazy {
        binding.sbgExceptionAlertMessage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers here use the fragment itself as lifecycle owner, so they are registered once
        // per fragment instance rather than once per view.
        setUpViewModel()
        productViewModel.networkStatusLiveData.observe(this) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the item-details page to the home view model on every resume, including returns
        // from the background.
        homeViewModel.sendInitApp(AnalyticsPageName.Products.ItemDetails)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // Only an activity that implements the listener can supply a scrim; any other host leaves
        // scrim null and every scrim animation is skipped.
        val scrimProviderListener =
            if (activity is SbgProductBottomSheetListener) {
                activity
            } else {
                null
            }
        scrim = scrimProviderListener?.getScrim()
        // The behavior must exist before expandBottomSheet runs at the end of this method, and
        // click actions are wired before any product is shown.
        setUpBottomSheet()
        setUpClickActions()
        arguments?.let {
            // A missing or null product is ignored by showProductDetails, so the sheet still
            // expands but without product details.
            val multiScanProduct = it.getParcelable<SbgEnrichedProduct>(PRODUCT_PARCELABLE)
            showProductDetails(multiScanProduct)
        }
        expandBottomSheet()
    }

    private fun setUpClickActions() {
        with(binding) {
            sbgProductClose.setSafeOnClickListener {
                collapseBottomSheet()
            }
            // Two add-to-bag buttons share one action; populateProductPriceView decides which of
            // them is visible for the product.
            sbgProductAddToCartButton.setSafeOnClickListener {
                processAddToBag()
            }
            sbgProduceWeighNow.setSafeOnClickListener {
                processWeighItemsNow()
            }
            sbgProduceAddToCartButton.setSafeOnClickListener {
                processAddToBag()
            }
            sbgProductStepper.registerListener(this@SbgProductBottomSheetFragment)
        }
    }

    /**
     * Setting up the listener for Bottom Sheet state changes
     */
    private fun setUpBottomSheet() {
        // BottomSheetBehavior.from needs a view whose layout params carry a BottomSheetBehavior;
        // otherwise it throws.
        productBottomSheetBehavior = BottomSheetBehavior.from(binding.sbgProductBottomSheet)
        productBottomSheetBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Calls setDisabled only when the behavior is an SbgBottomSheetBehavior; any
                    // other behavior is left alone while dragging.
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        (productBottomSheetBehavior as? SbgBottomSheetBehavior)?.setDisabled()
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        homeViewModel.sbgProductSheetState = newState
                    }
                    // Collapsing counts as closing: the state is recorded, the scrim fades out and
                    // is hidden, and the dialog is dismissed with state loss allowed, so dismissal
                    // does not throw if the instance state has already been saved.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        homeViewModel.sbgProductSheetState = newState
                        scrim?.startAnimation(
                            AnimationUtils.loadAnimation(
                                requireActivity(),
                                R.anim.fade_out_short
                            )
                        )
                        scrim?.isGone = true
                        dismissAllowingStateLoss()
                    }
                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * [binding.sbgProductStepper] Quantity value is being used to add product with required quantity to Bag
     */
    private fun processAddToBag() {
        // The quantity is read from the stepper at click time; showProductDetails resets it to
        // STARTING_QUANTITY each time a product is shown.
        productViewModel.onAddToBag(binding.sbgProductStepper.quantity)
    }

    private fun processWeighItemsNow() {
        // Weighing is delegated to the home view model with the product currently held by the
        // product view model, not the one from the arguments.
        homeViewModel.initiateScaleWeighProcess(productViewModel.sbgEnrichedProduct)
    }

    private fun setUpViewModel() {
        // Null emissions are skipped. Price and buttons are drawn first, then the offline image
        // state, then image, name and coupon.
        productViewModel.liveSbgProductWrapper.observe(this) {
            if (it != null) {
                populateProductPriceView(it)
                populateOfflineCacheImageLoad(it)
                populateProductImageAndDescription(it)
            }
        }
        productViewModel.productToAddToBag.observe(this) { product ->
            lifecycleScope.launch {
                homeViewModel.addToBag(product).join()
                handleAddToCart(product)
            }
        }
    }

    /**
     * [currentProduct] is being used to get all necessary information about Product
     */
    private fun showProductDetails(currentProduct: SbgEnrichedProduct?) {
        currentProduct?.let {
            // Kept so that coupon binding and coupon analytics can use the product later without
            // re-reading the arguments.
            digitalEnrichedProduct = it
            binding.sbgProductStepper.setQuantity(STARTING_QUANTITY)
            populateProductImageAndDescription(it)
            productViewModel.setProduct(it)
            setPromoBannerView(it)
        }
    }

    private fun setPromoBannerView(currentProduct: SbgEnrichedProduct) {
        // The banner, like every price in this fragment, is read for the in-store modality only.
        val modality = IN_STORE_MODALITY
        val model = ProductPromotionalBannerViewModel(
            offerText = currentProduct.getOfferText(modality),
            promotionTemplate = currentProduct.getDisplayTemplate(modality)
        )
        binding.sbgPromotionalBanner.bindPromotionalBanner(model)
    }

    private fun populateOfflineCacheImageLoad(product: SbgEnrichedProduct) {
        // The image is hidden only for a cached product that is neither WooHoo nor deli. For
        // example, a cached regular item hides the image, while a cached WooHoo item keeps it
        // visible.
        binding.sbgProductImage.isVisible = !(product.isCached && !product.isWooHoo && !product.isDeli)
        // The progress indicator follows the cached flag alone, so a cached WooHoo or deli item
        // shows both image and indicator.
        binding.sbgImagePb.isVisible = product.isCached
    }

    /**
     * it will set up default and regular images based on logic added below
     */
    private fun populateProductImageAndDescription(product: SbgEnrichedProduct) {
        when {
            // WooHoo items get a bundled drawable instead of a network thumbnail; all other items
            // load primaryThumbnailUrl with ic_no_image passed as the second argument.
            product.isWooHoo ->
                binding.sbgProductImage.loadSpinner(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_woohoo)
                )
            else ->
                binding.sbgProductImage.loadSpinner(
                    product.primaryThumbnailUrl, R.drawable.ic_no_image
                )
        }

        binding.sbgProductName.text = when {
            // Special kinds (WooHoo, deli, weighed, MT quantity) show the raw title, while all
            // other products show displayTitle.
            product.isWooHoo || product.isDeli || product.isWeighed || product.isMtQuantity -> product.title
            else -> product.displayTitle
        }

        binding.sbgProductStepper.apply {
            // The stepper's button descriptions embed the product title, so each screen reader
            // label names the product.
            decrementButtonContentDescription = getString(
                R.string.sbg_accessibility_decrease_qty_button,
                product.title
            )
            incrementButtonContentDescription = getString(
                R.string.sbg_accessibility_increase_qty_button,
                product.title
            )
            quantityTextContentDescriptionResId = R.plurals.items_in_Bag_accessible
        }
        // Passes this product explicitly, so coupon data follows each live-data emission and not
        // only the product from the arguments.
        bindCouponData(product)
    }

    /**
     * Checks the isPriceMayVary attribute of the product for its regular in-store price.
     */
    private fun priceMayVary(sbgEnrichedProduct: SbgEnrichedProduct): Boolean {
        // The regular in-store display price is what gets passed to isPriceMayVary, along with a
        // context.
        val modality = sbgEnrichedProduct.getRegularDisplayPrice(IN_STORE_MODALITY)
        return sbgEnrichedProduct.isPriceMayVary(requireContext(), modality)
    }

    private fun requiresUnitSizing(sbgEnrichedProduct: SbgEnrichedProduct): Boolean {
        // Unit sizing is applied only when the product asks for it and its price is not marked as
        // possibly varying.
        return sbgEnrichedProduct.requiresUnitSizing() && !priceMayVary(sbgEnrichedProduct)
    }

    /**
     * Shows the price, the add to cart buttons and the quantity in bag for the product.
     * A cached product shows a waiting for network text instead of its price.
     */
    private fun populateProductPriceView(sbgEnrichedProduct: SbgEnrichedProduct) {
        val priceView = kdsPriceView
        // A var because the in-store promo branch below swaps in the promo price, and the final
        // value is read into the accessibility text. Weighed, weight-required items that are not
        // MT quantity use the weighed price; all others use the promo-or-regular price.
        var productDisplayPrice = when {
            sbgEnrichedProduct.weightRequiredItem && sbgEnrichedProduct.isWeighed -> {
                when {
                    sbgEnrichedProduct.isMtQuantity -> {
                        sbgEnrichedProduct.getPromoOrRegularDisplayPrice(IN_STORE_MODALITY)
                    }
                    else -> {
                        sbgEnrichedProduct.getWeighedProductDisplayPrice()
                    }
                }
            }
            else -> {
                sbgEnrichedProduct.getPromoOrRegularDisplayPrice(IN_STORE_MODALITY)
            }
        }
        when {
            // A cached product shows the waiting-for-network text as its price, but
            // productDisplayPrice is still computed and still used in the accessibility text.
            sbgEnrichedProduct.isCached -> priceView.setStandardPrice(getString(R.string.sbg_waiting_for_network))
            else -> priceView.setStandardPrice(productDisplayPrice)
        }
        val showProduceButton = shouldShowProduceButton(sbgEnrichedProduct)
        val showWeighNowButton = shouldShowWeighNowButton(sbgEnrichedProduct)
        val showWarningMessage = shouldShowWarningMessage(sbgEnrichedProduct)
        val isLightActive = isESBGLightActive()
        // With Light active and a warning due, the stepper and both add buttons are hidden and the
        // weigh-now button is left as it was. Otherwise a regular item shows the stepper and the
        // add button. An item with only the produce button shows just the produce add button. A
        // weigh-now item shows the add and weigh-now buttons with no stepper.
        if (isLightActive && showWarningMessage) {
            isEsbgLightRestrictedItem()
        } else {
            binding.sbgProductAddToCartButton.isVisible = !(showProduceButton && !showWeighNowButton)
            binding.sbgProductStepper.isVisible = !showProduceButton && !showWeighNowButton
            binding.sbgProduceAddToCartButton.isVisible =
                showProduceButton
            binding.sbgProduceWeighNow.isVisible = showWeighNowButton
        }

        // The in-bag text is always filled in but shown only when isInBag is true; the same text
        // is reused for the accessibility label.
        val itemsInBag =
            getString(R.string.sbg_quantity_of_product_in_bag, sbgEnrichedProduct.productQuantityInBag)
        binding.itemQuantityInBag.text = itemsInBag
        val showQuantityInBag = shouldShowQuantityInBag(sbgEnrichedProduct)
        binding.itemQuantityInBag.isVisible = showQuantityInBag

        /**
         * Show each price and price-per-unit for unit sized items or show promotional price if available or treat item as regular if neither
         * If weight required and weighed item or price MT product, don't show any information other than main price shown above
         */
        if (!((sbgEnrichedProduct.weightRequiredItem && sbgEnrichedProduct.isWeighed) ||
                sbgEnrichedProduct.isMtQuantity)
        ) {
            // Order matters: unit sizing wins over a plain promotion, and both overwrite the
            // standard price set above. A promotion sets the promo price, then the standard price
            // again to the regular price, and shows the promo line.
            when {
                requiresUnitSizing(sbgEnrichedProduct) -> {
                    val displayPrice =
                        sbgEnrichedProduct.getPromoOrRegularDisplayPrice(IN_STORE_MODALITY)
                    val pricePerUnit =
                        sbgEnrichedProduct.getPromoOrRegularPricePerUnitString(IN_STORE_MODALITY)
                    when {
                        sbgEnrichedProduct.isPromoPriceAvailable(IN_STORE_MODALITY) -> {
                            // The price per unit is set only when it is non-empty; in both
                            // branches its visibility is still turned on below.
                            if (!pricePerUnit.isNullOrEmpty()) {
                                priceView.setPromotionalPrice(displayPrice)
                                priceView.setPricePerUnit(pricePerUnit)
                            } else {
                                priceView.setPromotionalPrice(
                                    displayPrice
                                )
                            }
                            priceView.setPromotionalPriceVisibility(true)
                            priceView.setStandardPrice(
                                sbgEnrichedProduct.getRegularDisplayPrice(IN_STORE_MODALITY)
                            )
                        }
                        else -> {
                            if (!pricePerUnit.isNullOrEmpty()) {
                                priceView.setStandardPrice(displayPrice)
                                priceView.setPricePerUnit(pricePerUnit)
                            } else {
                                priceView.setStandardPrice(displayPrice)
                            }
                            priceView.setPromotionalPriceVisibility(false)
                        }
                    }
                    priceView.setAboutEachVisibility(true)
                    priceView.setPricePerUnitVisibility(true)
                }
                // Only here is productDisplayPrice replaced with the promo price, so the
                // accessibility text reads the promo price for promoted items that are not cached.
                !sbgEnrichedProduct.isCached && sbgEnrichedProduct.isPromoPriceAvailable(IN_STORE_MODALITY) -> {
                    productDisplayPrice = sbgEnrichedProduct.getPromoDisplayPrice(IN_STORE_MODALITY)
                    priceView.setPromotionalPrice(
                        productDisplayPrice
                    )
                    priceView.setStandardPrice(sbgEnrichedProduct.getRegularDisplayPrice(IN_STORE_MODALITY))
                    priceView.setPromotionalPriceVisibility(true)
                }
                else -> {
                    // Neither unit sizing nor an available promotion applies, so only the standard
                    // price set above stays visible.
                    priceView.setPromotionalPriceVisibility(false)
                }
            }
        }
        /**
         * Building the item name string which will be used by "Accessibility" and "ExceptionalMessage" function.
         */
        val itemName =
            getString(
                R.string.sbg_product_name_accessibility,
                sbgEnrichedProduct.displayTitle,
                productDisplayPrice
            )
        // The in-bag text is appended only when it is shown on screen, so the spoken label matches
        // what is visible.
        val itemNameWithQuantity = when {
            showQuantityInBag -> getString(R.string.sbg_product_name_with_quantity, itemName, itemsInBag)
            else -> itemName
        }
        binding.sbgProductName.contentDescription = itemNameWithQuantity
        // Runs last because it can replace the content description just set with one that also
        // carries the warning.
        showExceptionalAlertMessageIfAny(showWarningMessage, sbgEnrichedProduct, itemNameWithQuantity)
    }

    /**
     * This function is being used to apply open the [BottomSheet] on button click and
     * animate [sbgProductBottomSheetHallow]
     */
    private fun expandBottomSheet() {
        // While the sheet is being dragged, the slide-up and fade-in animations are skipped, but
        // the state is still set to expanded below.
        if (productBottomSheetBehavior?.state != BottomSheetBehavior.STATE_DRAGGING) {
            binding.sbgProductBottomSheetHallow.apply {
                isVisible = true
                layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    requireActivity(),
                    R.anim.sbg_layout_animation_slide_up
                )
                startLayoutAnimation()
            }
            scrim?.let {
                // The scrim fades in only if it is not already visible, so repeated expansions do
                // not replay the fade.
                if (it.visibility != View.VISIBLE) {
                    it.visible()
                    it.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_in_long))
                }
            }
        }
        productBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // The dialog's own sheet opens whole too, so on a small phone "Add to bag" is on the screen.
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Written directly as well as through the callback, because the state is stored even if no
        // state-change callback fires.
        homeViewModel.sbgProductSheetState = BottomSheetBehavior.STATE_EXPANDED
    }

    internal fun handleAddToCart(sbgProduct: SbgEnrichedProduct) {
        // The close button, stepper, coupon and banner are hidden, so the success message is the
        // only action left and the timer started at the end closes the sheet.
        binding.sbgProductClose.isVisible = false
        binding.sbgProductStepperContainer.isVisible = false
        binding.sbgProductCouponView.isVisible = false
        binding.sbgPromotionalBanner.isVisible = false
        binding.itemQuantityInBag.isVisible = true
        binding.itemQuantityInBag.text =
            getString(R.string.sbg_quantity_of_product_in_bag, sbgProduct.productQuantityInBag)
        sbgProductWarningMessage.isVisible = true

        // Adding logic for exception product
        val message = when {
            // Adding Age Restricted
            sbgProduct.restrictedItem -> getString(R.string.sbg_age_restricted_added_to_bag_message)

            // Adding Produce in a store with a scale
            sbgProduct.isWeighRequiredButNotWeighedAndNotWooHooOrDeli &&
                    homeViewModel.hasZigbeeScaleEnabled() -> getString(R.string.sbg_product_added_to_bag_in_zigbee_store)

            // Adding Produce
            sbgProduct.isWeighRequiredButNotWeighedAndNotWooHooOrDeli -> getString(R.string.sbg_produce_added_to_bag_message)

            // Default Case
            else -> getString(R.string.sbg_added_to_bag_txt)
        }

        sbgProductWarningMessage.configureMessage(ValidationMessageState.SUCCESS)
        sbgProductWarningMessage.setMessageLabel(message)
        // Hides the link text inside the validation message, which the success state does not use.
        sbgProductWarningMessage.findViewById<TextView>(
            R.id.validation_text_link_form_field1
        )?.isGone = true
        // Announces the message right away, since the sheet closes on its own shortly after.
        AccessibilityUtil.announcementNow(
            requireContext(),
            sbgProductWarningMessage,
            message
        )
        // The returned Job is not kept; lifecycleScope alone cancels the delay if the fragment
        // goes away.
        startTwoSecondToastHandler()
    }

    /**
     * This function is being used to Apply UI Changes For "ESBG Light" Restricted Items
     */
    private fun isEsbgLightRestrictedItem() {
        // Leaves the weigh-now button untouched, so whether it shows still depends on its earlier
        // state.
        binding.sbgProductStepper.isVisible = false
        binding.sbgProductAddToCartButton.isVisible = false
        binding.sbgProduceAddToCartButton.isVisible = false
    }

    /**
     * This function is being used to show the alert message for non-regular items
     */
    private fun showExceptionalAlertMessageIfAny(
        showWarningMessage: Boolean,
        sbgEnrichedProduct: SbgEnrichedProduct,
        itemAccessibilityString: String = ""
    ) {
        // Cases are checked in order. Light active gives an alert, and its analytics event is sent
        // each time the message is built. Unweighed produce gives a weight alert, deli, WooHoo or
        // weighed items give an info note, and anything else gets the age-restricted info text.
        if (showWarningMessage) {
            val (state, message) = when {
                // Case for ESBG Light Only Scenarios
                isESBGLightActive() -> ValidationMessageState.ALERT to
                        getString(R.string.sbg_light_restricted_product_message).apply {
                            productViewModel.sendDisplayAlertScenario(this)
                        }
                // Handling Produce Case
                sbgEnrichedProduct.isWeighRequiredButNotWeighedAndNotWooHooOrDeli -> {
                    ValidationMessageState.ALERT to
                            getString(R.string.sbg_product_weight_warning_message)
                }
                sbgEnrichedProduct.isDeliOrWoHoo || sbgEnrichedProduct.isWeighed -> {
                    ValidationMessageState.INFO to
                            getString(R.string.sbg_special_item_info_text)
                        }
                else -> {
                    ValidationMessageState.INFO to
                            getString(R.string.sbg_age_restricted_message)
                }
            }
            sbgProductWarningMessage.apply {
                // Shown only when a warning is due; with no warning, its visibility is not changed
                // here.
                visible()
                configureMessage(state)
                setMessageLabel(message)
            }
            /**
             * Setting Item Name With Expectional String
             */
            binding.sbgProductName.contentDescription = getString(
                R.string.sbg_product_name_with_exceptions, itemAccessibilityString, message
            )
        }
    }

    private fun shouldShowWarningMessage(
        sbgEnrichedProduct: SbgEnrichedProduct
    ): Boolean {
        // True only for products that are neither cached nor weighed, and that either the view
        // model marks as not normalItem or whose price may vary. Both conditions exclude a product
        // flagged as WooHoo and deli at once. For example, a normal item whose price cannot vary
        // gets no warning.
        return ((!productViewModel.normalItem && !(sbgEnrichedProduct.isWooHoo && sbgEnrichedProduct.isDeli)) ||
                (!(sbgEnrichedProduct.isWooHoo && sbgEnrichedProduct.isDeli) && priceMayVary(sbgEnrichedProduct))) &&
                !sbgEnrichedProduct.isCached && !sbgEnrichedProduct.isWeighed
    }

    private fun shouldShowProduceButton(
        sbgEnrichedProduct: SbgEnrichedProduct
    ): Boolean {
        // Needs Light off and a price that cannot vary, plus one of WooHoo, deli, MT quantity, or
        // weight-required in a store without a scale.
        return !isESBGLightActive() && (sbgEnrichedProduct.isWooHoo || sbgEnrichedProduct.isDeli || (sbgEnrichedProduct.weightRequiredItem && !homeViewModel.hasZigbeeScaleEnabled()) || sbgEnrichedProduct.isMtQuantity) &&
                !priceMayVary(sbgEnrichedProduct)
    }

    private fun shouldShowWeighNowButton(
        sbgEnrichedProduct: SbgEnrichedProduct
    ): Boolean {
        // A weight-required item in a store with a scale gets weigh-now instead of the produce
        // button. If it is also MT quantity, both are true and the add, produce and weigh-now
        // buttons all show.
        return sbgEnrichedProduct.weightRequiredItem && !sbgEnrichedProduct.isDeli &&
                !sbgEnrichedProduct.isWooHoo && homeViewModel.hasZigbeeScaleEnabled()
    }

    private fun shouldShowQuantityInBag(
        sbgEnrichedProduct: SbgEnrichedProduct
    ): Boolean {
        return sbgEnrichedProduct.isInBag()
    }

    private fun bindCouponData(
        enrichedProduct: EnrichedProduct? = digitalEnrichedProduct,
    ) {
        // The coupon view is shown exactly when a most-relevant coupon exists, and the presenter
        // binds it at position 0 with this fragment as listener.
        enrichedProduct?.let {
            binding.sbgProductCouponView.setVisible(it.isMostRelevantCouponAvailable)
            if (it.isMostRelevantCouponAvailable) {
                productCardCouponPresenter.init(
                    couponData = it,
                    productCouponView = binding.sbgProductCouponView,
                    position = 0,
                    listener = this
                )
            }
        }
    }

    /**
     * Collapse and dismiss the Bottom Sheet.
     */
    fun collapseBottomSheet() {
        // Setting the collapsed state triggers the callback's collapsed branch, which fades the
        // scrim and dismisses the dialog; the shared product details are cleared here at once.
        productBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        homeViewModel.sbgProductDetails = null
    }

    /**
     * A short delay to show product successfully added to cart and then the sheet is collapsed
     */
    private fun startTwoSecondToastHandler(): Job {
        return lifecycleScope.launch {
            // Waits SUCCESS_TOAST_DELAY (1500 ms) so the success message stays visible, then
            // collapses and dismisses the sheet.
            delay(SUCCESS_TOAST_DELAY)
            collapseBottomSheet()
        }
    }

    /**
     * returns true if esbg Light is active
     */
    private fun isESBGLightActive(): Boolean {
        return productViewModel.isSbgLiteActive
    }

    /**
     * Clears the scrim and the selected product details
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the activity's scrim view and clears the shared product details whenever the view
        // goes away, including dismissal by means other than collapse.
        scrim = null
        homeViewModel.sbgProductDetails = null
    }

    companion object {
        const val FRAGMENT_PRODUCT_TAG = "ProductFragment"
        const val PRODUCT_PARCELABLE = "Product"
        /**
         * Milliseconds the success message stays up before the sheet collapses.
         */
        const val SUCCESS_TOAST_DELAY = 1500L
        /** The quantity the card's stepper offers first. */
        const val STARTING_QUANTITY = 1
        val TAG = SbgProductBottomSheetFragment::class.java.simpleName
        /**
         * The single modality used for every price, promotion and banner lookup in this fragment.
         */
        val IN_STORE_MODALITY = ModalityType.IN_STORE

        /**
         * To send [sbgEnrichedProduct] via [Bundle] to [SbgProductBottomSheetFragment]
         */
        fun newInstance(sbgEnrichedProduct: SbgEnrichedProduct?): SbgProductBottomSheetFragment {
            val sbgProductBottomSheetFragment =
                SbgProductBottomSheetFragment()
            // A null product is stored as is; onViewCreated then shows no details but still
            // expands the sheet.
            val args = Bundle()
            args.putParcelable(PRODUCT_PARCELABLE, sbgEnrichedProduct)
            sbgProductBottomSheetFragment.arguments = args
            return sbgProductBottomSheetFragment
        }
    }

    override fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction) {
        // Only load and view-detail actions are reported, always with index 0 whatever position is
        // passed, and nothing is sent when no product was given.
        when (action) {
            ProductCouponAnalyticAction.LOAD -> {
                digitalEnrichedProduct?.let {
                    homeViewModel.sendLoadCouponAnalytics(CouponPage.SbgScannerProductCouponPage, it, 0)
                }
            }
            ProductCouponAnalyticAction.COUPON_VIEW_DETAIL -> {
                digitalEnrichedProduct?.let {
                    homeViewModel.sendViewCouponAnalytics(CouponPage.SbgScannerProductCouponPage, it, 0)
                }
            }
            else -> {}
        }
    }

    override fun onCouponExpandCollapse(position: Int) {
    }

    override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
    }
}
