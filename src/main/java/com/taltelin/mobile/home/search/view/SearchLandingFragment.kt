/*
 * Shows the search landing screen. It holds a child fragment of product categories, a list of
 * predictive suggestions and past searches, and a no-results notice with a tappable term. It
 * shares the activity-scoped search view model: intent arguments are read from it in onCreate
 * before the categories fragment is built, and predictive results are observed once the view
 * exists. Tapping a suggestion or the no-results link sets the view model's search bar text and
 * click event. Clearing history empties the stored list, refreshes the adapter and sends
 * analytics.
 */
package com.taltelin.mobile.home.search.view

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PredictiveOption
import com.taltelin.mobile.databinding.FragmentSearchLandingBinding
import com.taltelin.mobile.home.search.SearchResultItemAdapter
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.home.search.model.SearchItemType
import com.taltelin.mobile.home.search.model.toSearchItems
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import com.taltelin.mobile.search.category.ui.ProductSearchCategoriesFragment
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setText
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

class SearchLandingFragment : ViewBindingFragment<FragmentSearchLandingBinding>(FragmentSearchLandingBinding::inflate) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so this fragment shares state with it. The factory must be
     * injected before the first access, which happens in onCreate.
     */
    private val viewModel: BaseSearchViewModel by activityViewModels { viewModelFactory }

    private lateinit var searchResultItemAdapter: SearchResultItemAdapter
    /**
     * Holds defaults until onCreate copies the view model's arguments.
     * addProductSearchCategoriesFragment reads this field, so it must run after that copy.
     */
    private var intentArgs: SearchIntentArgs = SearchIntentArgs()
    /**
     * Last term from the predictive results, sent as the original term in click events. A tap
     * before any result arrives reports an empty term.
     */
    private var searchTerm: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentArgs = viewModel.intentArgs
        addProductSearchCategoriesFragment()
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created anew for each view. onResume and clearPreviousSearches use it and would fail on
        // the lateinit field if called before this line.
        searchResultItemAdapter = SearchResultItemAdapter(::onItemClick, ::clearPreviousSearches)

        viewModel.empathyPredictiveSearchLiveData.observe(viewLifecycleOwner) {
            searchTerm = it.searchTerm
            // The notice and header show only when this flag is true and the term is non-empty.
            handleNoSearchResponse(it.searchTerm, it.noResultFromEmpathy())
            searchResultItemAdapter.updateSuggestions(it)
        }

        // Fills history before the list is attached. onResume reloads it so that searches made
        // elsewhere appear on return.
        searchResultItemAdapter.updateHistoryData(viewModel.getDeepSearchHistory().toSearchItems())

        // Setup the RecyclerView
        binding.searchItems.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchResultItemAdapter
        }

        searchResultItemAdapter.notifyDataSetChanged()
        // Hide the keyboard as soon as the user scrolls
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, _, _, _ -> GUIUtil.hideSoftKeyboard(v) }
        )
    }

    override fun onResume() {
        super.onResume()
        searchResultItemAdapter.updateHistoryData(viewModel.getDeepSearchHistory().toSearchItems())
    }

    private fun addProductSearchCategoriesFragment() {
        val sourceView = intentArgs.sourceView
        val fulfillmentType = intentArgs.fulfillmentType
        val modality = intentArgs.modalityType

        val categoriesFragment = ProductSearchCategoriesFragment.build(
            sourceView,
            fulfillmentType,
            intentArgs.divNumber,
            intentArgs.storeNumber,
            modality,
            intentArgs.orderId
        )
        // Using replace rather than add leaves one categories fragment in the container even when
        // onCreate runs again.
        childFragmentManager.beginTransaction().replace(
            R.id.categoriesFragmentContainer,
            categoriesFragment,
            "CategoryFilterFragment"
        ).commit()
    }

    private fun handleNoSearchResponse(
        searchTerm: String,
        shouldShowResults: Boolean = true
    ) {
        // Wraps the term in double quotes for the link text, so milk becomes "milk".
        val termToBeHyperLinked = "\"" + searchTerm + "\""
        binding.predictiveSearchNoResults.apply {
            setText(
                R.string.home_no_empathy_suggestion_results,
                searchTerm
            )
            // For example, the term milk with the flag true gives VISIBLE, while an empty term or
            // a false flag gives GONE.
            visibility = when {
                shouldShowResults && searchTerm.isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            }
            addLink(termToBeHyperLinked) {
                // A tap on the link searches the same term with no predictive option, so it counts
                // as a plain suggestion.
                onItemClick(itemSearchTerm = searchTerm)
            }
        }
        binding.predictiveSearchNoResultsHeader.visibility = when {
            searchTerm.isEmpty() || !shouldShowResults -> View.GONE
            else -> View.VISIBLE
        }
        // This follows the same rule as the alert, so it fires only when the alert is shown.
        if (shouldShowResults && searchTerm.isNotEmpty()) {
            viewModel.sendEmpathyErrorDisplayAlertAnalytics()
        }
    }

    private fun onItemClick(
        itemSearchTerm: String,
        predictiveOption: PredictiveOption? = null,
        itemIndex: Int? = null,
        originalSearchTerm: String = ""
    ) {
        // A null option, or any option other than these two, is treated as a plain suggestion.
        val searchType = when (predictiveOption) {
            PredictiveOption.Trending -> SearchItemType.TRENDING_ITEM
            PredictiveOption.WhatsNext -> SearchItemType.WHAT_NEXT_ITEM
            else -> SearchItemType.SUGGESTION_ITEM
        }
        viewModel.updateSearchBarText(SearchItem(itemSearchTerm, searchType))
        val suggestionClickEvent = EmpathyClickEvent(
            itemSearchTerm,
            predictiveOption,
            itemIndex,
            searchTerm
        )
        // Assigned after the search bar text is updated, so the bar already holds the term when
        // the event is published.
        viewModel.suggestionClickEvent.value = suggestionClickEvent
    }

    /**
     * Order matters here: the store is cleared first and then re-read, so the adapter shows the
     * now-empty history before the clear-all analytics are sent.
     */
    private fun clearPreviousSearches() {
        viewModel.clearDeepSearchHistory()
        searchResultItemAdapter.updateHistoryData(viewModel.getDeepSearchHistory().toSearchItems())
        viewModel.sendClearAllAnalytics()
    }

    companion object {
        const val TAG = "SearchLandingFragment"
        const val EXTRA_MODALITY = "EXTRA_MODALITY"
        const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
        @JvmStatic
        fun build(): SearchLandingFragment {
            return SearchLandingFragment()
        }
    }
}
