package com.taltelin.mobile.modality.data

import androidx.annotation.DrawableRes
import com.taltelin.mobile.modality.ModalityType

/**
 * One way to shop as the modality chooser shows it.
 *
 * @property modalityAddress where the modality shops, e.g. "Pickup at Frys Central"
 * @property modalityName the time frame or the short description under the title
 * @property ctaName the text of the option's call to action
 * @property price the fee text, empty when there is none
 * @property selected whether it is the option the user shops with now; the chooser changes it
 * @property modalitySlotReserved whether the user holds a reserved time slot for it
 * @property isModalityTrusted whether the user chose this modality (rather than it being guessed)
 */
data class ModalityOption(
    val type: ModalityType,
    val modalityAddress: String,
    val modalityName: String,
    val ctaName: String,
    val price: String,
    val enabled: Boolean,
    var selected: Boolean,
    val modalitySlotReserved: Boolean,
    @DrawableRes val modalityIconResId: Int,
    val postalCode: String,
    val isModalityTrusted: Boolean = false
) {
    val modalityType: ModalityType get() = type

    val isEnabled: Boolean get() = enabled

    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    val modalityTimeSlot: String get() = modalityName

    val modalityFee: String get() = price

    val modalityAvailability: String get() = modalityAddress

    @get:DrawableRes
    val modalityImage: Int get() = modalityIconResId

    /** The user has saved preferences for this modality only once they chose it themselves. */
    val hasModalityPreferences: Boolean get() = isModalityTrusted

    /** Whether the shopper holds a reserved time slot for this modality. */
    val hasReservation: Boolean get() = modalitySlotReserved
}
