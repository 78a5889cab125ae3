/*
 * Builds a real CartListViewModel by hand and wires it through Retrofit to a BackEndStandIn that
 * is started for each test instance and stopped after it. It uses the app's own repositories and
 * preferences under Robolectric, with empty proxies for the configuration and store components.
 * One CartHelper is shared by the view model, its ProductManager, its sync action and the test, so
 * lines the test adds and lines the view model changes reach the same back-end cart. Each test
 * seeds the cart through milkInThePickupCart, drives the view model's line actions, and polls the
 * back end with awaitCart while running the main looper so work posted there can go on.
 */
package com.taltelin.mobile.newcart.ui.items

import android.os.Looper
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.modality.ModalityProvider
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.api.ModalityApi
import com.taltelin.mobile.modality.api.ModalityService
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.modality.room.ModalityRepository
import com.taltelin.mobile.modality.utils.ModalityConverter
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.newcart.CartAnalyticManager
import com.taltelin.mobile.newcart.CartState
import com.taltelin.mobile.newcart.ui.tabs.CartLiveData
import com.taltelin.mobile.newcart.ui.tabs.CartTabType
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The cart list's changes to a line reach the cart the back end holds. */
@RunWith(RobolectricTestRunner::class)
class CartListViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val backEnd = BackEndStandIn.start()
    private val retrofit = Retrofit.Builder().baseUrl(backEnd.baseUrl())
        .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    private val cartHelper = CartHelper(retrofit.create(CartRetrofitEndPoint::class.java))
    private val preferences = SharedPreferencesManager(app)
    private val modalities = ModalityRepository(app)
    private val lafSelectors = LAFSelectors(ModalityPrefsParser(preferences))

    /**
     * Implements interface T with a dynamic proxy: every call answers false when its return type
     * is primitive boolean and null otherwise. T must be an interface for Proxy to accept it.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private val shoppingList = ShoppingListRepositoryImpl(ShoppingListDAO(app), ShoppingListItemDAO(app))

    /**
     * The test also holds this object and pushes cart lists into it directly in the last test.
     */
    private val cartLiveData = CartLiveData()

    /**
     * Arguments are passed by position, so their order must follow the constructor's parameters.
     */
    private val viewModel = CartListViewModel(
        cartLiveData,
        cartHelper,
        CartState(),
        UserModalityManager(
            ModalityProvider(
                ModalityService(retrofit.create(ModalityApi::class.java), ModalityConverter()),
                preferences, ModalityPrefsParser(preferences), modalities
            ),
            none<ConfigurationComponent>(), none<StoreManagerComponent>(), ProcessLifecycleOwner.get(), emptySet()
        ),
        TaltelinContext(app, preferences),
        none<ConfigurationComponent>(),
        CartAnalyticManager(AnalyticsManager()),
        Banners.FRYS,
        object : CrashlyticsLoggerDelegate {
            // Any throwable the view model logs becomes an AssertionError, thrown on whichever
            // thread logs it.
            override fun log(throwable: Throwable) = throw AssertionError(throwable)
        },
        ShoppingListInteractor(shoppingList),
        ProductManager(cartHelper, app, lafSelectors, ShoppingListItemActionHelper(app, shoppingList)),
        SyncTimerManager(object : SyncTimerManager.SyncAction {
            // Syncs go through the same CartHelper the test and the view model use.
            override fun sync() = cartHelper.startSync()
        }),
        lafSelectors
    )

    @After
    fun stop() = backEnd.stop()

    /** Two litres of milk in the pickup cart, at a pickup store the shopper has chosen. */
    private fun milkInThePickupCart() = runBlocking {
        // The modality is inserted on another thread, and get() waits for it, rethrowing any
        // failure, before the cart is touched.
        Executors.newSingleThreadExecutor().submit {
            modalities.insertModality(
                Modality(
                    id = "pickup", createdDate = 1L, modalityType = ModalityType.PICKUP,
                    destination = Destination("66000123", null, Location(33.5, -112.0)),
                    fallbackFulfillment = "66000123", fallbackDestination = null, distance = 1.0,
                    storeDetails = StoreDetails(
                        "66000123", "FRYS", "FRYS", null, "660", "00123", "Taltelin Camelback",
                        Location(33.5, -112.0), FacilityType.I
                    ),
                    isPrimaryModality = true, isActiveModality = true, isTrustedSource = true
                )
            )
        }.get()
        // Quantity 2 for pickup, added to the fulfillable basket with the same store codes as the
        // modality above.
        val milk = CartProduct(EnrichedProduct("0001111041700", "Milk")).apply { setCartQuantity(2, ModalityType.PICKUP) }
        cartHelper.addOrUpdateProductToCart(milk, "00123", "660", BasketType.FULFILLABLE, ModalityType.PICKUP)
        // The view model starts on the pickup tab only after the line is in the back end.
        viewModel.start(CartTabType.PICKUP)
        // This item is the one handed to the view model's actions below; single() fails unless the
        // pickup cart holds exactly one line.
        cartHelper.getCartItemList(null, BasketType.FULFILLABLE, ModalityType.PICKUP).single()
    }

    /**
     * Runs the main looper until the back end's cart holds [lines], for at most five seconds, then
     * a little longer so the view model's work on the main thread finishes.
     */
    private fun awaitCart(lines: List<String>) {
        // Each pass idles the looper and sleeps 20 ms, so the 5000 ms deadline allows about 250
        // passes before giving up.
        val deadline = System.currentTimeMillis() + 5000
        while (backEnd.cartLines("ACTIVE") != lines && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Ten more passes, about 200 ms, run even after the cart matches. The assertion then
        // reports the actual lines if the deadline passed.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(lines, backEnd.cartLines("ACTIVE"))
    }

    @Test
    fun quickStepsOnALineSendOnlyTheLastQuantity() {
        val line = milkInThePickupCart()
        awaitCart(listOf("0001111041700 2 PICKUP"))

        // Both changes happen on the same line object before the main looper runs, and the back
        // end must settle at 4.
        line.cartQuantity = 3
        viewModel.itemActionClicked(line, 0)
        line.cartQuantity = 4
        viewModel.itemActionClicked(line, 0)

        awaitCart(listOf("0001111041700 4 PICKUP"))
    }

    @Test
    fun steppingALineToZeroOrRemovingItTakesItOutOfTheCart() {
        val line = milkInThePickupCart()
        // Stepping to zero goes through the same action as any quantity change and must empty the
        // cart.
        line.cartQuantity = 0
        viewModel.itemActionClicked(line, 0)
        awaitCart(emptyList())

        // Off the main thread, which keeps running the view model's work meanwhile.
        val adding = Executors.newSingleThreadExecutor().submit<CartItem> {
            runBlocking {
                cartHelper.addOrUpdateProductToCart(
                    CartProduct(line).apply { setCartQuantity(1, ModalityType.PICKUP) },
                    "00123", "660", BasketType.FULFILLABLE, ModalityType.PICKUP
                )
                cartHelper.getCartItemList(null, BasketType.FULFILLABLE, ModalityType.PICKUP).single()
            }
        }
        // Polling isDone instead of blocking on get() keeps the main looper running. get() then
        // returns at once, rethrowing any failure.
        while (!adding.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val again = adding.get()
        awaitCart(listOf("0001111041700 1 PICKUP"))
        // The freshly added item is removed through deleteItem this time, and the cart must empty
        // again.
        viewModel.deleteItem(again, isSeasonal = false, position = 0)
        awaitCart(emptyList())
    }

    @Test
    fun aCartEmptiedRightAfterItsItemsArriveShowsEmpty() {
        val line = milkInThePickupCart()
        // An observer keeps productsLD active, which a LiveData needs before it reacts to changes.
        viewModel.productsLD.observeForever { }
        cartLiveData.setCartItems(CartLiveData.CartListObject(CartTabType.PICKUP, listOf(line), emptyList()))
        shadowOf(Looper.getMainLooper()).idle()
        // The empty list follows right after the first has been handled. idleFor then advances the
        // looper clock by twice CART_ITEMS_DELAY_TIME milliseconds, so any delayed handling of
        // either list has run.
        cartLiveData.setCartItems(CartLiveData.CartListObject(CartTabType.PICKUP, emptyList(), emptyList()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CartListViewModel.CART_ITEMS_DELAY_TIME * 2))
        // The later, empty list decides the state, so it must read EMPTY.
        assertEquals(CartListViewModel.STATE.EMPTY, viewModel.stateLiveData.value)
    }
}
