package com.taltelin.mobile.home

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.google.gson.JsonParser
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.modality.room.ModalityRepository
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.concurrent.Executors

/** Starts the back end and the home screen as the launcher does, for a shopper who picked a Taltelin store before. */
internal object HomeScreen {

    /** The shopper's stored preferences: pickup at Taltelin store 660/00101. */
    private const val PREFERENCES = """{"data": {"modalityPreferences": {
        "activeModality": "PICKUP", "primaryModality": {"PICKUP": "p1"},
        "modalities": [{"id": "p1", "createdDate": 1, "modalityType": "PICKUP", "fallbackFulfillment": "66000101",
                        "destination": {"locationId": "66000101"}, "isTrustedSource": true}]}}}"""

    /** The back end started last, which holds the shopper's preferences too. */
    private var backEnd: BackEndStandIn? = null

    /** The screens the test has created and not yet destroyed, oldest first. */
    private val screens = mutableListOf<Activity>()

    fun startBackEnd(): BackEndStandIn = BackEndStandIn.start().also {
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, it.baseUrl())
        backEnd = it
        screens.clear()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { screens += activity }
            override fun onActivityDestroyed(activity: Activity) { screens -= activity }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
        })
    }

    /**
     * Stops the back end once the test's screens are done: the main looper runs until the back end has had no
     * request for a moment, then the screens are destroyed, newest first, so nothing of theirs reaches the next test.
     */
    fun stopBackEnd(backEnd: BackEndStandIn) {
        awaitQuiet(backEnd)
        screens.reversed().forEach { ReflectionHelpers.getField<ActivityController<*>?>(shadowOf(it), "controller")?.close() }
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
        clearModalities()
    }

    private fun awaitQuiet(backEnd: BackEndStandIn) {
        val end = System.currentTimeMillis() + 10_000
        while (!backEnd.quietFor(300) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The modality database is one instance for the whole run: a test's shopper starts without rows. */
    private fun clearModalities() = Executors.newSingleThreadExecutor().submit {
        ModalityRepository(RuntimeEnvironment.getApplication()).clearModalities()
    }.get()

    fun start(): ActivityController<HomeActivity> {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val preferences = JsonParser.parseString(PREFERENCES).asJsonObject
        ModalityPrefsParser(app.taltelinContext.preferencesManager).setModalityPrefsObject(preferences)
        backEnd?.holdModalityPreferences(preferences)
        return launch()
    }

    /** Starts home for a new guest: no modality on the device or in the back end. */
    fun startAsNewGuest(): ActivityController<HomeActivity> {
        clearModalities()
        return launch()
    }

    private fun launch(): ActivityController<HomeActivity> {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
        // The manifest's theme for HomeActivity: its toolbar is the action bar.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup()
    }

    /** Runs the bootstrap the app's start began, as Android runs a started intent service. */
    fun runStartedBootstrap() {
        var started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        while (started.component?.className != BootstrapFeaturesIntentService::class.java.name) {
            started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        }
        Robolectric.buildIntentService(BootstrapFeaturesIntentService::class.java, started).create().handleIntent()
    }

    /** Puts the device at the point, as its network location reports it. */
    fun placeDeviceAt(latitude: Double, longitude: Double) {
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = System.currentTimeMillis()
        })
    }

    /** Answers home's location prompt as the shopper does, allowing it or not. */
    fun answerLocationPrompt(home: HomeActivity, allow: Boolean) {
        val asked = shadowOf(home).lastRequestedPermission
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        val answer = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { answer })
    }

    /** The shopper refuses the location prompt home shows a new guest, which then goes from the screens started. */
    fun refuseLocationPrompt(home: HomeActivity) {
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).nextStartedActivity.action)
        answerLocationPrompt(home, allow = false)
    }

    /** The view of the dialog fragment home shows under [tag], once it shows. */
    fun dialogView(home: HomeActivity, tag: String): android.view.View {
        idleUntil { home.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return home.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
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
