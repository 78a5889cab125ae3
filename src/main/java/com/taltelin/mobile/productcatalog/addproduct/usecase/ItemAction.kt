package com.taltelin.mobile.productcatalog.addproduct.usecase

import com.taltelin.design.components.KdsStepper

/**
 * What a tap on a product's stepper asked for: one more or one fewer, in the cart or in the
 * shopping list.
 */
enum class ItemAction {
    CART_INCREMENT,
    CART_DECREMENT,
    LIST_INCREMENT,
    LIST_DECREMENT;

    companion object {

        /** The cart action of a cart stepper's tap. */
        @JvmStatic
        fun fromCartStepperAction(stepperAction: KdsStepper.StepperAction): ItemAction =
            when (stepperAction) {
                KdsStepper.StepperAction.INCREMENT -> CART_INCREMENT
                KdsStepper.StepperAction.DECREMENT -> CART_DECREMENT
            }

        /** The list action of a shopping-list stepper's tap. */
        @JvmStatic
        fun fromListStepperAction(stepperAction: KdsStepper.StepperAction): ItemAction =
            when (stepperAction) {
                KdsStepper.StepperAction.INCREMENT -> LIST_INCREMENT
                KdsStepper.StepperAction.DECREMENT -> LIST_DECREMENT
            }
    }
}
