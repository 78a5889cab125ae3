/*
 * Builds a second LiveData over predictiveSearchChannel with no debounce. It runs
 * PredictiveSearchValidatorMapper on each term, so the loading or empty state shows at once.
 */
package com.taltelin.mobile.home.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.taltelin.mobile.home.search.model.ViewState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal class PredictiveSearchValidatorProvider(
    private val viewModel: BaseSearchViewModel
) : () -> LiveData<ViewState<*, *, *>>{

    override fun invoke(): LiveData<ViewState<*, *, *>> {
        return viewModel.predictiveSearchChannel.asFlow()
            .mapLatest(PredictiveSearchValidatorMapper(viewModel))
            .asLiveData()
    }
}
