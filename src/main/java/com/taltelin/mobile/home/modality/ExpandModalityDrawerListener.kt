package com.taltelin.mobile.home.modality

/**
 * Implemented by the activity that hosts DefaultedModalityDialogFragment, which casts its activity
 * to this type.
 */
interface ExpandModalityDrawerListener {

    /**
     * Click the expand modality controls button
     */
    fun onExpandModalityDrawer()
}
