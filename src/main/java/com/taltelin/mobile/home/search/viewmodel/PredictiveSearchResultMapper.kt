/*
 * Runs the repository's suggestive search for a request whose term passes SearchValidator and
 * turns the Either into a ViewState. An invalid term yields None without calling the repository.
 */
package com.taltelin.mobile.home.search.viewmodel

import com.taltelin.mobile.components.search.SearchValidator
import com.taltelin.mobile.home.search.model.PredictiveSearchRequest
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.util.Either

internal class PredictiveSearchResultMapper(
    private val viewModel: BaseSearchViewModel
) : suspend (PredictiveSearchRequest) -> ViewState<*, *, *> {
    override suspend fun invoke(request: PredictiveSearchRequest): ViewState<*, *, *> {
        // The division and store numbers from the view model's intentArgs go with the request.
        if (SearchValidator.isValidSearchTerm(request.searchTerm)) {
            // Query the repository for predictive search suggestions.
            val either = viewModel.searchRepository.performSuggestiveSearch(
                predictiveSearchRequest = request,
                divNumber = viewModel.intentArgs.divNumber,
                storeNumber = viewModel.intentArgs.storeNumber
            )
            // Left becomes Error, with an empty string when no message is present. Right becomes
            // Success with its value.
            return when (either) {
                is Either.Left -> ViewState.Error(either.left() ?: "")
                is Either.Right -> ViewState.Success(either.right())
            }
        } else {
            return ViewState.None
        }
    }
}
