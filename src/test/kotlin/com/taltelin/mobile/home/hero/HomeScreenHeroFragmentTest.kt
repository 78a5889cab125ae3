/*
 * Checks that the home hero fragment pages through the promotions held in PromotionImageCache, and
 * that tapping the hero image starts an ACTION_VIEW intent for that promotion's link. A
 * FragmentActivity host hands the fragment its dependencies through HasAndroidInjector: a
 * HeroHandler, a FakeHandler and a view-model factory built around a fresh TaltelinContext. The
 * test fills the cache first, then commits the fragment and idles the main looper, and only then
 * reads the pager.
 */
package com.taltelin.mobile.home.hero

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.cache.PromotionImageCache
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.home.hero.viewmodel.HeroViewModel_Factory
import com.taltelin.mobile.promotion.HeroHandler
import com.taltelin.mobile.promotion.domain.PromotionImage
import com.taltelin.mobile.promotion.service.`is`.PromotionsDataNotifier
import com.taltelin.mobile.service.FakeHandler
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenHeroFragmentTest {

    /** Hosts the fragment and injects it the way the home screen's subcomponent does. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that any view the activity or a restored
            // fragment inflates already resolves the app's theme attributes.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        /**
         * Every object injected here is cast to HomeScreenHeroFragment, so injecting any other
         * type fails with a ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { fragment ->
            fragment as HomeScreenHeroFragment
            val taltelinContext = TaltelinContext(this)
            fragment.heroHandler = HeroHandler(AnalyticsManager(), Telemeter.default)
            fragment.fakeHandler = FakeHandler()
            // The factory ignores modelClass and always builds a HeroViewModel; the unchecked cast
            // only holds while the fragment asks for that class.
            fragment.viewModelFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    HeroViewModel_Factory.newInstance(taltelinContext, PromotionsDataNotifier()) as T
            }
        }
    }

    @Test
    fun showsCachedPromotionsAndOpensTheClickedOne() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        PromotionImageCache.getInstance().setCacheData(
            TaltelinContext(activity),
            listOf(
                PromotionImage("Fresh fruit", "", "https://example.test/fruit", ""),
                PromotionImage("Bakery", "", "https://example.test/bakery", "")
            )
        )

        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeScreenHeroFragment.newInstance())
            .commitNow()
        // Runs the work queued on the main looper so the pager has the cached promotions before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()

        val pager = activity.findViewById<ViewPager>(R.id.home_hero_pager)
        // Two promotions were cached, so the adapter offers two pages.
        assertEquals(2, pager.adapter!!.count)

        // findViewById returns the first heroImage in the hierarchy, which the check below expects
        // to be the fruit promotion's.
        activity.findViewById<ImageView>(R.id.heroImage).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.test/fruit"), opened.data)
    }
}
