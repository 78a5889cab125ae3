package com.taltelin.mobile.analyticsmanager

import bedrock.telemetry.dynatrace.DynatraceAgent
import bedrock.telemetry.dynatrace.DynatraceRelay
import com.dynatrace.android.agent.Dynatrace
import com.taltelin.analytics.AnalyticsQualifier
import com.taltelin.analytics.db.AnalyticsDatabase
import com.taltelin.backend.BackEndStandIn
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.dagger.ApplicationModule
import java.util.concurrent.Executors
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The relays the app registers at its start, with the back end's address set before the app
 * starts, as on a device: the scenarios the app records reach the analytics service in a batch
 * and leave the store they waited in, and the Dynatrace agent is set up with the app's
 * configuration and its relay in the relays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AnalyticsRelaysTest {

    companion object {
        private lateinit var backEnd: BackEndStandIn

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            backEnd = BackEndStandIn.start()
            System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() {
            System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
            backEnd.stop()
        }
    }

    @Test
    fun recordedScenariosAreSentToTheAnalyticsServiceAndLeaveTheStore() {
        val page = AnalyticsPageName.Settings.About
        // A full batch (ten events) is sent at once.
        repeat(10) { AnalyticsManager().sendScenarioAnalytics(InitAppScenario(page)) }

        val dao = AnalyticsDatabase(RuntimeEnvironment.getApplication()).analyticsDao
        val qualifier = AnalyticsQualifier.V0.value
        // The store is read off the main thread, as the app reads it.
        val queued = { Executors.newSingleThreadExecutor().submit<List<String>> { dao.readQueueIds(qualifier) }.get() }
        for (i in 0 until 500) {
            if (backEnd.analyticsEvents(qualifier).count { it.contains(page.value) } >= 10 && queued().isEmpty()) break
            Thread.sleep(10)
        }
        assertEquals(10, backEnd.analyticsEvents(qualifier).count { it.contains(page.value) })
        assertTrue(queued().isEmpty())
    }

    @Test
    fun theDynatraceAgentIsSetUpAndItsRelayRegistered() {
        assertTrue(DynatraceAgent.isInitialized)
        assertEquals("taltelin-mobile-android", Dynatrace.getRequestTag())
        assertTrue(Telemetry.relays.any { it is DynatraceRelay })
        assertTrue(Telemetry.agents.any { it === DynatraceAgent })
    }
}
