package com.taltelin.mobile.instore.map.interactors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.instore.map.models.InStoreProduct
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Carries what the in-store map shows from the screens that change it (search) to the map.
 */
@Singleton
class MapStateChanger @Inject constructor() {

    private val _mapState = MutableLiveData<MapState>()

    /** The latest state the map is asked to show. */
    val mapState: LiveData<MapState> get() = _mapState

    fun updateMapState(state: MapState) {
        _mapState.postValue(state)
    }

    /** What the map shows. */
    sealed class MapState {
        /** The products a search found, to be marked on the map. */
        data class SearchedProducts(
            val searchTerm: String,
            val products: List<InStoreProduct>,
            val productSearchId: String,
            val empathyClickEvent: EmpathyClickEvent?
        ) : MapState()
    }
}
