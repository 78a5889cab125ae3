package com.taltelin.mobile.pharmacy.login

import android.os.Looper
import com.google.gson.Gson
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.biometric.TaltelinBiometricManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel.NavigateEvent
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel.NotifyEvent
import com.taltelin.mobile.pharmacy.login.web.ws.PharmacyLoginRepository
import com.taltelin.mobile.pharmacy.service.ws.PatientProfilesWebServiceAdapter
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Signing in to the pharmacy with the shopper's web sign-in: the security question is asked, a
 * wrong answer doesn't sign in, the right one does (the patients loaded) and, when asked to,
 * the device is trusted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PharmacyWebLoginViewModelTest {

    private lateinit var backEnd: BackEndStandIn
    /**
     * Filled by the observeForever callbacks; event?.get() unwraps each event, and a null result
     * is not recorded.
     */
    private val events = mutableListOf<NavigateEvent>()
    private val notices = mutableListOf<NotifyEvent>()

    @Before
    fun startBackEnd() {
        // No base URL property is set, since this test builds its own Retrofit against baseUrl().
        backEnd = BackEndStandIn.start()
    }

    @After
    fun stopBackEnd() {
        backEnd.stop()
    }

    @Test
    fun theRightAnswerSignsInAndTrustsTheDevice() {
        backEnd.addPharmacyAccount("web-token", "pat@example.com", "Your first pet's name?", "Rex", "P100", "Pat", "Lee", "05/06/1980")
        val app = RuntimeEnvironment.getApplication()
        val taltelinContext = (app as TaltelinContextProvider).taltelinContext
        val api = Retrofit.Builder().baseUrl(backEnd.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(PharmacyApi::class.java)
        val viewModel = PharmacyWebLoginViewModel(taltelinContext, AnalyticsManager(),
            taltelinContext.getComponent(ConfigurationComponent::class.java), PharmacyLoginRepository(app, api),
            PatientProfilesWebServiceAdapter(api, Gson()), app, TaltelinBiometricManager())
        viewModel.navigateEvents.observeForever { event -> event?.get()?.let { events.add(it) } }
        viewModel.notifyEvents.observeForever { event -> event?.get()?.let { notices.add(it) } }

        viewModel.configure("web-token", false, true)
        viewModel.determineNextStep()
        // The next step arrives asynchronously, as a SecurityQuestion navigation event, so it is
        // waited for.
        waitFor { NavigateEvent.SecurityQuestion in events }
        assertEquals("Your first pet's name?", viewModel.securityQuestion.value!!.questionText)

        val repo = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
        // A wrong answer comes back as a ShowMessageWithOk notice and leaves the repository signed
        // out.
        viewModel.validateSecurityQuestionAnswer("1", "Spot", true)
        waitFor { notices.any { it is NotifyEvent.ShowMessageWithOk } }
        assertFalse(repo.isUserPharmacySignedIn)

        // The stored answer is capitalised and this one is not, so the comparison ignores case.
        viewModel.validateSecurityQuestionAnswer("1", "rex", true)
        waitFor { NavigateEvent.SendResultsBack(true) in events }
        assertTrue(repo.isUserPharmacySignedIn)
        assertEquals("pat@example.com", repo.preferenceUserId)
        // A non-null result means the account is now in the trusted list.
        assertNotNull(repo.checkIfUserIsAlreadyInTrustedList("pat@example.com"))
    }

    /**
     * Polls for up to ten seconds, idling the main looper and sleeping 20 ms between checks so
     * replies can post back; the final assertTrue fails the test if the condition never held.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
