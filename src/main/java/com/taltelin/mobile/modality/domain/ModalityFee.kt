package com.taltelin.mobile.modality.domain

import com.taltelin.mobile.modality.ModalityType

/**
 * The fee shown for a modality, e.g. DELIVERY with "$9.95".
 */
data class ModalityFee(
    val modalityType: ModalityType,
    val displayText: String
)
