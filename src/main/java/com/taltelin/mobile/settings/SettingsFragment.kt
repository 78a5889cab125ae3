/*
 * Builds the settings screen and relays its input to the injected SettingsContract.Presenter.
 * onViewCreated attaches the fragment to the presenter and wires the vibrate switch, the dark-mode
 * radio buttons and the support-log row to presenter calls. The presenter answers through the View
 * methods, which set the switch state, visibility and the app's night mode. Those methods use
 * requireView, so they work only between attachView in onViewCreated and detachView in
 * onDestroyView. onResume and bootstrap refreshes ask the presenter to reload its state.
 */
package com.taltelin.mobile.settings

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.taltelin.design.extensions.visibleIf
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.settings.supportlog.SupportLogFragmentActivity
import com.taltelin.mobile.ui.extensions.forwardClicksTo
import javax.inject.Inject

/**
 * Settings Fragment, the UI for settings.
 */
class SettingsFragment : AbstractFragment(), SettingsContract.View {

    /**
     * This is lateinit, so reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var settingsPresenter: SettingsContract.Presenter

    /**
     * True only while updateScanOnVibrateSwitchState is changing the switch, so that the change
     * listener can tell presenter updates from user taps.
     */
    private var settingVibrateSwitchState = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with detachView in onDestroyView, so the presenter holds this view only while the
        // view hierarchy exists.
        settingsPresenter.attachView(this)

        requireView().findViewById<RelativeLayout>(R.id.vibrate_field).forwardClicksTo(
            requireView().findViewById<SwitchCompat>(R.id.profile_vibrate_switch)
        )
        // When the presenter sets isChecked, this listener ignores the change; a user change is
        // reported, and a true value also vibrates.
        requireView().findViewById<SwitchCompat>(R.id.profile_vibrate_switch).setOnCheckedChangeListener { _, isChecked ->
            if (settingVibrateSwitchState) return@setOnCheckedChangeListener
            settingsPresenter.scanOnVibrateSwitchCheckChange(isChecked)
            if (isChecked) {
                // Only turning vibration on triggers a test vibration; turning it off is silent.
                vibrate()
            }
        }

        // System Default is only offered above Android P; older versions offer Battery Saver instead
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            requireView().findViewById<RadioButton>(R.id.dark_mode_battery_saver).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.dark_mode_system_default).visibility = View.GONE
        } else {
            requireView().findViewById<RadioButton>(R.id.dark_mode_system_default).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.dark_mode_battery_saver).visibility = View.GONE
        }

        // Each radio button sends its matching AppCompatDelegate mode to the presenter. The
        // buttons only report a choice and do not apply the mode themselves.
        requireView().findViewById<RadioButton>(R.id.dark_mode_system_default).setOnClickListener {
            settingsPresenter.setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        requireView().findViewById<RadioButton>(R.id.dark_mode_dark).setOnClickListener {
            settingsPresenter.setNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        requireView().findViewById<RadioButton>(R.id.dark_mode_light).setOnClickListener {
            settingsPresenter.setNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        requireView().findViewById<RadioButton>(R.id.dark_mode_battery_saver).setOnClickListener {
            settingsPresenter.setNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
        }
        requireView().findViewById<LinearLayout>(R.id.llSupportLog).setOnClickListener {
            settingsPresenter.onSupportLogClicked()
        }
    }

    @Suppress("DEPRECATION")
    private fun vibrate() {
        // VibrationEffect exists from API 26. Older devices fall back to the deprecated
        // vibrate(long), which is why DEPRECATION is suppressed. Both paths vibrate for
        // VIBRATION_DURATION, which is 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                VibrationEffect.createOneShot(
                    VIBRATION_DURATION,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else (requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
            VIBRATION_DURATION
        )
    }

    override fun onResume() {
        super.onResume()
        // Lets the presenter reload its state each time the screen returns to the foreground.
        settingsPresenter.updateTaltelinContext()
    }

    override fun updateActionBar() {
        (activity as? AbstractFragmentActivity)?.setTitle(R.string.action_bar_settings)
    }

    override fun getLayoutId(): Int {
        return R.layout.settings
    }

    override fun onDestroyView() {
        super.onDestroyView()
        settingsPresenter.detachView()
    }

    /**
     * Called by SettingsFragmentActivity after a bootstrap refresh, and triggers the same
     * presenter reload as onResume.
     */
    fun onBootstrapRefresh() {
        settingsPresenter.updateTaltelinContext()
    }

    companion object {
        fun newInstance(): SettingsFragment {
            val args = Bundle()
            val fragment = SettingsFragment()
            fragment.arguments = args
            return fragment
        }

        private const val VIBRATION_DURATION = 500L
    }

    override fun updateScanOnVibrateSwitchState(checked: Boolean) {
        // Setting the flag makes the change listener return early, so a presenter-driven update is
        // neither reported back nor vibrated. The finally block clears the flag even if
        // requireView throws because the view is gone.
        settingVibrateSwitchState = true
        try {
            requireView().findViewById<SwitchCompat>(R.id.profile_vibrate_switch).isChecked = checked
        } finally {
            settingVibrateSwitchState = false
        }
    }

    override fun enableViewOnAuth(isAuthenticated: Boolean) {
        // The vibrate row and its divider are shown only to authenticated users.
        requireView().findViewById<RelativeLayout>(R.id.vibrate_field).visibility = if (isAuthenticated) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.app_settings_divider).visibility = if (isAuthenticated) View.VISIBLE else View.GONE
    }
    override fun navigateToSupportLogPage() {
        startActivity(SupportLogFragmentActivity.buildSupportLogFragmentActivity(context))
    }

    override fun enableDumpLogField(devFeatureEnabled: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.llSupportLog).visibleIf(devFeatureEnabled)
    }

    override fun setNightMode(modeNight: Int) {
        // setDefaultNightMode applies to the whole app, not just this screen, and AppCompat may
        // recreate running activities to apply it.
        AppCompatDelegate.setDefaultNightMode(modeNight)
    }

    override fun setDarkModeSetting(preferenceNightMode: Int) {
        // Checks the radio button that matches the given mode; for example, MODE_NIGHT_YES checks
        // dark_mode_dark. Any other value leaves every button as it was.
        when (preferenceNightMode) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> requireView().findViewById<RadioButton>(R.id.dark_mode_system_default).isChecked = true
            AppCompatDelegate.MODE_NIGHT_YES -> requireView().findViewById<RadioButton>(R.id.dark_mode_dark).isChecked = true
            AppCompatDelegate.MODE_NIGHT_NO -> requireView().findViewById<RadioButton>(R.id.dark_mode_light).isChecked = true
            AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> requireView().findViewById<RadioButton>(R.id.dark_mode_battery_saver).isChecked = true
        }
    }
}
