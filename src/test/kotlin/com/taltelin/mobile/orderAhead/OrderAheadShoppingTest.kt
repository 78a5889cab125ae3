@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.taltelin.mobile.orderAhead

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.model.Weight
import com.taltelin.mobile.orderAhead.productDetail.weight.OrderAheadWeightViewModel
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponentImpl
import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.database.OrderAheadDatabase
import com.taltelin.mobile.orderAhead.provider.data.repository.CartProductRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.CustomerRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.DepartmentRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.IngredientRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.OrderRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.ProductRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.ThicknessRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.TimeSlotRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.WeightRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseAddCartProduct
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchAdvanceOrderTimeSlot
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseCreateOrder
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchCartProducts
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchDepartments
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchIngredients
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchProductDetails
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchProducts
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchRecentOrders
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchSameDayTimeSlot
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchThicknesses
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchWeights
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DateTimeSlotModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.typeadapters.EmptyStringToNullAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Order Ahead's jobs through its use cases, repositories and cart database against the back-end
 * stand-in: browsing a store's departments and products, configuring a product into the cart,
 * placing the order and seeing it among the recent orders; and the cart's quantity and price rules
 * and the pickup time rules.
 */
@RunWith(RobolectricTestRunner::class)
class OrderAheadShoppingTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own back end and its own
     * recorded orders.
     */
    private lateinit var backEnd: BackEndStandIn
    /**
     * Rebuilt in memory before each test, so each test's cart starts empty.
     */
    private lateinit var database: OrderAheadDatabase
    private val app = RuntimeEnvironment.getApplication()
    private val mapper = OrderAheadDataMapper(LAFSelectors(ModalityPrefsParser(SharedPreferencesManager(app))))
    /**
     * Shared state for the use cases: division, current store, department groups and, once an
     * order is placed, the customer.
     */
    private val component = OrderAheadComponentImpl()
    /**
     * Order creation writes the last store number here, and a test reads it back.
     */
    private val preferences = OrderAheadPreferenceManager(SharedPreferencesManager(app))
    private lateinit var service: OrderAheadService
    /**
     * Add, fetch and create-order use cases all share this repository, so an order sees the items
     * added before it.
     */
    private lateinit var cart: CartProductRepositoryImpl

    @Before
    fun setUp() {
        // Must run before the Retrofit builder, which takes its base URL from the running back
        // end.
        backEnd = BackEndStandIn.start()
        service = Retrofit.Builder()
            .baseUrl(backEnd.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(EmptyStringToNullAdapter).build()))
            .build()
            .create(OrderAheadService::class.java)
        // Nothing persists once the test ends.
        database = Room.inMemoryDatabaseBuilder(app, OrderAheadDatabase::class.java).build()
        cart = CartProductRepositoryImpl(database)
        // The store number "00001" set here reappears in the back end's order lines and in
        // lastStoreNumber.
        component.divisionCode = "660"
        component.currentStore = OrderAheadStoreModel(number = "00001", divisionCode = "660")
        // result() blocks until the departments arrive, so every test starts with departmentGroups
        // filled; placeOrder looks up cart departments in this list.
        component.departmentGroups = UseCaseFetchDepartments(DepartmentRepositoryImpl(service, component, mapper), mapper)
            .execute(UseCaseFetchDepartments.Params(component.currentStore)).result().departmentGroupModel
    }

    @After
    fun tearDown() = backEnd.stop()

    /** The use case's answer once it is no longer loading. */
    private fun <T : BaseModel> LiveData<T>.result(): T {
        // Stays null while only LOADING answers come in.
        var value: T? = null
        // Skips LOADING and keeps the latest other status, SUCCESS or ERROR alike.
        val observer = Observer<T> { if (it.status != BaseModel.Status.LOADING) value = it }
        // observeForever needs no lifecycle owner, so the LiveData emits as soon as it is
        // observed.
        observeForever(observer)
        val deadline = System.currentTimeMillis() + 30_000
        // Sleeping lets background work finish, and idle() runs the tasks queued on the main
        // looper, where LiveData delivers its values.
        while (value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Detached so this LiveData stops calling into a finished wait.
        removeObserver(observer)
        // With no answer within 30 seconds, the test fails here rather than hanging.
        return value ?: throw AssertionError("no answer")
    }

    /**
     * The store comes from the component set in setUp; only the department id is passed.
     */
    private fun products(departmentId: String) =
        UseCaseFetchProducts(ProductRepositoryImpl(service, component, mapper), component, mapper)
            .execute(UseCaseFetchProducts.Params(departmentId)).result().products

    /**
     * Returns the whole answer, so a test can check its status; a refused add comes back as ERROR.
     */
    private fun addToCart(cartProduct: CartProductModel) =
        UseCaseAddCartProduct(cart, mapper).execute(UseCaseAddCartProduct.Params(cartProduct)).result()

    private fun cartProducts() = UseCaseFetchCartProducts(cart, mapper).execute(UseCaseFetchCartProducts.Params())
        .result().cartProducts

    /**
     * first throws when no product has that name, failing the test.
     */
    private fun product(departmentId: String, name: String) = products(departmentId).first { it.name == name }

    /** Tomorrow's pickup slots for the cart: the same-day slots of that day. */
    private fun tomorrowsSlots() =
        UseCaseFetchSameDayTimeSlot(TimeSlotRepositoryImpl(service, component, mapper), component, mapper)
            .execute(UseCaseFetchSameDayTimeSlot.Params(System.currentTimeMillis() + DAY, cartProducts())).result()

    /** Orders the cart as [email] for the slot at [slotPosition] of [slots]. */
    private fun placeOrder(email: String, slots: DateTimeSlotModel, slotPosition: Int = 1): BaseModel {
        val cartProducts = cartProducts()
        // All cart lines go into one group under the first line's department; the !! fails the
        // test if that department was not among the groups fetched in setUp. The default slot
        // position 1 picks the first real slot, because position 0 is a placeholder.
        val group = CartDepartmentGroupModel(
            component.getDepartmentGroupByDepartmentId(cartProducts.first().product.departmentId)!!,
            cartProducts,
            slots.copy(selectedTimeSlotPosition = slotPosition)
        )
        val customer = CustomerModel(name = "Sam Shopper", email = email, mobilePhoneNumber = "5205550123")
        return UseCaseCreateOrder(
            OrderRepositoryImpl(service, component, WeightRepositoryImpl(), mapper),
            CustomerRepositoryImpl(service, component), cart, component, preferences, mapper
        ).execute(UseCaseCreateOrder.Params("device-1", customer, listOf(group), false)).result().also {
            // Runs whatever status the order returned.
            component.setCustomer(customer)
        }
    }

    /**
     * Uses the same yyyy-MM-dd form as the dates in the back end's order lines.
     */
    private fun day(millis: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(millis)

    @Test
    fun browseDepartmentsAndTheirProducts() {
        // The groups come in the back end's order.
        assertEquals(listOf("Deli", "Bakery"), component.departmentGroups.map { it.name })
        assertEquals(listOf("Deli Meats"), component.departmentGroups.first().departments.map { it.name })
        val meats = products("D-MEAT")
        assertEquals(listOf("Black Forest Ham", "Oven Roasted Turkey", "Italian Sub"), meats.map { it.name })
        assertEquals(listOf("Sliced Meats", "Sliced Meats", "Subs"), meats.map { it.categoryModel.name })
        // Ham is sold by weight and thickness, not by count.
        assertTrue(meats[0].hasWeight && meats[0].hasThickness && !meats[0].hasQuantity)
        assertEquals(7.99, meats[1].effectivePrice, 0.001)
    }

    @Test
    fun configureAProductIntoTheCart() {
        val ham = product("D-MEAT", "Black Forest Ham")
        val weights = UseCaseFetchWeights(WeightRepositoryImpl(), mapper).execute(UseCaseFetchWeights.Params()).result()
        val thicknesses = UseCaseFetchThicknesses(ThicknessRepositoryImpl(), mapper)
            .execute(UseCaseFetchThicknesses.Params()).result()
        // Index 3 of the local weight list is "1 lb", as checked below.
        addToCart(CartProductModel(product = ham, weight = weights.weightModels[3],
            thickness = thicknesses.thicknessModels.first { it.name == "Thin" }, instruction = "Stack it"))

        // Fetches details for a cart model that wraps the sub, and returns a cart model that can
        // be copied straight into the cart.
        val sub = UseCaseFetchProductDetails(ProductRepositoryImpl(service, component, mapper), component, mapper)
            .execute(UseCaseFetchProductDetails.Params(CartProductModel(product = product("D-MEAT", "Italian Sub"))))
            .result()
        val ingredients = UseCaseFetchIngredients(IngredientRepositoryImpl(service, component, mapper), component, mapper)
            .execute(UseCaseFetchIngredients.Params("D-MEAT", "C-SUBS", sub.product.id)).result().ingredientGroups
        val bread = ingredients.first { it.name == "Bread" }
        assertTrue(bread.isRequired)
        // Keeps only Wheat inside the required Bread group, so the cart line carries one group
        // holding one ingredient.
        addToCart(sub.copy(ingredientGroups = listOf(bread.copy(ingredientModels = bread.ingredientModels.filter { it.name == "Wheat" }))))

        val inCart = cartProducts()
        // Cart lines come back in the order they were added.
        assertEquals(listOf("Black Forest Ham", "Italian Sub"), inCart.map { it.product.name })
        assertEquals("1 lb", inCart[0].weight?.name)
        assertEquals("Thin", inCart[0].thickness?.name)
        assertEquals("Stack it", inCart[0].instruction)
        assertEquals(listOf("Wheat"), inCart[1].ingredientGroups.single().ingredientModels.map { it.name })
    }

    @Test
    fun placeAnOrderAndSeeItInRecentOrders() {
        // Takes the first ingredient group whole, with all its ingredients.
        val bread = UseCaseFetchIngredients(IngredientRepositoryImpl(service, component, mapper), component, mapper)
            .execute(UseCaseFetchIngredients.Params("D-MEAT", "C-SUBS", "P-SUB")).result().ingredientGroups.first()
        addToCart(CartProductModel(product = product("D-MEAT", "Italian Sub"), quantity = 2, ingredientGroups = listOf(bread)))
        val placed = placeOrder("shopper@example.test", tomorrowsSlots())
        assertEquals(BaseModel.Status.SUCCESS, placed.status)

        val tomorrow = day(System.currentTimeMillis() + DAY)
        // The line shows the order number, the store, tomorrow's date, the first real slot
        // (08:00), then quantity x product id: the cart line's 2 subs.
        assertEquals(listOf("9001 00001 $tomorrow 08:00: 2 x P-SUB"), backEnd.orderAheadOrders())
        // Placing the order clears the cart.
        assertTrue(cartProducts().isEmpty())
        assertEquals("00001", preferences.lastStoreNumber)

        // Kept so the same use case can be run again after the stock change.
        val recent = UseCaseFetchRecentOrders(OrderRepositoryImpl(service, component, WeightRepositoryImpl(), mapper), component, mapper)
        val orders = recent.execute(UseCaseFetchRecentOrders.Params(1)).result().orders
        assertEquals("9001", orders.single().number)
        assertEquals("Italian Sub", orders.single().cartProducts.single().product.name)
        assertTrue(orders.single().isReorderAvailable)

        backEnd.setOrderAheadOutOfStock("P-SUB", true)
        // A new execute queries the back end again, so marking P-SUB out of stock turns reorder
        // off.
        assertFalse(recent.execute(UseCaseFetchRecentOrders.Params(1)).result().orders.single().isReorderAvailable)
    }

    @Test
    fun theSameChoiceAddsUpAndADepartmentTakesAtMostTwiceTheProductsLimit() {
        val sub = product("D-MEAT", "Italian Sub")
        addToCart(CartProductModel(product = sub, quantity = 1))
        // The same plain sub added again merges into the first line, giving a quantity of 2.
        addToCart(CartProductModel(product = product("D-MEAT", "Italian Sub"), quantity = 1))
        val bread = UseCaseFetchIngredients(IngredientRepositoryImpl(service, component, mapper), component, mapper)
            .execute(UseCaseFetchIngredients.Params("D-MEAT", "C-SUBS", "P-SUB")).result().ingredientGroups.first()
        // A sub with bread chosen is a different choice, so it becomes its own line of 1.
        addToCart(CartProductModel(product = product("D-MEAT", "Italian Sub"), ingredientGroups = listOf(bread)))
        assertEquals(listOf(2, 1), cartProducts().map { it.quantity })

        // Two more plain subs are refused with ERROR.
        val refused = addToCart(CartProductModel(product = product("D-MEAT", "Italian Sub"), quantity = 2))
        assertEquals(BaseModel.Status.ERROR, refused.status)
        // The refusal leaves the cart unchanged.
        assertEquals(listOf(2, 1), cartProducts().map { it.quantity })

        val turkey = product("D-MEAT", "Oven Roasted Turkey")
        // Turkey with quantity 3 is accepted and added as a new line, after the refusal above.
        assertEquals(BaseModel.Status.SUCCESS, addToCart(CartProductModel(product = turkey, quantity = 3)).status)
        assertEquals(listOf(2, 1, 3), cartProducts().map { it.quantity })
        // The cart line keeps the turkey's 7.99, the price seen when browsing.
        assertEquals(7.99, cartProducts().last().effectivePrice, 0.001)
        assertEquals(8.99, product("D-MEAT", "Black Forest Ham").effectivePrice, 0.001)
    }

    @Test
    fun theWeightChoiceStartsAtTheDefaultAndMarksOnlyThePickedWeight() {
        val viewModel = OrderAheadWeightViewModel(UseCaseFetchWeights(WeightRepositoryImpl(), mapper), OrderAheadViewMapper(component))
        // Records each non-empty list the view model emits.
        val shown = mutableListOf<List<Weight>>()
        viewModel.weights.observeForever { if (it.isNotEmpty()) shown += it }
        // Sets the weight, then runs the looper until a new list arrives, and returns the names
        // marked selected in the latest list. If no list arrives within 30 seconds, it reads the
        // previous list, and last() throws when none was ever shown.
        fun picked(weight: Weight?): List<String> {
            val before = shown.size
            viewModel.setWeight(weight)
            val deadline = System.currentTimeMillis() + 30_000
            while (shown.size == before && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return shown.last().filter { it.isSelected }.map { it.name }
        }
        // With no weight given, the default "1/2 lb" is the one marked.
        assertEquals(listOf("1/2 lb"), picked(null))
        // Only the picked weight is marked, even though its own flag is false.
        assertEquals(listOf("1 lb"), picked(Weight("1 lb", 1f, false)))
    }

    @Test
    fun anAdvanceOrderIsPickedUpAfterTheGroupsLeadDaysAndSlotsStartWithAPlaceholder() {
        addToCart(CartProductModel(product = product("D-CAKE", "Celebration Cake"), cakeMessage = "Happy birthday"))
        // Lead days come from the cart's products, here the cake alone.
        val slots = UseCaseFetchAdvanceOrderTimeSlot(TimeSlotRepositoryImpl(service, component, mapper), component, mapper)
            .execute(UseCaseFetchAdvanceOrderTimeSlot.Params(cartProducts())).result()
        val tomorrow = day(System.currentTimeMillis() + DAY)
        assertEquals(tomorrow, day(slots.date))
        // Index 0 is a placeholder, so the real times begin at index 1.
        assertTrue(slots.timeSlots[0].isPlaceHolder)
        assertEquals(listOf("09:00", "10:00"), slots.timeSlots.drop(1).take(2).map { it.time })

        // Position 2 selects 10:00 (0 placeholder, 1 is 09:00, 2 is 10:00), and selectedDate is
        // set to the slots' own date.
        assertEquals(BaseModel.Status.SUCCESS, placeOrder("cake@example.test", slots.copy(selectedDate = slots.date), 2).status)
        // Both ordering tests, each with its own back end, expect order number 9001.
        assertEquals(listOf("9001 00001 $tomorrow 10:00: 1 x P-CAKE"), backEnd.orderAheadOrders())
    }

    private companion object {
        /**
         * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
         */
        const val DAY = 86_400_000L
    }
}
