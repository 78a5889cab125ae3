package com.taltelin.mobile.espot.viewmodel

import com.taltelin.mobile.espot.model.Espot

/**
 * Places eSpot banners among a list's products: each banner takes the list position the server
 * gave it, and the products fill the positions left over.
 */
class EspotController {

    private val espots = mutableListOf<Espot>()

    private val removedPositions = mutableListOf<Int>()

    private fun shownPosition(espot: Espot): Int? =
        espot.position?.let { position -> position - removedPositions.count { it < position } }

    /** Replaces the banners; their positions are read as given. */
    fun setESpots(espots: MutableList<Espot>) {
        this.espots.clear()
        removedPositions.clear()
        this.espots.addAll(espots.sortedBy { it.position })
    }

    fun getEspotsCount(): Int = espots.size

    /** Whether a banner takes [adapterPosition]. */
    fun isEspotPosition(adapterPosition: Int): Boolean = eSpotForPosition(adapterPosition) != null

    /** The banner at [adapterPosition], or null where a product is. */
    fun eSpotForPosition(adapterPosition: Int): Espot? = espots.firstOrNull { shownPosition(it) == adapterPosition }

    /** The index among the products of the row at [adapterPosition]: banners before it are skipped. */
    fun translateToProductPosition(adapterPosition: Int): Int =
        adapterPosition - espots.count { (shownPosition(it) ?: Int.MAX_VALUE) < adapterPosition }

    /** Takes [espot] out; the rows after it move up one. */
    fun removeEspot(espot: Espot) {
        val removed = espots.indexOf(espot)
        if (removed < 0) return
        espot.position?.let { removedPositions.add(it) }
        espots.removeAt(removed)
    }

    companion object {
        /**
         * The banners that can be placed among [productCount] products: those with a position,
         * no further down than the end of the products.
         */
        fun filterInvalidEspots(productCount: Int, eSpots: List<Espot>): List<Espot> =
            eSpots.filter { espot -> espot.position?.let { it in 0..productCount } == true }
    }
}
