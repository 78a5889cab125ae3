/*
 * Shows the How It Works tab of Best Customer Connect. It inflates a fixed layout, reports a page
 * analytics event on creation through the view model it shares with the host activity, and wires
 * two links inside the step-3 section. The FAQ icon opens the FAQ detail screen for this feature's
 * topic, and the customer service text opens the customer service screen. Each click first sends a
 * navigation analytics event whose usage context is a label read from resources.
 */
package com.taltelin.mobile.bestCustomerConnect.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.bestCustomerConnect.viewmodel.BestCustomerConnectViewModel
import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.moreinfo.FaqDetailFragmentActivity

import javax.inject.Inject

/**
 * Nested Tab view within the Best Customer Connect Fragment
 */
class HowitWorksFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels ties this to the host activity's store, so analytics go through the same
     * instance the activity and pager use.
     */
    private val viewModel: BestCustomerConnectViewModel by activityViewModels {
        viewModelFactory
    }

    companion object {
        @StringRes
        const val PAGE_TITLE = R.string.best_customer_connect_how_it_works_title
        fun newInstance() = HowitWorksFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, so it fires once per fragment instance and not again when only the
        // view is recreated.
        viewModel.sendInitAppScenarioAnalytics(AnalyticsPageName.BestCustomerConnect.HowItWorks)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.best_customer_connect_how_it_works, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view.findViewById<View>(R.id.layout_step_3)) {
            // The analytics event is sent before startActivity, so it is recorded before the
            // screen is left.
            findViewById<ImageView>(R.id.btn_faq).setOnClickListener {
                sendFaqNavigateAnalytics()
                val intent = FaqDetailFragmentActivity.buildFaqDetailIntent(
                    requireContext(),
                    getString(R.string.faq_topic_best_customer_connect),
                    true
                )
                startActivity(intent)
            }
        }

        // Looks up the same step-3 container again, and the search is scoped to that container.
        with(view.findViewById<View>(R.id.layout_step_3)) {
            findViewById<TextView>(R.id.tc_customer_service)
                .setOnClickListener {
                    sendCustomerServiceNavigateAnalytics()
                    val intent = CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(
                        requireContext()
                    )
                    requireActivity().startActivity(intent)
                }
        }
    }

    /**
     * Returns the same layout that onCreateView inflates.
     */
    @LayoutRes
    override fun getLayoutId() = R.layout.best_customer_connect_how_it_works

    private fun sendFaqNavigateAnalytics() {
        // The label is read at click time, so it follows the current locale, and is wrapped as a
        // custom usage context.
        val navigationContext = getString(R.string.best_customer_connect_faq)
        viewModel.sendStartNavigationFromHowItWorksAnalytics(
            UsageContext.Custom(navigationContext)
        )
    }

    private fun sendCustomerServiceNavigateAnalytics() {
        val navigationContext = getString(R.string.best_customer_connect_customer_service)
        viewModel.sendStartNavigationFromHowItWorksAnalytics(
            UsageContext.Custom(navigationContext)
        )
    }
}
