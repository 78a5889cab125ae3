package com.taltelin.mobile.util

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject

/**
 * Sets how bright a screen shows: at full brightness while a code is shown for scanning, otherwise as the device has
 * it.
 */
class AppBrightnessAdopter @Inject constructor() {

    /** A screen brightness, as the window takes it. */
    enum class BrightnessLevel(val value: Float) {
        Maximum(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL),
        Standard(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
    }

    fun setScreenBrightness(activity: AppCompatActivity?, level: BrightnessLevel) {
        val window = activity?.window ?: return
        window.attributes = window.attributes.apply { screenBrightness = level.value }
    }
}
