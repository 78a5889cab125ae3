/*
 * Builds the LiveData of predictive search results. Terms from predictiveSearchChannel are
 * debounced by predictiveSearchDelay and then mapped by PredictiveSearchResultMapper. mapLatest
 * cancels a search still running when a newer term arrives.
 */
package com.taltelin.mobile.home.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.taltelin.mobile.home.search.model.ViewState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
internal class PredictiveSearchResultProvider(
    private val viewModel: BaseSearchViewModel
) : () -> LiveData<ViewState<*, *, *>> {

    override fun invoke(): LiveData<ViewState<*, *, *>> {
        return viewModel.predictiveSearchChannel.asFlow()
            .debounce(viewModel.predictiveSearchDelay)
            .mapLatest(PredictiveSearchResultMapper(viewModel))
            .asLiveData()
    }
}
