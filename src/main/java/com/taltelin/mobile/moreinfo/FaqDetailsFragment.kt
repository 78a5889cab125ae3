/*
 * Shows the FAQ entries for one topic, identified by a string resource id, in a vertical
 * RecyclerView. The topic comes from the arguments set by newInstance, or from saved state when
 * there are no arguments, and selects the list from FaqMap. Once the view exists, it reports the
 * topic to FaqViewModel and attaches the adapter.
 */
package com.taltelin.mobile.moreinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.moreinfo.domain.FaqMap
import javax.inject.Inject

class FaqDetailsFragment : AbstractFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Arguments survive recreation, so they take precedence. getInt yields 0 for a missing
        // key, so displayTopic is null only when there are neither arguments nor saved state;
        // FaqMap is then queried with 0.
        displayTopic = if (arguments != null) {
            arguments!!.getInt(FAQ_TOPIC)
        } else {
            savedInstanceState?.getInt(FAQ_TOPIC)
        }
        val faqContentArray = (displayTopic ?: 0)
            .let {
                FaqMap.getFaqList(it)
            }

        // Without a container no adapter is created, and the RecyclerView below is left with a
        // null adapter.
        adapter =
            if (container != null) FaqDetailsAdapter(faqContentArray, container.context, banner, lafSelectors) else null

        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topicId = this.displayTopic
        // This is skipped only when there are neither arguments nor saved state.
        if (topicId != null) {
            viewModel.sendFaqInitAppScenario(topicId)
        }
        view.findViewById<RecyclerView>(R.id.faq_recycler_view).apply {
            adapter = this@FaqDetailsFragment.adapter
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(FAQ_TOPIC, displayTopic ?: 0)
        super.onSaveInstanceState(outState)
    }

    /**
     * Created lazily from the injected factory, so viewModelFactory must be set before
     * onViewCreated first uses it.
     */
    private val viewModel by viewModels<FaqViewModel> { viewModelFactory }

    override fun getLayoutId(): Int {
        return R.layout.app_faq_recycler_view
    }

    private var adapter: FaqDetailsAdapter? = null

    private var displayTopic: Int? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    companion object {
        const val FAQ_TOPIC = "faqtopic"
        fun newInstance(@StringRes topic: Int) =
            FaqDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt(FAQ_TOPIC, topic)
                }
            }
    }
}
