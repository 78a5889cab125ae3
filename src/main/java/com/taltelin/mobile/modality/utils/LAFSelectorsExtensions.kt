package com.taltelin.mobile.modality.utils

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors

/** The user's active modality, or the default modality when none is stored. */
val LAFSelectors.activeModalityType: ModalityType
    get() = getActiveModalityType()
