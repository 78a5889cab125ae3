/*
 * Shows a horizontal row of related tag buttons for a search screen, fed by a view model shared
 * with the host activity. Each suggestion update is merged into the fragment's own list, which
 * keeps only the selected tags, and the list is passed to the adapter. A tap runs the search
 * through the view model, replaces the list with the view model's sorted copy and redraws the row.
 */
package com.taltelin.mobile.home.search.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagSuggestions
import com.taltelin.mobile.components.search.LinearLayoutManagerWrapper
import com.taltelin.mobile.databinding.QuickFilterViewBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.search.relatedTags.RelatedTagsAdapter
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import javax.inject.Inject

class RelatedTagsFragment : AbstractFragment() {

    companion object {
        const val EXTRA_SEARCH_TYPE = "EXTRA_SEARCH_TYPE"
        const val FRAGMENT_TAG = "RelatedFragment"
        /**
         * onCreate reads this argument back, falling back to 1 when the arguments or the key are
         * absent.
         */
        fun buildRelatedTagsFragment(searchType: Int = 1): RelatedTagsFragment {
            return RelatedTagsFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_SEARCH_TYPE, searchType)
                }
            }
        }
    }
    private var _binding: QuickFilterViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!
    private lateinit var relatedTagsAdapter: RelatedTagsAdapter
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private var searchType: Int = 1

    /**
     * Scoped to the activity, so sibling fragments get the same instance; the injected factory
     * must be set before the first access.
     */
    private val viewModel by activityViewModels<BaseSearchViewModel>(
        factoryProducer = { viewModelFactory }
    )

    override fun getLayoutId(): Int =
        R.layout.quick_filter_view

    /**
     * Lives on the fragment rather than the view, so it survives view recreation.
     */
    private var relatedTagList = EmpathyRelatedTagSuggestions()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchType = arguments?.getInt(EXTRA_SEARCH_TYPE, 1) ?: 1
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = QuickFilterViewBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        relatedTagsAdapter = RelatedTagsAdapter(this::onRelatedTagsSelected)
        binding.quickFilters.let {
            it.layoutManager = LinearLayoutManagerWrapper(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = relatedTagsAdapter
        }
        viewModel.relatedTagsSuggestions.observe(viewLifecycleOwner, Observer { result ->
            // Aggiorna i tags
            relatedTagList.relatedTags.retainAll(relatedTagList.relatedTags.filter { it.isSelected })
            // For example, with [A selected, B, C] and new tags [D, E], the list becomes [A, D,
            // E].
            relatedTagList.relatedTags.addAll(result.data.relatedTags)
            relatedTagsAdapter.setButtonList(relatedTagList)
        })
    }

    private fun onRelatedTagsSelected(tagIndex: Int, isSelected: Boolean) {
        // Runs before sorting, so tagIndex still points into the order the adapter showed.
        viewModel.performRelatedTagsSearch(relatedTagList, tagIndex)
        relatedTagList = viewModel.sortRelatedTagsList(isSelected, relatedTagList, tagIndex)
        relatedTagsAdapter.setButtonList(relatedTagList)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not kept alive.
        _binding = null
    }
}
