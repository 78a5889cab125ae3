/*
 * Signs in to the pharmacy with a web access token, marking the status Loading and showing a
 * dialog during the call. An event from processing the result is queued; otherwise the workflow
 * advances through determineNextStep.
 */
package com.taltelin.mobile.pharmacy.login.web.viewmodel

import com.taltelin.mobile.R

internal class PharmacyWebLoginViewModelCallPharmacyLogin(
    private val accessToken: String,
    private val viewModel: PharmacyWebLoginViewModel
) {

    suspend fun run() {
        viewModel.showProgressDialog(R.string.pharmacy_login_dialog_message)
        viewModel.pharmacyLoginStatus = PharmacyWebLoginViewModel.WorkflowStatus.Loading
        val loginResult = viewModel.loginRepository.getWebSignIn(accessToken)
        viewModel.hideProgressDialog()
        val event = viewModel.processWebSignInResult(loginResult)
        if (event != null) viewModel.addEvent(event) else {
            viewModel.determineNextStep()
        }
    }
}
