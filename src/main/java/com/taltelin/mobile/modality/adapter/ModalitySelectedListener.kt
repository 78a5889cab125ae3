package com.taltelin.mobile.modality.adapter

/**
 * Positions are adapter positions and can be NO_POSITION, so receivers should check them before
 * indexing.
 */
interface ModalitySelectedListener {

    /**
     * A modality option was selected from the recycler view.
     *
     * @param position the position that was selected
     */
    fun onModalitySelected(position: Int)
}
