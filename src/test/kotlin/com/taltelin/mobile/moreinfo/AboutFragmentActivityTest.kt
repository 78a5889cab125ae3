package com.taltelin.mobile.moreinfo

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.ui.BaseActivity_MembersInjector
import com.taltelin.mobile.ui.BaseFragment_MembersInjector
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity_MembersInjector
import com.taltelin.mobile.ui.navigation.NavigationMenuAction
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu
import com.taltelin.mobile.util.BootstrapNotifier
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The About screen, as a shopper reads it: the app version, the banner's support number, and the
 * terms opened in the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AboutFragmentActivityTest.TestApplication::class)
class AboutFragmentActivityTest {

    /** The banner of this test's store family. */
    object TestBanner : TaltelinBanner {
        override fun getBannerKey() = "frys"
        override fun getDisplayText() = "Fry's"
        override fun getBannerUrl() = "https://www.frysfood.com"
        override fun getPackageName() = "com.frysfood.mobile"
        override fun getSupportPhone() = "800-576-4377"
        override fun getPharmacySupportPhone() = "800-576-4378"
        override fun getECommerceSupportPhone() = "800-576-4379"
        override fun getPrivacyPolicyUrl() = "https://www.frysfood.com/privacy"
        override fun getPharmacyPrivacyPolicyUrl() = "https://www.frysfood.com/pharmacy-privacy"
        override fun getLogoResourceId() = 0
        override fun getAppLabelResourceId() = R.string.app_name
    }

    /** Stands where the app's Dagger component will: injects the About screen's members. */
    class TestApplication : Application(), HasAndroidInjector, TaltelinContextProvider {
        private val context by lazy { TaltelinContext(this) }
        private val injector: DispatchingAndroidInjector<Any> by lazy {
            val factories = mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                AboutFragmentActivity::class.java to Provider {
                    AndroidInjector.Factory<AboutFragmentActivity> { activity ->
                        AndroidInjector {
                            BaseActivity_MembersInjector.injectAndroidInjector(activity, injector)
                            BaseNavigationActivity_MembersInjector.injectBootstrapNotifier(activity, BootstrapNotifier())
                            BaseNavigationActivity_MembersInjector.injectNavigationMenuAction(
                                activity, NavigationMenuAction(NavigationMenu(emptySet(), emptySet()), SelectedNavigationItem())
                            )
                            BaseNavigationActivity_MembersInjector.injectViewModelFactory(
                                activity,
                                object : ViewModelProvider.Factory {
                                    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.newInstance()
                                }
                            )
                            AboutFragmentActivity_MembersInjector.injectBanner(activity, TestBanner)
                        }
                    }
                },
                AboutFragment::class.java to Provider {
                    AndroidInjector.Factory<AboutFragment> { fragment ->
                        AndroidInjector {
                            BaseFragment_MembersInjector.injectAndroidInjector(fragment, injector)
                            AboutFragment_MembersInjector.injectConfiguration(
                                fragment, context.getComponent(ConfigurationComponent::class.java)
                            )
                            AboutFragment_MembersInjector.injectEnvironment(fragment, ApplicationEnvironmentComponent())
                            AboutFragment_MembersInjector.injectLafSelectors(
                                fragment, LAFSelectors(ModalityPrefsParser(context.preferencesManager))
                            )
                            AboutFragment_MembersInjector.injectOpenSourceAttribution(fragment, OpenSourceAttribution())
                            AboutFragment_MembersInjector.injectBanner(fragment, TestBanner)
                            AboutFragment_MembersInjector.injectAnalyticsManager(fragment, AnalyticsManager())
                        }
                    }
                }
            )
            DispatchingAndroidInjector_Factory.newInstance(factories, emptyMap())
        }

        override fun androidInjector(): AndroidInjector<Any> = injector

        override fun getTaltelinContext(): TaltelinContext = context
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
            "Call customer support at 800-576-4377",
            activity.findViewById<Button>(R.id.about_customer_support_button).text.toString()
        )
        // The app runs against production, so no environment label is shown.
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.about_environment).visibility)

        activity.findViewById<Button>(R.id.about_terms_and_conditions_button).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(activity.getString(R.string.url_terms_and_conditions)), opened.data)
    }
}
