package com.taltelin.mobile.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.EspotUtils
import com.taltelin.mobile.home.departments.ui.ShopAllDepartmentFragment
import com.taltelin.mobile.home.espot.ESpotFragment
import com.taltelin.mobile.home.fragments.QuickNavigationFragment
import com.taltelin.mobile.home.hero.HomeScreenHeroFragment
import com.taltelin.mobile.home.modality.ExpandModalityDrawerListener
import com.taltelin.mobile.home.modality.defaultmodality.DefaultedModalityDialogFragment
import com.taltelin.mobile.home.modality.modalityawareness.ModalityAwarenessDialogFragment
import com.taltelin.mobile.home.quicklinks.QuickLinksFragment
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.ModalityProvider
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.view.ModalityBottomSheetFragment
import com.taltelin.mobile.onboarding.features.savingsCenter.SavingsCenterOnboardingFeature
import com.taltelin.mobile.search.category.service.SearchCategoryFetcher
import com.taltelin.mobile.store.model.Location
import com.taltelin.mobile.storelocator.StoreLocatorCurrentLocationClient
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The launcher: the home screen, under the toolbar and with the navigation drawer. Its sections
 * (hero, quick links, quick navigation, espots, carousels) are fragments placed in the layout's
 * containers. A new guest is given a store for where the device is, and the modality dialogs tell
 * the shopper how they shop; their button opens the modality sheet.
 */
class HomeActivity : BaseNavigationActivity(R.layout.activity_home), ExpandModalityDrawerListener {

    @Inject
    lateinit var searchCategoryFetcher: SearchCategoryFetcher

    @Inject
    lateinit var lafSelectors: LAFSelectors

    @Inject
    lateinit var taltelinBanner: TaltelinBanner

    @Inject
    lateinit var savingsCenterOnboarding: SavingsCenterOnboardingFeature

    @Inject
    lateinit var userModalityManager: UserModalityManager

    @Inject
    lateinit var userManager: TaltelinUserManagerComponent

    @Inject
    lateinit var preferencesManager: TaltelinPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored fragments come back by themselves; only a fresh screen adds its sections.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.home_sections, HomeScreenHeroFragment.newInstance())
                .add(
                    R.id.home_sections,
                    com.taltelin.mobile.mypurchases.activeorders.carousel.ActiveOrdersCarouselFragment.newInstance(),
                    com.taltelin.mobile.mypurchases.activeorders.carousel.ActiveOrdersCarouselFragment.FRAGMENT_TAG
                )
                .add(R.id.home_sections, QuickLinksFragment())
                .add(R.id.home_sections, QuickNavigationFragment())
                .add(R.id.home_sections, ESpotFragment.build(), ESpotFragment.TAG)
                .add(R.id.home_sections, ShopAllDepartmentFragment.newInstance(), ShopAllDepartmentFragment.FRAGMENT_TAG)
                .commit()
            // A new guest has no store yet: the back end gives the modalities for where the device
            // is, once the shopper lets the app read it. A shopper left on defaults is asked to choose.
            if (lafSelectors.storeId() == null && !userManager.isAuthenticated()) {
                if (PermissionUtil.isLocationEnabled(this)) findStoreNearby()
                else requestPermissions(PermissionUtil.getLocationPermissions(), LOCATION_REQUEST_CODE)
            } else if (isDefaulted()) {
                showModalityDialog()
            }
        }
        // The banner comes on or off screen when home scrolls, or when its section lays it out.
        val scrollView = findViewById<NestedScrollView>(R.id.home_scroll_view)
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> updateEspotView() })
        scrollView.viewTreeObserver.addOnGlobalLayoutListener { updateEspotView() }
    }

    /** The banner espot the espot section shows now; null until the back end has sent one. */
    private var bannerEspot: Espot? = null

    /** Since when (elapsed real time) the banner espot has been on screen; null while it is not. */
    private var espotOnScreenSince: Long? = null

    /**
     * Takes the banner espot the espot section has just shown. Home scrolls, so it times how long
     * the banner is on screen: the view of an espot it replaces ends here.
     */
    fun setESpot(espot: Espot) {
        endEspotView()
        bannerEspot = espot
    }

    /** Whether this home has offered the savings center onboarding yet. */
    private var savingsCenterOnboardingOffered = false

    override fun onResume() {
        super.onResume()
        updateEspotView()
        // The departments of the shopper's store, for the department list and search; the
        // fetcher skips a store whose cached departments are still valid.
        searchCategoryFetcher.fetchSearchCategories(
            lafSelectors.storeNumber(), lafSelectors.divNumber(), taltelinBanner.bannerKey
        )
        // The savings center onboarding shows over home until the shopper goes through it; this
        // home offers it once, so backed out of it stays away until home starts anew.
        if (!savingsCenterOnboardingOffered && savingsCenterOnboarding.isEnabled) {
            savingsCenterOnboardingOffered = true
            savingsCenterOnboarding.launchOnboarding(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /** The search action opens product search from home. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.home_menu_search) {
            startActivity(BaseSearchActivity.Args(SourceView.HOME).intent(this))
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onPause() {
        super.onPause()
        endEspotView()
    }

    /** Starts timing the banner's view when it has come on screen, and ends it when it has left. */
    private fun updateEspotView() {
        if (bannerEspot == null) return
        val onScreen = EspotUtils.nestedScrollViewIntersectsEspot(
            findViewById(R.id.home_scroll_view),
            findViewById<CardView>(R.id.home_banner_espot_root)
        )
        if (!onScreen) {
            endEspotView()
        } else if (espotOnScreenSince == null) {
            espotOnScreenSince = SystemClock.elapsedRealtime()
        }
    }

    /** Reports how long, in milliseconds, the banner was on screen, if it was. */
    private fun endEspotView() {
        val since = espotOnScreenSince ?: return
        val espot = bannerEspot ?: return
        espotOnScreenSince = null
        (supportFragmentManager.findFragmentByTag(ESpotFragment.TAG) as? ESpotFragment)
            ?.sendEspotEndAnalytics(espot, (SystemClock.elapsedRealtime() - since).toInt())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (PermissionUtil.isLocationEnabled(this)) findStoreNearby() else showModalityDialog()
        }
    }

    /** Asks the back end for the modalities where the device is, fills the bottom bar for their store, then tells the shopper how they shop. */
    private fun findStoreNearby() {
        StoreLocatorCurrentLocationClient(this, object : StoreLocatorCurrentLocationClient.StoreLocatorCurrentLocationClientHost {
            override fun currentLocationFound(foundLocation: Location) {
                lifecycleScope.launch {
                    userModalityManager.getModalitiesForLocation(lat = foundLocation.latitude, long = foundLocation.longitude)
                    findViewById<ViewGroup>(R.id.main_bottom_nav)?.let(navigationMenuAction.bottomNavigation::fill)
                    showModalityDialog()
                }
            }

            override fun currentLocationSearchInProgress(searchingForCurrentLocation: Int) = Unit

            override fun currentLocationSearchCanceled(noLocatorProvidersAvailable: Boolean) = showModalityDialog()

            override fun handleLocationSearchError(errorMessageResource: Int) = showModalityDialog()
        }).findCurrentLocation()
    }

    /** Whether the shopper's modalities are the back end's defaults, not their own choice. */
    private fun isDefaulted(): Boolean = preferencesManager.getBoolean(ModalityProvider.DEFAULT_MODALITY_STATE, false)

    /**
     * Tells the shopper the modality they shop with now; with no store, or only defaulted ones, asks
     * them to choose how they shop.
     */
    private fun showModalityDialog() {
        if (supportFragmentManager.isStateSaved) return
        if (lafSelectors.storeId() == null || isDefaulted()) {
            DefaultedModalityDialogFragment.build(this)
                .show(supportFragmentManager, DefaultedModalityDialogFragment.DEFAULTED_MODALITY_DIALOG)
        } else {
            ModalityAwarenessDialogFragment.build(this)
                .show(supportFragmentManager, ModalityAwarenessDialogFragment.MODALITY_AWARENESS_DIALOG_FRAGMENT)
        }
    }

    /** The modality dialogs' button opens the modality sheet, where the shopper chooses how they shop. */
    override fun onExpandModalityDrawer() {
        ModalityBottomSheetFragment.build(AnalyticsPageName.HomePages.Home)
            .show(supportFragmentManager, ModalityBottomSheetFragment.FRAGMENT_TAG)
    }

    override fun getNavigationMenuSelectionId(): String = HOME_ID

    companion object {
        /** The id of the home entry in the navigation menus. */
        const val HOME_ID = "HOME"

        private const val LOCATION_REQUEST_CODE = 4101

        /**
         * Opens home on top of a new task, or brings back the one already running and closes the
         * screens above it; the context need not be an activity.
         */
        fun buildHomeActivityIntent(context: Context): Intent =
            Intent(context, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
