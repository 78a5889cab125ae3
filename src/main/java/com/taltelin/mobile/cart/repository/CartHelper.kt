package com.taltelin.mobile.cart.repository

import android.content.Context
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.UnresolvedCartItem
import com.taltelin.mobile.cart.domain.alayer.Cart
import com.taltelin.mobile.cart.domain.alayer.CartRequest
import com.taltelin.mobile.cart.domain.alayer.LineItem
import com.taltelin.mobile.cart.service.FilterTypes
import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint
import com.taltelin.mobile.cart.sql.CartItemSQLSchema
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ProductAddResult
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.store.model.StoreId
import java.io.IOException
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The app's carts: the fulfillable cart of a new order and the cart of an order being modified.
 *
 * Lines are kept here and every change is sent whole to the cart service (syncCart), which answers
 * with the cart's new version; [startSync] reads the carts back from the service. A change made
 * while the service cannot be reached stays here and goes with the next change or sync.
 */
@Singleton
class CartHelper @Inject constructor(
    private val cartEndPoint: CartRetrofitEndPoint
) {

    /** A cart line and the store it was added at (null for lines read from the service). */
    private class Line(val item: CartItem, var store: StoreId?)

    private var context: Context? = null
    private var productFetcher: EnrichedProductFetcher? = null
    private var lafSelectors: LAFSelectors? = null
    private var taltelinBanner: TaltelinBanner? = null

    /**
     * What the app hands on once the helper is made: the context the basket URIs are notified
     * through, and the catalog (at the store of each line's modality) the lines read from the
     * service get their products from.
     */
    @Inject
    fun setDependencies(
        context: Context,
        productFetcher: EnrichedProductFetcher,
        lafSelectors: LAFSelectors,
        taltelinBanner: TaltelinBanner
    ) {
        this.context = context
        this.productFetcher = productFetcher
        this.lafSelectors = lafSelectors
        this.taltelinBanner = taltelinBanner
    }

    private val mutex = Mutex()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val carts = HashMap<BasketType, Cart>()
    private val lines = HashMap<BasketType, MutableList<Line>>()
    private val unsent = HashSet<BasketType>()

    /** The service's id of the cart of [basketType]; empty until the cart has been read. */
    fun getBasketId(basketType: BasketType): String = synchronized(carts) { carts[basketType]?.id }.orEmpty()

    /**
     * Reads both carts from the service in the background, replacing the quantities held here
     * unless a change made here has not reached the service yet; that change is sent instead.
     */
    fun startSync() {
        scope.launch {
            BasketType.values().forEach { basketType ->
                mutex.withLock { fetch(basketType) }
                notifyBasket(basketType)
            }
        }
    }

    /**
     * Puts [product] in the cart of [basketType] for [modalityType] at the quantity the product
     * holds for that modality; a quantity of zero or less takes it out.
     */
    suspend fun addOrUpdateProductToCart(
        product: CartProduct,
        storeNumber: String,
        divisionCode: String,
        basketType: BasketType,
        modalityType: ModalityType
    ): ProductAddResult = mutex.withLock {
        val quantity = product.getCartQuantity(modalityType)
        val list = linesOf(basketType)
        val existing = list.firstOrNull { it.item.upc == product.upc && it.item.itemFulfillment == modalityType }
        val before = existing?.item?.cartQuantity ?: 0
        when {
            quantity <= 0 -> existing?.let { list.remove(it) }
            existing != null -> {
                existing.item.cartQuantity = quantity
                existing.store = StoreId(divisionCode, storeNumber)
            }
            else -> list.add(
                Line(
                    CartItem(product).apply { setCartQuantity(quantity, modalityType) },
                    StoreId(divisionCode, storeNumber)
                )
            )
        }
        send(basketType)
        ProductAddResult(initialAdd = existing == null && quantity > 0, quantityDelta = maxOf(quantity, 0) - before)
    }

    /** Takes the line of [cartItem] (its product at its modality) out of the cart. */
    suspend fun removeCartItemFromCart(cartItem: CartItem, basketType: BasketType) {
        removeProductFromCart(cartItem, cartItem.itemFulfillment, basketType)
    }

    /** Takes [product] bought for [modalityType] out of the cart of [basketType]. */
    suspend fun removeProductFromCart(product: EnrichedProduct, modalityType: ModalityType, basketType: BasketType) {
        mutex.withLock {
            if (linesOf(basketType).removeAll { it.item.upc == product.upc && it.item.itemFulfillment == modalityType }) {
                send(basketType)
            }
        }
    }

    /** Empties the cart of [basketType], or only its lines for [modalityType] when one is given. */
    suspend fun removeAllCartItems(basketType: BasketType, modalityType: ModalityType?) {
        mutex.withLock {
            if (linesOf(basketType).removeAll { modalityType == null || it.item.itemFulfillment == modalityType }) {
                send(basketType)
            }
        }
    }

    /**
     * The lines of the cart of [basketType] at [storeId] (all stores when null) for [modalityType]
     * (all modalities when null).
     */
    suspend fun getCartItemList(storeId: StoreId?, basketType: BasketType, modalityType: ModalityType?): List<CartItem> =
        mutex.withLock { select(storeId, basketType, modalityType).map { it.item } }

    /** How many different lines the cart holds for [modalityType] (all modalities when null). */
    suspend fun getCartCount(basketType: BasketType, modalityType: ModalityType?): Int =
        mutex.withLock { select(null, basketType, modalityType).size }

    /** How many units the cart holds in all at [storeId] for [modalityType]. */
    suspend fun getCartQuantitiesWithData(storeId: StoreId?, basketType: BasketType, modalityType: ModalityType?): Int =
        mutex.withLock { select(storeId, basketType, modalityType).sumOf { it.item.cartQuantity } }

    /** What the cart's lines at [storeId] for [modalityType] cost in all, each at its unit price. */
    suspend fun getCartTotals(storeId: StoreId?, basketType: BasketType, modalityType: ModalityType?): BigDecimal =
        mutex.withLock {
            select(storeId, basketType, modalityType).fold(BigDecimal.ZERO) { total, line ->
                total + line.item.promoUnitPriceOrRegularUnitPrice.multiply(BigDecimal(line.item.cartQuantity))
            }
        }

    /** The lines of the cart of [basketType] at [storeId] for [modalityType]: units in all, and their cost. */
    suspend fun getCartTotalsAndQuantities(
        storeId: StoreId?,
        basketType: BasketType,
        modalityType: ModalityType?
    ): Pair<Int, BigDecimal> =
        Pair(getCartQuantitiesWithData(storeId, basketType, modalityType), getCartTotals(storeId, basketType, modalityType))

    /** The lines of the cart of [basketType] for [modalityType] whose product is none of [upcs]. */
    suspend fun getCartItemsExcludedFromUpcList(
        upcs: List<String>,
        basketType: BasketType,
        modalityType: ModalityType?
    ): List<CartItem> =
        mutex.withLock { select(null, basketType, modalityType).map { it.item }.filter { it.upc !in upcs } }

    /**
     * What the cart of [basketType] holds, by UPC: each product's lines (one a modality), to set on
     * products shown elsewhere with [setCartQuantitiesForProducts].
     */
    suspend fun newBuildCartCache(basketType: BasketType): Map<String, List<CartItem>> =
        mutex.withLock { linesOf(basketType).map { it.item }.groupBy { it.upc } }

    /**
     * Writes [cartItems] into the cart of [basketType] for [modalityType] (each item's own modality
     * when null) at [storeId]: quantities, instructions and substitution choices replace those of
     * the same product's line; a quantity of zero or less takes the line out.
     */
    suspend fun updateCartItemList(
        cartItems: List<CartItem>,
        storeId: StoreId?,
        basketType: BasketType,
        modalityType: ModalityType?
    ) {
        mutex.withLock {
            val list = linesOf(basketType)
            cartItems.forEach { item ->
                val modality = modalityType ?: item.itemFulfillment
                val existing = list.firstOrNull { it.item.upc == item.upc && it.item.itemFulfillment == modality }
                existing?.let { list.remove(it) }
                if (item.cartQuantity > 0) {
                    val line = CartItem(item, item).apply { itemFulfillment = modality }
                    list.add(Line(line, storeId ?: existing?.store))
                }
            }
            send(basketType)
        }
    }

    /**
     * Moves [cartItems] to [modalityType] at the store of [modality]; a product already in the cart
     * for that modality gets the moved quantity added to its own.
     */
    suspend fun switchCartItemsToNewModality(
        modality: Modality,
        cartItems: List<CartItem>,
        basketType: BasketType,
        modalityType: ModalityType
    ) {
        mutex.withLock {
            val list = linesOf(basketType)
            val store = modality.storeDetails?.let { details ->
                val division = details.divisionNumber
                val number = details.storeNumber
                if (division != null && number != null) StoreId(division, number) else null
            }
            cartItems.forEach { item ->
                val quantity = if (item is UnresolvedCartItem) item.quantity else item.cartQuantity
                list.removeAll { it.item.upc == item.upc && it.item.itemFulfillment == item.itemFulfillment }
                val target = list.firstOrNull { it.item.upc == item.upc && it.item.itemFulfillment == modalityType }
                if (target != null) {
                    target.item.cartQuantity += quantity
                    target.store = store ?: target.store
                } else if (quantity > 0) {
                    list.add(Line(CartItem(item, item).apply { setCartQuantity(quantity, modalityType) }, store))
                }
            }
            send(basketType)
        }
    }

    /**
     * Adds each of the order lines [items] to the cart of [basketType] at its ordered quantity, for the first way of
     * fulfilment it offers, on top of what the cart holds of it; an item that offers none is left
     * out and reported unresolved.
     */
    suspend fun moveAddableItemListToCart(items: List<OrderItem>, basketType: BasketType): MoveToCartResult =
        mutex.withLock {
            val list = linesOf(basketType)
            val moved = ArrayList<EnrichedProduct>()
            val added = LinkedHashMap<String, Int>()
            val unresolved = ArrayList<UnresolvedCartItem>()
            items.forEach { item ->
                val quantity = item.quantity
                val modalityType = item.fulfillmentOptions?.firstOrNull()?.let { ModalityType.byValue(it) }
                if (modalityType == null) {
                    unresolved.add(UnresolvedCartItem(item, quantity))
                    return@forEach
                }
                val target = list.firstOrNull { it.item.upc == item.upc && it.item.itemFulfillment == modalityType }
                if (target != null) {
                    target.item.cartQuantity += quantity
                } else {
                    list.add(Line(CartItem(item).apply { setCartQuantity(quantity, modalityType) }, null))
                }
                moved.add(item)
                added[item.upc] = (added[item.upc] ?: 0) + quantity
            }
            if (moved.isNotEmpty()) send(basketType)
            MoveToCartResult(moved, added, unresolved)
        }

    private fun linesOf(basketType: BasketType) = lines.getOrPut(basketType) { ArrayList() }

    private fun select(storeId: StoreId?, basketType: BasketType, modalityType: ModalityType?) =
        linesOf(basketType).filter { line ->
            (storeId == null || line.store == null || line.store == storeId) &&
                (modalityType == null || line.item.itemFulfillment == modalityType)
        }

    private fun filterOf(basketType: BasketType) = when (basketType) {
        BasketType.FULFILLABLE -> FilterTypes.ACTIVE
        BasketType.MODIFIABLE -> FilterTypes.MODIFY_ORDER
    }

    /**
     * Reads the cart of [basketType] from the service and takes its lines, keeping what is known
     * here about each product; when a change made here has not reached the service, the lines
     * held here are sent instead.
     */
    private suspend fun fetch(basketType: BasketType): Cart? {
        val cart = call { cartEndPoint.fetchCart(filterOf(basketType).name).execute().body()?.data?.cartList?.firstOrNull() }
            ?: return null
        synchronized(carts) { carts[basketType] = cart }
        if (basketType in unsent) {
            send(basketType)
            return cart
        }
        val known = linesOf(basketType).associateBy { it.item.upc to it.item.itemFulfillment }
        val fetched = cart.lineItems.orEmpty().map { lineItem ->
            val modality = ModalityType.byValue(lineItem.modalityType)
            val line = known[lineItem.upc to modality] ?: Line(CartItem(productOf(lineItem.upc, modality)), null)
            line.item.setCartQuantity(lineItem.quantity, modality)
            line.item.specialInstructions = lineItem.specialInstructions
            line.item.allowSubstitutes = lineItem.allowSubstitutes
            line
        }
        linesOf(basketType).apply { clear(); addAll(fetched) }
        return cart
    }

    /**
     * Sends every line of the cart of [basketType] to the service, reading the cart first if needed.
     * The exchange is not cancelled with its caller (a screen closing), so the version the service
     * answered is always the one kept for the next change.
     */
    private suspend fun send(basketType: BasketType) = withContext(NonCancellable) {
        notifyBasket(basketType)
        unsent.add(basketType)
        val lineItems = linesOf(basketType).map {
            LineItem(it.item.upc, it.item.cartQuantity, it.item.itemFulfillment.value, it.item.specialInstructions, it.item.allowSubstitutes)
        }
        val cart = synchronized(carts) { carts[basketType] } ?: call { fetchId(basketType) } ?: return@withContext
        val id = cart.id ?: return@withContext
        val synced = call { cartEndPoint.syncCart(id, CartRequest(lineItems, cart.versionKey)).execute().also { unsent.remove(basketType) }.body()?.data }
        if (synced != null) {
            synchronized(carts) { carts[basketType] = synced.copy(id = synced.id ?: id) }
        }
    }

    /**
     * The catalog's product [upc] at the store of [modality] (the active modality's store when it
     * has none); a product of the UPC alone when the catalog doesn't know it.
     */
    private fun productOf(upc: String, modality: ModalityType): EnrichedProduct {
        val store = lafSelectors?.let { it.storeId(modality) ?: it.storeId() }
        val fetcher = productFetcher
        val banner = taltelinBanner
        if (store == null || fetcher == null || banner == null) return EnrichedProduct(upc)
        return fetcher.getProductsForUpcs(store.division, store.store, banner.bannerKey, listOf(upc)).firstOrNull()
            ?: EnrichedProduct(upc)
    }

    /** Tells the watchers of the basket of [basketType] that its lines changed. */
    private fun notifyBasket(basketType: BasketType) {
        context?.contentResolver?.notifyChange(CartItemSQLSchema.buildBasketItemsUriByType(basketType), null)
    }

    /** Reads only the id and version of the cart of [basketType], leaving the lines held here. */
    private fun fetchId(basketType: BasketType): Cart? =
        cartEndPoint.fetchCart(filterOf(basketType).name).execute().body()?.data?.cartList?.firstOrNull()
            ?.also { synchronized(carts) { carts[basketType] = it } }

    /** Runs a blocking service call off the main thread; null when the service cannot be reached. */
    private suspend fun <T> call(block: () -> T?): T? = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: IOException) {
            null
        }
    }
}

/**
 * Sets on each product how many of it the cart holds for each modality, from a cache built by
 * [CartHelper.newBuildCartCache]; a product the cart does not hold gets zero everywhere.
 */
fun List<CartProduct>.setCartQuantitiesForProducts(cache: Map<String, List<CartItem>>) {
    forEach { product ->
        val lines = cache[product.upc].orEmpty()
        ModalityType.values().forEach { modalityType ->
            product.setCartQuantity(lines.filter { it.itemFulfillment == modalityType }.sumOf { it.cartQuantity }, modalityType)
        }
    }
}

/**
 * What [CartHelper.moveAddableItemListToCart] did: the products put in the cart, the quantity
 * added of each (by UPC), and the items it could not place.
 */
class MoveToCartResult(
    val movedProducts: List<EnrichedProduct>,
    val addedQuantitiesMap: Map<String, Int>,
    val unresolvedItems: List<UnresolvedCartItem>?
)
