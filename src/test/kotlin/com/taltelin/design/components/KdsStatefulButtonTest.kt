/*
 * Checks that KdsStatefulButton, while loading, is disabled and ignores clicks. Leaving loading
 * restores the enabled state and shows the label set in the meantime.
 */
package com.taltelin.design.components

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KdsStatefulButtonTest {

    @Test
    fun loadingTakesNoClicksAndGivesBackLabelAndEnabledState() {
        val button = KdsStatefulButton(RuntimeEnvironment.getApplication())
        button.text = "Pay"
        var clicks = 0
        button.setOnClickListener { clicks++ }

        button.setLoading(true)
        // A label set during loading is the one shown after loading ends.
        button.setKdsButtonText("Pay now")
        button.performClick()

        assertTrue(button.isLoading)
        assertFalse(button.isEnabled)
        assertEquals(0, clicks)

        button.setLoading(false)
        button.performClick()

        assertEquals("Pay now", button.text.toString())
        assertTrue(button.isEnabled)
        assertEquals(1, clicks)
    }
}
