/*
 * Builds the LiveData of Empathy suggestions from the view model's empathyPredictiveSearchChannel.
 * Each query waits out empathySuggestionsDelay and then goes through
 * EmpathyPredictiveSearchMapper. If a newer query gets through the debounce, mapLatest cancels any
 * lookup still running.
 */
package com.taltelin.mobile.home.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.taltelin.mobile.home.search.model.EmpathyPredictiveSearchData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
internal class EmpathyPredictiveSearchLiveDataProvider(
    private val viewModel: BaseSearchViewModel
) : (() -> LiveData<EmpathyPredictiveSearchData>) {

    override fun invoke(): LiveData<EmpathyPredictiveSearchData> {
        return viewModel.empathyPredictiveSearchChannel.asFlow()
            .debounce(viewModel.empathySuggestionsDelay)
            .mapLatest(EmpathyPredictiveSearchMapper(viewModel))
            .asLiveData()
    }
}
