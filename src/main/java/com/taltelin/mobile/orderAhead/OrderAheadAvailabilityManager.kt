package com.taltelin.mobile.orderAhead

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.BootstrapNotifier
import com.taltelin.mobile.util.BootstrapNotifier.STATUS
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Class responsible for observing and providing updates for the availability of Order Ahead.
 */
@Reusable
class OrderAheadAvailabilityManager @Inject constructor(
    private val lafSelectors: LAFSelectors,
    private val toggles: Toggles,
    internal val storeRepository: StoreRepository,
    private val bootstrapNotifier: BootstrapNotifier,
    internal val component: OrderAheadComponent
) : LifecycleObserver {

    /** Division code that Order Ahead is available for, or null if disabled */
    var divisionCode: String? = null

    private val _availabilityUpdateLiveData = MutableLiveData<Unit>()
    /**
     * A LiveData that can be observed for updates to determine a "refresh" of Order Ahead
     * is needed.
     */
    val availabilityUpdateLiveData: LiveData<Unit> = _availabilityUpdateLiveData

    /**
     * Held in a field so the same instance passed to observeForever can be removed on pause.
     */
    private val bootstrapRefreshObserver = Observer<STATUS> { status ->
        onBootstrapRefresh(status)
    }

    init {
        // Registers on the process lifecycle, so resume and pause follow the whole app rather than
        // one screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Called when the application starts resuming.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun applicationResumed() {
        // observeForever is paired with removal on pause so updates are only received while the
        // app is in the foreground.
        bootstrapNotifier.bootstrapSingleEvent.observeForever(bootstrapRefreshObserver)
    }

    /**
     * Called when the application starts pausing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun applicationPaused() {
        bootstrapNotifier.bootstrapSingleEvent.removeObserver(bootstrapRefreshObserver)
    }

    /**
     * Bootstrap refresh occurred, so poll the store repository to see if we
     * can now support Order Ahead at the current store.
     */
    @VisibleForTesting
    fun onBootstrapRefresh(status: STATUS) {
        // Null when there is no store, the bootstrap failed, or the toggle is off; any of these
        // clears divisionCode below.
        val storeId = lafSelectors.storeId()
            ?.takeIf { status == STATUS.SUCCESS }
            ?.takeIf { toggles[Toggle.OrderAhead].isEnabled }

        // launch never returns null, so once a store id exists this always returns early and the
        // fallback below runs only without one.
        if (storeId != null && GlobalScope.launch {
                try {
                    val result = storeRepository.checkStoreAvailability(
                        storeId.toString()
                    )
                    // A non-success result clears divisionCode and notifies observers, so the
                    // previous store's availability is not kept.
                    if (result.status == BaseModel.Status.SUCCESS) {
                        divisionCode = result.divisionCode
                        // Reset here, and the update posted from the background thread via
                        // postValue, after the division code is stored.
                        component.isStoreSelectedFromOrderAhead = false
                        _availabilityUpdateLiveData.postValue(Unit)
                    } else {
                        divisionCode = null
                        _availabilityUpdateLiveData.postValue(Unit)
                    }
                } catch (e: Exception) {
                    // Any failure disables Order Ahead and notifies observers.
                    divisionCode = null
                    _availabilityUpdateLiveData.postValue(Unit)
                }
            } != null
        ) {
            return
        }

        divisionCode = null
        _availabilityUpdateLiveData.postValue(Unit)
    }

    /**
     * Checks if Order Ahead is available for the current store.
     */
    fun isAvailable() = toggles[Toggle.OrderAhead].isEnabled && divisionCode != null
}
