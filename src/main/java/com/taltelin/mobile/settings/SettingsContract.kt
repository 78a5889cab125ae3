/*
 * Defines the settings screen's view and presenter. The presenter, attached through
 * AbstractPresenter, receives the user's vibrate-switch, dark-mode and support-log actions. It
 * then drives the view methods that update the switch state, field visibility and night mode.
 */
package com.taltelin.mobile.settings

import com.taltelin.mobile.components.mvp.AbstractPresenter

/**
 * Settings view-presenter contract.
 */
interface SettingsContract {

    interface View {
        fun updateScanOnVibrateSwitchState(checked: Boolean)
        fun enableViewOnAuth(isAuthenticated: Boolean)
        fun navigateToSupportLogPage()
        fun enableDumpLogField(devFeatureEnabled: Boolean)
        fun setNightMode(modeNight: Int)
        fun setDarkModeSetting(preferenceNightMode: Int)
    }

    abstract class Presenter : AbstractPresenter<View>() {
        internal abstract fun scanOnVibrateSwitchCheckChange(isChecked: Boolean)
        internal abstract fun updateTaltelinContext()
        internal abstract fun onSupportLogClicked()
        internal abstract fun setNightMode(modeNight: Int)
    }
}
