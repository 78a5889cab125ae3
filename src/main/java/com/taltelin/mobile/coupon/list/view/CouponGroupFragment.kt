/*
 * Shows one coupons tab. The tab type travels in the arguments as its enum name, and onViewCreated
 * passes it to CouponListViewModel.load. The coupons LiveData fills a CouponAdapter, whose clicks
 * go to toggleClip, which reloads on success. One TextView shows both the empty-list text and the
 * view model's messages.
 */
package com.taltelin.mobile.coupon.list.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.coupon.list.viewmodel.CouponListViewModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * One tab of the coupons screen: its coupons, clipped to the shopper's card or unclipped from it.
 */
class CouponGroupFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to this fragment instance, so each tab keeps its own;
     * viewModelFactory must be injected before the first access.
     */
    private val viewModel by viewModels<CouponListViewModel> { viewModelFactory }

    /**
     * The lambda reads viewModel only when a row is clicked, so building the adapter before
     * injection is fine.
     */
    private val adapter = CouponAdapter { viewModel.toggleClip(it) }

    override fun getLayoutId() = R.layout.fragment_coupon_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = view.findViewById<TextView>(R.id.coupon_list_message)
        view.findViewById<RecyclerView>(R.id.coupon_list).adapter = adapter
        viewModel.coupons.observe(viewLifecycleOwner) {
            adapter.items = it
            if (it.isEmpty()) message.setText(R.string.coupon_list_empty)
            // A non-empty list hides the TextView, and with it any earlier message.
            message.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.message.observe(viewLifecycleOwner) { text ->
            text?.let { message.setText(it) }
            // A null message leaves the TextView as it is, so an empty-list notice stays visible.
            if (text != null) message.visibility = View.VISIBLE
        }
        // With no argument the tab type is null, which load treats like All Coupons: no sign-in
        // check and no filtering.
        viewModel.load(arguments?.getString(TAB_TYPE)?.let { CouponTabType.valueOf(it) })
    }

    companion object {
        private const val TAB_TYPE = "coupon_tab_type"

        /** The tab [tabType]'s coupons. */
        fun newInstance(tabType: CouponTabType) = CouponGroupFragment().apply { arguments = bundleOf(TAB_TYPE to tabType.name) }
    }
}
