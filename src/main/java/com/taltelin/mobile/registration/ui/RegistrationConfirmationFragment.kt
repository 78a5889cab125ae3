/*
 * Shows the account-created success screen and sends the user on to the home screen. On view
 * creation it logs a page-view analytic, observes the layout state held by a RegistrationViewModel
 * scoped to the hosting activity, and wires two click handlers. A Success layout sets the header
 * and triggers loyalty consent terms. Any other layout hides the body text and shopping button.
 */
package com.taltelin.mobile.registration.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.databinding.FragmentRegistrationConfirmationBinding
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.registration.ui.RegistrationViewModel.ConfirmationScreenLayout
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * Success screen after registering an account.
 */
class RegistrationConfirmationFragment :
    ViewBindingFragment<FragmentRegistrationConfirmationBinding>(
        bindingInflater = FragmentRegistrationConfirmationBinding::inflate
    ) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The lazy delegate reads viewModelFactory only on first access, so injection must complete
     * before onViewCreated runs.
     */
    private val viewModel: RegistrationViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendPageLoadAnalytic()
        observeData()
        setClickListeners()
    }

    private fun sendPageLoadAnalytic() {
        viewModel.sendPageViewAnalyticsScenario(
            pageName = AnalyticsPageName.CreateAccount.RedesignedFlowSuccess
        )
    }

    private fun observeData() {
        viewModel.confirmationScreenLayout.observe(viewLifecycleOwner) { layout ->
            updateConfirmationUI(layout)
            // Every emitted layout, Success or not, also asks the view model to hide its dialogs.
            viewModel.hideDialogs()
        }
    }

    private fun updateConfirmationUI(layout: ConfirmationScreenLayout) {
        if (layout == ConfirmationScreenLayout.Success) {
            binding.registrationConfirmationHeaderText.text = getString(R.string.account_created_header)
            // Runs again on each Success emission, including the replay LiveData delivers to a new
            // view lifecycle.
            viewModel.setLoyaltyConsentTerms()
        }

        // For a non-Success layout the header keeps the text set by the layout resource.
        binding.accountCreatedBodyText.isVisible = layout == ConfirmationScreenLayout.Success
        binding.startShoppingButton.isVisible = layout == ConfirmationScreenLayout.Success
    }

    private fun setClickListeners() {
        binding.dismissCreateAccountImage.setSafeOnClickListener {
            launchHomeActivity()
        }
        binding.startShoppingButton.setSafeOnClickListener {
            launchHomeActivity()
        }
    }

    private fun launchHomeActivity() {
        // Finishing the affinity first stops back navigation from home returning to registration;
        // finishAffinity only schedules the finish, so the following startActivity still runs.
        requireActivity().finishAffinity()

        val intent = HomeActivity.buildHomeActivityIntent(requireContext()).apply {
            putExtra("EXTRA_FROM_LOGIN_ACTIVITY", true)
        }

        startActivity(intent)
    }
}
