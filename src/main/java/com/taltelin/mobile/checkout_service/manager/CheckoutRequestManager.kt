package com.taltelin.mobile.checkout_service.manager

import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.checkout_service.domain.Buyer
import com.taltelin.mobile.checkout_service.domain.CheckoutApplication
import com.taltelin.mobile.checkout_service.domain.CheckoutCart
import com.taltelin.mobile.checkout_service.domain.CheckoutContact
import com.taltelin.mobile.checkout_service.domain.CheckoutDateTime
import com.taltelin.mobile.checkout_service.domain.CheckoutExperience
import com.taltelin.mobile.checkout_service.domain.CheckoutFulfillment
import com.taltelin.mobile.checkout_service.domain.CheckoutRequest
import com.taltelin.mobile.checkout_service.domain.DateOfBirth
import com.taltelin.mobile.checkout_service.domain.DeliveryType
import com.taltelin.mobile.checkout_service.domain.LineItem
import com.taltelin.mobile.checkout_service.domain.PriceAdjustment
import com.taltelin.mobile.checkout_service.domain.ProductPriceRequest
import com.taltelin.mobile.checkout_service.domain.Promise
import com.taltelin.mobile.checkout_service.domain.StoreLocation
import com.taltelin.mobile.modality.ModalityType

/**
 * Service responsible for creating checkout request objects.
 */
object CheckoutRequestManager {

    /**
     * Creates an initial checkout of a in-store cart
     * @param cartId - cart identifier
     * @param buyer - the buyer for a cart
     * @param fulfillment - the fulfillment for a cart
     * @param lineItems - list of all the items within a cart
     * @param checkoutOrigin - the sourcing channel for a given checkout
     */
    fun createInStoreCheckout(
        cartId: String,
        buyer: Buyer,
        fulfillment: CheckoutFulfillment,
        lineItems: List<LineItem>,
        checkoutOrigin: CheckoutApplication
    ): CheckoutRequest.CreateRequest =
        CheckoutRequest.CreateRequest(cartId, buyer, fulfillment, lineItems, ModalityType.IN_STORE, checkoutOrigin.name)

    /**
     * Creates fulfillment object for in store type
     * @param contact - Contact information for Associate who prepared the cart
     * @param storeLocation - Location of the store within fulfillment
     */
    fun createInStoreFulfillment(contact: CheckoutContact, storeLocation: StoreLocation) =
        createCheckoutFulfillment(contact, storeLocation, storeLocation)

    /**
     * Creates buyer object for in store type
     * @param profileId - profile unique identifier
     * @param loyaltyId - loyalty unique identifier
     */
    fun createInStoreBuyer(profileId: String, loyaltyId: String) = createBuyer(profileId, loyaltyId)

    /**
     * Creates line item object for in store type
     * @param cart - Cart info that needs to be translated to line item for the checkout request
     */
    fun createInStoreLineItem(cart: CheckoutCart) =
        createLineItem(cart, false, ProductPriceRequest.CUSTOMER)

    /**
     * Creates new *in-store* CheckoutFulfillment object
     * @param contact - *associate* contact information
     * @param sourceLocation - *associate* store location
     * @param pickupLocation - *associate* pickup location
     */
    private fun createCheckoutFulfillment(
        contact: CheckoutContact,
        sourceLocation: StoreLocation,
        pickupLocation: StoreLocation,
        promise: Promise? = null,
        cancelableUntil: CheckoutDateTime? = null,
        modifiableUntil: CheckoutDateTime? = null,
        deliveryType: DeliveryType? = null,
        instructions: String? = null
    ): CheckoutFulfillment {
        // Named arguments keep each value on its matching field whatever order the
        // CheckoutFulfillment constructor declares. The in-store path calls this with only contact
        // and a store, passing the same StoreLocation as both sourceLocation and pickupLocation.
        // So the cart is sourced and picked up at one store, and promise, cancelableUntil,
        // modifiableUntil, deliveryType and instructions all stay null. A flow that needs a
        // delivery promise, a cutoff time or instructions must pass those values explicitly,
        // because the defaults leave them empty. createBuyer and createLineItem below build their
        // objects with positional arguments, so their argument order must match the Buyer and
        // LineItem constructors. Reordering those arguments would put, for example, loyaltyId into
        // profileId without any type error, since both are String. In the same way, dateOfBirth is
        // reduced to its date value before it reaches Buyer.
        return CheckoutFulfillment(
            cancelableUntil = cancelableUntil,
            contact = contact,
            deliveryType = deliveryType,
            instructions = instructions,
            modifiableUntil = modifiableUntil,
            pickupLocation = pickupLocation,
            promise = promise,
            sourceLocation = sourceLocation
        )
    }

    /**
     * Creates new Buyer object
     * @param profileId - *active* user unique identifier
     * @param loyaltyId - *active* user loyalty information unique identifier
     * @param dateOfBirth - *active* user date of birth
     * @param experience - *active* user checkout experience type
     */
    private fun createBuyer(
        profileId: String,
        loyaltyId: String,
        address: AddressContract? = null,
        email: String? = null,
        dateOfBirth: DateOfBirth? = null,
        experience: CheckoutExperience? = null
    ) =
        Buyer(
            address,
            dateOfBirth?.date,
            email,
            experience,
            loyaltyId,
            profileId
        )

    /**
     * Creates new LineItem object
     * @param cart - checkout request line item
     * @param lockedPrice - checkout request line item price lock indicator
     * @param requestedBy - checkout request line item price requester
     * @param priceAdjustment - checkout request line price adjustment
     */
    private fun createLineItem(
        cart: CheckoutCart,
        lockedPrice: Boolean,
        requestedBy: ProductPriceRequest,
        priceAdjustment: PriceAdjustment? = null
    ) =
        LineItem(
            cart,
            lockedPrice,
            priceAdjustment,
            requestedBy
        )
}
