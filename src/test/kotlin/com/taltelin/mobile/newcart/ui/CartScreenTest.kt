package com.taltelin.mobile.newcart.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.modality.room.ModalityRepository
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.model.FacilityType
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A signed-in shopper opens the cart from the drawer: it shows the lines the back end holds for their
 * pickup cart, and taking a line out takes it out of the back end's cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CartScreenTest {

    private val backEnd = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    /**
     * Signs the shopper in and refreshes the bootstrap features as the app does, opens the drawer's
     * cart entry from home and starts the screen it asks for.
     */
    private fun openCartFromTheDrawer(): CartActivity {
        val home = HomeScreen.start().get()
        val app = home.application as MyApplication
        // The shopper's chosen pickup store, which offers pickup, delivery and ship.
        Executors.newSingleThreadExecutor().submit {
            ModalityRepository(app).insertModality(
                Modality(
                    id = "p1", createdDate = 1L, modalityType = ModalityType.PICKUP,
                    destination = Destination("66000101", null, Location(33.5, -112.0)),
                    fallbackFulfillment = "66000101", fallbackDestination = null, distance = 1.0,
                    storeDetails = StoreDetails(
                        "66000101", "FRYS", "FRYS", null, "660", "00101", "Taltelin Camelback",
                        Location(33.5, -112.0), FacilityType.I
                    ),
                    isPrimaryModality = true, isActiveModality = true, isTrustedSource = true
                )
            )
        }.get()
        ModalityPrefsParser(app.taltelinContext.preferencesManager).apply {
            val preferences = getModalityPrefsObject()!!.apply {
                add("destinationCapabilities", JsonParser.parseString("{\"PICKUP\": true, \"DELIVERY\": true, \"SHIP\": true}"))
            }
            val answer = JsonObject().apply { add("data", JsonObject().apply { add("modalityPreferences", preferences) }) }
            setModalityPrefsObject(answer)
            backEnd.holdModalityPreferences(answer)
        }
        (app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent)
            .updateUser(TaltelinUser(TaltelinUser.Credentials("shopper-token", null)))
        Robolectric.buildIntentService(
            BootstrapFeaturesIntentService::class.java,
            BootstrapFeaturesIntentService.buildGetBootstrapNoCacheIntent(app, Handler(Looper.getMainLooper()))
        ).create().handleIntent()
        home.openNavigationDrawer()
        home.window.decorView.findViewWithTag<View>("CART").performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CartActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(CartActivity::class.java, started)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get()
    }

    /** The names the cart's list shows, once it shows [count] lines. */
    private fun shownLines(cart: CartActivity, count: Int): List<String> {
        lateinit var names: List<String>
        HomeScreen.idleUntil {
            val list = cart.findViewById<RecyclerView>(R.id.cart_list_items)
            names = (0 until (list?.childCount ?: 0)).map {
                list.getChildAt(it).findViewById<TextView>(R.id.cart_product_tv_name).text.toString()
            }
            list != null && names.size == count
        }
        return names
    }

    @Test
    fun opensFromTheDrawerWithTheBackEndsCartLines() {
        backEnd.putInCart("ACTIVE", "0001111041700", 2, "PICKUP")
        backEnd.putInCart("ACTIVE", "0001111060900", 1, "PICKUP")
        val cart = openCartFromTheDrawer()
        assertEquals(listOf("0001111041700", "0001111060900"), shownLines(cart, 2).sorted())
    }

    @Test
    fun removingALineTakesItOutOfTheBackEndsCart() {
        backEnd.putInCart("ACTIVE", "0001111041700", 2, "PICKUP")
        backEnd.putInCart("ACTIVE", "0001111060900", 1, "PICKUP")
        val cart = openCartFromTheDrawer()
        shownLines(cart, 2)
        val list = cart.findViewById<RecyclerView>(R.id.cart_list_items)
        val eggs = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.cart_product_tv_name).text == "0001111060900" }
        eggs.findViewById<View>(R.id.cart_product_iv_remove).performClick()
        HomeScreen.idleUntil { backEnd.cartLines("ACTIVE") == listOf("0001111041700 2 PICKUP") }
        assertEquals(listOf("0001111041700"), shownLines(cart, 1))
    }
}
