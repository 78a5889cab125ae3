package com.taltelin.mobile.espot.viewmodel

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.network.ESpotInteractor
import com.taltelin.mobile.espot.util.EspotAnalyticsWrapper
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The top-of-aisle eSpot of a list: loads it, says whether to show it, and reports it shown, seen
 * for how long, and tapped.
 */
class ESpotToaViewModel @Inject constructor(
    private val interactor: ESpotInteractor,
    private val analyticsWrapper: EspotAnalyticsWrapper
) : ViewModel() {

    private val _showESpotToa = MutableLiveData<Espot?>()

    /** The eSpot to show at the top of the list, or null to show none. */
    val showESpotToa: LiveData<Espot?> = _showESpotToa

    /** The link of the eSpot the shopper tapped. */
    val goToESpotToaEvent = SingleLiveEvent<String>()

    private var scope: ESpotAnalyticsScope? = null
    private var shownSince = 0L
    private var reportedSeen = false

    /** Loads the eSpot [request] asks for, cropped for [deviceType], on the page [scope] names. */
    fun loadToa(request: ESpotRequest, deviceType: String, scope: ESpotAnalyticsScope) {
        this.scope = scope
        viewModelScope.launch {
            _showESpotToa.value = interactor.getToaEspot(request, deviceType)
        }
    }

    /** Reports the eSpot shown, the first time it scrolls into view. */
    fun onESpotToaVisible() {
        val espot = _showESpotToa.value ?: return
        val scope = scope ?: return
        if (reportedSeen) return
        reportedSeen = true
        shownSince = SystemClock.elapsedRealtime()
        analyticsWrapper.sendEspotLoadAnalytics(espot, scope.pageName, MakeAGoodImpressionComponent.Espot)
    }

    /** The shopper tapped the eSpot: reports it and opens its link. */
    fun onESpotToaClicked() {
        val espot = _showESpotToa.value ?: return
        scope?.let { analyticsWrapper.sendEspotClickAnalytics(espot, it.pageName, EspotComponent.Espot) }
        espot.url?.let { goToESpotToaEvent.value = it }
    }

    /** Reports how long the eSpot was in view, once it has been seen. */
    fun sendEspotEndAnalytics() {
        val espot = _showESpotToa.value ?: return
        val scope = scope ?: return
        if (!reportedSeen) return
        reportedSeen = false
        val seconds = ((SystemClock.elapsedRealtime() - shownSince) / MILLIS_PER_SECOND).toInt()
        analyticsWrapper.sendEspotEndAnalytics(espot, scope.pageName, MakeAGoodImpressionComponent.Espot, seconds)
    }

    private companion object {
        const val MILLIS_PER_SECOND = 1000L
    }
}
