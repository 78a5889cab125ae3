package com.taltelin.mobile.home.espot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.espot.EspotService
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.EspotAnalyticsWrapper
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel for the HomeActivity eSpot
 */
internal class ESpotBannerViewModel @Inject constructor(
    private val espotService: EspotService,
    private val espotAnalyticsWrapper: EspotAnalyticsWrapper,
    private val inStoreComponentUtils: InStoreComponentUtils
) : ViewModel() {

    private val _bannerEspotsLiveList = MutableLiveData<Espot>()
    val bannerEspotsLiveList: LiveData<Espot> = _bannerEspotsLiveList

    /**
     * Placement strings are passed to getEspots as they stand. Each call starts a new coroutine,
     * and since onResume calls this, every resume refetches.
     */
    fun fetchBannerEspotList(): Job = viewModelScope.launch {
        // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared and
        // no value is posted after that.
        fetchBannerEspot(
            espotService.getEspots(
                "TOP",
                "start_my_cart",
                "INSTORE_HOME",
                "BANNER"
            )
        )
    }

    /**
     * Only the first espot is published. A null or empty list posts nothing, so observers keep the
     * last value they received.
     */
    private fun fetchBannerEspot(espots: List<Espot>?) {
        // postValue is used because this may run off the main thread. Several posts before the
        // main thread runs may collapse into the last one.
        espots?.firstOrNull()?.let { espot ->
            _bannerEspotsLiveList.postValue(espot)
        }
    }

    /**
     * To send the eSpot click Analytics
     *
     * @param espot Espot which was clicked
     * @param componentName EspotComponent value to be set
     * @param zeroBasedPosition Position of the Espot
     */
    fun sendEspotClickAnalytics(
        espot: Espot,
        componentName: EspotComponent,
        zeroBasedPosition: Int? = null
    ) {
        // Page name is resolved at send time, so a change in the in-store flag while the screen
        // stays open is reflected in later events.
        espotAnalyticsWrapper.sendEspotClickAnalytics(
            espot,
            getAnalyticPageName(),
            componentName,
            zeroBasedPosition
        )
    }

    /**
     * To send the eSpot load Analytics
     *
     * @param espot Espot which was loaded
     * @param componentName MakeAGoodImpressionComponent value to be set
     * @param zeroBasedPosition Position of the Espot
     */
    fun sendEspotLoadAnalytics(
        espot: Espot,
        componentName: MakeAGoodImpressionComponent,
        zeroBasedPosition: Int? = null,
    ) {
        espotAnalyticsWrapper.sendEspotLoadAnalytics(
            espot,
            getAnalyticPageName(),
            componentName,
            zeroBasedPosition
        )
    }

    /**
     * To send the eSpot end Analytics
     *
     * @param espot Espot which was loaded
     * @param componentName MakeAGoodImpressionComponent value to be set
     * @param duration Duration for which Espot was shown
     * @param zeroBasedPosition Position of the Espot
     */
    fun sendEspotEndAnalytics(
        espot: Espot,
        componentName: MakeAGoodImpressionComponent,
        duration: Int,
        zeroBasedPosition: Int? = null,
    ) {
        espotAnalyticsWrapper.sendEspotEndAnalytics(
            espot,
            getAnalyticPageName(),
            componentName,
            duration,
            zeroBasedPosition
        )
    }

    /**
     * Given the state of the InStore flag return back the AnalyticsPageName for the espot
     *
     * @return [AnalyticsPageName.HomePages] indicating if user is on [AnalyticsPageName.HomePages.Home]
     * or [AnalyticsPageName.HomePages.InStore]
     */
    private fun getAnalyticPageName(): AnalyticsPageName.HomePages = if (inStoreComponentUtils.isInStoreActive) {
        // InStore is reported whenever in-store mode is active, even though the same fragment
        // layout is used.
        AnalyticsPageName.HomePages.InStore
    } else {
        AnalyticsPageName.HomePages.Home
    }
}
