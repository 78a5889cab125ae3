/*
 * Opens the rewards, weekly ad and loyalty card screens through their launch strategies under
 * Robolectric and checks the text each one shows. open() launches a strategy, takes the recorded
 * intent, loads the activity class that intent names and builds it through to a shown state, so
 * the assertions read real views. The signed-in loyalty test first runs a full profile fetch: it
 * signs in against a local back end, sends the request through an OkHttp client with the
 * authorization interceptor and Retrofit with Moshi, then waits until the repository holds an
 * active profile before opening the card screen.
 */
package com.taltelin.mobile.navigation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.R
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileApi
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.AuthorizationInterceptor
import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The rewards, weekly ad and loyalty card screens, each opened from the menu's launch strategy. */
@RunWith(RobolectricTestRunner::class)
class RewardsWeeklyAdLoyaltyScreensTest {

    private val context = RuntimeEnvironment.getApplication()

    /** Launches [strategy] and opens the screen it started; returns the started intent's screen. */
    private fun open(id: String, strategy: LaunchStrategy): Pair<Intent, Activity> {
        // The bundle is null, so each screen is tested as opened with no extras beyond what its
        // strategy adds.
        strategy.launch(NavItem(NavigationItem(id, launchStrategy = strategy)), null)
        val intent = shadowOf(context).nextStartedActivity!!
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume, so the views are inflated
        // before the text checks run.
        return intent to Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Reads the shown text of a TextView by id; a missing view would fail with a null pointer.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun rewardsOpensTheRewardsLanding() {
        val (_, screen) = open("REWARDS", RewardsLaunchStrategy(context))
        assertEquals(context.getString(R.string.side_menu_rewards), screen.text(R.id.rewards_landing_title))
        assertEquals(context.getString(R.string.loyalty_rewards_sign_in), screen.text(R.id.rewards_landing_body))
    }

    @Test
    fun weeklyAdFromTheMenuOpensWithoutAStore() {
        val (intent, screen) = open("WEEKLY_AD", WeeklyAdsLaunchStrategy(context))
        // The weekly ad strategy sets CLEAR_TOP on top of the NEW_TASK flag that open() already
        // checks.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(context.getString(R.string.weekly_ad_title), screen.text(R.id.weekly_ad_circulars_title))
        // No store is chosen in this test, so the screen shows its no-store message.
        assertEquals(context.getString(R.string.weekly_ad_no_store), screen.text(R.id.weekly_ad_circulars_body))
    }

    @Test
    fun loyaltyCardShowsTheSignedInShoppersCardNumber() {
        // The back end is stopped in the finally block so that a failed assertion does not leave
        // it running.
        val backEnd = BackEndStandIn.start()
        try {
            val users = DefaultUserManagerComponent()
            val repository = CustomerProfileRepository(SharedPreferencesManager(context), users)
            // The interceptor reads the signed-in user from the same users component, so the
            // profile request carries the token set by updateUser below.
            val client = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(users, OAuthServiceManager(users))).build()
            val api = Retrofit.Builder().baseUrl(backEnd.baseUrl()).client(client)
                .addConverterFactory(MoshiConverterFactory.create()).build().create(CustomerProfileApi::class.java)
            // signIn returns the access token for these credentials; the !! makes a failed sign-in
            // fail the test here rather than later.
            users.updateUser(TaltelinUser(TaltelinUser.Credentials(backEnd.signIn("shopper@example.test", "Sunny-day-1")!!, null)))
            // The fetch finishes asynchronously and stores the profile in the repository, so the
            // loop below waits for it.
            CustomerProfileService(api, repository).getCustomerProfile()
            // Each pass runs pending main-looper work and sleeps 10 ms while no profile is stored,
            // bounding the wait at about 3000 × 10 ms = 30 s; once the profile arrives the
            // remaining passes run without sleeping.
            repeat(3000) {
                shadowOf(Looper.getMainLooper()).idle()
                if (repository.activeProfile == null) Thread.sleep(10)
            }

            val (_, screen) = open("BANNER_CARD", LoyaltyCardLaunchStrategy(context, repository))
            // The body shows the profile's card number formatted through the card number template
            // string.
            assertEquals(context.getString(R.string.loyalty_card_number_template, "49000012345"), screen.text(R.id.banner_loyalty_card_body))
        } finally {
            backEnd.stop()
        }
    }

    @Test
    fun loyaltyCardWithoutAProfileSaysNoCardIsLinked() {
        // No user is signed in and nothing was fetched, so the repository has no active profile
        // and the screen falls back to its no-number text.
        val repository = CustomerProfileRepository(SharedPreferencesManager(context), DefaultUserManagerComponent())
        val (_, screen) = open("BANNER_CARD", LoyaltyCardLaunchStrategy(context, repository))
        assertEquals(context.getString(R.string.loyalty_card_no_number), screen.text(R.id.banner_loyalty_card_body))
    }
}
