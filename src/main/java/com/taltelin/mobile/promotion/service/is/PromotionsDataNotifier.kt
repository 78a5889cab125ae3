package com.taltelin.mobile.promotion.service.`is`

import androidx.lifecycle.LiveData
import com.taltelin.mobile.viewmodel.MultiObserverSingleLiveEvent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This notifier is used to convey whether a promotions data update is successful or failed
 */
@Singleton
class PromotionsDataNotifier @Inject constructor() {

    enum class STATUS {
        SUCCESS,
        FAILURE
    }

    /**
     * Multi-observer single event, so each status is delivered as a one-off notification rather
     * than replayed state.
     */
    private val promotionsLiveData = MultiObserverSingleLiveEvent<STATUS>()
    fun getPromotionsNotifier(): LiveData<STATUS> {
        return promotionsLiveData
    }

    fun promotionsUpdated(status: STATUS) {
        // postValue lets any thread report status; delivery happens on the main thread.
        promotionsLiveData.postValue(status)
    }
}
