/*
 * Opens the FAQ screens the way a shopper does. Home's drawer starts the topic list, and a tapped
 * topic starts its detail screen, each built by Robolectric from the captured intent. The rows
 * helper forces a layout so that the recycler views have attached children to read. The tests
 * check the topic names, the order of questions and answers, and answers filled with the banner's
 * name and support number. They also check the clickable links inside a topic with its own layout,
 * and that the longest topic scrolls far enough to show its last footer whole.
 */
package com.taltelin.mobile.moreinfo

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.dragUp
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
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
 * The FAQ screens, opened from the drawer: the list of topics, and a tapped topic's questions and
 * answers, filled with the banner's values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FaqTest {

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

    /** The texts of the shown rows' [textId] views, after the list is laid out. */
    private fun rows(list: RecyclerView, textId: Int): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // Width is fixed at exactly 1080 px. A height spec of 0 is UNSPECIFIED, so the list
        // measures to the height its rows need and lays all of them out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, list.measuredHeight)
        // Rows whose [textId] view is not visible are left out.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(textId).visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(textId).text.toString() }
    }

    /** The home the FAQ was last opened from. */
    private lateinit var home: HomeActivity

    /**
     * Builds a fresh home on each call and replaces [home], so later checks read the home of the
     * latest call.
     */
    private fun openFaqsFromTheDrawer(): FaqFragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
        home.openNavigationDrawer()
        // The drawer entry is found by its tag, not by its label.
        home.window.decorView.findViewWithTag<View>("FAQS").performClick()
        val started = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(FaqFragmentActivity::class.java, started)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
    }

    private fun openDetails(faqs: FaqFragmentActivity, topic: String): RecyclerView =
        openTopic(faqs, topic).findViewById(R.id.faq_recycler_view)

    private fun openTopic(faqs: FaqFragmentActivity, topic: String): FaqDetailFragmentActivity {
        val list = faqs.findViewById<RecyclerView>(R.id.faqListView)
        // Called only to lay the list out; its texts are discarded. The first() below throws when
        // no attached row shows the topic.
        rows(list, R.id.faq_topic)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.faq_topic).text.toString() == topic }
            .performClick()
        val started = shadowOf(faqs).nextStartedActivity
        assertEquals(FaqDetailFragmentActivity::class.java.name, started.component!!.className)
        val details = Robolectric.buildActivity(FaqDetailFragmentActivity::class.java, started)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
        // Lets the detail screen load its content before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return details
    }

    @Test
    fun theDrawerOpensTheTopicsAndATappedTopicShowsItsQuestions() {
        val faqs = openFaqsFromTheDrawer()
        val topics = rows(faqs.findViewById(R.id.faqListView), R.id.faq_topic)
        assertTrue(topics.containsAll(listOf("General", "Account", "Digital coupons", "Rewards")))

        val details = openDetails(faqs, "Account")
        val questions = rows(details, R.id.faq_question)
        // This is exact equality, so extra or reordered questions also fail.
        assertEquals(listOf("How do I create an account?", "I forgot my password. What do I do?"), questions)
        // A question reads before its answer.
        val row = details.getChildAt(0)
        // Both tops are relative to the same row, so this compares their positions within it.
        assertTrue(row.findViewById<View>(R.id.faq_question).top < row.findViewById<View>(R.id.faq_details).top)

        // The weekly ad is where its answer sends the shopper: on home, whose menu has no such entry.
        assertEquals(
            "Choose Weekly Ad on the home screen to see the ad of your store.",
            rows(openDetails(openFaqsFromTheDrawer(), "Weekly ad"), R.id.faq_details).first()
        )
        // Here home is the one the Weekly ad topic was opened from.
        assertTrue(shownTexts(home.findViewById(R.id.quick_nav_weekly_ads)).contains("Weekly Ad"))
        home.openNavigationDrawer()
        // The drawer's menu is taken as the last child of the drawer layout.
        val drawer = home.findViewById<android.view.ViewGroup>(R.id.drawer_layout).let { it.getChildAt(it.childCount - 1) }
        assertTrue(shownTexts(drawer).contains("FAQs"))
        assertFalse(shownTexts(drawer).contains("Weekly Ad"))
    }

    @Test
    fun anAnswerCarriesTheBannersNameAndSupportNumber() {
        // first() is the General topic's first shown answer.
        val answers = rows(openDetails(openFaqsFromTheDrawer(), "General"), R.id.faq_details)
        assertEquals(
            "Call Taltelin customer service at 1-800-555-0140, or choose Customer Service in the menu.",
            answers.first()
        )
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aTopicWithItsOwnLayoutShowsItsAnswersAndItsLinksOpenTheirScreens() {
        val coupons = openTopic(openFaqsFromTheDrawer(), "Digital coupons")
        val answer = coupons.findViewById<TextView>(R.id.text_view_digital_coupons_answer_2)
        assertEquals(
            "You need an account and a Shopper's Card. Create an account, then Link your Shopper's Card, " +
                "or Create a new Shopper's Card.",
            answer.text.toString()
        )
        // The text must be a Spanned to carry links, or the cast fails. single() below fails
        // unless exactly one clickable span covers that phrase.
        val text = answer.text as android.text.Spanned
        val link = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
            .single { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == "Link your Shopper's Card" }
        // Clicking the span must start My Account.
        link.onClick(answer)
        assertEquals(MyAccountActivity::class.java.name, shadowOf(coupons).nextStartedActivity.component!!.className)

        // The pharmacy topic runs past the screen's end: dragged up, its last answer shows, with its height, on the screen.
        val pharmacy = openTopic(openFaqsFromTheDrawer(), "Pharmacy")
        // The display height in pixels is the limit the footer's bottom must stay within.
        val height = pharmacy.resources.displayMetrics.heightPixels
        // Three drags up move the topic far enough to bring its last section into view.
        repeat(3) { dragUp(pharmacy) }
        val footer = pharmacy.findViewById<TextView>(R.id.faq_pharmacy_section_6_footer_id)
        assertEquals("More answers: My Prescription FAQ.", footer.text.toString())
        val shown = android.graphics.Rect()
        // Passes only if the footer has height, part of it is visible, that visible part is as
        // tall as the whole footer, and it ends within the display.
        assertTrue("$footer", footer.height > 0 && footer.getGlobalVisibleRect(shown) && shown.height() == footer.height && shown.bottom <= height)
    }
}
