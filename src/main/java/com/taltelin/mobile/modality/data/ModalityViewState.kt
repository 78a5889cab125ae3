package com.taltelin.mobile.modality.data

import com.taltelin.mobile.modality.ModalityType

/**
 * What the modality chooser shows: the modality the user shops with now and the options.
 */
data class ModalityViewState(
    val currentModality: ModalityType,
    val modalityOptions: List<ModalityOption>
)
