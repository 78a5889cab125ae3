/*
 * Lists FAQ topics from the activity-scoped FaqViewModel in a RecyclerView and routes each tap.
 * Every selection first passes the topic to the view model for a start-navigate analytics event. A
 * topic with no URL is then handed to the hosting activity, and a topic with a URL opens outside
 * the app. The adapter is built once in onCreate and attached to each new view in onViewCreated.
 */
package com.taltelin.mobile.moreinfo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.moreinfo.domain.FaqListTopic
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class FaqListFragment : AbstractFragment(), FaqListAdapter.AdapterHost, TaltelinContextProvider {

    override fun getLayoutId(): Int = R.layout.faq_list

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: FaqViewModel by activityViewModels { viewModelFactory }

    internal var skipAnalytics: Boolean = false
    private lateinit var adapter: FaqListAdapter
    /**
     * The cast fails on first use if the hosting activity does not implement FaqListFragmentHost.
     */
    private val host: FaqListFragmentHost
        get() = activity as FaqListFragmentHost

    /**
     * This interface will be called pass through to the parent of this fragment
     */
    interface FaqListFragmentHost {
        fun processSelectedFaq(skipAnalytics: Boolean, position: Int)
        var lastFaqSelected: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is first resolved here, so viewModelFactory must already be injected when
        // onCreate runs.
        adapter = FaqListAdapter(viewModel.topics.getTopics(), this)
        linearLayoutManager = LinearLayoutManager(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new layout manager is made for each view, because a LayoutManager can be attached to
        // only one RecyclerView and a recreated view would otherwise reuse the old one.
        linearLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.faqListView)
                .adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.faqListView)
                .layoutManager = linearLayoutManager
    }

    private lateinit var linearLayoutManager : LinearLayoutManager

    override fun getTaltelinContext(): TaltelinContext =
        super.getTaltelinContext()

    override fun updateActionBar() {
        requireActivity().setTitle(R.string.action_bar_help_description)
    }

    override fun onResume() {
        super.onResume()
        // Turns list taps back on each time the fragment resumes.
        adapter.canClickList = true
    }

    override fun selectFaq(topic: FaqListTopic, position: Int) {
        val title = getString(topic.title)
        viewModel.sendFaqStartNavigateScenario(title, topic.url, position, topic.title)
        // A null or blank URL, such as "", keeps navigation in the app. The title is stored on the
        // host before processSelectedFaq runs, so the host can read it.
        if (topic.url.isNullOrBlank()) {
            host.lastFaqSelected = getString(topic.title)
            host.processSelectedFaq(skipAnalytics, position)
        } else {
            launchExternalLink(topic)
        }
    }

    private fun launchExternalLink(topic: FaqListTopic) {
        // The assertion holds because selectFaq calls this only when the URL is not blank.
        val faqUrl: String = topic.url!!
        val url: String = viewModel.getConfiguredUrl(faqUrl)
        val uri: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            requireContext().startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            val snackbar = KdsSnackbar(
                lifecycleOwner = viewLifecycleOwner,
                container = requireView().findViewById(R.id.faqListView),
                message = requireContext().getString(R.string.error_no_browser_client)
            )
            snackbar.noAction()
        }
    }

    /**
     * The value is passed to the host on the next in-app selection.
     */
    fun setSkipAnalytics(skipAnalytics: Boolean) {
        this.skipAnalytics = skipAnalytics
    }
}
