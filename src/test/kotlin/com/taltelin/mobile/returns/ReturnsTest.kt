package com.taltelin.mobile.returns

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.input.KdsSpinner
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.dragUp
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.postorder.util.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.returns.view.R
import com.taltelin.mobile.returns.view.ReturnsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The shopper returns two items of a shipped order from its details, each with a reason (once
 * without one, which is refused); the back end keeps the return. On a small phone (320x470 dp) the
 * shopper drags each step up to reach its button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ReturnsTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun returnsTwoItemsOfAShippedOrder() {
        backEnd.addOrder("5004", "COMPLETE", "Ship", "2026-12-05")
        backEnd.addOrderLine("5004", "0001111041700", 2)
        backEnd.addOrderLine("5004", "0001111060900", 1)
        val summary = OrderSummary(
            "5004", OrderStatus.COMPLETE, "2026-12-05", PurchaseType.Ship, null, null, null,
            null, null, 9.77, "66000123", null, false, null
        )
        val details = Robolectric.buildActivity(
            MyPurchasesActivity::class.java,
            MyPurchasesActivity.buildIntentForDetailsScreen(
                RuntimeEnvironment.getApplication(), summary, MyPurchasesDetailsAnalyticScope.HomeWidget
            )
        ).also { it.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar) }.setup().get()
        val shown = waitFor(details.window.decorView) { it.containsAll(listOf("Request refund", "3 items")) }
        // A completed ship order leaves out where it shipped to, and no blank line stands in its place.
        assertTrue(shown.toString(), shown[shown.indexOf("3 items") - 1].isNotEmpty())
        tap(details.findViewById(com.taltelin.mobile.R.id.my_purchases_secondary_button))
        val intent = shadowOf(details).nextStartedActivity
        assertEquals(ReturnsActivity::class.java.name, intent.component!!.className)

        val returns = Robolectric.buildActivity(ReturnsActivity::class.java, intent).setup().get()
        val root = returns.window.decorView
        waitFor(root) { it.containsAll(listOf("Taltelin 2% Reduced Fat Milk 1 gal", "Taltelin Large White Eggs 12 ct")) }

        // Both milks, damaged; the review refuses to go on until a reason is chosen.
        tap(row(returns, com.taltelin.mobile.R.id.returns_select_recycler_view, 0))
        tap(returns.findViewById(com.taltelin.mobile.R.id.returns_review_button))
        val error = returns.findViewById<KdsMessage>(com.taltelin.mobile.R.id.select_reason_error)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(returns.getString(R.string.returns_select_reason_error), error.messageLabel.toString())
        tap(returns.findViewById<android.view.ViewGroup>(com.taltelin.mobile.R.id.quantity_stepper).getChildAt(2))
        returns.findViewById<KdsSpinner>(com.taltelin.mobile.R.id.spinner).setSelection(1)
        // The reason's message pushed "Review return" down, below the screen's end.
        dragUp(returns)
        tap(returns.findViewById(com.taltelin.mobile.R.id.returns_review_button))
        waitFor(root) { it.contains("Returning 2") }

        // Then the eggs, no longer needed.
        returns.onBackPressed()
        waitFor(root) { it.contains("Taltelin 2% Reduced Fat Milk 1 gal · returning 2") }
        tap(row(returns, com.taltelin.mobile.R.id.returns_select_recycler_view, 1))
        returns.findViewById<KdsSpinner>(com.taltelin.mobile.R.id.spinner).setSelection(4)
        tap(returns.findViewById(com.taltelin.mobile.R.id.returns_review_button))
        val review = waitFor(root) { it.contains("Returning 1") }
        assertTrue(review.toString(), review.containsAll(listOf("Damaged or defective", "No longer needed", "$9.77")))

        // Below the items, the estimated refund's info button tells how the refund is made.
        dragUp(returns)
        tap(returns.findViewById(com.taltelin.mobile.R.id.estimated_total_faq))
        val faq = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shownTexts(faq.window!!.decorView).contains(returns.getString(R.string.returns_estimated_refund_message)))
        tap(faq.getButton(DialogInterface.BUTTON_POSITIVE))
        tap(returns.findViewById(com.taltelin.mobile.R.id.submit_return_request_button))
        waitFor(root) { it.contains(returns.getString(R.string.returns_result_started)) }
        // The seller's result reads from its header down, with no blank line above it, nor one for a message the seller did not send.
        val result = textViews(row(returns, com.taltelin.mobile.R.id.return_result_recycler_view, 0)).map { it.text.toString() }
        assertEquals(result.toString(), returns.getString(R.string.returns_result_started), result.first())
        assertTrue(result.toString(), result.none { it.isEmpty() })
        assertEquals(
            listOf("0001111041700 2 Damaged", "0001111060900 1 NoLongerNeeded"), backEnd.orderReturns("5004")
        )
    }

    private fun row(activity: ReturnsActivity, list: Int, position: Int): View =
        activity.findViewById<RecyclerView>(list).getChildAt(position)

    /** The shown text views under [view], in layout order. */
    private fun textViews(view: View): List<TextView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(view: View, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val texts = textViews(view).map { it.text.toString() }
            if (done(texts)) return texts
            Thread.sleep(20)
        }
        throw AssertionError("screen shows ${textViews(view).map { it.text }}")
    }
}
