/*
 * Drives the whole pay-by-phone path through real activities and fragments on a fixed 360×740 dp
 * screen, with the back end's URL passed in through a system property. Each step waits for its
 * view state before tapping on. Results from the card screens are handed back to the checkout
 * activity by hand with receiveResult, because Robolectric does not deliver activity results by
 * itself. The final checks compare the receipt with the overview and with the payment the back end
 * recorded.
 */
package com.taltelin.mobile.esbg

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.ui.view.SbgBagBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgCheckoutActivity
import com.taltelin.mobile.esbg.ui.view.SbgCheckoutFragment
import com.taltelin.mobile.esbg.ui.view.SbgPaymentConfirmFragment
import com.taltelin.mobile.esbg.ui.view.SbgPaymentPathBottomSheetFragment
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * In store, the signed-in shopper scans milk twice and eggs, checks out by phone, takes the chosen card off file on
 * the card screen and goes back (the overview then asks for a card), picks another card and pays: the register prices
 * the bag, the card is charged and the receipt shows, counting the units as the overview does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SbgCheckoutAndPayTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        // Set before any screen opens and cleared in @After, so the property does not leak into
        // other tests.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun theBagIsPaidByPhoneWithTheCardTheShopperPicks() {
        // Pay-by-phone is switched on for frys before the app is opened.
        backEnd.setFeature("frys", null, "ScanBagGoPayByPhone", true)
        val bag = inStoreWithAnEmptyBag(backEnd)
        signInAsTheShopper(backEnd)
        val home = openScanBagGo()
        throughTheEntrance(home)
        // Milk is scanned twice and eggs once, so the bag holds two lines but three units.
        scanIntoTheBag(home, "011110416005")
        scanIntoTheBag(home, "011110609001")
        scanIntoTheBag(home, "011110416005")
        // The bag sheet lists both lines.
        home.binding.sbgBottomNav.sbgBagContainer.performClick()
        val bagSheet = home.supportFragmentManager.findFragmentByTag(SbgBagBottomSheetFragment.FRAGMENT_BAG_TAG) as SbgBagBottomSheetFragment
        waitFor { bagSheet.binding.sbgCartRecyclerView.childCount >= 2 }
        // Exactly two rows: the second milk scan raised the milk line's count instead of adding
        // another row.
        assertEquals(2, bagSheet.binding.sbgCartRecyclerView.childCount)
        // A line reads its product and price before its stepper.
        val eggsLine = (0 until 2).map { bagSheet.binding.sbgCartRecyclerView.getChildAt(it) }.first { "Taltelin Large White Eggs 12 ct" in shownTexts(it) }
        // The stepper's minus is the Unicode minus sign, not a hyphen, so the text must match that
        // character exactly.
        assertEquals(listOf("Taltelin Large White Eggs 12 ct", "$2.79", "−", "1 In bag", "+"), shownTexts(eggsLine))
        // The bag sheet's progress bar must be gone once the rows are shown.
        assertFalse(bagSheet.binding.cartPb.isShown)
        home.binding.sbgBottomNav.sbgBagContainer.performClick()

        home.binding.sbgBottomNav.sbgButtonCheckout.performClick()
        fun path() = home.supportFragmentManager.findFragmentByTag(SbgPaymentPathBottomSheetFragment.FRAGMENT_TAG) as? SbgPaymentPathBottomSheetFragment
        // Waits until the mobile payment path is preselected before reading its texts.
        waitFor { path()?.binding?.sbgMobilePaymentPath?.sbgPaymentSelected == true }
        // Each way to pay reads its title before what it means.
        assertEquals(listOf("Pay with your phone", "Pay here with a card on file and show your receipt as you leave."),
            shownTexts(path()!!.binding.sbgMobilePaymentPath).filter { it.isNotEmpty() })
        // Continuing starts the checkout activity, which is then taken from the application's
        // queue of started activities.
        tap(path()!!.binding.sbgPaymentPathContinueButton)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val checkout: SbgCheckoutActivity = startedActivity(shadowOf(app).nextStartedActivity)
        fun overview() = checkout.supportFragmentManager.findFragmentByTag(SbgCheckoutFragment.FRAGMENT_CHECKOUT_TAG) as SbgCheckoutFragment

        // The register's price: $9.97 less the milks' $1.20 off, and 8.6% tax on the $8.77 left.
        waitFor { overview().binding.paymentSummaryView.findViewById<TextView>(R.id.sbg_line_total_value)?.text?.toString() == "$9.52" }
        // 8.77 plus 0.75 tax gives the $9.52 total.
        assertEquals("$9.52", overview().binding.paymentSummaryView.findViewById<TextView>(R.id.sbg_line_total_value).text.toString())
        // The count is of units, not lines: 2 milks + 1 eggs = 3.
        assertEquals("Items: 3", overview().binding.orderSummaryItemsCount.text.toString())
        assertEquals("Subtotal", overview().binding.paymentSummaryView.findViewById<android.view.View>(R.id.sbg_subtotal_holder).findViewById<TextView>(R.id.sbg_title).text.toString())
        // Neither the loading text nor the progress bar may still be showing once the total is in.
        assertFalse(overview().binding.loadingText.isShown || overview().binding.sbgProgressBar.isShown)

        // The card offered first ends in 5454.
        assertTrue(overview().binding.sbgDefaultCard.sbgCardNumber.toString().endsWith("5454"))
        // Tapping the default card opens card management, which is found in the checkout
        // activity's own queue of started activities.
        tap(overview().binding.sbgDefaultCard.findViewById(R.id.default_card_display))
        val removeIntent = shadowOf(checkout).nextStartedActivity
        val removing: CardManagementActivity = startedActivity(removeIntent)
        // Two cards are on file before the removal.
        waitFor { removing.binding.cardManagementCards.childCount == 2 }
        // Finds the 5454 row by its tag and taps the second child of that row's parent.
        removing.binding.cardManagementCards.findViewWithTag<TextView>("card-5454").let { row ->
            tap((row.parent as android.view.ViewGroup).getChildAt(1))
        }
        waitFor { removing.binding.cardManagementCards.childCount == 1 }
        assertNull(removing.binding.cardManagementCards.findViewWithTag<TextView>("card-5454"))
        // The back press sets the card screen's result, and receiveResult then hands that code and
        // intent to the checkout activity.
        removing.onBackPressed()
        shadowOf(checkout).receiveResult(removeIntent, shadowOf(removing).resultCode, shadowOf(removing).resultIntent)
        // The removed card is no longer offered: the overview asks for one and Pay waits.
        waitFor { overview().binding.sbgPaymentCardParent.isShown }
        // Both the card display and the Pay button must be off, because there is no card to
        // charge.
        assertFalse(overview().binding.sbgDefaultCard.isShown || overview().binding.sbgBtnPay.isEnabled)

        tap(overview().binding.sbgPaymentCardParent)
        val cardsIntent = shadowOf(checkout).nextStartedActivity
        val cards: CardManagementActivity = startedActivity(cardsIntent)
        waitFor { cards.binding.cardManagementCards.childCount == 1 }
        // Picking card 4111 must finish the card screen at once.
        tap(cards.binding.cardManagementCards.findViewWithTag<TextView>("card-4111"))
        assertTrue(cards.isFinishing)
        // This result is passed as RESULT_OK, together with the card screen's result intent.
        shadowOf(checkout).receiveResult(cardsIntent, Activity.RESULT_OK, shadowOf(cards).resultIntent)
        // Pay is expected to enable only after the newly picked card shows.
        waitFor { overview().binding.sbgDefaultCard.sbgCardNumber.toString().endsWith("4111") && overview().binding.sbgBtnPay.isEnabled }

        overview().binding.sbgBtnPay.performClick()
        fun receipt() = checkout.supportFragmentManager.findFragmentByTag(SbgPaymentConfirmFragment.CONFIRM_FRAGMENT_TAG) as? SbgPaymentConfirmFragment
        waitFor { receipt()?.view != null && receipt()!!.binding.sbgConfirmTotalPrice.text.isNotEmpty() }
        // The receipt's total matches the overview's $9.52, and its item count matches the same 3
        // units.
        assertTrue(receipt()!!.binding.sbgConfirmTotalPrice.text.toString().contains("$9.52"))
        assertEquals("Items: 3", receipt()!!.binding.sbgConfirmItemQuantity.text.toString())
        // The card number is masked, and only its last four digits show.
        assertEquals("Visa XXXXXXXXXXXX4111", receipt()!!.binding.sbgConfirmCardNo.text.toString())
        // Paying leaves the in-app bag empty.
        assertEquals(listOf<String>(), runBlocking { bag.getAllItems().orEmpty().map { it.upc } })
        // The back end recorded exactly one payment, made with card 4111 and not with the removed
        // 5454.
        assertEquals(listOf("card-4111"), backEnd.posPayments().values.toList())
    }
}
