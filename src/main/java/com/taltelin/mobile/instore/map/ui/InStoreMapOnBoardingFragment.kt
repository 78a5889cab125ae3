package com.taltelin.mobile.instore.map.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.databinding.FragmentInStoreMapOnBoardingBinding
import com.taltelin.mobile.instore.model.InStoreOnBoardingViewModel
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * This fragment is responsible for providing instructions on
 * how to use the product locator.
 */
class InStoreMapOnBoardingFragment :
    ViewBindingDialogFragment<FragmentInStoreMapOnBoardingBinding>
    (FragmentInStoreMapOnBoardingBinding::inflate) {

    /**
     * Must be injected before the view model is first read, which happens in onResume.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so the instance is not shared with other fragments in the hosting
     * activity.
     */
    private val inStoreOnBoardingViewModel by viewModels<InStoreOnBoardingViewModel> { viewModelFactory }

    companion object {
      /**
       * Name passed to the view model to record that this onboarding was shown.
       */
      const val IN_STORE_MAP_ON_BOARDING_PREF = "InStoreMapOnBoarding"

      fun build(): InStoreMapOnBoardingFragment {
        return InStoreMapOnBoardingFragment()
      }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      with(binding) {
        setUpActionable()
      }
    }

    /**
     * This fn wires up the done button on the end of the onboarding fragment
     */
    private fun FragmentInStoreMapOnBoardingBinding.setUpActionable() {
      // Done closes the whole hosting activity, not just this dialog.
      doneBtn.setSafeOnClickListener { saveAndExit() }
    }

    /**
     * This fn is the click listener that finishes the hosting activity
     */
    private fun saveAndExit() {
      activity?.finish()
    }

    override fun onResume() {
      super.onResume()
      // Runs on every resume, so returning to the screen records the same name again.
      inStoreOnBoardingViewModel.onBoardingShown(IN_STORE_MAP_ON_BOARDING_PREF)
    }
}
