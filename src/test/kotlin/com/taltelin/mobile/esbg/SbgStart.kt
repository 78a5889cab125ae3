package com.taltelin.mobile.esbg

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.taltelin.mobile.home.HomeActivity
import com.google.gson.JsonParser
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.customer.profile.model.CustomerProfile
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.ui.view.SbgBagBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgProductBottomSheetFragment
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.taltelin.barcade.Scanner
import com.taltelin.mobile.esbg.ui.view.SbgTermsAndConditionsFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository
import com.taltelin.mobile.esbg.room.EsbgDatabase
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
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

/** The texts of the shown text views under [view], in layout order. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is android.widget.TextView -> listOf(view.text.toString())
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Taps [control] as a shopper would: it is shown with a size, its centre lies on the screen with no other view drawn
 * over it there; then a finger goes down and up at that centre, through the window's views.
 */
fun tap(control: View) {
    assertTrue("$control is not shown", control.isShown && control.width > 0 && control.height > 0)
    val onScreen = IntArray(2).also { control.getLocationOnScreen(it) }
    val metrics = control.resources.displayMetrics
    assertTrue("$control is off the screen", onScreen[0] + control.width / 2 in 0 until metrics.widthPixels && onScreen[1] + control.height / 2 in 0 until metrics.heightPixels)
    val inWindow = IntArray(2).also { control.getLocationInWindow(it) }
    val x = inWindow[0] + control.width / 2
    val y = inWindow[1] + control.height / 2
    val visible = android.graphics.Rect()
    assertTrue("$control is cut off", control.getGlobalVisibleRect(visible) && visible.contains(x, y))
    val top = topmostAt(control.rootView, x, y)
    assertTrue("$top lies over $control", generateSequence(top) { it.parent as? View }.contains(control))
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        val touch = android.view.MotionEvent.obtain(time, time, action, x.toFloat(), y.toFloat(), 0)
        touch.source = android.view.InputDevice.SOURCE_TOUCHSCREEN
        control.rootView.dispatchTouchEvent(touch)
        touch.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The shopper drags [activity]'s screen up with a finger, from low on it to high. */
fun dragUp(activity: Activity) {
    val height = activity.resources.displayMetrics.heightPixels
    for ((action, y) in listOf(android.view.MotionEvent.ACTION_DOWN to 0.8f) + (1..10).map { android.view.MotionEvent.ACTION_MOVE to 0.8f - 0.06f * it } + (android.view.MotionEvent.ACTION_UP to 0.2f)) {
        activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 100f, y * height, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The view drawn topmost at ([x], [y]) of [view]'s window, or null where [view] draws nothing there. */
private fun topmostAt(view: View, x: Int, y: Int): View? {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    if (view.visibility != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
    if (view is android.view.ViewGroup) {
        val children = (0 until view.childCount).map { view.getChildAt(it) }.withIndex().sortedWith(compareBy({ it.value.z }, { it.index }))
        children.reversed().firstNotNullOfOrNull { topmostAt(it.value, x, y) }?.let { return it }
        return view.takeIf { it.background != null || it.isClickable }
    }
    return view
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
 * Opens the home, runs the start's bootstrap, which answers while the home is in front, and taps scan-bag-go in the
 * home's bottom bar (shown at a store that offers it) without the home being shown again: the scan-bag-go home that starts.
 */
fun openScanBagGo(): EnhancedSbgHomeActivity {
    val app = RuntimeEnvironment.getApplication()
    val home: HomeActivity = startedActivity(Intent(app, HomeActivity::class.java))
    runTheStartsBootstrap()
    tap(home.findViewById<View>(R.id.main_bottom_nav).findViewWithTag(EnhancedSbgHomeActivity.SCAN_BAG_GO_ID))
    var started = shadowOf(app).nextStartedActivity
    while (started != null && started.component?.className != EnhancedSbgHomeActivity::class.java.name) started = shadowOf(app).nextStartedActivity
    assertEquals(EnhancedSbgHomeActivity::class.java.name, started?.component?.className)
    return startedActivity(started)
}

/** The controllers of the activities [startedActivity] runs. */
private val controllers = java.util.WeakHashMap<Activity, ActivityController<*>>()

/** Runs the activity an [intent] the app started names. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> startedActivity(intent: Intent): T {
    val type = Class.forName(intent.component!!.className) as Class<T>
    val controller = Robolectric.buildActivity(type, intent)
    controller.get().setTheme(R.style.AppTheme_NoActionBar)
    return controller.setup().get().also { controllers[it] = controller }
}

/** [activity] goes to the background while [elsewhere] runs on the screen it opened, and comes back to the front. */
fun <T> awayFrom(activity: Activity, elsewhere: () -> T): T {
    val controller = controllers.getValue(activity)
    controller.pause().stop()
    return elsewhere().also { controller.restart().resume() }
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

/** The shopper of the stand-in's account is signed in, with the profile the app keeps for them. */
fun signInAsTheShopper(backEnd: BackEndStandIn) {
    val app = RuntimeEnvironment.getApplication() as MyApplication
    val users = app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent
    users.updateUser(TaltelinUser(TaltelinUser.Credentials(backEnd.signIn("shopper@example.test", "Sunny-day-1")!!, null)))
    CustomerProfileRepository(SharedPreferencesManager(app), users).saveActiveProfile(
        CustomerProfile("p1", CustomerProfileEntity("{p1}", "Sam", "Shopper", null, null, null, "49000012345", "660", "00123", true))
    )
}

/**
 * Scans [code] at the scan-bag-go home, adds the product from its card, taps "Tap to resume scanning" above the bag
 * sheet and waits for the scanner to be back.
 */
fun scanIntoTheBag(home: EnhancedSbgHomeActivity, code: String) {
    fun card() = home.supportFragmentManager.findFragmentByTag(SbgProductBottomSheetFragment.FRAGMENT_PRODUCT_TAG) as? SbgProductBottomSheetFragment
    scanCode(home, code)
    waitFor { card()?.view != null }
    tap(card()!!.binding.sbgProductAddToCartButton)
    waitFor { card() == null && home.binding.sbgTapToResumeScanning.isShown }
    val bag = (home.supportFragmentManager.findFragmentByTag(SbgBagBottomSheetFragment.FRAGMENT_BAG_TAG) as SbgBagBottomSheetFragment).binding.bagBottomSheet
    val (words, sheet) = listOf(home.binding.sbgTapToResumeScanning, bag).map { android.graphics.Rect().also { r -> it.getGlobalVisibleRect(r) } }
    assertFalse("$words lies under the bag sheet at $sheet", android.graphics.Rect.intersects(words, sheet))
    tap(home.binding.sbgTapToResumeScanning)
    waitFor { home.scanner?.isScanning == true }
}

/**
 * Goes through scan-bag-go's entrance as a shopper new to it: confirms the store they're in and accepts the terms,
 * then goes through what the entrance asks next ([afterTheTerms]); then the home scans.
 */
fun throughTheEntrance(home: EnhancedSbgHomeActivity, afterTheTerms: () -> Unit = {}) {
    fun confirm() = home.supportFragmentManager.findFragmentByTag("SbgConfirmStore") as? AlertDialogFragment
    waitFor { confirm()?.dialog?.isShowing == true }
    (confirm()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    fun terms() = home.supportFragmentManager.findFragmentByTag(SbgTermsAndConditionsFragment.FRAGMENT_SBG_TERMS_AND_CONDITIONS) as? SbgTermsAndConditionsFragment
    waitFor { terms()?.view != null }
    terms()!!.binding.sbgTacButton.performClick()
    afterTheTerms()
    // The session starts with "Tap to resume scanning" shown and the scanner waiting for the shopper's tap.
    repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    assertTrue(home.binding.sbgTapToResumeScanning.isShown)
    assertFalse(home.scanner?.isScanning == true)
    home.binding.sbgTapToResumeScanning.performClick()
    waitFor { home.scanner?.isScanning == true }
}
