/*
 * Each test builds one feedback screen under Robolectric and checks what it shows or starts. The
 * back end is started for each test, and its base URL reaches the app through a system property
 * that is cleared afterwards so later tests do not inherit it. The card test hosts the fragment in
 * a bare FragmentActivity and collects the answers through its callback. The survey test reads the
 * URL the web view last loaded. The customer service test walks through the store locator and uses
 * waitFor, because the search answer comes from the back end's threads.
 */
package com.taltelin.mobile.customerfeedback

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity
import com.taltelin.mobile.customerfeedback.view.FeedbackCardFragment
import com.taltelin.mobile.customerfeedback.view.QualtricsFeedbackActivity
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.shownTexts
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
 * The customer feedback screens: the feedback card's answers leading to the survey page, the survey
 * page's address, and the customer service screen's store, chosen in its store locator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CustomerFeedbackTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        // Set before any activity is built, so the app reads this test's back end address.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    /** Runs the main looper until [done] holds, while the back end answers on its own threads. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 3000 rounds of about 10 ms each, some 30 seconds in all; the looper is idled first
        // in each round so posted results are delivered before done is checked.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        // Failing here on timeout, rather than returning quietly, keeps later assertions from
        // being blamed for a wait that never finished.
        throw AssertionError("timed out")
    }

    @Test
    fun aPositiveAnswerOnTheCardAndATapOnItsCommentOpenTheSurveyWithThatAnswer() {
        val answers = mutableListOf<Boolean>()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = FeedbackCardFragment.newInstance("ESBG", R.string.action_bar_feedback_description,
            object : FeedbackCardFragment.OnClickCallback {
                override fun onFeedbackInteractionClick(feedback: Boolean) {
                    answers += feedback
                }

                // Comment clicks are not recorded here; the test instead checks the activity the
                // card starts.
                override fun onFeedbackCommentClick() {}
            })
        // commitNow attaches the fragment synchronously, so requireView works straight after;
        // idling the looper then runs anything the fragment posted.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = card.requireView()
        assertEquals("Feedback", view.findViewById<TextView>(R.id.feedback_text).text.toString())

        // A positive answer reaches the callback as true and swaps the answer boxes for the
        // comment prompt.
        view.findViewById<View>(R.id.feedback_container_positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), answers)
        assertEquals(View.GONE, view.findViewById<View>(R.id.feedback_text_box).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.feedback_comment_container).visibility)

        view.findViewById<View>(R.id.feedback_comment_container).performClick()
        // nextStartedActivity returns the intent the host was asked to start, without launching
        // it.
        val survey = shadowOf(host).nextStartedActivity
        assertEquals(QualtricsFeedbackActivity::class.java.name, survey.component!!.className)
        assertEquals("ESBG", survey.getStringExtra(QualtricsFeedbackActivity.FEEDBACK_REFERRER))
        // The positive answer is passed to the survey as the string positive.
        assertEquals("positive", survey.getStringExtra(QualtricsFeedbackActivity.FEEDBACK_RESPONSE))
    }

    @Test
    fun theSurveyPageIsTheBannersWithTheReferrerTheAnswerAndTheFormFactor() {
        val intent = QualtricsFeedbackActivity.buildIntent(RuntimeEnvironment.getApplication(), "ESBG", "negative")
        // The theme is set before setup() creates the activity, so its layout inflates with that
        // theme.
        val survey = Robolectric.buildActivity(QualtricsFeedbackActivity::class.java, intent)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = survey.findViewById<WebView>(R.id.feedback_webview)
        // The survey URL joins the banner's host with the referrer and the answer from the intent,
        // plus formFactor=phone.
        assertEquals(
            "https://www.${Banners.FRYS.bannerUrl}/feedback/survey?referrer=ESBG&feedback=negative&formFactor=phone",
            shadowOf(page).lastLoadedUrl
        )
    }

    @Test
    fun theStoreChosenInTheLocatorIsTheCustomerServiceStore() {
        val intent = CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(CustomerServiceActivity::class.java, intent)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
        assertEquals(
            "Call customer service at ${Banners.FRYS.supportPhone}",
            screen.findViewById<TextView>(R.id.customer_service_phone).text.toString()
        )
        // Before any store is chosen, the store line shows a prompt rather than nothing.
        assertEquals("No store chosen", screen.findViewById<TextView>(R.id.customer_service_store).text.toString())

        screen.findViewById<View>(R.id.customer_service_choose_store).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<EditText>(R.id.store_search_text).setText("Tucson")
        screen.findViewById<View>(R.id.store_search_button).performClick()
        val list = screen.findViewById<ListView>(android.R.id.list)
        // Polls until the back end's search answer has filled the list with a single store.
        waitFor { list.adapter != null && list.adapter.count == 1 }
        // The store's row is a line a field, each with words: its name first, no blank lines.
        val row = list.adapter.getView(0, null, list)
        assertTrue(shownTexts(row).toString(), shownTexts(row).none { it.isBlank() })
        assertEquals("Taltelin Broadway", row.findViewById<TextView>(R.id.store_vanityname).text.toString())
        // performItemClick passes the row to the list's item click listener, and that click
        // chooses the store.
        list.performItemClick(row, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val store = screen.findViewById<TextView>(R.id.customer_service_store)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.customer_service_phone).visibility)
        // startsWith checks the prefix and the store name only; this test does not fix what
        // follows the comma.
        assertTrue(store.text.toString(), store.text.startsWith("Your store: Taltelin Broadway, "))
    }
}
