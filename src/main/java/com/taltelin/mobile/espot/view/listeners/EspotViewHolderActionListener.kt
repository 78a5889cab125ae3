package com.taltelin.mobile.espot.view.listeners

import com.taltelin.mobile.espot.model.Espot

/**
 * Told when the shopper taps an espot, with its position in the espot+item list.
 */
interface EspotViewHolderActionListener {
    fun onEspotClicked(espot: Espot, position: Int)
}
