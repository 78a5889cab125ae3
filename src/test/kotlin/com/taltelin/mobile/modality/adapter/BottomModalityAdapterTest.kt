/*
 * Drives the bottom modality adapter directly, without views, through updateData and
 * onModalityAction, and records every option the listener receives. The tests check which options
 * the adapter lists and how a tap moves the isSelected flag across all the options it was given,
 * listed or not.
 */
package com.taltelin.mobile.modality.adapter

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.ModalityOption
import com.taltelin.mobile.modality.data.ModalityViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomModalityAdapterTest {

    private val chosen = mutableListOf<ModalityOption>()
    private val listener = object : BottomModalityAdapter.ModalityListener {
        override fun onModalitySelected(option: ModalityOption) {
            chosen += option
        }
    }

    /**
     * Options are enabled, unselected and trusted unless set otherwise. The trusted flag is the
     * last constructor argument, and the second test turns it off.
     */
    private fun option(type: ModalityType, enabled: Boolean = true, selected: Boolean = false, trusted: Boolean = true) =
        ModalityOption(type, "$type address", "$type slot", "", "", enabled, selected, false, 0, "85004", trusted)

    @Test
    fun listsTheEnabledOptionsAndMovesTheSelectionToTheOneTapped() {
        val pickup = option(ModalityType.PICKUP, selected = true)
        val delivery = option(ModalityType.DELIVERY)
        val ship = option(ModalityType.SHIP, enabled = false)
        val inStore = option(ModalityType.IN_STORE, selected = true)
        val adapter = BottomModalityAdapter(listener, hideStoreBasedFeatures = false)

        adapter.updateData(ModalityViewState(ModalityType.PICKUP, listOf(pickup, delivery, ship, inStore)))
        // Disabled options and in-store are not listed.
        assertEquals(2, adapter.itemCount)

        // Position 1 is delivery, because disabled ship and in-store are not listed, so positions
        // count only the listed options.
        adapter.onModalityAction(1)

        assertEquals(listOf(delivery), chosen)
        assertTrue(delivery.isSelected)
        assertFalse(pickup.isSelected)
        // The selection is cleared across every option, the unlisted in-store one too.
        assertFalse(inStore.isSelected)
    }

    @Test
    fun anOptionWithoutPreferencesIsReportedButNotSelected() {
        val pickup = option(ModalityType.PICKUP, selected = true)
        val delivery = option(ModalityType.DELIVERY, trusted = false)
        val adapter = BottomModalityAdapter(listener, hideStoreBasedFeatures = true)

        // With store-based features hidden only delivery is listed, so position 0 is delivery.
        adapter.updateData(ModalityViewState(ModalityType.DELIVERY, listOf(pickup, delivery)))
        // Pickup is hidden with the store based features.
        assertEquals(1, adapter.itemCount)
        adapter.onModalityAction(0)

        assertEquals(listOf(delivery), chosen)
        // An untrusted option still reaches the listener, but the selection stays where it was, on
        // pickup.
        assertFalse(delivery.isSelected)
        assertTrue(pickup.isSelected)
    }
}
