/*
 * Binds one SbgEnrichedProduct into a bag-list row made of nested product view and cell bindings,
 * and forwards the row's user actions to an ItemActionListener. bindBagItemsList fills the cell
 * first: image, title, prices, quantity stepper, in-bag text, quantity warning and accessibility
 * text. It then sets the attention icon and the coupon card. Every price lookup in this holder
 * uses ModalityType.IN_STORE. Stepper changes, icon taps, remove taps and coupon callbacks are
 * reported with the holder's adapterPosition, read when the event fires.
 */
package com.taltelin.mobile.esbg.ui.adapter.view

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsStepper
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.loadSpinner
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.KdsMessageType
import com.taltelin.mobile.R
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponExpandHelper
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponPresenter
import com.taltelin.mobile.components.recyclerview.MostRelevantCouponActionListener
import com.taltelin.mobile.databinding.SbgLeaveBehindProductViewBinding
import com.taltelin.mobile.databinding.SbgProductViewBinding
import com.taltelin.mobile.databinding.SbgProductViewCellBinding
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.model.SbgItemPriceStatus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * ViewHolder for Product View
 */
abstract class SbgProductViewHolder(
    binding: SbgLeaveBehindProductViewBinding,
    private val itemActionListener: ItemActionListener
) : RecyclerView.ViewHolder(binding.root), KdsStepper.Listener, MostRelevantCouponActionListener {
    /**
     * Both bindings are resolved once per holder from the nested containers, and every view field
     * below is taken from the cell binding, so later binds only update these views.
     */
    private val productViewBinding = SbgProductViewBinding.bind(binding.sbgProductViewContainer.productView)
    private val productViewCellBinding =
        SbgProductViewCellBinding.bind(productViewBinding.sbgProductViewCellContainer.productViewCell)
    private val quantityStepper = productViewCellBinding.cartStepperView
    private val productName = productViewCellBinding.itemName
    private val inBagQuantityTxtView = productViewCellBinding.itemQuantityText
    private val productImageView = productViewCellBinding.itemImage
    private val productImagePb = productViewCellBinding.sbgImagePb
    private val productKdsPriceView = productViewCellBinding.sbgBagKdsPriceView
    private val productCategoryIcon = productViewCellBinding.productWeightWarningIcon
    private val productRemoveButton = productViewCellBinding.itemWeighRemoveButton
    private val warningMessageView = productViewCellBinding.sbgProductWeightWarningMessage
    /**
     * A presenter is created per holder and is re-initialised on each bind that has an available
     * coupon.
     */
    private var productCardCouponPresenter = ProductCardCouponPresenter()
    private var productCardCouponExpandHelper = ProductCardCouponExpandHelper()

    private val context: Context = itemView.context
    private var currentModality: ModalityType? = null

    /**
     * Set once for the holder's lifetime; adapterPosition is read at click time, so a recycled
     * holder reports the row it currently shows.
     */
    init {
        productCategoryIcon.setOnClickListener {
            itemActionListener.onActionIconClick(adapterPosition)
        }
    }

    /**
     * Every callback carries an adapter position, so the receiver must map it back to its own item
     * list.
     */
    interface ItemActionListener {
        fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction)
        fun onCouponExpandCollapse(position: Int)
        fun onItemAction(itemQuantity: Int, position: Int, itemAction: ItemAction)
        fun onActionIconClick(position: Int)
        fun onWeightItemRemove(position: Int)
    }

    /**
     * showStepper switches the row between an editable stepper and a read-only "in bag" count.
     * attentionNeeded controls the warning icon and the accessibility prefix. isToggleOn only
     * affects whether the icon is enabled and how it is tinted.
     */
    fun bindBagItemsList(
        bagItem: SbgEnrichedProduct,
        showStepper: Boolean,
        attentionNeeded: Boolean,
        isToggleOn: Boolean = false
    ) {
        populateBagProductView(bagItem, showStepper, attentionNeeded)
        updateProductCategoryIcon(bagItem, attentionNeeded, isToggleOn)
        bindCoupon(bagItem, showStepper)
    }

    /**
     * The icon is shown only when attention is needed. The first matching case picks the drawable,
     * so a restricted item that is also a gift card shows the adult beverage icon. When no case
     * matches, the icon is hidden even if attention was requested.
     */
    private fun updateProductCategoryIcon(
        enrichedProduct: SbgEnrichedProduct,
        needAttention: Boolean,
        isToggleOn: Boolean
    ) {
        productCategoryIcon.isVisible = needAttention
        // When the toggle is off the icon is disabled, so its click listener does not fire, and it
        // is tinted with the default ink instead of the interactive colour.
        productCategoryIcon.isEnabled = isToggleOn
        if (isToggleOn) {
            productCategoryIcon.setColorFilter(context.resolveColorAttribute(R.attr.inkActionInteractive))
        } else {
            productCategoryIcon.setColorFilter(context.resolveColorAttribute(R.attr.inkDefault))
        }

        when {
            enrichedProduct.restrictedItem -> {
                productCategoryIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.kds_icons_adult_beverage)
                )
            }
            enrichedProduct.weightRequiredItem && !enrichedProduct.isWeighed -> {
                productCategoryIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.kds_icons_weigh)
                )
            }
            enrichedProduct.isProductRestrictedAtStoreLevel -> {
                productCategoryIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.kds_icons_security_tag)
                )
            }
            isPriceMayVary(enrichedProduct) -> {
                productCategoryIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.kds_icons_missing_item)
                )
            }
            enrichedProduct.isGiftCard -> {
                productCategoryIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.kds_icons_gift_card)
                )
            }
            else -> {
                productCategoryIcon.gone()
            }
        }
    }

    /**
     * The local productName and inBagQuantityText are reused for the accessibility description, so
     * that text matches what the row displays.
     */
    private fun populateBagProductView(
        sbgEnrichedProduct: SbgEnrichedProduct,
        showStepper: Boolean,
        needsAttention: Boolean
    ) {
        bindImageData(sbgEnrichedProduct)

        // WooHoo, deli, weighed and MtQuantity items keep their plain title even when price status
        // is ERROR. Other ERROR items show an unavailable message with the raw barcode, and all
        // remaining items use displayTitle.
        val productName = if (sbgEnrichedProduct.isWooHoo || sbgEnrichedProduct.isDeli || sbgEnrichedProduct.isWeighed || sbgEnrichedProduct.isMtQuantity) {
            sbgEnrichedProduct.title
        } else if (sbgEnrichedProduct.priceStatus == SbgItemPriceStatus.ERROR) {
           context.getString(R.string.sbg_upc_not_available_for_purchase, sbgEnrichedProduct.rawBarcodeData)
        } else {
            sbgEnrichedProduct.displayTitle
        }
            // The this qualifier targets the TextView field, which the local productName shadows.
            this.productName.text = productName

        bindPriceView(sbgEnrichedProduct, showStepper)
        bindKdsStepper(sbgEnrichedProduct)

        // The text is shown only when the stepper is hidden, but it is still built every time
        // because the content description needs it.
        inBagQuantityTxtView.isVisible = !showStepper
        val inBagQuantityText = context.getString(R.string.sbg_in_bag_items_count,
            sbgEnrichedProduct.productQuantityInBag.toString(),
            context.getString(R.string.sbg_in_bag_txt)
        )
        inBagQuantityTxtView.text = inBagQuantityText

        updateProduceWarningMessage(sbgEnrichedProduct, showStepper)

        // The description uses the regular price text, not the error or waiting-for-network text
        // that bindPriceView may display. When attention is needed, the whole description is
        // wrapped in the needs-attention string.
        var cellContentDescription = context.getString(R.string.sbg_bag_item_accessibility_name_price_quantity,
            productName,
            getRegularPriceText(sbgEnrichedProduct),
            inBagQuantityText
        )
        if (needsAttention) {
            cellContentDescription = context.getString(R.string.sbg_bag_item_accessibility_needs_attention, cellContentDescription)
        }
        productViewCellBinding.productViewCell.contentDescription = cellContentDescription
    }

    /**
     * The warning is configured as an ALERT input message only for quantity-restricted items. It
     * is hidden otherwise, so a recycled row does not keep an earlier item's warning.
     */
    private fun updateProduceWarningMessage(sbgEnrichedProduct: SbgEnrichedProduct, showStepper: Boolean){
        if (sbgEnrichedProduct.isQuantityRestrictions) {
            warningMessageView.visible()
            warningMessageView.configureMessage(
                state = ValidationMessageState.ALERT,
                type = KdsMessageType.INPUT)
            warningMessageView.messageLabel = warningMessageView.context.getString(R.string.sbg_product_card_quantity_warning)
        } else {
            warningMessageView.gone()
        }
    }

    /**
     * False for weight-required items and for items whose price status is NEEDS_PRICED;
     * bindPriceView uses it to decide stepper visibility.
     */
    private fun isEligible(sbgEnrichedProduct: SbgEnrichedProduct) =
        !(sbgEnrichedProduct.weightRequiredItem || sbgEnrichedProduct.priceStatus == SbgItemPriceStatus.NEEDS_PRICED)

    /**
     * True for every status other than NEEDS_PRICED, including ERROR.
     */
    private fun priceNotNeeded(sbgEnrichedProduct: SbgEnrichedProduct) = sbgEnrichedProduct.priceStatus != SbgItemPriceStatus.NEEDS_PRICED

    private fun bindImageData(sbgEnrichedProduct: SbgEnrichedProduct) {
        // The image is hidden only for a cached item that still needs pricing.
        productImageView.isVisible = !(sbgEnrichedProduct.isCached && sbgEnrichedProduct.priceStatus == SbgItemPriceStatus.NEEDS_PRICED)

        // The spinner is visible when the item is cached or needs pricing. For example, cached
        // with NEEDS_PRICED hides the image and shows the spinner, while not cached with any other
        // status shows the image and hides the spinner.
        productImagePb.isVisible = !(!sbgEnrichedProduct.isCached && sbgEnrichedProduct.priceStatus != SbgItemPriceStatus.NEEDS_PRICED)

        // WooHoo items use a bundled drawable instead of a network URL. Other items fall back to
        // the no-image placeholder when their URL cannot be loaded.
        if (sbgEnrichedProduct.isWooHoo) {
            productImageView.loadSpinner(
                ContextCompat.getDrawable(context, R.drawable.ic_woohoo)
            )
        } else {
            productImageView.loadSpinner(
                url = sbgEnrichedProduct.primaryImageUrl,
                placeholderId = R.drawable.ic_no_image
            )
        }
    }

    /**
     * Maximum quantity is 1 for deli, WooHoo and ERROR items and 99 otherwise. The current bag
     * count is applied after the limit is set.
     */
    private fun bindKdsStepper(sbgEnrichedProduct: SbgEnrichedProduct) {
        with(quantityStepper) {
            // Registers this holder so that stepper changes reach onQuantityChange.
            registerListener(this@SbgProductViewHolder)
            if (shouldLimitToOne(sbgEnrichedProduct)) {
                setMaxQuantity(1)
            } else {
                setMaxQuantity(99)
            }

            setQuantity(sbgEnrichedProduct.productQuantityInBag)
            setQuantityText(this@SbgProductViewHolder.context.getString(R.string.sbg_in_bag_txt))
            setQuantityTextContentDescriptionResId(R.plurals.items_in_Bag_accessible)
            setIncrementButtonContentDescription(this@SbgProductViewHolder.context.getString(R.string.sbg_accessibility_increase_qty_button, sbgEnrichedProduct.title))
            setDecrementButtonContentDescription(this@SbgProductViewHolder.context.getString(R.string.sbg_accessibility_decrease_qty_button, sbgEnrichedProduct.title))
        }
    }

    /**
     * These items can be held only once through the stepper.
     */
    private fun shouldLimitToOne(sbgEnrichedProduct: SbgEnrichedProduct): Boolean {
        return (
            sbgEnrichedProduct.isDeli ||
                sbgEnrichedProduct.isWooHoo ||
                (sbgEnrichedProduct.priceStatus == SbgItemPriceStatus.ERROR)
            )
    }

    /**
     * Passes the in-store regular display price and the context to the product's own check. Both
     * bindPriceView and the icon selection rely on this result.
     */
    private fun isPriceMayVary(sbgEnrichedProduct: SbgEnrichedProduct): Boolean {
        val price = sbgEnrichedProduct.getRegularDisplayPrice(ModalityType.IN_STORE)
        return sbgEnrichedProduct.isPriceMayVary(context, price)
    }

    /**
     * A weight-required item that has been weighed shows its weighed price. Every other item shows
     * the regular in-store display price.
     */
    private fun getRegularPriceText(sbgEnrichedProduct: SbgEnrichedProduct): String {
        val regularPrice: String
        if (sbgEnrichedProduct.weightRequiredItem && sbgEnrichedProduct.isWeighed) {
            regularPrice = sbgEnrichedProduct.weighedProductDisplayPrice
        } else {
            regularPrice = sbgEnrichedProduct.getRegularDisplayPrice(ModalityType.IN_STORE)
        }
        return regularPrice
    }

    /**
     * The standard price is set here first; the weight-required or normal helper then adjusts the
     * promo, per-unit and about-each parts.
     */
    private fun bindPriceView(sbgEnrichedProduct: SbgEnrichedProduct, showStepper: Boolean) {
        var priceText: String = getRegularPriceText(sbgEnrichedProduct)
        // Counts as weight-required only when unit sizing is needed and the price is not flagged
        // as possibly varying.
        val isWeightRequiredItem: Boolean = sbgEnrichedProduct.requiresUnitSizing() && !isPriceMayVary(sbgEnrichedProduct)

        // The stepper shows only in stepper mode and never for MtQuantity or WooHoo items.
        // Otherwise it appears for eligible non-weight items, or for any cached or deli item. For
        // example, a deli item in stepper mode shows the stepper even if it needs weighing.
        updateStepperAndWeightButtonsVisibility(showStepper && ((!isWeightRequiredItem && isEligible(sbgEnrichedProduct)) || sbgEnrichedProduct.isCached || sbgEnrichedProduct.isDeli) && !sbgEnrichedProduct.isMtQuantity && !sbgEnrichedProduct.isWooHoo)
        // The remove button replaces the stepper for WooHoo items and for weigh-required items
        // covered by isWeighRequiredButNotWoHooOrDeli, and only in stepper mode.
        updateProduceRemoveButtonVisibility((sbgEnrichedProduct.isWeighRequiredButNotWoHooOrDeli() || sbgEnrichedProduct.isWooHoo) && showStepper)

        // WooHoo and deli items keep their price even when the status is ERROR.
        if (sbgEnrichedProduct.priceStatus == SbgItemPriceStatus.ERROR && !sbgEnrichedProduct.isWooHoo && !sbgEnrichedProduct.isDeli) {
            priceText = context.getString(R.string.sbg_un_available_for_purchase_on_phone)
        }

        // This check comes last, so a cached NEEDS_PRICED item shows the waiting-for-network text
        // whatever priceText holds.
        if (sbgEnrichedProduct.isCached && sbgEnrichedProduct.priceStatus == SbgItemPriceStatus.NEEDS_PRICED) {
            productKdsPriceView.setStandardPrice(context.getString(R.string.sbg_waiting_for_network))
        } else {
            productKdsPriceView.setStandardPrice(priceText)
        }

        // The helper chosen here overwrites the remaining price parts left over from the previous
        // item bound to this holder.
        if (isWeightRequiredItem) {
            showPriceForWeightRequiredItems(sbgEnrichedProduct)
        } else {
            showPriceForNormalItems(sbgEnrichedProduct)
        }
    }

    /**
     * The listener is reassigned on each bind and reads adapterPosition at click time.
     */
    private fun updateProduceRemoveButtonVisibility(showRemove: Boolean){
        productRemoveButton.isVisible = showRemove
        productRemoveButton.setOnClickListener {
            itemActionListener.onWeightItemRemove(adapterPosition)
        }
    }

    private fun updateStepperAndWeightButtonsVisibility(showStepper: Boolean) {
        quantityStepper.isVisible = showStepper
    }

    /**
     * Normal items never show the about-each or per-unit parts. A promo price is shown next to the
     * standard price when one is available.
     */
    private fun showPriceForNormalItems(product: SbgEnrichedProduct) {
        val modality = ModalityType.IN_STORE
        if (product.isPromoPriceAvailable(modality)) {
            productKdsPriceView.setPromotionalPrice(product.getPromoDisplayPrice(modality))
            productKdsPriceView.setPromotionalPriceVisibility(true)
        } else {
            productKdsPriceView.setPromotionalPriceVisibility(false)
        }
        productKdsPriceView.setAboutEachVisibility(false)
        productKdsPriceView.setPricePerUnitVisibility(false)
    }

    /**
     * Until the item is weighed, the combined promo-or-regular price replaces the standard price
     * set by bindPriceView. The per-unit text is shown whenever it is non-empty.
     */
    private fun showPriceForWeightRequiredItems(product: SbgEnrichedProduct) {
        val modality = ModalityType.IN_STORE
        val pricePerUnit: String? = product.getPromoOrRegularPricePerUnitString(modality)
        val mainPrice: String = product.getPromoOrRegularDisplayPrice(modality)
        val isWeightProvided: Boolean = product.isWeighed
        val isPricePerUnitAvailable = !pricePerUnit.isNullOrEmpty()
        val isPromoAvailable: Boolean = product.isPromoPriceAvailable(modality)

        // About-each is shown only while the weight is still unknown.
        with(productKdsPriceView) {
            setAboutEachVisibility(!isWeightProvided)
            setPromotionalPriceVisibility(isPromoAvailable)
            setPricePerUnitVisibility(isPricePerUnitAvailable)
            setPricePerUnit(pricePerUnit)
        }

        // For unweighed items, mainPrice goes to the promo slot when a promo exists and to the
        // standard slot otherwise. For example, a promo with a per-unit string sets both the
        // promotional price and the per-unit price.
        if (!isWeightProvided) {
            when {
                isPromoAvailable && isPricePerUnitAvailable -> {
                    productKdsPriceView.let {
                        it.setPromotionalPrice(mainPrice)
                        it.setPricePerUnit(pricePerUnit)
                    }
                }
                isPromoAvailable && !isPricePerUnitAvailable -> {
                    productKdsPriceView.setPromotionalPrice(mainPrice)
                }
                !isPromoAvailable && isPricePerUnitAvailable -> {
                    productKdsPriceView.let {
                        it.setStandardPrice(mainPrice)
                        it.setPricePerUnit(pricePerUnit)
                    }
                }
                else -> {
                    productKdsPriceView.setStandardPrice(mainPrice)
                }
            }
        } else {
            // isWeightProvided is true in this branch, so the promo price is hidden and the
            // weighed price set by bindPriceView remains.
            productKdsPriceView.setPromotionalPriceVisibility(!isWeightProvided)
        }
    }

    /**
     * The card is visible when a coupon is available or already added, and only in stepper mode.
     * The presenter is initialised only when a coupon is available, with this holder as its action
     * listener.
     */
    private fun bindCoupon(sbgEnrichedProduct: SbgEnrichedProduct, showStepper: Boolean) {
        val isCouponVisible = (sbgEnrichedProduct.isMostRelevantCouponAvailable ||
            sbgEnrichedProduct.isMostRelevantCouponAdded) && showStepper
        productViewBinding.productCardCoupon.setVisible(isCouponVisible)

        if (sbgEnrichedProduct.isMostRelevantCouponAvailable) {
            productCardCouponPresenter.init(
                sbgEnrichedProduct,
                productViewBinding.productCardCoupon,
                adapterPosition,
                this
            )
        }
    }

    /**
     * Ignores the presenter's position argument and reports this holder's current adapterPosition.
     */
    override fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction) {
        itemActionListener.onCouponAnalyticsAction(adapterPosition, action)
    }

    /**
     * Skipped when the holder is no longer bound to an adapter position.
     */
    override fun onCouponExpandCollapse(position: Int) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            itemActionListener.onCouponExpandCollapse(adapterPosition)
        }
    }

    /**
     * quantity is the stepper's new value, and the stepper action is translated into an ItemAction
     * for the listener.
     */
    override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
        val action = ItemAction.fromCartStepperAction(stepperAction)
        itemActionListener.onItemAction(quantity, adapterPosition, action)
    }
}
