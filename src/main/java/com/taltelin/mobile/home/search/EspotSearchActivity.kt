/*
 * Shows product search results for an Espot, either opened from the app or from a deep link.
 * onCreate reads the launch parameters into Args, picks the source view, and hands a
 * SearchIntentArgs to the view model. It then sets up the toolbar, places the result fragment and
 * starts the search. A deep link opened while signed out first launches sign-in, and
 * onActivityResult resumes or closes the screen. Args writes every parameter to intent extras and
 * reads them back with matching keys.
 */
package com.taltelin.mobile.home.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider

import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.components.ActivityArgs
import com.taltelin.mobile.databinding.EspotSearchActivityBinding
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.products.EspotSearchResultFragment
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.home.search.viewmodel.EspotSearchViewModel
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent

import javax.inject.Inject

/**
 * Activity that shows the product search results for an Espot.
 */
class EspotSearchActivity :
    ViewBindingNavigationActivity<EspotSearchActivityBinding>(EspotSearchActivityBinding::inflate) {

    /**
     * Backs the viewModels delegate, so it must be set before viewModel is first read in onCreate.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    internal lateinit var userManagerComponent: TaltelinUserManagerComponent

    /**
     * Auth state snapshot taken in onCreate and onPause, which onResume compares against to detect
     * a sign-in or sign-out that happened while the screen was away.
     */
    private var isUserAuthenticated: Boolean = false

    /**
     * NONE only until onCreate resolves it from in-store state and the intent.
     */
    private var sourceView: SourceView = SourceView.NONE
    /**
     * Default values only until onCreate replaces them with Args.from(intent).
     */
    private var args: Args = Args()

    /**
     * The view model is created lazily through the injected factory on first access.
     */
    private val viewModelDelegate = viewModels<EspotSearchViewModel> { viewModelFactory }
    private val viewModel: EspotSearchViewModel by viewModelDelegate

    /**
     * Sets the loading overlay's visibility and message in one call.
     */
    fun configureLoader(visible: Boolean, message: CharSequence) {
        binding.loadingContainer.isVisible = visible
        binding.loadingMessage.text = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initial snapshot, so the first onResume sees no change and emits nothing.
        isUserAuthenticated = userManagerComponent.isAuthenticated

        // Runs before isInStoreActive is queried below, so any in-store state restored from
        // savedInstanceState is already in effect.
        inStoreComponentUtils.handleOnCreate(this, savedInstanceState)
        args = Args.from(intent)

        // Example: args.sourceView is HOME but in-store is active, so IN_STORE wins, and that also
        // changes the basket type passed to every search.
        sourceView = when {
            inStoreComponentUtils.isInStoreActive() -> SourceView.IN_STORE
            else -> args.sourceView
        }
        // Set before the fragment is added and before any search starts, so both see the final
        // fulfillment, store and modality values.
        viewModel.intentArgs = (
            SearchIntentArgs(
                fulfillmentType = args.getFulfillmentType(),
                excludeMostRelevantCoupons = args.excludeMostRelevantCoupons,
                orderId = args.orderId,
                modalityType = viewModel.getUpdatedModalityType(args.deeplinkModality),
                divNumber = args.getDivNumber(),
                storeNumber = args.getStoreNumber(),
                searchPageType = SearchPageType.ESPOT_SEARCH,
                sourceView = sourceView
            )
        )

        // For non-deep-link launches the same name is both the toolbar title and the search term.
        val espotName = getEspotName()
        updateActionBar(espotName)
        addSearchResultFragment()
        // A signed-out deep link defers its search until AuthenticationActivity returns, and
        // onActivityResult handles the outcome.
        if (args.isDeepLink && !userManagerComponent.isAuthenticated) {
            startActivityForResult(
                AuthenticationActivity.buildIntent(
                    context = this,
                    componentName = SignInStartComponent.Home,
                    analyticsPage = AnalyticsPageName.HomePages.Home
                ),
                DEEPLINK_AUTHENTICATION_REQUEST_CODE
            )
        } else if (args.isDeepLink) {
            // A signed-in deep link searches at once with the deep-link parameters.
            performEspotSearchForDeeplink()
        } else {
            // With no espot the term is empty and getQueryParams receives null.
            viewModel.performEspotSearch(
                searchTerm = espotName,
                parameters = viewModel.getQueryParams(args.espot?.queryItems),
                basketType = sourceView.getBasketType()
            )
        }
    }

    /**
     * This screen has no navigation drawer.
     */
    override fun getDrawerLayout(): DrawerLayout? = null

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow goes through onBackPressed, so the in-store back handling also
            // runs for it.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // In-store handling is notified before the default back behaviour finishes the activity.
        inStoreComponentUtils.handleBackPressed(isInStoreMode(), this)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // After sign-in, RESULT_OK runs the deferred deep-link search. Any other result closes
            // the screen, since no search was started.
            requestCode == DEEPLINK_AUTHENTICATION_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    performEspotSearchForDeeplink()
                } else {
                    finish()
                }
            }
            // The result code is ignored. Firing the event lets view-model observers refresh cart
            // and list quantities.
            requestCode == UPDATE_CART_AND_LIST_QTY_REQUEST_CODE -> {
                viewModel.updateCartAndListQtyEvent.call()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Snapshot taken when leaving, compared on the next onResume.
        isUserAuthenticated = userManagerComponent.isAuthenticated
    }

    override fun onResume() {
        super.onResume()
        // Emits only on a change, carrying the new auth state.
        if (isUserAuthenticated != userManagerComponent.isAuthenticated) {
            viewModel.authenticationChangeEvent.value = userManagerComponent.isAuthenticated
        }
    }

    private fun performEspotSearchForDeeplink() {
        // A missing deep-link query becomes an empty search term, and every other filter comes
        // straight from the intent.
        viewModel.performEspotSearch(
            searchTerm = args.deepLinkQuery.orEmpty(),
            monetization = args.monetization,
            searchModalityType = args.searchModalityType,
            personalization = args.personalization,
            basketType = sourceView.getBasketType(),
            brands = args.brands,
            keyword = args.keyword
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written into the bundle that handleOnCreate receives if the activity is recreated.
        inStoreComponentUtils.saveTo(isInStoreMode(), outState)
    }

    private fun updateActionBar(espotName: String) {
        supportActionBar?.apply {
            title = espotName
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
        }
        // The back arrow is tinted with the theme's appBarInkBrand colour. If the drawable cannot
        // be loaded, null is passed as the indicator.
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)?.apply {
                setTint(resolveColorAttribute(R.attr.appBarInkBrand))
            }
        )
    }

    /**
     * replace, rather than add, means a fragment restored into result_container on recreation is
     * swapped for a fresh one instead of stacking. The tag allows lookup through the fragment
     * manager.
     */
    private fun addSearchResultFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.result_container,
                EspotSearchResultFragment(),
                FRAGMENT_TAG
            )
            .commit()
    }

    /**
     * Example: a deep link with espotName null and deepLinkQuery "milk" gives "milk". If both are
     * null the result is "".
     */
    private fun getEspotName(): String =
        if (args.isDeepLink) {
            args.espotName ?: args.deepLinkQuery ?: ""
        } else {
            args.espot?.name ?: ""
        }

    /**
     * True if the launcher flagged in-store mode or in-store is active now.
     */
    private fun isInStoreMode(): Boolean {
        return args.isInStoreMode || inStoreComponentUtils.isInStoreActive()
    }

    /**
     * Launch parameters that round-trip through intent extras. intent() writes them and from()
     * reads them back with the same keys. The constructor defaults sourceView to HOME, but from()
     * uses NONE when the extra is absent.
     */
    data class Args(
        val sourceView: SourceView = SourceView.HOME,
        val deepLinkQuery: String? = null,
        val searchModalityType: String? = null,
        val excludeMostRelevantCoupons: Boolean = false,
        val espot: Espot? = null,
        val espotName: String? = null,
        val monetization: String? = null,
        val personalization: String? = null,
        val isDeepLink: Boolean = false,
        val orderId: String? = null,
        val brands: String? = null,
        val keyword: String? = null,
        private val divNumber: String? = null,
        private val storeNumber: String? = null,
        private val fulfillmentType: FulfillmentType? = null,
        val isInStoreMode: Boolean = false,
        val deeplinkModality: String? = null
    ) : ActivityArgs {

        override fun intent(activity: Context): Intent =
            Intent(activity, EspotSearchActivity::class.java).apply {
                // The cast selects the Parcelable putExtra overload, which matches the
                // getParcelableExtra read in from().
                putExtra(EXTRA_SOURCE_VIEW, sourceView as Parcelable)
                // Only these three nullable values are skipped when null. The others are written
                // even when null, and from() reads them back as null either way.
                if (fulfillmentType != null) {
                    putExtra(EXTRA_FULFILLMENT_TYPE, fulfillmentType)
                }
                if (deepLinkQuery != null) {
                    putExtra(EXTRA_EXTERNAL_SEARCH_PRODUCT_TERM, deepLinkQuery)
                }
                if (searchModalityType != null) {
                    putExtra(EXTRA_SEARCH_MODALITY_TYPE, searchModalityType)
                }
                putExtra(EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS, excludeMostRelevantCoupons)
                putExtra(EXTRA_DIV_NUMBER, divNumber)
                putExtra(EXTRA_STORE_NUMBER, storeNumber)
                putExtra(EXTRA_ESPOT, espot)
                putExtra(EXTRA_ESPOT_NAME, espotName)
                putExtra(EXTRA_ORDER_NUMBER, orderId)
                putExtra(EXTRA_MONETIZATION, monetization)
                putExtra(EXTRA_PERSONALIZATION, personalization)
                putExtra(EXTRA_DEEPLINK, isDeepLink)
                // The literal key is repeated in from(), so both must change together.
                putExtra("isInStoreComponent", isInStoreMode)
                putExtra(EXTRA_BRANDS, brands)
                putExtra(EXTRA_KEYWORD, keyword)
                putExtra(EXTRA_DEEPLINK_MODALITY, deeplinkModality)
            }

        /**
         * Returns the divNumber parameter if the sourceView takes its modality from the intent,
         * otherwise null.
         */
        fun getDivNumber(): String? =
            if (sourceView.shouldGetModalityFromIntent()) {
                divNumber
            } else {
                null
            }

        /**
         * Returns the storeNumber parameter if the sourceView takes its modality from the intent,
         * otherwise null.
         */
        fun getStoreNumber(): String? =
            if (sourceView.shouldGetModalityFromIntent()) {
                storeNumber
            } else {
                null
            }

        /**
         * The source view decides whether the intent's fulfillment type is used.
         */
        fun getFulfillmentType() = sourceView.getFulfillmentType(fulfillmentType)

        companion object {
            private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
            const val EXTRA_EXTERNAL_SEARCH_PRODUCT_TERM = "EXTRA_SEARCH_PRODUCT_TERM"
            const val EXTRA_SEARCH_MODALITY_TYPE = "EXTRA_SEARCH_MODALITY_TYPE"
            private const val EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS =
                "EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS"
            private const val EXTRA_SOURCE_VIEW = "EXTRA_SOURCE_VIEW"
            const val EXTRA_MONETIZATION = "EXTRA_MONETIZATION"
            const val EXTRA_PERSONALIZATION = "EXTRA_PERSONALIZATION"
            private const val EXTRA_DIV_NUMBER = "EXTRA_DIV_NUMBER"
            private const val EXTRA_STORE_NUMBER = "EXTRA_STORE_NUMBER"
            private const val EXTRA_ESPOT = "EXTRA_ESPOT"
            const val EXTRA_ESPOT_NAME = "EXTRA_ESPOT_NAME"
            private const val EXTRA_ORDER_NUMBER = "EXTRA_ORDER_NUMBER"
            private const val EXTRA_DEEPLINK = "EXTRA_DEEPLINK"
            // Brands and keyword use plain lower-case keys rather than the EXTRA_ prefix, so
            // senders must use exactly these strings.
            private const val EXTRA_BRANDS = "brandName"
            const val EXTRA_KEYWORD = "keyword"
            private const val EXTRA_DEEPLINK_MODALITY = "EXTRA_DEEPLINK_MODALITY"

            // Missing booleans read as false and missing strings as null. The safe cast turns a
            // fulfillment extra of any other type into null.
            fun from(intent: Intent): Args = with(intent) {
                Args(
                    sourceView = getParcelableExtra(EXTRA_SOURCE_VIEW) ?: SourceView.NONE,
                    fulfillmentType = getSerializableExtra(
                        EXTRA_FULFILLMENT_TYPE
                    ) as? FulfillmentType,
                    deepLinkQuery = getStringExtra(EXTRA_EXTERNAL_SEARCH_PRODUCT_TERM),
                    searchModalityType = getStringExtra(EXTRA_SEARCH_MODALITY_TYPE),
                    excludeMostRelevantCoupons = getBooleanExtra(
                        EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS,
                        false
                    ),
                    divNumber = getStringExtra(EXTRA_DIV_NUMBER),
                    storeNumber = getStringExtra(EXTRA_STORE_NUMBER),
                    espot = getParcelableExtra(EXTRA_ESPOT),
                    espotName = getStringExtra(EXTRA_ESPOT_NAME),
                    monetization = getStringExtra(EXTRA_MONETIZATION),
                    personalization = getStringExtra(EXTRA_PERSONALIZATION),
                    isDeepLink = getBooleanExtra(EXTRA_DEEPLINK, false),
                    orderId = getStringExtra(EXTRA_ORDER_NUMBER),
                    isInStoreMode = getBooleanExtra("isInStoreComponent", false),
                    brands = getStringExtra(EXTRA_BRANDS),
                    keyword = getStringExtra(EXTRA_KEYWORD),
                    deeplinkModality = getStringExtra(EXTRA_DEEPLINK_MODALITY)
                )
            }
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "EspotSearchResultFragment"
        /**
         * Identifies the sign-in launch made for a signed-out deep link.
         */
        private const val DEEPLINK_AUTHENTICATION_REQUEST_CODE = 171
        /**
         * When a result with this code arrives, only the quantity-refresh event is fired.
         */
        private const val UPDATE_CART_AND_LIST_QTY_REQUEST_CODE = 2
    }
}
