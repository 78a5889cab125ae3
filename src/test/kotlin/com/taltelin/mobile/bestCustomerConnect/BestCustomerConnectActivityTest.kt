package com.taltelin.mobile.bestCustomerConnect

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.bestCustomerConnect.view.BestCustomerConnectActivity
import com.taltelin.mobile.bestCustomerConnect.view.HowitWorksFragment
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.moreinfo.FaqDetailFragmentActivity
import com.taltelin.mobile.navigation.BestCustomerConnectStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.user.ui.UnauthenticatedFragmentActivity
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The best customer connect screen, opened by its drawer entry's launch strategy for a signed-in
 * shopper: its scan, how-it-works and history tabs, and the FAQ topic the how-it-works tab links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BestCustomerConnectActivityTest {

    private lateinit var backEnd: BackEndStandIn
    private lateinit var users: DefaultUserManagerComponent

    @Before
    fun signIn() {
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // Cast to the default component to reach updateUser; the user is stored through the app's
        // own component, which the screen is later built under.
        users = app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent
        users.updateUser(TaltelinUser(TaltelinUser.Credentials("token", null)))
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theStrategyOpensTheTabsAndHowItWorksLinksItsFaqTopic() {
        val app = RuntimeEnvironment.getApplication()
        val strategy = BestCustomerConnectStrategy(app)
        // The strategy starts the activity from the application context, so the intent is read
        // back from the application's shadow, not from an activity's.
        strategy.launch(NavItem(NavigationItem(id = "BEST_CUSTOMER_CONNECT", launchStrategy = strategy)), null)
        // nextStartedActivity takes the most recently recorded started intent.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BestCustomerConnectActivity::class.java.name, started.component!!.className)

        // Built from the strategy's own intent, so the screen gets exactly what the drawer entry
        // would send.
        val controller = Robolectric.buildActivity(BestCustomerConnectActivity::class.java, started).setup()
        // idle runs the main-looper tasks already posted, so fragments and tabs are attached
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // Recreated, as a rotation does: the tabs come back with their pages, each page once.
        val screen = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Tabs are read after recreation, so a recreate that added tabs or pages twice would fail
        // the list below.
        val tabs = screen.findViewById<TabLayout>(R.id.best_customer_connect_tabs)
        assertEquals(
            listOf(
                "Scan code",
                "How it works",
                "Scan history"
            ),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )

        // At phone size the tabs lie above the pages: How it works is tapped.
        tap(tabs.getTabAt(1)!!.view)
        shadowOf(Looper.getMainLooper()).idle()
        // The tap moves the pager to index 1, the second page.
        assertEquals(1, screen.findViewById<ViewPager>(R.id.best_customer_connect_tabs_view_pager).currentItem)
        // single() fails if recreation left more than one how-it-works fragment attached.
        val howItWorks = screen.supportFragmentManager.fragments.filterIsInstance<HowitWorksFragment>().single()
        // The FAQ button is looked up inside the third step's layout, since a bare lookup by that
        // id would not pin down the step.
        howItWorks.requireView().findViewById<View>(R.id.layout_step_3).findViewById<View>(R.id.btn_faq).performClick()

        val faq = shadowOf(screen).nextStartedActivity
        assertEquals(FaqDetailFragmentActivity::class.java.name, faq.component!!.className)
        // The FAQ screen gets its topic through this extra.
        assertEquals("Best Customer Connect", faq.getStringExtra(FaqDetailFragmentActivity.EXTRA_LAST_FAQ_TYPE_SELECTED))
    }

    @Test
    fun aSignedOutShopperIsAskedToSignInFirst() {
        // A null user signs the shopper out before the screen is built.
        users.updateUser(null)
        val app = RuntimeEnvironment.getApplication()
        // BestCustomerConnectActivity(app) is passed where an intent is expected, so it returns
        // the intent that opens the screen.
        val screen = Robolectric.buildActivity(BestCustomerConnectActivity::class.java, BestCustomerConnectActivity(app))
            .setup().get()

        val signIn = shadowOf(screen).nextStartedActivityForResult
        assertEquals(171, signIn.requestCode)
        assertEquals(UnauthenticatedFragmentActivity::class.java.name, signIn.intent.component!!.className)
        // The theme is applied to the instance before setup, so the layout is inflated with it.
        val prompt = Robolectric.buildActivity(UnauthenticatedFragmentActivity::class.java, signIn.intent)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Sign in to scan codes.", prompt.findViewById<TextView>(R.id.loginText).text.toString())
    }
}
