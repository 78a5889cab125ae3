package com.taltelin.mobile.modifyorder

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.modifyorder.view.ModifyOrderActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The shopper changes the pending order from its card in my purchases: one more of an item and a
 * preferred substitute for another, chosen among the items similar to it, saved to the order (once
 * saved with nothing changed, which is refused).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ModifyOrderTest {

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
    fun changesAQuantityAndAPreferredSubstitute() {
        val purchases = Robolectric.buildActivity(
            MyPurchasesActivity::class.java, MyPurchasesActivity.buildIntent(RuntimeEnvironment.getApplication())
        ).also { it.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar) }.setup().get()
        // The order's date appears only once the purchases have loaded, so the button below exists
        // by then.
        waitFor(purchases.window.decorView) { it.contains("November 30, 2026") }
        purchases.window.decorView.findViewById<View>(R.id.pending_order_widget)
            .findViewById<View>(R.id.primary_button).performClick()
        // The button's navigation happens asynchronously, so the started intent is polled for
        // rather than read once.
        val intent = waitForStart(purchases)
        assertEquals(ModifyOrderActivity::class.java.name, intent.component!!.className)

        val modify = Robolectric.buildActivity(ModifyOrderActivity::class.java, intent).setup().get()
        val texts = waitFor(modify.window.decorView) { it.contains("Taltelin White Sandwich Bread") }
        // The failure message lists every shown text, which makes a mismatch readable.
        assertTrue(texts.toString(), texts.containsAll(listOf("Qty: 2", "Substitute: Best Match")))
        // Until a save answers, no empty line stands where its answer shows.
        assertTrue(texts.toString(), texts.none { it.isEmpty() })

        // Saving before changing anything is refused.
        modify.findViewById<View>(R.id.modify_order_save).performClick()
        waitFor(modify.window.decorView) { it.contains(modify.getString(R.string.modify_order_nothing_changed)) }

        row(modify, 0).findViewById<Button>(R.id.modify_order_item_increase).performClick()
        // Any change hides the message left by the refused save.
        assertFalse(modify.findViewById<View>(R.id.modify_order_message).isShown)
        row(modify, 1).findViewById<Button>(R.id.modify_order_item_change_sub).performClick()
        // Idling commits the fragment transaction, so the fragment's view can be looked up by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val similar = modify.supportFragmentManager.findFragmentByTag("preferred_subs_search")!!.requireView()
        waitFor(similar) { it.contains("Honey Wheat Bread") }
        // The first similar item is the one picked, so its row must already be attached.
        similar.findViewById<RecyclerView>(R.id.preferred_sub_search_results).getChildAt(0)
            .findViewById<Button>(R.id.choose_this_item_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing an item removes the search fragment.
        assertEquals(null, modify.supportFragmentManager.findFragmentByTag("preferred_subs_search"))
        waitFor(modify.window.decorView) { it.containsAll(listOf("Qty: 3", "Substitute: Honey Wheat Bread")) }

        modify.findViewById<View>(R.id.modify_order_save).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (!modify.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(modify.isFinishing)
        // The first item's quantity was raised from 2 to 3 and it keeps Best Match. The second
        // item's substitute becomes Honey Wheat Bread.
        assertEquals(
            listOf("0001111041700 3 Best Match", "0001111009876 1 Honey Wheat Bread"), backEnd.orderItems("5001")
        )
    }

    /**
     * getChildAt counts only attached children, so a position past those returns null.
     */
    private fun row(activity: ModifyOrderActivity, position: Int): View =
        activity.findViewById<RecyclerView>(R.id.modify_order_items).getChildAt(position)

    private fun waitForStart(activity: MyPurchasesActivity): android.content.Intent {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity pops the intent, so each started intent is returned once.
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing started")
    }

    /** The shown text views under [view], in layout order. */
    private fun textViews(view: View): List<TextView> = when {
        // A view that is not visible drops its whole subtree, since its children are never
        // visited.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls every 20 ms for up to 10 s and returns the first shown texts that satisfy [done]. On
     * timeout the error lists what the screen showed.
     */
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
