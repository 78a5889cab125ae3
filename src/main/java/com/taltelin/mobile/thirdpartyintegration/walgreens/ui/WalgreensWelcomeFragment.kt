/*
 * Shows a welcome screen with a store card and two buttons, driven by a WalgreensViewModel that is
 * shared with the host activity. onCreate gets the view model and subscribes to its store,
 * authentication, next-step and store-visibility streams, and each emission rewrites views looked
 * up through requireView(). The main button goes through the view model, which answers with a
 * next-step state, while the explore and change-store buttons record telemetry and navigate
 * directly. onResume asks the view model to recheck sign-in, and a store picked in the modality
 * selector comes back through onActivityResult.
 */
package com.taltelin.mobile.thirdpartyintegration.walgreens.ui

import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.view.ModalityOptionsSelectorActivity
import com.taltelin.mobile.modality.view.ModalityOptionsSelectorFragment
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.utils.AddressUtils
import com.taltelin.mobile.store.utils.HoursUtils
import com.taltelin.mobile.thirdpartyintegration.walgreens.viewmodel.WalgreensViewModel
import java.util.Locale
import javax.inject.Inject

/**
 * Use the [WalgreensWelcomeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class WalgreensWelcomeFragment : AbstractFragment() {

    /**
     * Assigned in onCreate, so every later lifecycle callback and observer can rely on it being
     * set.
     */
    private lateinit var viewModel: WalgreensViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var telemeter: Telemeter

    companion object {
        /**
         * Labels passed as UsageContext.Custom values, so telemetry can tell which button started
         * each navigation.
         */
        private const val START_SHOPPING_NOW = "start shopping now"
        private const val EXPLORE_OUR_APP = "explore our app"
        private const val CHANGE = "change"
        /**
         * Request code for the store picker, sent by changeStore and matched again in
         * onActivityResult.
         */
        const val PICK_NEW_STORE_CODE = 100

        const val FRAGMENT_TAG = "WalgreensWelcomeFragmentTag"

        @JvmStatic
        fun newInstance() = WalgreensWelcomeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Scoped to the activity, so other fragments of the same activity get this same view model
        // instance; it has to be set before observeItAll below.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(WalgreensViewModel::class.java)
        super.onCreate(savedInstanceState)
        // Observers are tied to the fragment's lifecycle, so they start delivering once the
        // fragment is started and are removed when it is destroyed.
        observeItAll()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_walgreens_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.action_button).setOnClickListener {
            actionButtonClicked()
        }
        requireView().findViewById<Button>(R.id.explore_button).setOnClickListener { explore() }

        requireView().findViewById<Button>(R.id.change_store_button).setOnClickListener {
            changeStore()
        }

        // Runs on each view creation, so recreating the view reports the page scenario again.
        viewModel.sendInitPageScenario()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from AuthenticationActivity refreshes the button
        // labels through the authenticated stream.
        viewModel.checkAuthentication()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 88: store selected in the modality selector
        if (requestCode == PICK_NEW_STORE_CODE && resultCode == ModalityOptionsSelectorFragment.RESULT_MODALITY_SELECTED) {
            viewModel.onStoreChanged()
        }
    }

    /**
     * Every observer handles null: a null store is ignored, null auth or visibility counts as
     * false, and a null next step is dropped.
     */
    private fun observeItAll() {
        viewModel.storeLiveData.observe(this, Observer {
            updateStoreDetails(it)
        })
        viewModel.getAuthenticatedLiveData().observe(this, Observer {
            handleAuth(it == true)
        })
        viewModel.nextStepSingleLiveEvent.observe(this, Observer { state ->
            if (state != null) {
                handleNextStep(state)
            }
        })
        viewModel.getShouldShowStoreLiveEvent().observe(this, Observer {
            updateStoreVisibility(it == true)
        })
    }

    private fun handleAuth(authenticated: Boolean) {
        handleButtons(authenticated)
    }

    /**
     * The same two buttons are relabelled rather than swapped, so their click handlers stay the
     * same whether or not the user is signed in.
     */
    private fun handleButtons(authenticated: Boolean) {
        requireView().findViewById<Button>(R.id.action_button).text = getString(
            if (authenticated) R.string.common_start_shopping_now
            else R.string.unauthenticated_button
        )

        requireView().findViewById<Button>(R.id.explore_button).text =
            getString(
                if (authenticated) R.string.no_thanks_continue_shopping else R.string.explore_taltelin
            )
    }

    private fun updateStoreVisibility(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden store card takes up no layout space.
        requireView().findViewById<LinearLayout>(R.id.store_container).visibility =
            if (show) View.VISIBLE
            else View.GONE
    }

    private fun actionButtonClicked() {
        viewModel.actionButtonClicked()
    }

    private fun handleNextStep(state: WalgreensViewModel.WalgreensState) {
        // START_SHOPPING and AUTHENTICATE each call showLoading(false) before leaving the screen,
        // while LOADING calls showLoading(true).
        when (state) {
            WalgreensViewModel.WalgreensState.START_SHOPPING -> startShopping()
            WalgreensViewModel.WalgreensState.AUTHENTICATE -> signIn()
            WalgreensViewModel.WalgreensState.LOADING -> showLoading(true)
        }
    }

    private fun signIn() {
        showLoading(false)

        // Passes the onboarding activity's class name together with the welcome-screen sign-in
        // component and page name to the authentication screen.
        startActivity(
            AuthenticationActivity.buildIntent(
                requireContext(),
                WalgreensOnboardingActivity::class.java.name,
                SignInStartComponent.WelcomeScreen,
                AnalyticsPageName.HomePages.WelcomeScreen
            )
        )
    }

    private fun updateStoreDetails(taltelinStore: TaltelinStore?) {
        // A null store keeps whatever details were shown before.
        if (taltelinStore == null) {
            return
        }
        requireView().findViewById<TextView>(R.id.store_vanity_name).text =
            taltelinStore.vanityName
        requireView().findViewById<TextView>(R.id.store_street_address_1).text =
            taltelinStore.address?.streetAddress
        // The city, state and zip line is built by AddressUtils from the whole address, while the
        // street line reads it null-safely.
        requireView().findViewById<TextView>(R.id.store_address).text =
            AddressUtils.formatCityStateZip(taltelinStore.address)
        // The hours text is already filled in by getString with today's hours taken from the
        // store's hours.
        requireView().findViewById<TextView>(R.id.store_hours).text =
            String.format(
                Locale.getDefault(),
                getString(R.string.todays_hours, HoursUtils.getTodaysHours(taltelinStore.storeHours))
            )
        // Fills the phone label's placeholder with the store's phone number.
        requireView().findViewById<TextView>(R.id.phoneNumber).text =
            String.format(
                Locale.getDefault(),
                getString(R.string.common_phone_number_with_colon),
                taltelinStore.storePhoneNumber
            )
        // Runs after the text is set, so the phone number that is now in place becomes a tappable
        // link.
        Linkify.addLinks(requireView().findViewById<TextView>(R.id.phoneNumber), Linkify.ALL)
    }

    private fun changeStore() {
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Walgreens,
                ComponentName.WalgreensSplash,
                UsageContext.Custom(CHANGE),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )

        // The result is handled in onActivityResult, and only the PICKUP mode is asked for here.
        startActivityForResult(
            ModalityOptionsSelectorActivity.buildIntent(
                requireContext(),
                ModalityType.PICKUP,
                true
            ),
            PICK_NEW_STORE_CODE
        )
    }

    private fun startShopping() {
        showLoading(false)
        // Differs from explore only in the recorded usage context and in turning off loading
        // first.
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Walgreens,
                ComponentName.WalgreensSplash,
                UsageContext.Custom(START_SHOPPING_NOW),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
        // Built from the application context, then the host activity is finished so Back does not
        // return to this welcome screen.
        startActivity(
            HomeActivity.buildHomeActivityIntent(getTaltelinContext().applicationContext)
        )
        activity?.finish()
    }

    private fun explore() {
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Walgreens,
                ComponentName.WalgreensSplash,
                UsageContext.Custom(EXPLORE_OUR_APP),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
        // Takes the user home without any sign-in step, whatever the authentication state is.
        startActivity(
            HomeActivity.buildHomeActivityIntent(getTaltelinContext().applicationContext)
        )
        activity?.finish()
    }

    // Not currently showing a progress bar.
    private fun showLoading(show: Boolean) {
    }
}
