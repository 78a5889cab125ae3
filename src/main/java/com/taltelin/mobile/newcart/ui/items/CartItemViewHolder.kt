/*
 * Shows a cart line item in a RecyclerView, reusing the enriched-product holder and adding a row
 * of "move to" buttons for pickup, list, delivery and ship, plus swipe leave-behind backgrounds. A
 * caller configures a Builder, optionally with a listener, and builds the holder from it. For each
 * row it calls the cart-item bind, which decides whether the move section shows and hands off to
 * manageButtons. manageButtons stores the item and sets each button's visibility, enabled state,
 * colors, text and click handler. A click reports the stored item, the adapter position and the
 * target to the listener, then disables the move buttons until the next bind.
 */
package com.taltelin.mobile.newcart.ui.items

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.components.recyclerview.SwipeProductVH
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType

/**
 * Cart specific product view holder.
 */
class CartItemViewHolder(builder: Builder) : EnrichedProductViewHolder(builder), SwipeProductVH {

    /**
     * Kept so the lazy listener below can read the listener set on the builder after construction.
     */
    val builder: Builder = builder

    class Builder(
        taltelinContext: TaltelinContext,
        parent: ViewGroup,
        hideStoreBasedFeatures: Boolean
    ) : EnrichedProductViewHolder.Builder<Builder>(
        taltelinContext,
        parent,
        hideStoreBasedFeatures
    ) {
        /**
         * Set only through withUnavailableFulfillmentListener; if it stays null, clicks report
         * nothing but still disable the move buttons.
         */
        var unavailableFulfillmentListener: UnavailableFulfillmentListener? = null
            private set
        init {
            // Runs at construction, before any with* call the caller chains, so every builder of
            // this type has fromCart applied.
            fromCart()
        }
        /**
         * The ids looked up in this holder, such as the move buttons, icons and leave-behind, must
         * exist in this layout.
         */
        override fun getDefaultLayout() = R.layout.cart_product_view_holder

        /**
         * apply returns the builder itself, so configuration calls can be chained.
         */
        fun withUnavailableFulfillmentListener(unavailableFulfillmentListener: UnavailableFulfillmentListener) =
            apply { this.unavailableFulfillmentListener = unavailableFulfillmentListener }
    }

    /**
     * Background panel that shows the swipe color and icon behind the foreground.
     */
    private val leaveBehind =
        itemView.findViewById<LinearLayout>(R.id.product_leave_behind)
    private val leaveBehindImage =
        itemView.findViewById<ImageView>(R.id.product_leave_behind_image)
    /**
     * Looked up with the catalog module's R and returned by getForegroundView as the swipe
     * foreground.
     */
    private val foreground: LinearLayout =
        itemView.findViewById(com.taltelin.mobile.enrichedproductcatalog.R.id.product_view)
    /**
     * Read from the builder the first time a button is clicked and fixed from then on.
     */
    private val listener: UnavailableFulfillmentListener? by lazy {
        builder.unavailableFulfillmentListener
    }
    /**
     * Assigned in manageButtons, and the click handlers are attached there too, so any handler
     * reads the item from the latest bind.
     */
    private lateinit var cartItem: CartItem
    
    /**
     * Product-only bind: hides the featured label but doesn't set up the move buttons or store a
     * cart item.
     */
    override fun bind(
        product: EnrichedProduct?,
        isCouponExpanded: Boolean,
        currentModality: ModalityType?,
        hideStoreBasedFeatures: Boolean
    ) {
        super.bind(product, isCouponExpanded, currentModality, hideStoreBasedFeatures)
        super.hideFeaturedLabel()
    }

    /**
     * Cart bind, where destinationCapabilities tells which modalities the current destination
     * supports.
     */
    fun bind(
        cartItem: CartItem,
        isCouponExpanded: Boolean,
        currentModality: ModalityType?,
        hideStoreBasedFeatures: Boolean,
        destinationCapabilities: Map<ModalityType, Boolean>
    ) {
        super.bind(cartItem, isCouponExpanded, currentModality, hideStoreBasedFeatures)
        super.hideFeaturedLabel()
        // The move section appears when the product can't be fulfilled by the item's own
        // fulfillment value.
        val shouldShowUnavailableFulfillmentSection =
            !cartItem.isProductAvailableForFulfillment(cartItem.itemFulfillment)
        // A missing PICKUP key counts as false, so an empty map hides the pickup and list buttons.
        val pickupAvailability = destinationCapabilities[ModalityType.PICKUP] ?: false
        manageButtons(cartItem, shouldShowUnavailableFulfillmentSection, pickupAvailability)
    }

    private fun manageButtons(
        cartItem: CartItem,
        shouldShowUnavailableFulfillmentSection: Boolean,
        pickupEnabled: Boolean
    ) {
        this.cartItem = cartItem
        if (shouldShowUnavailableFulfillmentSection) {
            hideProductInventoryView()
        }
        // The group switches all move controls together. When it is hidden, the per-button
        // settings below still run but stay invisible.
        val moveItemsGroup = itemView.findViewById<Group>(R.id.move_items_group)
        moveItemsGroup.visibility = when {
            shouldShowUnavailableFulfillmentSection -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }
        // Product-level pickup is checked with the CURBSIDE fulfillment type's string form.
        val pickupAvailability =
            cartItem.isProductAvailableForFulfillment(FulfillmentType.CURBSIDE.toString())
        val shipAvailability =
            cartItem.isProductAvailableForFulfillment(FulfillmentType.SHIP_TO_HOME.toString())
        val deliveryAvailability =
            cartItem.isProductAvailableForFulfillment(FulfillmentType.HOME_DELIVERY.toString())
        // The destination's pickup capability gates both the pickup and list buttons, while
        // delivery and ship depend only on the product's own availability.
        handlePickupIcon(pickupAvailability, pickupEnabled)
        handleListIcon(pickupEnabled)
        handleDeliveryIcon(deliveryAvailability)
        handleShipIcon(shipAvailability)
    }

    /**
     * Destination capability decides visibility, and product availability decides the enabled
     * state, color and label. Example: pickup supported but the product unavailable gives a
     * visible, disabled button with inkDisabled color and the "unavailable for pickup" text.
     */
    private fun handlePickupIcon(
        productFulfillmentAvailability: Boolean,
        pickupAvailability: Boolean
    ) {
        val moveToPickupButton =
            itemView.findViewById<ConstraintLayout>(R.id.move_to_pickup_button)
        moveToPickupButton.isEnabled =
            pickupAvailability && productFulfillmentAvailability
        // Set again on every bind, replacing the handler from the previous item. cartItem and
        // adapterPosition are read when the click happens, not when the handler is set.
        itemView.findViewById<ConstraintLayout>(R.id.move_to_pickup_button).setOnClickListener {
            listener?.onMoveToButtonPressed(
                cartItem,
                adapterPosition,
                ModalityType.PICKUP
            )
            // Runs after the listener call, so a move can't be sent twice before the list rebinds.
            disableActions()
        }
        when {
            pickupAvailability -> {
                moveToPickupButton.visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.pickup_icon).setColorFilter(
                    itemView.context.resolveColorAttribute(
                        if (productFulfillmentAvailability) {
                            R.attr.inkAction
                        } else {
                            R.attr.inkDisabled
                        }
                    )
                )
                itemView.findViewById<TextView>(R.id.pickup_button).apply {
                    this.setTextColor(
                        itemView.context.resolveColorAttribute(
                            if (!productFulfillmentAvailability) {
                                R.attr.inkDisabled
                            } else {
                                R.attr.inkAction
                            }
                        )
                    )
                    this.text = if (productFulfillmentAvailability) {
                        itemView.context.getString(R.string.unresolved_move_to_pickup)
                    } else {
                        itemView.context.getString(R.string.unresolved_unavailable_for_pickup)
                    }
                }
            }
            else -> {
                moveToPickupButton.visibility = View.GONE
            }
        }
    }

    /**
     * Enabled and visible only when the destination supports pickup. When shown, its icon and text
     * always use the action color.
     */
    private fun handleListIcon(pickupAvailability: Boolean) {
        val moveToListButton =
            itemView.findViewById<ConstraintLayout>(R.id.move_to_list_button)
        moveToListButton.isEnabled = pickupAvailability
        // The handler replaces any earlier one. disableActions after it turns off the three move
        // buttons, not this one.
        itemView.findViewById<ConstraintLayout>(R.id.move_to_list_button).setOnClickListener {
            listener?.onMoveToList(cartItem, adapterPosition)
            disableActions()
        }
        when {
            pickupAvailability -> {
                moveToListButton.visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.list_icon).setColorFilter(
                    itemView.context.resolveColorAttribute(R.attr.inkAction)
                )
                itemView.findViewById<TextView>(R.id.list_button).apply {
                    this.setTextColor(
                        itemView.context.resolveColorAttribute(R.attr.inkAction)
                    )
                }
            }
            else -> {
                moveToListButton.visibility = View.GONE
            }
        }
    }

    /**
     * Visibility isn't changed here, so it follows the move group. Only the enabled state, colors
     * and label depend on availability.
     */
    private fun handleDeliveryIcon(deliveryAvailability: Boolean) {
        val moveToDeliveryButton = itemView.findViewById<ConstraintLayout>(R.id.move_to_delivery_button)
        moveToDeliveryButton.isEnabled = deliveryAvailability
        itemView.findViewById<ConstraintLayout>(R.id.move_to_delivery_button).setOnClickListener {
            listener?.onMoveToButtonPressed(
                cartItem,
                adapterPosition,
                ModalityType.DELIVERY
            )
            disableActions()
        }
        itemView.findViewById<ImageView>(R.id.delivery_icon).setColorFilter(
            itemView.context.resolveColorAttribute(
                if (deliveryAvailability) {
                    R.attr.inkAction
                } else {
                    R.attr.inkDisabled
                }
            )
        )
        itemView.findViewById<TextView>(R.id.delivery_button).apply {
            this.setTextColor(
                itemView.context.resolveColorAttribute(
                    if (!deliveryAvailability) {
                        R.attr.inkDisabled
                    } else {
                        R.attr.inkAction
                    }
                )
            )
            this.text = if (deliveryAvailability) {
                itemView.context.getString(R.string.unresolved_move_to_delivery)
            } else {
                itemView.context.getString(R.string.unresolved_unavailable_for_delivery)
            }
        }
    }

    /**
     * Same pattern as delivery: availability drives the enabled state, the inkAction or
     * inkDisabled colors and the move or unavailable text.
     */
    private fun handleShipIcon(shipAvailability: Boolean) {
        val moveToShipButton =
            itemView.findViewById<ConstraintLayout>(R.id.move_to_ship_button)
        moveToShipButton.isEnabled = shipAvailability
        itemView.findViewById<ConstraintLayout>(R.id.move_to_ship_button).setOnClickListener {
            listener?.onMoveToButtonPressed(
                cartItem,
                adapterPosition,
                ModalityType.SHIP
            )
            disableActions()
        }
        itemView.findViewById<ImageView>(R.id.ship_icon).setColorFilter(
            itemView.context.resolveColorAttribute(
                if (shipAvailability) {
                    R.attr.inkAction
                } else {
                    R.attr.inkDisabled
                }
            )
        )
        itemView.findViewById<TextView>(R.id.ship_button).apply {
            this.setTextColor(
                itemView.context.resolveColorAttribute(
                    if (!shipAvailability) {
                        R.attr.inkDisabled
                    } else {
                        R.attr.inkAction
                    }
                )
            )
            this.text = if (shipAvailability) {
                itemView.context.getString(R.string.unresolved_move_to_ship)
            } else {
                itemView.context.getString(R.string.unresolved_unavailable_for_ship)
            }
        }
    }

    /**
     * The three move buttons come back only on the next bind, which recomputes isEnabled from
     * availability.
     */
    private fun disableActions() {
        itemView.findViewById<ConstraintLayout>(R.id.move_to_delivery_button).isEnabled = false
        itemView.findViewById<ConstraintLayout>(R.id.move_to_ship_button).isEnabled = false
        itemView.findViewById<ConstraintLayout>(R.id.move_to_pickup_button).isEnabled = false
    }

    /**
     * position is adapterPosition when clicked, which can be RecyclerView.NO_POSITION (-1) if the
     * row is being removed.
     */
    interface UnavailableFulfillmentListener {

        /**
         * @param cartItem Cart item product
         * @param position Adapter position
         * @param modalityType modality type
         */
        fun onMoveToButtonPressed(
            cartItem: CartItem,
            position: Int,
            modalityType: ModalityType
        )

        /**
         * @param cartItem Cart item product
         * @param position Adapter position
         */
        fun onMoveToList(
            cartItem: CartItem,
            position: Int
        )
    }

    /**
     * Shows the panel with content aligned to the start edge, using the caller's color and icon; a
     * null icon clears the image.
     */
    override fun showStartLeaveBehind(@ColorInt backgroundColor: Int, icon: Drawable?) {
        leaveBehind.visibility = View.VISIBLE
        leaveBehind.gravity = Gravity.START
        leaveBehind.setBackgroundColor(backgroundColor)
        leaveBehindImage.setImageDrawable(icon)
    }

    /**
     * Same as the start variant but with content aligned to the end edge.
     */
    override fun showEndLeaveBehind(@ColorInt backgroundColor: Int, icon: Drawable?) {
        leaveBehind.visibility = View.VISIBLE
        leaveBehind.gravity = Gravity.END
        leaveBehind.setBackgroundColor(backgroundColor)
        leaveBehindImage.setImageDrawable(icon)
    }

    override fun getForegroundView(): View {
        return foreground
    }

    /**
     * Swipe is allowed for every cart row, whatever its availability.
     */
    override fun isSwipeEnabled(): Boolean {
        return true
    }

    /**
     * The leave-behind panel keeps the visibility and colors from its last show call.
     */
    override fun reset() {
        // no-op
    }
}
