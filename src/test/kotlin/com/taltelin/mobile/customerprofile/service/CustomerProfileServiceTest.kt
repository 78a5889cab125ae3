/*
 * Signs a shopper in against the back end, lets CustomerProfileService fetch the profile through a
 * Retrofit client, and checks the profile the repository then holds. The repository, the client's
 * AuthorizationInterceptor and the sign-in step all share one DefaultUserManagerComponent, so
 * setting or clearing the user on it is what the repository's active profile follows. The fetch
 * completes asynchronously, so the test polls the main looper before it asserts anything.
 */
package com.taltelin.mobile.customerprofile.service

import android.os.Looper
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.http.AuthorizationInterceptor
import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The signed-in shopper's profile, fetched from the back-end stand-in with the user's token. */
@RunWith(RobolectricTestRunner::class)
class CustomerProfileServiceTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
    }

    @After
    fun stopBackEnd() = backEnd.stop()

    @Test
    fun theFetchedProfileIsTheActiveOneOnlyWhileTheShopperIsSignedIn() {
        val users = DefaultUserManagerComponent()
        val repository = CustomerProfileRepository(SharedPreferencesManager(RuntimeEnvironment.getApplication()), users)
        val client = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(users, OAuthServiceManager(users))).build()
        val api = Retrofit.Builder().baseUrl(backEnd.baseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create()).build().create(CustomerProfileApi::class.java)

        // The !! fails the test at once if the back end refuses these credentials; the token goes
        // in with a null second credential.
        val token = backEnd.signIn("shopper@example.test", "Sunny-day-1")!!
        users.updateUser(TaltelinUser(TaltelinUser.Credentials(token, null)))
        CustomerProfileService(api, repository).getCustomerProfile()
        // Polls for up to about 30 seconds (3000 rounds of 10 ms). Each round runs whatever the
        // fetch posted to the main looper; once the profile is set, the remaining rounds only idle
        // and do not sleep.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (repository.activeProfile == null) Thread.sleep(10)
        }

        val profile = repository.activeProfile!!
        assertEquals("49000012345", profile.loyaltyCardNumber)
        assertEquals("660" to "00123", profile.preferredDivisionNumber to profile.preferredStoreNumber)
        // The user id is the profile id wrapped in braces, e.g. profile id p1 gives {p1}.
        assertEquals("{${profile.profileId}}", profile.userId)
        assertTrue(profile.authenticatedWithShopperCard)
        assertEquals(profile.profileId, repository.profileId)

        // Clearing the user must also clear the stored profile, and profileId then reads as an
        // empty string rather than null.
        users.updateUser(null)
        assertNull(repository.activeProfile)
        assertEquals("", repository.profileId)
    }
}
