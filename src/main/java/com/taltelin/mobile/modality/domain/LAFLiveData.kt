package com.taltelin.mobile.modality.domain

import com.taltelin.mobile.modality.ModalityType

/**
 * Data class used so it is possible to populate a single variable in tandem with
 * all the variables that need populated in order to post the modality options to LAF.
 *
 * @property modalityType      The user's modality preference.
 *
 * @property division          The user's selected store's division.
 *
 * @property storeNumber       The user's selected store.
 */
data class LAFLiveData(
    val modalityType: ModalityType? = null,
    val division: String? = null,
    val storeNumber: String? = null
)
