/*
 * Shows or hides a bottom bar holding one secondary action button, driven by the purchase-details
 * state. On each resume the fragment observes that state: a Success state goes to
 * tryDisplayBottomBar, which asks the action view model for the secondary action and hands it to
 * setupAction to set visibility, enabled state, label, click handling and alpha, while any other
 * state hides the bar. Both view models come from the injected factory and are scoped to the host
 * activity.
 */
package com.taltelin.mobile.mypurchases.actions.view

import android.util.TypedValue
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.databinding.MyPurchasesActionButtonFragmentBinding
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsState
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsViewModel
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setTextOrGone
import javax.inject.Inject

/**
 * Hosts the secondary action button on the My Purchase Details screen.
 */
class MyPurchasesActionButtonFragment : ViewBindingFragment<MyPurchasesActionButtonFragmentBinding>(MyPurchasesActionButtonFragmentBinding::inflate) {
    /**
     * Must be injected before either view model is first read, because their lazy delegates use
     * this factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val actionViewModel: MyPurchasesActionViewModel by activityViewModels { viewModelFactory }

    private val detailsViewModel: MyPurchasesDetailsViewModel by activityViewModels { viewModelFactory }

    override fun onResume() {
        super.onResume()
        // Observing in onResume would add a new observer on every resume, so the observer from
        // an earlier resume is removed first and only one stays registered for this view.
        detailsViewModel.state.removeObservers(viewLifecycleOwner)
        detailsViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MyPurchasesDetailsState.Success -> tryDisplayBottomBar(state.details)
                else -> binding.myPurchasesBottomBar.visibility = View.GONE
            }
        }
    }

    private fun tryDisplayBottomBar(details: PurchaseDetails) {
        // A null result means there is no secondary action, so both the bar and the button end up
        // hidden.
        val secondaryAction = actionViewModel.getSecondaryAction(details)

        binding.apply {
            myPurchasesBottomBar.isVisible = secondaryAction != null
            setupAction(
                button = myPurchasesSecondaryButton,
                details = details,
                action = secondaryAction
            )
        }
    }

    /**
     * Configures the button for the given action, hiding it when there is none.
     */
    private fun setupAction(
        button: Button,
        details: PurchaseDetails,
        action: MyPurchasesAction?
    ) {
        button.isVisible = action != null
        action?.run {
            button.setEnabledState(enabled)
            button.setTextOrGone(displayRes)
            // Setting a new listener replaces the old one, so a click always sends the details
            // from the latest Success emission.
            button.setOnClickListener {
                actionViewModel.onActionClicked(details, this)
            }
            // When the action is disabled, alpha is not changed here and keeps whatever value it
            // already had.
            if (enabled) {
                button.alpha = when (this) {
                    // A pending refund is shown dimmed even though it stays clickable
                    MyPurchasesAction.RefundPending -> {
                        val value = TypedValue()
                        // The dimension is read into a TypedValue with references resolved and
                        // then taken as a plain float alpha.
                        button.resources.getValue(R.dimen.kds_opacity_disabled, value, true)
                        value.float
                    }
                    else -> 1f
                }
            }
        }
    }

    /**
     * hide MyPurchasesBottomBar
     */
    fun hide() {
        // Only the bar is hidden, so the next Success emission with a non-null action makes it
        // visible again.
        binding.myPurchasesBottomBar.gone()
    }

    companion object {
        const val FRAGMENT_TAG = "MY PURCHASES BOTTOM BAR FRAGMENT"

        /**
         * Creates the fragment.
         */
        fun newInstance(): MyPurchasesActionButtonFragment =
            MyPurchasesActionButtonFragment()
    }
}
