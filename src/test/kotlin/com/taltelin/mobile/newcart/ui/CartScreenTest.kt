/*
 * Drives the cart screen end to end under Robolectric against a back end that HomeScreen starts
 * for each test instance and that is stopped after the test. Each test puts lines in the cart with
 * putInCart. openCartFromTheDrawer then does these steps in order: it stores a pickup modality,
 * stores matching modality preferences and hands them to the back end, signs a shopper in, runs
 * the bootstrap refresh, and only then opens the drawer's cart entry. Tests read the screen
 * through productRows and shownLines and read the back end through cartLines, whose entries read
 * "product-code quantity modality". They use HomeScreen.idleUntil to wait for asynchronous work
 * instead of asserting at once.
 */
package com.taltelin.mobile.newcart.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsPrice
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.modality.room.ModalityRepository
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.store.model.FacilityType
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A signed-in shopper opens the cart from the drawer: it shows the lines the back end holds for their
 * pickup cart, with their products and the total, and taking a line out takes it out of the back
 * end's cart and the total down at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CartScreenTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own back end, and
     * stopBackEnd hands it back after the test.
     */
    private val backEnd = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    /**
     * Signs the shopper in and refreshes the bootstrap features as the app does, opens the drawer's
     * cart entry from home and starts the screen it asks for.
     */
    private fun openCartFromTheDrawer(): CartActivity {
        // get() gives the home activity that HomeScreen.start prepares, and its application is
        // cast to MyApplication to match the @Config above.
        val home = HomeScreen.start().get()
        val app = home.application as MyApplication
        // The shopper's chosen pickup store, which offers pickup, delivery and ship.
        Executors.newSingleThreadExecutor().submit {
            // The insert runs on its own thread, and the submit's get() blocks until it returns,
            // rethrowing any failure, so the modality is stored before anything reads it.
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
        // A modality preferences object must already be stored, or the !! throws. The object gains
        // a destinationCapabilities entry that marks pickup, delivery and ship as available.
        ModalityPrefsParser(app.taltelinContext.preferencesManager).apply {
            val preferences = getModalityPrefsObject()!!.apply {
                add("destinationCapabilities", JsonParser.parseString("{\"PICKUP\": true, \"DELIVERY\": true, \"SHIP\": true}"))
            }
            // The same preferences, wrapped as {"data": {"modalityPreferences": ...}}, are saved
            // locally and held by the back end, so the app and the back end agree on them.
            val answer = JsonObject().apply { add("data", JsonObject().apply { add("modalityPreferences", preferences) }) }
            setModalityPrefsObject(answer)
            backEnd.holdModalityPreferences(answer)
        }
        (app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent)
            .updateUser(TaltelinUser(TaltelinUser.Credentials("shopper-token", null)))
        // handleIntent runs the service's work directly on the test thread. It comes after the
        // sign-in and the stored preferences, so the refresh sees both.
        Robolectric.buildIntentService(
            BootstrapFeaturesIntentService::class.java,
            BootstrapFeaturesIntentService.buildGetBootstrapNoCacheIntent(app, Handler(Looper.getMainLooper()))
        ).create().handleIntent()
        home.openNavigationDrawer()
        // Clicking the entry tagged CART only records an intent; nextStartedActivity reads that
        // intent and consumes it.
        home.window.decorView.findViewWithTag<View>("CART").performClick()
        val started = shadowOf(app).nextStartedActivity
        // Fails unless the drawer asked for CartActivity. The recorded intent is reused, so the
        // screen starts exactly as the drawer asked.
        assertEquals(CartActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(CartActivity::class.java, started)
        // The theme is set on the activity before it starts, because setup() drives it through
        // create, start and resume, and the layout inflated in create uses it.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get()
    }

    /** The rows of the cart's list that show a product. */
    private fun productRows(cart: CartActivity): List<View> {
        // A missing list means no rows, not a failure. childCount counts only the rows laid out
        // now, so rows scrolled off screen are not included. Rows without a product title are
        // dropped.
        val list = cart.findViewById<RecyclerView>(R.id.cart_list_items) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.enriched_product_title) != null }
    }

    /** The names and prices the cart's list shows, once it shows [count] lines. */
    private fun shownLines(cart: CartActivity, count: Int): List<String> {
        // The list is rebuilt on every check, so the value returned comes from the check that
        // passed. It is read only after idleUntil has run the block.
        lateinit var names: List<String>
        HomeScreen.idleUntil {
            names = productRows(cart).map {
                it.findViewById<TextView>(R.id.enriched_product_title).text.toString() + " " +
                    it.findViewById<TextView>(R.id.enriched_product_price).text
            }
            // Waits for the count and also until no entry starts with "000", the prefix shared by
            // the product codes put in the cart, so the text compared is the product names rather
            // than codes.
            names.size == count && names.none { it.startsWith("000") }
        }
        return names
    }

    @Test
    fun opensFromTheDrawerWithTheBackEndsCartLines() {
        // Two of the milk and one of the eggs go into the active pickup cart.
        backEnd.putInCart("ACTIVE", "0001111041700", 2, "PICKUP")
        backEnd.putInCart("ACTIVE", "0001111060900", 1, "PICKUP")
        val cart = openCartFromTheDrawer()
        // Sorted, because the order of the rows is not checked.
        assertEquals(
            listOf("Taltelin 2% Reduced Fat Milk 1 gal $3.49", "Taltelin Large White Eggs 12 ct $2.79"),
            shownLines(cart, 2).sorted()
        )
        val total = cart.findViewById<KdsPrice>(R.id.cart_total_price)
        // 2 × $3.49 for the milk plus $2.79 for the eggs gives $9.77. The total may fill in after
        // the rows do, hence the wait.
        HomeScreen.idleUntil { total.standardPrice == "$9.77" }
        // Pickup, Delivery and Ship, in white, on the brand colour.
        val tabs = cart.findViewById<TabLayout>(R.id.cart_tab_layout)
        assertEquals(3, tabs.tabCount)
        // Color.luminance runs from 0 for black to 1 for white, so this only checks that the bar's
        // background is dark. The cast fails if the background is not a ColorDrawable.
        assertTrue(Color.luminance((tabs.background as ColorDrawable).color) < 0.2f)
        // Below the lines the checkout button shows, and opens checkout.
        val checkout = cart.findViewById<View>(R.id.cart_bottom_toolbar_button)
        // A tap before the button is enabled would start nothing, so the test waits for it.
        HomeScreen.idleUntil { checkout.isEnabled }
        tap(checkout)
        // The started activity is read from the cart's shadow, since the cart, not home, launched
        // checkout.
        assertEquals(NewCheckoutActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun removingALineTakesItOutOfTheBackEndsCart() {
        backEnd.putInCart("ACTIVE", "0001111041700", 2, "PICKUP")
        backEnd.putInCart("ACTIVE", "0001111060900", 1, "PICKUP")
        val cart = openCartFromTheDrawer()
        shownLines(cart, 2)
        // first throws if the eggs row is not among the laid-out rows; shownLines(cart, 2) above
        // makes sure both rows are shown.
        val eggs = productRows(cart)
            .first { it.findViewById<TextView>(R.id.enriched_product_title).text == "Taltelin Large White Eggs 12 ct" }
        eggs.findViewById<View>(R.id.cart_product_iv_remove).performClick()
        // The back end must drop the eggs and keep the milk's two units before the screen is
        // checked.
        HomeScreen.idleUntil { backEnd.cartLines("ACTIVE") == listOf("0001111041700 2 PICKUP") }
        assertEquals(listOf("Taltelin 2% Reduced Fat Milk 1 gal $3.49"), shownLines(cart, 1))
        val total = cart.findViewById<KdsPrice>(R.id.cart_total_price)
        // With the eggs gone, the total is 2 × $3.49 = $6.98.
        HomeScreen.idleUntil { total.standardPrice == "$6.98" }
        // The drawer opened from the cart counts the two gallons left, not the three before.
        tap(ArrayList<View>().also { cart.findViewById<android.widget.Toolbar>(R.id.toolbar).findViewsWithText(it, "Open menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single())
        val badge = cart.window.decorView.findViewWithTag<TextView>("CART_BADGE")
        // The badge may be shown before its count arrives, so the wait needs both conditions.
        HomeScreen.idleUntil { badge.isShown && badge.text.isNotEmpty() }
        assertEquals("2", badge.text.toString())
        // Remove all asks first: Cancel keeps the milk, Remove takes it out.
        fun asked(): android.app.AlertDialog {
            // Each call taps Remove all again and waits for a showing AlertDialog, so the second
            // call below gets a freshly shown dialog rather than the cancelled one.
            shadowOf(cart).clickMenuItem(R.id.cart_remove_all_items)
            HomeScreen.idleUntil { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.isShowing == true }
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        }
        val ask = asked()
        // shownTexts lists the dialog's visible texts in order: title, message, then the two
        // buttons.
        assertEquals(listOf("Remove Pickup items", "Remove all Pickup items from your cart?", "Cancel", "Remove"), com.taltelin.mobile.esbg.shownTexts(ask.window!!.decorView))
        tap(ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE))
        // Checked at once, with no wait, since Cancel leaves the back end's cart as it was.
        assertEquals(listOf("0001111041700 2 PICKUP"), backEnd.cartLines("ACTIVE"))
        tap(asked().getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        // Both the back end's cart and the list's product rows must end empty.
        HomeScreen.idleUntil { backEnd.cartLines("ACTIVE").isEmpty() && productRows(cart).isEmpty() }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theTabsMoveButtonMovesItsItemsToDeliveryAndDidYouForgetSuggestsOthers() {
        backEnd.putInCart("ACTIVE", "0001111041700", 2, "PICKUP")
        backEnd.putInCart("ACTIVE", "0001111060900", 1, "PICKUP")
        val cart = openCartFromTheDrawer()
        shownLines(cart, 2)
        // The sign-in button stays hidden for the signed-in shopper.
        assertEquals(View.GONE, cart.findViewById<View>(R.id.cart_sign_in_button).visibility)

        // The header is waited for before it is tapped. After the tap, the suggestion list must
        // show and lay out at least one row.
        HomeScreen.idleUntil { cart.findViewById<View>(R.id.forget_header)?.isShown == true }
        tap(cart.findViewById(R.id.forget_header))
        val suggestions = cart.findViewById<RecyclerView>(R.id.did_you_forget_recycler_view)
        HomeScreen.idleUntil { suggestions.isShown && suggestions.childCount > 0 }

        // The cart lists live in child fragments of the activity's fragments. The first one whose
        // list lays out more than one row holds the two pickup lines, and first throws if none
        // does.
        val list = cart.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { (it.view?.findViewById<RecyclerView>(R.id.cart_list_items)?.childCount ?: 0) > 1 }
        // The move button adds the switch-fulfilment sheet to this fragment's child manager under
        // its FRAGMENT_TAG.
        list.requireView().findViewById<View>(R.id.move_button).performClick()
        lateinit var sheet: androidx.fragment.app.Fragment
        // Polls until the sheet is found and has a view, keeping it in sheet for the steps below.
        HomeScreen.idleUntil {
            list.childFragmentManager.findFragmentByTag(
                com.taltelin.mobile.newcart.ui.switchfulfillment.SwitchFulfillmentBottomSheetFragment.FRAGMENT_TAG
            )?.also { sheet = it }?.view != null
        }
        // The count of the items to move reads from the start, before any box is ticked.
        val toMove = sheet.requireView().findViewById<TextView>(R.id.move_items_text)
        assertEquals("Items to move: 0", toMove.text.toString())
        val all = sheet.requireView().findViewById<android.widget.CheckBox>(R.id.select_all_items_to_move)
        // Select all ticks both lines, so the count becomes 2.
        tap(all)
        // The box stays ticked as its rows tick.
        assertTrue(all.isChecked && all.isShown)
        assertEquals("Items to move: 2", toMove.text.toString())
        // The eggs stay: their box is ticked off.
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.switch_fulfillment_recycler_view)
        // Unticking the eggs row leaves only the milk ticked, and the count drops to 1.
        tap((0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.enriched_product_title)?.text == "Taltelin Large White Eggs 12 ct" }
            .findViewById(R.id.item_checkbox))
        assertEquals("Items to move: 1", toMove.text.toString())
        // The milk moves to delivery with its quantity of 2 kept, and the eggs stay in pickup. The
        // lines are sorted because the back end's order is not checked.
        tap(sheet.requireView().findViewById(R.id.move_to_delivery_button))
        HomeScreen.idleUntil {
            backEnd.cartLines("ACTIVE").sorted() == listOf("0001111041700 2 DELIVERY", "0001111060900 1 PICKUP")
        }
        // The Delivery tab tells how many items came.
        val moved = {
            cart.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .mapNotNull { it.view?.findViewById<KdsMessage>(R.id.switch_fulfillment_message) }.firstOrNull { it.isShown }
        }
        // The message is looked for across all child fragments' views and waited for until one is
        // shown.
        HomeScreen.idleUntil { moved() != null }
        // The count is of lines moved, not units: one line holding two of the milk reads 1.
        assertEquals("Items moved to Delivery: 1", moved()!!.messageLabel.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMenuButtonOpensTheAppsDrawer() {
        // No lines are put in the cart, since this test needs only the toolbar and the drawer.
        val cart = openCartFromTheDrawer()
        val toolbar = cart.findViewById<android.widget.Toolbar>(R.id.toolbar)
        // Its icon draws its bars where every other screen's menu icon does.
        fun inked(icon: Drawable) = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).also { icon.setBounds(0, 0, 24, 24); icon.draw(Canvas(it)) }
            .let { drawn -> (0 until 24 * 24).filter { Color.alpha(drawn.getPixel(it % 24, it / 24)) > 0 } }
        // inked draws each icon into a 24 by 24 bitmap and lists the index x + 24 × y of every
        // pixel with any alpha. Equal lists mean the same shape whatever the colours. Drawing real
        // pixels is why the test uses NATIVE graphics mode.
        assertEquals(inked(cart.getDrawable(R.drawable.ic_menu)!!), inked(toolbar.navigationIcon!!))
        val menu = ArrayList<View>().also { toolbar.findViewsWithText(it, "Open menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        tap(menu)
        // The drawer opens on the cart screen itself, not by returning to home.
        assertTrue(cart.isNavigationDrawerOpen)
        // The signed-in shopper's entries, as on the home.
        tap(cart.window.decorView.findViewWithTag("MY_PURCHASES"))
        // Read from the cart's shadow, because the cart's drawer launched the purchases screen.
        assertEquals(MyPurchasesActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
        // The cart marks its own entry, so Home starts the home.
        tap(menu)
        tap(cart.window.decorView.findViewWithTag("HOME"))
        assertEquals(HomeActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theShipTabSaysThatItsItemsCannotBeShipped() {
        // One unit of milk goes into the ship cart, so the ship tab has a line to report on.
        backEnd.putInCart("ACTIVE", "0001111041700", 1, "SHIP")
        val cart = openCartFromTheDrawer()
        val tabs = cart.findViewById<TabLayout>(R.id.cart_tab_layout)
        HomeScreen.idleUntil { tabs.tabCount == 3 }
        // Index 2 is the third tab, Ship.
        tap(tabs.getTabAt(2)!!.view)
        // The chosen tab is marked under its words in the bar's ink, the others not.
        val drawn = Bitmap.createBitmap(tabs.width, tabs.height, Bitmap.Config.ARGB_8888).also { tabs.draw(Canvas(it)) }
        // Samples the bottom pixel row under the centre of the given tab, where the mark under the
        // chosen tab is drawn.
        val under = { tab: Int -> tabs.getTabAt(tab)!!.view.let { drawn.getPixel(it.left + it.width / 2, tabs.height - 1) } }
        // getColor turns both colour resources into ARGB ints that can be compared with getPixel.
        // The unselected Pickup tab must show the bar's background, and the selected Ship tab the
        // ink colour.
        assertEquals(listOf(R.color.theme_app_bar_background, R.color.theme_app_bar_ink_brand).map { cart.getColor(it) }, listOf(under(0), under(2)))
        val banner = {
            cart.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .mapNotNull { it.view?.findViewById<KdsMessage>(R.id.unfulfilled_items_message) }.firstOrNull { it.isShown }
        }
        // Waits until one child fragment shows its unfulfilled-items message.
        HomeScreen.idleUntil { banner() != null }
        assertEquals("Some items can't be shipped. You can move them to pickup or delivery.", banner()!!.messageLabel.toString())
    }
}
