/*
 * Runs in-store onboarding as a dialog whose pages are states of one MotionLayout, advanced by
 * button taps. The welcome page's next button goes to the scan-bag-go page only when the view
 * model reports it available, otherwise straight to the exit page. Every skip and exit button
 * sends analytics, then finishes the host activity. On each resume the view model records the
 * onboarding as shown under a fixed key.
 */
package com.taltelin.mobile.instore.ui.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentInStoreOnBoardingBinding
import com.taltelin.mobile.instore.model.InStoreOnBoardingViewModel
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

class InStoreOnBoardingFragment :
    ViewBindingDialogFragment<FragmentInStoreOnBoardingBinding>(FragmentInStoreOnBoardingBinding::inflate) {

    companion object {
        const val IN_STORE_ON_BOARDING_PREF = "InStoreOnBoarding"
    }

    /**
     * Must be injected before the view model is first read, in a click handler or onResume,
     * because the lazy delegate builds it with this factory and an unset lateinit throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val inStoreOnBoardingViewModel: InStoreOnBoardingViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpActionable()
    }
    private fun setUpActionable() {
        with(binding) {
            exitOnBoard.exitBtn.setSafeOnClickListener {
                inStoreOnBoardingViewModel.sendCompleteFlowAnalytics()
                saveAndExit()
            }
            // The argument identifies the onboarding page the user skipped from
            welcomeOnBoard.welcomeSkipAll.setSafeOnClickListener {
                inStoreOnBoardingViewModel.sendStartNavigateAnalytics(1)
                saveAndExit()
            }
            welcomeOnBoard.welcomeNextBtn.setSafeOnClickListener {
                if (inStoreOnBoardingViewModel.isScanBagGoAvailable()) {
                    inStoreOnBoardingMotionLayout.transitionToState(R.id.sbgState)
                } else {
                    inStoreOnBoardingMotionLayout.transitionToState(R.id.exitState)
                }
                inStoreOnBoardingViewModel.sendStartFlowAnalytics()
            }
            sbgOnBoard.sbgSkipAll.setSafeOnClickListener {
                // The value 2 marks the second page, matching 1 on the welcome page.
                inStoreOnBoardingViewModel.sendStartNavigateAnalytics(2)
                saveAndExit()
            }
            sbgOnBoard.sbgNextBtn.setSafeOnClickListener {
                inStoreOnBoardingViewModel.sendContinueFlowAnalytics()
                inStoreOnBoardingMotionLayout.transitionToState(R.id.exitState)
            }
        }
    }

    private fun saveAndExit() {
        // A safe call, so nothing happens if the fragment is no longer attached.
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, so this can be reported more than once.
        inStoreOnBoardingViewModel.onBoardingShown(IN_STORE_ON_BOARDING_PREF)
    }
}
