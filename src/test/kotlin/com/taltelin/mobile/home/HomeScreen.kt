package com.taltelin.mobile.home

import android.os.Looper
import com.google.gson.JsonParser
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts the back end and the home screen as the launcher does, for a shopper who picked a Taltelin store before. */
internal object HomeScreen {

    /** The shopper's stored preferences: pickup at Taltelin store 660/00101. */
    private const val PREFERENCES = """{"data": {"modalityPreferences": {
        "activeModality": "PICKUP", "primaryModality": {"PICKUP": "p1"},
        "modalities": [{"id": "p1", "createdDate": 1, "modalityType": "PICKUP", "fallbackFulfillment": "66000101",
                        "destination": {"locationId": "66000101"}, "isTrustedSource": true}]}}}"""

    /** The back end started last, which holds the shopper's preferences too. */
    private var backEnd: BackEndStandIn? = null

    fun startBackEnd(): BackEndStandIn = BackEndStandIn.start().also {
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, it.baseUrl())
        backEnd = it
    }

    fun stopBackEnd(backEnd: BackEndStandIn) {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    fun start(): ActivityController<HomeActivity> {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val preferences = JsonParser.parseString(PREFERENCES).asJsonObject
        ModalityPrefsParser(app.taltelinContext.preferencesManager).setModalityPrefsObject(preferences)
        backEnd?.holdModalityPreferences(preferences)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
        // The manifest's theme for HomeActivity: its toolbar is the action bar.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup()
    }

    /** Runs the main looper until the condition holds, letting back-end calls answer meanwhile. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
