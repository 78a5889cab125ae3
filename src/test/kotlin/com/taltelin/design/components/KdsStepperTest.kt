/*
 * Drives KdsStepper through its increment and decrement buttons and through its setters. Each
 * listener callback is recorded as a quantity and action pair. Clicks move the quantity by one,
 * between zero and the maximum, and are reported; the setters change it without a callback.
 */
package com.taltelin.design.components

import android.widget.Button
import org.robolectric.RuntimeEnvironment
import com.taltelin.design.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KdsStepperTest {

    private val stepper = KdsStepper(RuntimeEnvironment.getApplication())
    private val changes = mutableListOf<Pair<Int, KdsStepper.StepperAction>>()

    init {
        stepper.registerListener(object : KdsStepper.Listener {
            override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
                changes += quantity to stepperAction
            }
        })
    }

    /**
     * The !! fails the test if the button id is not in the stepper's layout.
     */
    private fun click(id: Int) = stepper.findViewById<Button>(id)!!.performClick()

    @Test
    fun clicksStepWithinZeroAndTheMaximumAndTellTheListener() {
        stepper.setMaxQuantity(2)
        stepper.setQuantity(1)

        click(R.id.kds_stepper_increment)
        click(R.id.kds_stepper_increment)

        assertEquals(2, stepper.quantity)
        // Only the first click is reported. The second, made at the maximum, changes nothing.
        assertEquals(listOf(2 to KdsStepper.StepperAction.INCREMENT), changes)
        assertFalse(stepper.findViewById<Button>(R.id.kds_stepper_increment)!!.isEnabled)

        click(R.id.kds_stepper_decrement)
        click(R.id.kds_stepper_decrement)
        click(R.id.kds_stepper_decrement)

        assertEquals(0, stepper.quantity)
        assertEquals(KdsStepper.StepperAction.DECREMENT, changes.last().second)
        // The two decrements down to 0 are reported, and the third, made at zero, is not.
        assertEquals(3, changes.size)
    }

    @Test
    fun quantityFromCodeIsCappedAndNotReported() {
        stepper.setQuantity(7)
        // Lowering the maximum below the current quantity of 7 cuts the quantity to 1.
        stepper.setMaxQuantity(1)

        assertEquals(1, stepper.quantity)
        assertEquals(emptyList<Pair<Int, KdsStepper.StepperAction>>(), changes)
    }
}
