/*
 * Checks the home screen's carousel of active orders from end to end, against a local back end
 * whose address the app is given through a system property. The test first opens home signed out
 * and expects the carousel hidden. It then signs a user in, turns on a feature and creates an
 * in-store reservation on the back end, and runs a bootstrap refresh by hand. It reopens home and
 * polls the main looper until the cards arrive. It then taps through the reservation card, the
 * order card's "Modify this order" flow and the order card itself, reading each started intent
 * from Robolectric's queue in order.
 */
package com.taltelin.mobile.mypurchases.activeorders

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.Build
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.bootstrap.BootstrapRefresh
import com.taltelin.mobile.bootstrap.BootstrapService
import com.taltelin.mobile.bootstrap.BootstrapServiceRepository
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.http.ErrorConverter
import com.taltelin.mobile.instorereservation.view.InStoreReservationDetailActivity
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.util.BootstrapNotifier
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.modifyorder.view.ModifyOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The home shows a signed-in shopper's in-store reservation and order in progress, whose cards open
 * the reservation and the order's details, and its "Modify this order" the order's lines; a shopper signed out sees no orders there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ActiveOrdersCarouselTest {

    /**
     * Created fresh before each test and stopped after it, so no test sees another's reservations
     * or features.
     */
    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        // Set before any activity is built, so the app under test talks to this back end rather
        // than its default address.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        // Cleared before the server stops, so the property cannot leak into later tests that run
        // in the same JVM.
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theHomeShowsTheOrderInProgressAndOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // Signed out: no orders on the home.
        val signedOut = openHome(app)
        // Idles the main looper so that work posted during setup has run before the carousel's
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, signedOut.findViewById<View>(R.id.active_orders_recycler_view).visibility)

        // The cast throws if the registered user component is another implementation; the test
        // needs this one for updateUser.
        val users = app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent
        users.updateUser(TaltelinUser(TaltelinUser.Credentials("token", "refresh")))
        backEnd.setFeature("frys", null, "InStoreReservations", true)
        // The slot is built from today's date plus one day, with hour 10, so the reservation
        // always lies ahead of the time the test runs.
        val reservation = backEnd.reserveInStore("660", "00001", "${LocalDate.now().plusDays(1)}T10")
        // The refresh reports to the first home's notifier, and a second home is then opened so
        // that it is built after the new bootstrap.
        refreshBootstrap(signedOut.bootstrapNotifier)
        val home = openHome(app)
        val carousel = home.findViewById<RecyclerView>(R.id.active_orders_recycler_view)
        // Cards load off the main thread, so the loop idles the looper every 20 ms until two cards
        // exist or 10 seconds pass; a timeout shows up as a failure below.
        val deadline = System.currentTimeMillis() + 10_000
        while (carousel.childCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The reservation first: its card reads from the top, its buttons last, and opens the reservation.
        fun readsDown(card: View, vararg ids: Int) =
            assertEquals(ids.map { card.findViewById<TextView>(it).text.toString() }, shownTexts(card))
        // readsDown compares the texts of the given ids, in this order, with everything shown on
        // the card, so an extra, missing or reordered text fails it.
        readsDown(carousel.getChildAt(0), R.id.header, R.id.sub_header, R.id.status_message, R.id.primary_button, R.id.secondary_button)
        carousel.getChildAt(0).findViewById<View>(R.id.pending_order_widget).performClick()
        // nextStartedActivity removes the intent it returns from the queue, so later reads see
        // only later starts.
        val reservationScreen = shadowOf(home).nextStartedActivity
        assertEquals(InStoreReservationDetailActivity::class.java.name, reservationScreen.component!!.className)
        assertNotNull(reservation)

        // Then the pickup order placed: its card opens the order's details.
        val card = carousel.getChildAt(1).findViewById<View>(R.id.pending_order_widget)
        assertEquals(
            home.getString(R.string.pending_order_state_header_pickup_placed),
            card.findViewById<TextView>(R.id.header).text.toString()
        )
        readsDown(card, R.id.header, R.id.sub_header, R.id.status_message, R.id.primary_button, R.id.order_details_link)
        // Its "Modify this order" opens the order's lines, as read for the home: a line's Change offers the items similar to it.
        card.findViewById<View>(R.id.primary_button).performClick()
        // The modify screen may start only after asynchronous work, so the queue is polled again
        // until a ModifyOrderActivity intent appears, for up to 10 seconds beyond the first
        // deadline.
        var modifying = shadowOf(home).nextStartedActivity
        while (modifying?.component?.className != ModifyOrderActivity::class.java.name && System.currentTimeMillis() < deadline + 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            modifying = shadowOf(home).nextStartedActivity
        }
        // Robolectric only records started intents, so the modify screen is built from the
        // captured intent and driven through setup by hand.
        val modify = Robolectric.buildActivity(ModifyOrderActivity::class.java, modifying).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Taps the change control on the list's second row, which is expected to add the
        // similar-items fragment.
        tap(modify.findViewById<RecyclerView>(R.id.modify_order_items).getChildAt(1).findViewById(R.id.modify_order_item_change_sub))
        // The !! fails the test if the tap did not add a fragment with this tag.
        val similar = modify.supportFragmentManager.findFragmentByTag("preferred_subs_search")!!.requireView()
        // Search results arrive asynchronously; the loop waits for the expected name, for up to 20
        // seconds past the first deadline.
        while ("Honey Wheat Bread" !in shownTexts(similar) && System.currentTimeMillis() < deadline + 20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The shown texts are used as the failure message, so a miss prints what the fragment did
        // show.
        assertTrue(shownTexts(similar).toString(), "Honey Wheat Bread" in shownTexts(similar))
        modify.finish()

        // Clicking the whole card, unlike its primary button, starts the purchases screen.
        card.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MyPurchasesActivity::class.java.name, intent.component!!.className)
        // The order summary travels as a parcelable extra, and its order number must match the
        // order created on the back end.
        assertEquals("5001", intent.getParcelableExtra<OrderSummary>("MY_PURCHASES_SUMMARY")!!.orderNo)
    }

    /** The bootstrap refresh as the app runs it for the shopper's store, told to the app's own notifier. */
    private fun refreshBootstrap(notifier: BootstrapNotifier) {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val context = app.taltelinContext
        val retrofit = Retrofit.Builder().baseUrl(backEnd.baseUrl()).addConverterFactory(MoshiConverterFactory.create()).build()
        val repository = BootstrapServiceRepository(
            retrofit.create(BootstrapService::class.java), ErrorConverter(app), app, context, Banners.FRYS,
            context.getComponent(ConfigurationClient::class.java),
            context.getComponent(TaltelinUserManagerComponent::class.java),
            LAFSelectors(ModalityPrefsParser(context.preferencesManager)), Build()
        )
        // runBlocking keeps the refresh on the test thread, so its results are in place before the
        // caller opens home again.
        runBlocking {
            BootstrapRefresh(app, repository, notifier, context.getComponent(TaltelinUserManagerComponent::class.java))
                .refresh(StoreId("660", "00001"))
        }
    }

    private fun openHome(app: MyApplication): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
        // The theme is set on the activity before setup() drives it through creation, so it is in
        // place when the layout is inflated.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get()
    }
}
