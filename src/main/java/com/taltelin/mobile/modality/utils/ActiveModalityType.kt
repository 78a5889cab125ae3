package com.taltelin.mobile.modality.utils

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors

/**
 * @return the user's active modality, or the default modality when none is stored
 */
fun getActiveModalityType(lafSelectors: LAFSelectors): ModalityType = lafSelectors.getActiveModalityType()
