/*
 * Runs the product and department search for the current store and exposes its state as four
 * LiveData streams that the view observes. search() first cancels any running lookup, then sorts
 * the query by length: it shows a hint, clears every flag, or launches a repository lookup in
 * viewModelScope. A successful lookup is mapped through viewMapper together with the store's
 * departments before it is posted. A failed or empty lookup posts the no-result state instead.
 */
package com.taltelin.mobile.orderAhead.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.model.Search
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.SearchRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderAheadSearchViewModel @Inject constructor(
    private val component: OrderAheadComponent,
    private val viewMapper: OrderAheadViewMapper,
    private val searchRepository: SearchRepository,
    private val analytics: OrderAheadAnalytics
) :
    ViewModel() {

    companion object {
        /**
         * A non-empty query shorter than this shows the hint and skips the repository. For
         * example, "ab" (2 characters) shows the hint, while "abc" (3) searches.
         */
        private const val MINIMUM_REQUIRED_CHARACTER_FOR_SEARCH = 3
    }

    /**
     * Handle to the running lookup, kept so that search() and onCleared() can cancel it.
     */
    private var searchJob: Job? = null

    private val _isSearchInfo = MutableLiveData<Boolean>()
    val isSearchInfo: LiveData<Boolean> = _isSearchInfo

    private val _searchResult = MutableLiveData<Boolean>()
    val searchResult: LiveData<Boolean> = _searchResult

    private val _isNoSearchResult = MutableLiveData<Boolean>()
    val isNoSearchResult: LiveData<Boolean> = _isNoSearchResult

    private val _search = MutableLiveData<Search?>()
    val search: LiveData<Search?> = _search

    private var searchQuery = ""

    private fun searchQuery(query: String) {
        searchQuery = query

        // The coroutine runs in viewModelScope, so each state change is delivered with postValue.
        searchJob = viewModelScope.launch {
            try {
                val model = searchRepository.searchProductsOrDepartments(component.currentStore.number, query)

                // A SUCCESS status with both department groups and products empty counts as no
                // result. Throwing sends that case to the same catch branch as a repository
                // failure.
                val searchModel = if (model.status == BaseModel.Status.SUCCESS &&
                    (model.departmentGroups.isNotEmpty() || model.products.isNotEmpty())
                ) {
                    model
                } else {
                    throw Exception()
                }

                // The store's whole department list is mapped and handed to viewMapper together
                // with the search model.
                val departmentList: List<Department> =
                    component.departments.map { department -> viewMapper.convert(department) }

                _searchResult.postValue(true)
                _isNoSearchResult.postValue(false)
                _search.postValue(viewMapper.convert(searchModel, departmentList))

                // Runs only after a non-empty result has been posted, and reports the number of
                // products found.
                analytics.sendSearchAnalytics(query, searchModel.products.size)
            } catch (e: CancellationException) {
                // search was cancelled; leave the current state untouched
            } catch (e: Exception) {
                // Reached on a repository exception and on the unsuccessful or empty case thrown
                // above. It shows the no-result state and hides both the hint and the result list.
                _isNoSearchResult.postValue(true)
                _isSearchInfo.postValue(false)
                _searchResult.postValue(false)
            }
        }
    }

    fun search(searchQuery: String) {
        // Cancels first, so an older lookup does not keep running after the query changes,
        // including when the new query is too short to search.
        searchJob?.cancel()

        when {
            searchQuery.length >= MINIMUM_REQUIRED_CHARACTER_FOR_SEARCH -> {
                _isSearchInfo.postValue(false)
                searchQuery(searchQuery)
            }
            // One or two characters: shows the hint and hides both the result and no-result
            // states.
            searchQuery.isNotEmpty() -> {
                _isSearchInfo.postValue(true)
                _isNoSearchResult.postValue(false)
                _searchResult.postValue(false)
            }
            else -> {
                // An empty query sets all three flags to false, while search keeps its last posted
                // value.
                _isSearchInfo.postValue(false)
                _isNoSearchResult.postValue(false)
                _searchResult.postValue(false)
            }
        }
    }

    fun sendViewProductDetailsAnalytics(product: Product, position: Int) {
        analytics.sendViewProductDetailsFromSearchAnalytics(product, position)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any lookup that is still running when the view model is destroyed.
        searchJob?.cancel()
    }
}
