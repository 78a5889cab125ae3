/*
 * Walks from the bootstrap features into the support log screen and checks its ticket rule, its
 * failure message and the mail it composes. openSupportLog turns on the "SupportLogs" feature for
 * "frys" and runs BootstrapFeaturesIntentService once with its no-cache intent. It then goes
 * through home, the drawer, the settings row and the support log, building each screen from the
 * intent the previous one started. Finally the test hands the presenter a log through
 * DumpLogInteractor.DumpLogReceiver to reach the mail intent.
 */
package com.taltelin.mobile.settings.supportlog

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.dumplog.domain.DumpLog
import com.taltelin.mobile.dumplog.interactor.DumpLogInteractor
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.settings.SettingsFragmentActivity
import com.taltelin.mobile.util.Lce
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The support log, opened from the settings the drawer opens while the banner offers it: a ticket
 * number of six characters or fewer cannot be sent; a read of the app's log that fails says so,
 * and one that succeeds composes a mail to support with the ticket as subject and the log as body.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SupportLogTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        // Set before the service and activities are built, and cleared in stopBackEnd before the
        // server stops.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    /**
     * Walks the view tree depth first and returns true if any TextView's text equals the given
     * text exactly. Views that are neither TextView nor ViewGroup count as not matching.
     */
    private fun shows(root: View, text: String): Boolean = when (root) {
        is TextView -> root.text.toString() == text
        is ViewGroup -> (0 until root.childCount).any { shows(root.getChildAt(it), text) }
        else -> false
    }

    private fun openSupportLog(): SupportLogFragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        // Switched on before the bootstrap service runs; the settings row asserted visible below
        // follows that fetch.
        backEnd.setFeature("frys", null, "SupportLogs", true)
        // Calling create() then handleIntent() runs the service's work on the test thread before
        // the home is built.
        Robolectric.buildIntentService(
            BootstrapFeaturesIntentService::class.java,
            BootstrapFeaturesIntentService.buildGetBootstrapNoCacheIntent(app, Handler(Looper.getMainLooper()))
        ).create().handleIntent()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
        HomeScreen.refuseLocationPrompt(home)
        home.openNavigationDrawer()
        home.window.decorView.findViewWithTag<View>("SETTINGS").performClick()
        val settings = Robolectric.buildActivity(SettingsFragmentActivity::class.java, shadowOf(home).nextStartedActivity)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
        val row = settings.findViewById<View>(R.id.llSupportLog)
        // The row must be visible before it is clicked, or no support log screen would be started.
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        return Robolectric.buildActivity(SupportLogFragmentActivity::class.java, shadowOf(settings).nextStartedActivity)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
    }

    @Test
    fun aTicketNumberIsNeededAndTheLogIsMailedToSupport() {
        val screen = openSupportLog()
        val ticket = screen.findViewById<TextInputEditText>(R.id.support_ticket_number)
        val send = screen.findViewById<Button>(R.id.btnSendEmail)
        // Send stays disabled at exactly six characters and is enabled at ten. Each state is
        // checked straight after setText, with no looper idle.
        ticket.setText("123456")
        assertFalse(send.isEnabled)
        ticket.setText("INC1234567")
        assertTrue(send.isEnabled)

        // This host has no device log to read: the screen says so and composes nothing.
        send.performClick()
        // Polls for up to 200 passes, idling the main looper and sleeping 10 ms each time, and
        // stops as soon as the failure text shows. The assertion after the loop fails if it never
        // appears.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shows(screen.window.decorView, "The app's log could not be read. Try again.")) break
            Thread.sleep(10)
        }
        assertTrue(shows(screen.window.decorView, "The app's log could not be read. Try again."))
        // A null next intent means the failed read started nothing, neither the chooser nor a mail
        // app.
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        // A log read, with a mail app on the device, is composed as a mail to support.
        val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
        // Registers a compose activity for SENDTO intents with the mailto scheme, the kind of
        // intent checked below.
        shadowOf(screen.packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        // The fragment is found by its tag, "Primary". Its presenter is cast to the receiver so
        // that a log can be delivered as a successful read without touching the device log.
        val fragment = screen.supportFragmentManager.findFragmentByTag("Primary") as SupportLogFragment
        (fragment.presenter as DumpLogInteractor.DumpLogReceiver).update(Lce.data(listOf(DumpLog(1_700_000_000_000, "Cart", "item added"))))
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail intent is carried inside the chooser as EXTRA_INTENT.
        val composed = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", composed.dataString)
        assertEquals(listOf("appsupport@taltelin.com"), composed.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("INC1234567", composed.getStringExtra(Intent.EXTRA_SUBJECT))
        // Each log line is the time, a space, the tag, ": ", the message and a newline.
        // DumpLog(1_700_000_000_000, "Cart", "item added") ends the body as "1700000000000 Cart:
        // item added\n", and endsWith allows for any text before it.
        assertTrue(composed.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("1700000000000 Cart: item added\n"))
    }
}
