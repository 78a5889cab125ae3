package com.taltelin.mobile.esbg

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonParser
import com.taltelin.backend.BackEndStandIn
import com.taltelin.barcade.Scanner
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository
import com.taltelin.mobile.esbg.room.EsbgDatabase
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.navigation.ScanBagGoLaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds, or ten seconds pass. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The shopper's bag, emptied, as the in-store shopper of store 660/00123 (held by [backEnd] too) starts. */
fun inStoreWithAnEmptyBag(backEnd: BackEndStandIn): ShoppingBagRepository {
    val app = RuntimeEnvironment.getApplication()
    Locale.setDefault(Locale.US)
    val preferences = JsonParser.parseString(
        """{"data":{"modalityPreferences":{"activeModality":"IN_STORE","primaryModality":{"IN_STORE":"m1"},
        "modalities":[{"id":"m1","modalityType":"IN_STORE","fallbackFulfillment":"66000123","destination":{"locationId":"66000123"}}]}}}"""
    ).asJsonObject
    ModalityPrefsParser(SharedPreferencesManager(app)).setModalityPrefsObject(preferences)
    backEnd.holdModalityPreferences(preferences)
    return ShoppingBagRepository(EsbgDatabase.getInstance(app).bagItemDAO()).also { runBlocking { it.deleteAll() } }
}

/**
 * Taps the app's scan-bag-go navigation item (the in-store bottom bar's entry, bound as the app binds it): the
 * scan-bag-go home that starts.
 */
fun openScanBagGo(): EnhancedSbgHomeActivity {
    val app = RuntimeEnvironment.getApplication()
    NavItem(NavigationItem(EnhancedSbgHomeActivity.SCAN_BAG_GO_ID, launchStrategy = ScanBagGoLaunchStrategy(app, SelectedNavigationItem()))).launch()
    val started = shadowOf(app).nextStartedActivity
    assertEquals(EnhancedSbgHomeActivity::class.java.name, started.component!!.className)
    return startedActivity(started)
}

/** Runs the activity an [intent] the app started names. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> startedActivity(intent: Intent): T {
    val type = Class.forName(intent.component!!.className) as Class<T>
    val controller = Robolectric.buildActivity(type, intent)
    controller.get().setTheme(R.style.AppTheme_NoActionBar)
    return controller.setup().get()
}

/** Holds a code up to the camera of the scanner whose capture view [activity] shows. */
fun scanCode(activity: androidx.fragment.app.FragmentActivity, code: String, symbology: Barcode.Symbology = Barcode.Symbology.Ean13_UpcA) {
    waitFor { activity.supportFragmentManager.fragments.any { it is Scanner.CaptureFragment<*> } }
    @Suppress("UNCHECKED_CAST")
    val captureView = activity.supportFragmentManager.fragments.single { it is Scanner.CaptureFragment<*> } as Scanner.CaptureFragment<Barcode>
    captureView.read(Barcode(code, symbology))
}

/** Runs the bootstrap the app's start began, bringing the banner's and store's features in. */
fun runTheStartsBootstrap() {
    val app = RuntimeEnvironment.getApplication()
    var started = shadowOf(app).nextStartedService
    while (started != null && started.component?.className != BootstrapFeaturesIntentService::class.java.name) {
        started = shadowOf(app).nextStartedService
    }
    Robolectric.buildIntentService(BootstrapFeaturesIntentService::class.java, checkNotNull(started)).create().handleIntent()
    shadowOf(Looper.getMainLooper()).idle()
}
