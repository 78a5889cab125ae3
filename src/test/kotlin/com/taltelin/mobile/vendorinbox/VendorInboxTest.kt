/*
 * Drives the vendor inbox end to end under Robolectric against a back end started fresh for each
 * test. Its address is put in a system property before any screen is built and cleared afterwards.
 * Each test seeds orders and seller messages, builds real activities, and feeds the intent one
 * screen started to the next. The tests then poll the main looper with waitForTexts until the
 * shown text matches, because the back end answers in real time rather than on the looper's fake
 * clock. Screens are reached either from the purchase details link or from outside links that the
 * package manager resolves against the manifest's filters.
 */
package com.taltelin.mobile.vendorinbox

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.postorder.util.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.vendorinbox.ui.VendorInboxActivity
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

/**
 * A shipped order's seller wrote the shopper: its details say so, and the messages open, where the
 * shopper answers (once with an empty message, which is refused).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VendorInboxTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        // Runs in @Before, ahead of every activity a test builds, so anything that reads this
        // property when a screen is created sees this test's back end.
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        // Cleared before the server stops, so no later test finds the address of a stopped back
        // end.
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun readsASellersMessagesAndAnswers() {
        // Order 5003, one line and one message from seller L-77. The summary below carries the
        // same number 5003, which ties the details screen to this seeded order.
        backEnd.addOrder("5003", "COMPLETE", "Ship", "2026-12-05")
        backEnd.addOrderLine("5003", "0004138711234", 1)
        backEnd.addSellerMessage("5003", "L-77", "Saguaro Goods", "Your package left our warehouse.")
        val app = RuntimeEnvironment.getApplication()
        val summary = OrderSummary(
            "5003", OrderStatus.COMPLETE, "2026-12-05", PurchaseType.Ship, null, null, null,
            null, null, 0.0, "66000123", null, false, null
        )
        // The theme is set on the built but not yet created activity, because setup() runs
        // onCreate, which inflates the layout with whatever theme is in place at that moment.
        val details = Robolectric.buildActivity(
            MyPurchasesActivity::class.java,
            MyPurchasesActivity.buildIntentForDetailsScreen(app, summary, MyPurchasesDetailsAnalyticScope.HomeWidget)
        ).also { it.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar) }.setup().get()

        // The count line names the seller and its one message, so the details screen has loaded
        // from the back end before the link is tapped.
        waitForTexts(details.window.decorView) { it.contains("Messages from Saguaro Goods: 1") }
        details.window.decorView.findViewById<View>(R.id.validation_text_link_form_field1).performClick()
        // Tapping only records the intent the details screen asked to start; the inbox is then
        // built by hand from that very intent, which shows its extras are enough to open it.
        val intent = shadowOf(details).nextStartedActivity
        assertEquals(VendorInboxActivity::class.java.name, intent.component!!.className)

        val inbox = Robolectric.buildActivity(VendorInboxActivity::class.java, intent).setup().get()
        assertEquals("Saguaro Goods", inbox.title)
        waitForTexts(inbox.window.decorView) { it.contains("Your package left our warehouse.") }

        // An empty message is refused: the box says so and the seller gets nothing.
        val input = inbox.findViewById<EditText>(R.id.vendor_inbox_input)
        // Three spaces rather than an empty string, so the refusal also covers text that holds
        // nothing but whitespace.
        input.setText("   ")
        inbox.findViewById<View>(R.id.vendor_inbox_send).performClick()
        // error is a CharSequence, so it is turned into a String before being compared with the
        // resource text.
        assertEquals(inbox.getString(R.string.vendor_inbox_empty_message), input.error.toString())

        input.setText("Thank you, it arrived.")
        inbox.findViewById<View>(R.id.vendor_inbox_send).performClick()
        // EditText is itself a TextView, so the typed answer counts among the texts. The absence
        // of "Sending…" is what shows the send has finished.
        waitForTexts(inbox.window.decorView) { it.contains("Thank you, it arrived.") && !it.contains("Sending…") }
        // Equality with this two-item list proves the answer was stored exactly once and the blank
        // attempt not at all.
        assertEquals(
            listOf("Your package left our warehouse.", "Thank you, it arrived."), backEnd.sellerMessages("L-77")
        )
    }

    @Test
    fun twoAnswersSentBeforeTheFirstIsConfirmedBothStay() {
        val inbox = openSaguaroConversation()

        val input = inbox.findViewById<EditText>(R.id.vendor_inbox_input)
        // Both clicks run before the looper is idled, so the second answer goes out while the
        // first is still unconfirmed.
        listOf("Thank you.", "It arrived.").forEach {
            input.setText(it)
            inbox.findViewById<View>(R.id.vendor_inbox_send).performClick()
        }
        // Passes only once both answers are on screen and no send is still pending.
        waitForTexts(inbox.window.decorView) { it.containsAll(listOf("Thank you.", "It arrived.")) && !it.contains("Sending…") }
    }

    @Test
    fun aDownloadedAttachmentOpensInAnotherAppThroughAContentUri() {
        val inbox = openSaguaroConversation()

        // As a tapped attachment does: a file the back end serves is downloaded, then another app views it.
        ViewModelProvider(inbox)[VendorInboxViewModel::class.java].downloadAttachment("images/espots/660-bread.png")
        // The download above uses the view model from the activity's own store, so it runs on the
        // screen's state. Here waitForTexts serves only to run the looper: its condition ignores
        // the texts and waits for a started activity, and peek leaves that intent for the next
        // line.
        waitForTexts(inbox.window.decorView) { shadowOf(inbox).peekNextStartedActivity() != null }
        val view = shadowOf(inbox).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // A content URI, not a file path, is what another app can be granted to read.
        assertEquals("content", view.data!!.scheme)
        // The query proves the app's provider answers for that URI with at least one row.
        assertTrue(inbox.contentResolver.query(view.data!!, null, null, null, null)!!.use { it.moveToFirst() })
    }

    /** Saguaro Goods' conversation, with its one message, opened from a link outside the app. */
    private fun openSaguaroConversation(): VendorInboxActivity {
        backEnd.addSellerMessage("5003", "L-77", "Saguaro Goods", "Your package left our warehouse.")
        val opener = openFromOutside("banner://vendorinbox/mypurchases/pending/5003/messages/L-77")
        val inbox = Robolectric.buildActivity(VendorInboxActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        waitForTexts(inbox.window.decorView) { it.contains("Your package left our warehouse.") }
        return inbox
    }

    @Test
    fun eachLinkFromOutsideTheAppOpensItsConversation() {
        backEnd.addSellerMessage("5003", "L-77", "Saguaro Goods", "Your package left our warehouse.")
        backEnd.addSellerMessage("5004", "L-78", "Mesa Outfitters", "The boots ship Monday.")
        val app = RuntimeEnvironment.getApplication()
        listOf(
            Triple("banner://vendorinbox/mypurchases/pending/5003/messages/L-77", "Saguaro Goods", "Your package left our warehouse."),
            Triple("https://www.banner.com/mypurchases/pending/5004/messages/L-78", "Mesa Outfitters", "The boots ship Monday.")
        ).forEach { (link, seller, message) ->
            val opener = openFromOutside(link)
            // The screen that takes the link only passes it on: by the end of setup it has
            // finished, after starting the inbox.
            assertTrue(opener.isFinishing)
            val intent = shadowOf(opener).nextStartedActivity
            assertEquals(VendorInboxActivity::class.java.name, intent.component!!.className)

            val inbox = Robolectric.buildActivity(VendorInboxActivity::class.java, intent).setup().get()
            waitForTexts(inbox.window.decorView) { it.contains(message) }
            assertEquals(seller, inbox.title)
        }

        // A link the manifest takes but no registry reads (a trailing slash) opens the app's start screen, not its opener again.
        val opener = openFromOutside("banner://vendorinbox/mypurchases/pending/5003/messages/L-77/")
        assertTrue(opener.isFinishing)
        val started = shadowOf(opener).nextStartedActivity
        // The started intent is resolved rather than read for a component, so this holds whether
        // it names HomeActivity or only carries the app's launch action.
        assertEquals(HomeActivity::class.java.name, app.packageManager.resolveActivity(started, 0)?.activityInfo?.name)
    }

    /** Starts the screen that takes [link], as a phone opens a link tapped in a browser or a message: the intent names no class. */
    private fun openFromOutside(link: String): Activity {
        // Adding CATEGORY_BROWSABLE means only activities whose intent filter lists that category
        // match, as with a link tapped in a browser.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)?.activityInfo
            ?: throw AssertionError("no screen takes $link")
        // The resolved name may be any activity class, hence the unchecked cast after
        // Class.forName.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(target.name) as Class<Activity>, view).setup().get()
    }

    /** The shown text views under [view], in layout order. */
    private fun textViews(view: View): List<TextView> = when {
        // A view that is GONE or INVISIBLE hides its whole subtree, since the check stops before
        // reaching its children.
        view.visibility != View.VISIBLE -> emptyList()
        // EditText and Button are TextViews too, so typed input and button labels count among the
        // texts.
        view is TextView -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until the texts under [view] satisfy [done], the service answering meanwhile. */
    private fun waitForTexts(view: View, done: (List<String>) -> Boolean): List<String> {
        // A real-time limit of 10 seconds, because the back end works on real threads, not on the
        // looper's fake clock.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Runs every main-looper task due now; the sleep below then gives the back end's
            // threads real time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            val texts = textViews(view).map { it.text.toString() }
            if (done(texts)) return texts
            Thread.sleep(20)
        }
        // The failure message lists what was shown at the deadline, to make a timeout readable.
        throw AssertionError("screen shows ${textViews(view).map { it.text }}")
    }
}
