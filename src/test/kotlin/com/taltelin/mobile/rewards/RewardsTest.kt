package com.taltelin.mobile.rewards

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.navigation.RewardsLaunchStrategy
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsActivity
import com.taltelin.mobile.rewards.ui.RewardsLandingActivity
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
 * The rewards entry of the drawer: a signed-in shopper sees their fuel points from the loyalty
 * service and, on the fuel points screen, their transactions (a signed-out one is told to sign in:
 * RewardsWeeklyAdLoyaltyScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class RewardsTest {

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

    private fun waitFor(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun openRewards(): RewardsLandingActivity {
        val app = RuntimeEnvironment.getApplication()
        val strategy = RewardsLaunchStrategy(app)
        strategy.launch(NavItem(NavigationItem(id = "REWARDS", launchStrategy = strategy)), null)
        val controller = Robolectric.buildActivity(RewardsLandingActivity::class.java, shadowOf(app).nextStartedActivity).create().start()
        // Until the loyalty service answers, the landing shows no count, not a count of none.
        assertNotEquals("0 fuel points", controller.get().findViewById<TextView>(R.id.rewards_landing_body).text.toString())
        return controller.postCreate(null).resume().visible().get()
    }

    @Test
    fun aSignedInShopperSeesTheirPointsAndTransactions() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        (app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent)
            .updateUser(TaltelinUser(TaltelinUser.Credentials("token", null)))
        backEnd.addFuelPointsTransaction("secondary", java.time.LocalDate.now().minusDays(1).toString(), "Car wash", 15)
        val points = pointsRead("65 fuel points")
        val transactions = points.findViewById<RecyclerView>(R.id.transactions)
        waitFor { transactions.childCount >= 6 }
        val rows = (0 until transactions.childCount).map { (transactions.getChildAt(it) as? TextView)?.text.toString() }
        assertTrue(rows.toString(), rows.containsAll(listOf("Car wash 15", "Groceries 120", "Partner fuel 30", "Fuel redeemed -100")))
        assertTrue(rows.toString(), rows.indexOf("Car wash 15") < rows.indexOf("Fuel redeemed -100"))

        // Terms and conditions opens the banner's page in the browser, at a web address.
        points.findViewById<View>(R.id.terms_and_conditions).performClick()
        assertEquals("https://www.frys.taltelin.com/fuelpoints/terms", shadowOf(points).nextStartedActivity.dataString)

        // After redeeming all but one point, the shopper reads one fuel point, here and on the fuel points screen.
        backEnd.addFuelPointsTransaction("primary", java.time.LocalDate.now().toString(), "Fuel redeemed", -64)
        pointsRead("1 fuel point")
    }

    /** Opens the rewards landing, then its fuel points screen, each reading [count]; returns the fuel points screen. */
    private fun pointsRead(count: String): LoyaltyRewardsActivity {
        val landing = openRewards()
        val body = landing.findViewById<TextView>(R.id.rewards_landing_body)
        waitFor { body.text.toString() == count }
        assertEquals(count, body.text.toString())
        landing.findViewById<View>(R.id.rewards_landing_transactions).performClick()
        val points = Robolectric.buildActivity(LoyaltyRewardsActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        val total = points.findViewById<TextView>(R.id.loyalty_rewards_points)
        waitFor { total.text.toString() == count }
        assertEquals(count, total.text.toString())
        return points
    }
}
