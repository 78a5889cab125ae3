package com.taltelin.mobile.components.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.text.NumberFormat
import java.util.Locale

/**
 * A product row: the product's title and its price for the row's modality above the row layout
 * its [Builder] names, which subclasses fill with their own controls.
 */
open class EnrichedProductViewHolder(builder: Builder<*>) : RecyclerView.ViewHolder(builder.createView()) {

    /**
     * Options of a product row. Subclasses name their row layout in [getDefaultLayout] and return
     * themselves from the `with…` calls.
     */
    open class Builder<B : Builder<B>>(
        val taltelinContext: TaltelinContext,
        val parent: ViewGroup,
        val hideStoreBasedFeatures: Boolean
    ) {
        /** Options of a row for a screen that holds the user manager and configuration, not the app's context. */
        constructor(
            @Suppress("UNUSED_PARAMETER") userManager: TaltelinUserManagerComponent,
            @Suppress("UNUSED_PARAMETER") config: ConfigurationComponent,
            parent: ViewGroup,
            hideStore: Boolean
        ) : this((parent.context.applicationContext as TaltelinContextProvider).taltelinContext, parent, hideStore)

        /** Whether the row shows a cart line rather than a catalog product. */
        var isFromCart: Boolean = false
            private set

        /** Whether the row says when the product cannot be had for the modality. */
        var showFulfillmentAvailabilityMessage: Boolean = true
            private set

        @Suppress("UNCHECKED_CAST")
        private fun self(): B = this as B

        /** The layout under the product's title and price. */
        @LayoutRes
        open fun getDefaultLayout(): Int = R.layout.row_enriched_product_actions

        fun fromCart(): B = self().also { isFromCart = true }

        fun withFulfillmentAvailabilityMessage(show: Boolean): B = self().also { showFulfillmentAvailabilityMessage = show }

        /** Whether the row shows as text how many the cart (the list, for a list row) holds. */
        var showsQuantityText: Boolean = false
            private set

        fun withQuantityText(): B = self().also { showsQuantityText = true }

        /** Told of taps on the row, on its options and cart quantity, of its steppers and of its coupon. */
        var itemPressListener: ProductViewHolder.ItemPressListener? = null
            private set
        var viewOptionsListener: ProductViewHolder.ViewOptionsListener? = null
            private set
        var itemActionListener: ProductViewHolder.ItemActionListener? = null
            private set
        var totalCartQuantityListener: ProductViewHolder.TotalCartQuantityListener? = null
            private set
        var itemListActionListener: ProductViewHolder.ItemListActionListener? = null
            private set
        var mostRelevantCouponActionListener: MostRelevantCouponActionListener? = null
            private set
        var deleteProductListener: ProductViewHolder.DeleteProductListener? = null
            private set

        /** The fulfillment of the order the row adds to (an order being modified), if any. */
        var fulfillmentType: FulfillmentType? = null
            private set

        /** The flow the row is shown in: modify order, in store (list and aisle), cart search. */
        var isFromModifyOrder = false
            private set
        var isInStoreMode = false
            private set
        var usesShoppingList = false
            private set
        var showsAisle = false
            private set
        var isFromCartSearch = false
            private set
        var excludesMostRelevantCoupons = false
            private set

        fun withItemPressListener(listener: ProductViewHolder.ItemPressListener): B = self().also { itemPressListener = listener }
        fun withViewOptionsListener(listener: ProductViewHolder.ViewOptionsListener): B = self().also { viewOptionsListener = listener }
        fun withItemActionListener(listener: ProductViewHolder.ItemActionListener): B = self().also { itemActionListener = listener }
        fun withTotalCartQuantityListener(listener: ProductViewHolder.TotalCartQuantityListener): B =
            self().also { totalCartQuantityListener = listener }
        fun withCartItemActionListener(listener: ProductViewHolder.ItemListActionListener): B =
            self().also { itemListActionListener = listener }
        fun withMostRelevantCouponActionListener(listener: MostRelevantCouponActionListener): B =
            self().also { mostRelevantCouponActionListener = listener }
        fun withDeleteProductListener(listener: ProductViewHolder.DeleteProductListener): B =
            self().also { deleteProductListener = listener }
        fun withFulfillmentType(fulfillmentType: FulfillmentType?): B = self().also { this.fulfillmentType = fulfillmentType }
        fun fromModifyOrderFlow(): B = self().also { isFromModifyOrder = true }
        fun inStoreMode(): B = self().also { isInStoreMode = true }
        fun useShoppingList(): B = self().also { usesShoppingList = true }
        fun withAisleShown(): B = self().also { showsAisle = true }
        fun fromCartSearchFlow(): B = self().also { isFromCartSearch = true }
        fun excludeMostRelevantCoupons(): B = self().also { excludesMostRelevantCoupons = true }

        /** The row these options make. */
        open fun create(): EnrichedProductViewHolder = EnrichedProductViewHolder(this)

        internal fun createView(): View = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(context).apply { id = R.id.enriched_product_title })
            addView(TextView(context).apply { id = R.id.enriched_product_price })
            addView(TextView(context).apply { id = R.id.product_view_quantity; visibility = View.GONE })
            addView(TextView(context).apply { id = R.id.enriched_product_availability; visibility = View.GONE })
            addView(TextView(context).apply { id = R.id.enriched_product_featured; visibility = View.GONE })
            LayoutInflater.from(context).inflate(getDefaultLayout(), this, true)
        }
    }

    private val showAvailability = builder.showFulfillmentAvailabilityMessage
    private val itemPressListener = builder.itemPressListener
    private val itemActionListener = builder.itemActionListener
    private val deleteProductListener = builder.deleteProductListener
    private val usesShoppingList = builder.usesShoppingList
    // A row told of taps on its cart quantity (search results, signed in) shows that quantity too.
    private val showsQuantityText = builder.showsQuantityText || builder.totalCartQuantityListener != null
    private var fulfillmentType: FulfillmentType? = builder.fulfillmentType
    private var shown: EnrichedProduct? = null
    private var shownModality: ModalityType? = null

    init {
        // A tap on the row opens the product; the add button puts one more in the cart, or on the
        // shopping list for a list row. A row no one hears the cart actions of (search results shown
        // to a guest, who has no cart) has none.
        itemView.setOnClickListener { adapterPosition.takeIf { it >= 0 }?.let { itemPressListener?.onItemPressed(it) } }
        itemView.findViewById<View>(R.id.enriched_product_add)?.visibility = if (itemActionListener != null) View.VISIBLE else View.GONE
        if (usesShoppingList) itemView.findViewById<TextView>(R.id.enriched_product_add)?.setText(R.string.enriched_product_add_to_list)
        itemView.findViewById<View>(R.id.enriched_product_add)?.setOnClickListener {
            val position = adapterPosition
            val modality = shownModality
            if (position >= 0 && modality != null) {
                val next = held(modality) + 1
                itemActionListener?.onItemAction(next, position, if (usesShoppingList) ItemAction.LIST_INCREMENT else ItemAction.CART_INCREMENT)
                showQuantity(next)
            }
        }
        // A cart row's stepper sets the line's quantity; its remove button takes the line out.
        itemView.findViewById<KdsStepper>(R.id.cart_product_quantity_stepper)?.registerListener(object : KdsStepper.Listener {
            override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
                adapterPosition.takeIf { it >= 0 }?.let {
                    itemActionListener?.onItemAction(quantity, it, ItemAction.fromCartStepperAction(stepperAction))
                }
            }
        })
        itemView.findViewById<View>(R.id.cart_product_iv_remove)?.setOnClickListener {
            adapterPosition.takeIf { it >= 0 }?.let { deleteProductListener?.onDeleteProductPressed(it) }
        }
    }

    /** Takes the fulfillment of the order the row now adds to. */
    fun modifyFulfillmentType(fulfillmentType: FulfillmentType?) {
        this.fulfillmentType = fulfillmentType
    }
    private val title: TextView = itemView.findViewById(R.id.enriched_product_title)
    private val price: TextView = itemView.findViewById(R.id.enriched_product_price)
    private val availability: TextView = itemView.findViewById(R.id.enriched_product_availability)
    private val featured: TextView = itemView.findViewById(R.id.enriched_product_featured)
    private val quantity: TextView = itemView.findViewById(R.id.product_view_quantity)

    /** How many of the shown product the list (for a list row) or the cart for [modality] holds. */
    private fun held(modality: ModalityType?): Int =
        (shown as? CartProduct)?.let { if (usesShoppingList) it.listQuantity else modality?.let(it::getCartQuantity) } ?: 0

    /** Shows "Qty: [count]" on a row made with `withQuantityText()`, hidden at zero. */
    private fun showQuantity(count: Int) {
        quantity.visibility = if (showsQuantityText && count > 0) View.VISIBLE else View.GONE
        quantity.text = itemView.context.getString(R.string.product_view_quantity, count)
    }

    /**
     * Shows [product] (nothing when null) with its price for [currentModality]; the availability
     * message shows when the product cannot be had for that modality.
     */
    open fun bind(
        product: EnrichedProduct?,
        isCouponExpanded: Boolean,
        currentModality: ModalityType?,
        hideStoreBasedFeatures: Boolean
    ) {
        shown = product
        shownModality = currentModality
        title.text = product?.displayTitle.orEmpty()
        price.text = product?.let {
            NumberFormat.getCurrencyInstance(Locale.US).format(it.getPromoPriceOrRegularPrice(currentModality))
        }.orEmpty()
        price.visibility = if (hideStoreBasedFeatures) View.GONE else View.VISIBLE
        val unavailable = product != null && currentModality != null &&
            !product.isProductAvailableForFulfillment(currentModality)
        availability.visibility = if (showAvailability && unavailable) View.VISIBLE else View.GONE
        if (unavailable) availability.setText(R.string.enriched_product_unavailable)
        featured.visibility = if (product?.monetizationDetails != null) View.VISIBLE else View.GONE
        featured.setText(R.string.enriched_product_featured)
        showQuantity(held(currentModality))
        if (product is CartProduct && currentModality != null) {
            itemView.findViewById<KdsStepper>(R.id.cart_product_quantity_stepper)?.setQuantity(product.getCartQuantity(currentModality))
        }
    }

    /** Hides the label of a product a sponsor paid to show. */
    fun hideFeaturedLabel() {
        featured.visibility = View.GONE
    }

    /** Hides the row's delete button, if its layout has one. */
    fun hideDeleteIcon() {
        itemView.findViewById<View>(R.id.cart_product_iv_remove)?.visibility = View.GONE
    }

    /** Hides the availability message. */
    fun hideProductInventoryView() {
        availability.visibility = View.GONE
    }
}
