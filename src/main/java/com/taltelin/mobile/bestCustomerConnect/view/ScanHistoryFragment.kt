/*
 * Shows the user's scan history in a vertical list backed by a view model shared with the host
 * activity. Each resume asks the view model to fetch the history. The fragment observes two
 * streams: loading shows or hides the loader, and the list replaces the adapter's items. Tapping
 * an item sends click analytics, then opens an in-app deep link built from the item's scanUrlId.
 */
package com.taltelin.mobile.bestCustomerConnect.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.bestCustomerConnect.adapter.ScanHistoryAdapter
import com.taltelin.mobile.bestCustomerConnect.model.ScanItem
import com.taltelin.mobile.bestCustomerConnect.viewmodel.BestCustomerConnectViewModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

class ScanHistoryFragment : AbstractFragment() {

    companion object {
        @JvmField
        val PAGE_TITLE: Int = R.string.best_customer_connect_scan_history_title

        fun newInstance(): ScanHistoryFragment {
            return ScanHistoryFragment()
        }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so the host activity and its other fragments share this instance;
     * viewModelFactory must be injected before the first access.
     */
    private val viewModel by activityViewModels<BestCustomerConnectViewModel> { viewModelFactory }

    /**
     * Created lazily on first use in onViewCreated; the click handler receives the tapped item and
     * its adapter position.
     */
    private val scanHistoryAdapter by lazy {
        ScanHistoryAdapter({
                scanItem: ScanItem, clickPosition: Int ->
            viewModel.sendScanItemClickScenarioAnalytics(
                AnalyticsPageName.BestCustomerConnect.History,
                ComponentName.ScannedItems,
                clickPosition,
                scanItem
            )
            // The URL is resolved by the view model and opened with ACTION_VIEW, so whichever
            // activity handles that URI receives it.
            val url = viewModel.getInAppDeepLinkUrl(scanItem.scanUrlId)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        })
    }

    @LayoutRes
    override fun getLayoutId(): Int =
        R.layout.best_customer_connect_scan_history_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so it fires once per fragment instance rather than on each view
        // recreation or resume.
        viewModel.sendInitAppScenarioAnalytics(AnalyticsPageName.BestCustomerConnect.History)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.best_customer_connect_scan_history_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Change animations are turned off so rebinding after a full refresh does not crossfade
        // every row.
        getView()!!.findViewById<RecyclerView>(R.id.scan_history_recyclerView).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = scanHistoryAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // Observers bound to viewLifecycleOwner are dropped when the view is destroyed, avoiding
        // updates to a dead view.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            getView()!!.findViewById<FrameLayout>(R.id.scan_history_loader)
                .visibility = if (it) { View.VISIBLE } else { View.GONE }
        })
        viewModel.scanHistoryList.observe(viewLifecycleOwner, Observer {
            // A null or empty list is ignored, so previously shown items stay on screen.
            if (!it.isNullOrEmpty()) {
                scanHistoryAdapter.apply {
                    scanItemsList = it
                    notifyDataSetChanged()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume refreshes the list after returning from an opened deep link.
        viewModel.getScanHistory()
    }
}
