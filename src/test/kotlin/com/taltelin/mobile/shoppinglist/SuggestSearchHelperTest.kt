package com.taltelin.mobile.shoppinglist

import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.dagger.AppComponent
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.home.search.service.SuggestSearchResult
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.util.Either
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Suggestions for what the shopper types come from the back end's predictive search as cart
 * products, each holding how many of it the active shopping list has.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SuggestSearchHelperTest {

    private val backEnd = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    @Test
    fun suggestsMatchingProductsWithTheirListQuantities() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val list: ShoppingListRepository = ShoppingListRepositoryImpl(ShoppingListDAO(app), ShoppingListItemDAO(app))
        list.createList("Weekly")
        list.addItemToActiveList("Oat Milk Original", 2)
        val helper = (app.appComponent as AppComponent).suggestSearchHelper()

        var result: Either<String, SuggestSearchResult>? = null
        helper.performSuggestSearch(BasketType.FULFILLABLE, false, "oat", "660", "00101", "FRYS", null) { result = it }
        HomeScreen.idleUntil { result != null }
        // The list quantities are filled on another task after the products are handed on.
        val products = (result as Either.Right).value.cartProducts
        HomeScreen.idleUntil { products.single().listQuantity == 2 }

        assertEquals("Oat Milk Original", products.single().title)
    }
}
