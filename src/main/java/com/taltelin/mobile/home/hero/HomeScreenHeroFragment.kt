/*
 * Shows a carousel of promotion images at the top of the home screen and passes taps on an image
 * to the injected hero handler. The activity-scoped view model sends the promotion list through
 * live data, and the fragment feeds it into the pager adapter; the circle indicator is bound to
 * the same pager. On resume a timer moves the pager forward every two seconds unless spoken
 * feedback is on, and on pause that timer is cancelled. The page counter and page count live in
 * the companion object, so every instance of this fragment shares them.
 */
package com.taltelin.mobile.home.hero

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.hero.adapter.HomeHeroPagerAdapter
import com.taltelin.mobile.home.hero.viewmodel.HeroViewModel
import com.taltelin.mobile.home.hero.viewmodel.HeroViewState
import com.taltelin.mobile.promotion.HeroHandler
import com.taltelin.mobile.promotion.domain.PromotionImage
import com.taltelin.mobile.promotion.service.`is`.PromotionIntentService
import com.taltelin.mobile.service.FakeHandler
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.viewpagerindicator.CirclePageIndicator
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * Home screen carousel banner fragment for managing the hero part of home screen.
 * It consists of a view pager containing images. The view pager rotates every 2 seconds while
 * spoken-feedback accessibility mode is off.
 */
class HomeScreenHeroFragment :
    AbstractFragment(),
    HomeHeroPagerAdapter.HeroPagerAdapterListener {

    @Inject
    internal lateinit var heroHandler: HeroHandler

    @Inject
    internal lateinit var configurationComponent: ConfigurationComponent

    @Inject
    internal lateinit var fakeHandler: FakeHandler

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private var inStoreMode = false
    /**
     * Scoped to the activity and built by the injected factory, so injection must finish before
     * the first access in onCreate.
     */
    private val heroViewModel: HeroViewModel by activityViewModels { viewModelFactory }

    private val adapter by lazy { HomeHeroPagerAdapter(this) }

    /**
     * Replaced on each rotation start, because a cancelled Timer cannot be scheduled again.
     */
    private var swipeTimer = Timer()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        heroHandler.context = context
        // setArguments may run before injection, when it cannot reach heroHandler; the stored flag
        // is copied here once the handler exists.
        if (arguments?.containsKey(IN_STORE_MODE) == true) {
            heroHandler.inStoreMode = inStoreMode
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as lifecycle owner, not its view lifecycle, and registered
        // before the list is requested.
        heroViewModel.heroLiveData.observe(
            this,
            Observer {
                updateHeroList(it)
            }
        )
        heroViewModel.createPromotionList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ViewPager>(R.id.home_hero_pager).adapter = adapter

        val resolved = requireContext().resolveColorAttribute(R.attr.inkActionInteractive)

        requireView().findViewById<CirclePageIndicator>(
            R.id.hero_progress_indicator
        )
            .setFillColor(resolved)

        requireView().findViewById<CirclePageIndicator>(R.id.hero_progress_indicator)
            .setViewPager(requireView().findViewById<ViewPager>(R.id.home_hero_pager))
    }

    private fun setupCircleIndicator() {
        val density = resources.displayMetrics.density
        // Radius is 5 dp converted to pixels, so a density of 2.0 gives 10 px.
        requireView().findViewById<CirclePageIndicator>(R.id.hero_progress_indicator).setRadius(
            5 * density
        )
        // Re-read on each resume; setCurrentPage wraps against this count, so with zero pages the
        // counter stays at 0.
        NUM_PAGES = heroViewModel.getHeroSize()
        requireView().findViewById<CirclePageIndicator>(R.id.hero_progress_indicator)
            .setOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Whether the user swipes or the timer lands on position p, the counter
                        // moves to p + 1, wrapping at NUM_PAGES.
                        setCurrentPage(position + 1)
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                }
            )
    }

    private fun heroRotationStart(isAccessibilityModeOn: Boolean) {
        // Page changes are animated only when accessibility mode is off
        val smoothScroll = !isAccessibilityModeOn

        // Bound to the thread that calls this, which is the main thread from onResume. This lets
        // the runnable touch the pager even though the Timer fires on its own thread.
        val handler = Handler()
        val rotationRunnable = object : Runnable {

            override fun run() {
                // A tick posted before the view went (the home being recreated) finds no pager.
                view?.findViewById<ViewPager>(R.id.home_hero_pager)?.apply {
                    // The pager shows the stored page while the counter moves one ahead. With 3
                    // pages and counter 2, item 2 is shown and the counter becomes 3, which wraps
                    // to 0. The next tick shows item 0.
                    val page = getCurrentPage()
                    setCurrentPage(page + 1)
                    setCurrentItem(page, smoothScroll)
                }
            }
        }

        swipeTimer = Timer()
        // First tick after 1000 ms, then one every 2000 ms.
        swipeTimer.schedule(
            object : TimerTask() {
                override fun run() {
                    handler.post(rotationRunnable)
                }
            },
            1000,
            2000
        )
    }

    override fun onResume() {
        super.onResume()
        setupCircleIndicator()
        // Auto-rotation is disabled while spoken-feedback accessibility mode is on.
        val isAccessibilityModeOn: Boolean =
            AccessibilityUtil.isSpokenFeedbackAccessibilityModeEnabled(context)
        // Rotation only starts when the mode is off, so this call always passes false and page
        // changes always animate.
        if (!isAccessibilityModeOn) {
            heroRotationStart(isAccessibilityModeOn)
        }
        if (isRunningAppProcessValidToStartBackgroundService()) {
            requireActivity().startService(
                PromotionIntentService.buildPromotionsIntent(
                    context,
                    fakeHandler
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancel stops future ticks and purge drops the cancelled task from the timer queue.
        // Runnables already posted to the handler can still run, which is why run checks for a
        // missing view.
        swipeTimer.cancel()
        swipeTimer.purge()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The position is saved only while the view exists.
        view?.findViewById<ViewPager>(R.id.home_hero_pager)?.let {
            outState.putInt(STATE_POSITION, it.currentItem)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the context that onAttach set on the handler.
        heroHandler.context = null
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            if (args.containsKey(IN_STORE_MODE)) {
                inStoreMode = args.getBoolean(IN_STORE_MODE)
                // The lateinit check avoids UninitializedPropertyAccessException when arguments
                // arrive before injection.
                if (::heroHandler.isInitialized) {
                    heroHandler.inStoreMode = inStoreMode
                }
            }
        }
    }

    /**
     * update hero images list
     */
    private fun updateHeroList(heroState: HeroViewState) {
        val heroPager = requireView().findViewById<ViewPager>(R.id.home_hero_pager)
        // The view state decides how many neighbouring pages the pager keeps built.
        heroPager.offscreenPageLimit = heroState.getOffScreenLimit
        adapter.setFavoritesList(heroState.promotions)
    }

    override fun onPromoClicked(promoImage: PromotionImage, position: Int) {
        heroHandler.handle(promoImage, position)
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_home_screen_hero

    companion object {

        @JvmStatic
        fun newInstance(): HomeScreenHeroFragment = HomeScreenHeroFragment()

        const val FRAGMENT_TAG = "HERO_FRAGMENT_TAG"
        const val IN_STORE_MODE = "IN_STORE_MODE"
        const val STATE_POSITION = "STATE_POSITION"
        private var NUM_PAGES = 0
        private var currentPage = 0

        private fun getCurrentPage() = currentPage
        internal fun setCurrentPage(value: Int) {
            // A value at or past the page count resets to 0. With 4 pages, 4 becomes 0 and 3 stays
            // 3.
            currentPage = if (value >= NUM_PAGES) 0 else value
        }
    }
}

// Allows a float property to be called like a function; the call has no effect.
internal operator fun Float.invoke(value: Float) {}
