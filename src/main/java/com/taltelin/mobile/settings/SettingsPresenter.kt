/*
 * Presenter that fills the settings screen from user, configuration and preference state once a
 * view attaches, and stores the user's vibrate-on-scan and night-mode choices. handleViews is the
 * single refresh path: it enables the controls that need sign-in, shows or hides the dump-log
 * field by a bootstrap feature flag, sets the vibrate switch only for signed-in users, and selects
 * the current dark-mode option. updateTaltelinContext reruns that path only while a view is
 * attached, whereas the other entry points reach the view through requireView.
 */
package com.taltelin.mobile.settings

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.util.AppSettingsUtil
import javax.inject.Inject

/** Settings presenter */
class SettingsPresenter
@Inject
constructor(
    private val userManager: TaltelinUserManagerComponent,
    private val configuration: ConfigurationComponent,
    private val taltelinContext: TaltelinContext,
    private val preferencesManager: TaltelinPreferencesManager
) : SettingsContract.Presenter() {

  override fun onViewAttached() {
    handleViews()
  }

  private fun handleViews() {
    handleAuthenticatedView()
    handleDumpLogView()
    // For a signed-out user the vibrate switch state is not refreshed and keeps whatever the view
    // last showed.
    if (userManager.isAuthenticated()) {
      handleScanOnVibrateSwitch()
    }
    handleDarkModeSetting()
  }

  private fun handleDarkModeSetting() {
    requireView().setDarkModeSetting(DarkModeUtil.getPreferenceNightMode(preferencesManager))
  }

  private fun handleDumpLogView() {
    requireView().enableDumpLogField(
        configuration.isBootstrapFeatureEnabled(
            BootstrapFeatureWrapper.BootstrapFeature.DUMP_LOG))
  }

  override fun updateTaltelinContext() {
    // A context update that arrives with no attached view is dropped, since the run block is
    // skipped on null.
    view?.run { handleViews() }
  }

  override fun scanOnVibrateSwitchCheckChange(isChecked: Boolean) {
    AppSettingsUtil.setPreferenceSoundVibrateOnScan(taltelinContext, isChecked)
  }

  override fun setNightMode(modeNight: Int) {
    // The preference is stored first, then the view is given the same mode value to apply.
    DarkModeUtil.setPreferenceNightMode(taltelinContext, modeNight)
    requireView().setNightMode(modeNight)
  }

  override fun onSupportLogClicked() {
    requireView().navigateToSupportLogPage()
  }

  private fun handleAuthenticatedView() {
    requireView().enableViewOnAuth(userManager.isAuthenticated())
  }

  private fun handleScanOnVibrateSwitch() {
    requireView().updateScanOnVibrateSwitchState(
        AppSettingsUtil.getPreferenceSoundVibrateOnScan(taltelinContext))
  }
}
