/*
 * Shows the FAQ content for one topic string, passed in the arguments by buildFaqFragment. In
 * onCreateView the topic is tested against seven custom-topic strings; a match looked up through
 * FaqTopicFactory inflates that topic's own layout into the content container, and any other case
 * adds a FaqDetailsFragment child built from FaqMap instead. faqTopic is set in onCreateView and
 * read in onStart, so the view model's init scenario is sent only for custom topics and only after
 * the view exists. On every resume the activity title is rebuilt from the same argument.
 */
package com.taltelin.mobile.moreinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.moreinfo.domain.FaqMap
import javax.inject.Inject

class FaqFragment : AbstractFragment() {

    companion object {
        private const val FAQ_TYPE = "faqType"

        /**
         * The topic goes into the arguments, so it survives recreation, while skipAnalytics is an
         * in-memory field that returns to false on a recreated instance.
         */
        fun buildFaqFragment(faqTopic: String?, skipAnalytics: Boolean): FaqFragment {
            val fragment = FaqFragment()
            val bundle = Bundle().apply {
                putString(FAQ_TYPE, faqTopic)
            }
            fragment.arguments = bundle
            fragment.skipAnalytics = skipAnalytics

            return fragment
        }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var banner: TaltelinBanner

    private val viewModel: FaqViewModel by viewModels { viewModelFactory }

    private var faqTopic: FaqTopicFactory.FaqTopic? = null

    private var skipAnalytics = false

    /**
     * Re-read from the arguments on each access; it is null when there are no arguments or no
     * topic string was passed.
     */
    private val faqValue get() = arguments?.getString(FAQ_TYPE)

    override fun onResume() {
        super.onResume()
        updateActionBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.app_faq_frame, container, false)

        // A null faqValue, or a string none of the custom topics match, leaves faqTopic null, and
        // that null is what chooses the default branch below.
        faqTopic = faqValue?.takeIf { isCustomFAQViews(faqValue.orEmpty()) }
            ?.let { faqTopicId ->
                FaqTopicFactory.findTopic(requireContext(), faqTopicId)
            }

        faqTopic?.let { topic ->
            // topic found so inflate topic layout
            val topicView = FaqTopicFactory.inflateFAQContentLayout(
                taltelinContext,
                banner,
                requireContext(),
                topic
            )
            (rootView.findViewById<View>(R.id.faq_content_container) as FrameLayout)
                .addView(topicView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        } ?: run {
            // nothing found, so show default faq layout
            // The child fragment is added only when the container has none, so a recreated view
            // reuses the restored FaqDetailsFragment.
            if (childFragmentManager.findFragmentById(R.id.faq_content_container) == null) {
                val detailsFragment = childFragmentManager.beginTransaction()
                detailsFragment.add(
                    R.id.faq_content_container,
                    FaqDetailsFragment.newInstance(FaqMap.getTopic(requireContext(), faqValue))
                )
                detailsFragment.commit()
            }
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()

        // Only non-null after onCreateView took the custom-topic branch, so a default
        // FaqDetailsFragment screen sends no scenario from here.
        faqTopic?.let { viewModel.sendFaqInitAppScenario(it.getTopic()) }
    }

    /**
     * Matching is exact string equality against seven string resources, so it follows whatever
     * those resources hold in the current locale.
     */
    private fun isCustomFAQViews(
        faqTopic: String
    ) = (
        faqTopic == getString(R.string.faq_topic_krogerpay) ||
            faqTopic == getString(R.string.faq_topic_coupons) ||
            faqTopic == getString(R.string.faq_topic_lists) ||
            faqTopic == getString(R.string.faq_topic_clicklist_pickup) ||
            faqTopic == getString(R.string.faq_topic_clicklist_delivery) ||
            faqTopic == getString(R.string.faq_topic_pharmacy) ||
            faqTopic == getString(R.string.faq_topic_best_customer_connect)
        )

    override fun updateActionBar() {
        // Runs on every resume, so the title is set again whenever this fragment comes back to the
        // front.
        requireActivity().setTitle(getString(R.string.faq_heading_prefix, faqValue))
    }
}
