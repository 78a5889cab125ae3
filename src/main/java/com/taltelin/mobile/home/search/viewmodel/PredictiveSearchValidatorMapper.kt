package com.taltelin.mobile.home.search.viewmodel

import com.taltelin.mobile.components.search.SearchValidator
import com.taltelin.mobile.home.search.model.PredictiveSearchData
import com.taltelin.mobile.home.search.model.PredictiveSearchRequest
import com.taltelin.mobile.home.search.model.ViewState

/**
 * Validates the predictive search requests as they stream-in.
 * Each search term is remembered as the previous one; a valid term
 * yields a loading state, an invalid one an empty successful result.
 */
internal class PredictiveSearchValidatorMapper(
    private val viewModel: BaseSearchViewModel
) : suspend (PredictiveSearchRequest) -> ViewState<*, *, *> {

    override suspend fun invoke(request: PredictiveSearchRequest): ViewState<*, *, *> {
        // The term is recorded before validation, so invalid terms are remembered too.
        viewModel.previousPredictiveSearchTerm = request.searchTerm
        return if (SearchValidator.isValidSearchTerm(request.searchTerm)) {
            ViewState.Loading(request.searchTerm)
        } else {
            // An invalid term clears the suggestions by yielding an empty successful result
            // instead of an error.
            ViewState.Success(PredictiveSearchData(request.searchTerm))
        }
    }
}
