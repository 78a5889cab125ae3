/*
 * Shows the pharmacy web login splash layout and displays messages from a view model as long
 * snackbars. The view model is scoped to the hosting activity and built by an injected factory.
 * Because of this, injection has to happen before the viewModel property is first read.
 * Observation starts in onViewCreated and is tied to the view lifecycle, so messages stop being
 * shown once the view is destroyed.
 */
package com.taltelin.mobile.pharmacy.login.web.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel
import javax.inject.Inject

/**
 * Fragment for pharmacy weblogin
 */
class PharmacyWebLoginFragment : AbstractFragment() {

    companion object {
        const val TAG = "PharmacyLoginSplashFrag"

        /**
         * method to new instance of PharmacyWebLoginFragment
         */
        fun newInstance() = PharmacyWebLoginFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoping to the activity means other fragments in the same activity share this instance and
     * its snackbar messages.
     */
    private val viewModel: PharmacyWebLoginViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.pharmacy_weblogin_spash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.action_bar_pharmacy_security_question)
        initObservers();
    }

    private fun initObservers() {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, which keeps
        // the findViewById in showKdsSnackBar from running without a view.
        viewModel.snackBarResult.observe(viewLifecycleOwner, Observer { message ->
            showKdsSnackBar(message)
        })
    }

    private fun showKdsSnackBar(message: String) {
        // The snackbar is anchored to this CoordinatorLayout in the inflated splash layout, so the
        // id must exist in that layout.
        val pharmacySplashLayout: CoordinatorLayout = requireView().findViewById(R.id.pharmacy_login_splash_bkg_view)
        KdsSnackbar(viewLifecycleOwner, pharmacySplashLayout, message, Snackbar.LENGTH_LONG).noAction()
    }
}
