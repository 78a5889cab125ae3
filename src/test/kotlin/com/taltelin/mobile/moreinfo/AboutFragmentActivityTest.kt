package com.taltelin.mobile.moreinfo

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.dragUp
import com.taltelin.mobile.esbg.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The About screen, as a shopper reads it through the application and its component: the app
 * version, the banner's support number, and the terms opened in the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AboutFragmentActivityTest {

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

    @Test
    fun showsVersionAndSupportNumberAndOpensTheTerms() {
        val controller = Robolectric.buildActivity(AboutFragmentActivity::class.java)
        // The screen's toolbar is its action bar, so it runs without the window's one (as its
        // manifest entry sets).
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar)
        val activity = controller.setup().get()

        assertEquals("Version 33.2", activity.findViewById<TextView>(R.id.app_version).text.toString())
        assertEquals(
            "Call customer support at ${Banners.FRYS.supportPhone}",
            activity.findViewById<Button>(R.id.about_customer_support_button).text.toString()
        )
        // The app runs against production, so no environment label is shown.
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.about_environment).visibility)

        activity.findViewById<Button>(R.id.about_terms_and_conditions_button).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(activity.getString(R.string.url_terms_and_conditions)), opened.data)
    }

    /** On a small phone the licences button lies below the screen's end: the shopper drags About up and taps it. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun opensTheLicencesOfTheLibrariesTheAppIsBuiltWith() {
        val controller = Robolectric.buildActivity(AboutFragmentActivity::class.java)
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar)
        val about = controller.setup().get()
        dragUp(about)
        tap(about.findViewById<Button>(R.id.about_credits_button))

        val opened = shadowOf(about).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, opened.component!!.className)
        val licences = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, opened).setup().get()
        assertEquals("Open source licenses", licences.title.toString())
        val list = licences.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val names = (0 until list.adapter.count).map { list.adapter.getItem(it) }
        assertTrue(names.containsAll(listOf("Retrofit", "OkHttp", "Dagger")))

        list.performItemClick(null, names.indexOf("Retrofit"), 0)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Apache License 2.0, https://www.apache.org/licenses/LICENSE-2.0", shadowOf(dialog).message.toString())
    }
}
