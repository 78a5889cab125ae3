/*
 * Loads the patient's pharmacy profiles on the IO dispatcher while a progress dialog is shown,
 * then hands the result to the view model. In development mode the profile list is null, so the
 * error path runs with a resource message. A thrown exception goes to processLoadProfilesException
 * instead of the success or error handling.
 */
package com.taltelin.mobile.pharmacy.login.web.viewmodel

import com.taltelin.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PharmacyWebLoginViewModelCallLoadProfiles (
    private val viewModel: PharmacyWebLoginViewModel
)  {

    suspend fun run() {
        viewModel.showProgressDialog(R.string.pharmacy_patients_loading)
        withContext(Dispatchers.IO) {
            try {
                // In development mode no profiles are requested, so the error path is taken
                val profiles = if (viewModel.isDevelopmentMode()) null
                else viewModel.profileWebServiceAdapter.getPatientProfiles()
                viewModel.hideProgressDialog()
                if (profiles != null) viewModel.processLoadProfilesSuccess(profiles) else
                    viewModel.processLoadProfilesError(
                        viewModel.getResourceString(R.string.pharmacy_login_error_loading_profiles)
                    )
                // Skipped whenever anything above throws, so the workflow only advances after a
                // handled success or error.
                viewModel.determineNextStep()
            } catch (e: Exception) {
                viewModel.hideProgressDialog()
                viewModel.processLoadProfilesException(e)
            }
        }
    }
}
