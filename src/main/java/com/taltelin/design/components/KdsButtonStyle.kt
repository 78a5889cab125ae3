/*
 * Pairs each button look with a background and an ink colour resource id, which KdsStatefulButton
 * resolves and applies whenever its style is set.
 */
package com.taltelin.design.components

import androidx.annotation.ColorRes
import com.taltelin.design.R

/** The looks of a [KdsStatefulButton]: background and ink. */
enum class KdsButtonStyle(@ColorRes val background: Int, @ColorRes val ink: Int) {
    PRIMARY(R.color.kds_button_primary_background, R.color.kds_button_primary_ink),
    SECONDARY(R.color.kds_button_secondary_background, R.color.kds_button_secondary_ink),
    DESTRUCTIVE(R.color.kds_button_destructive_background, R.color.kds_button_destructive_ink)
}
