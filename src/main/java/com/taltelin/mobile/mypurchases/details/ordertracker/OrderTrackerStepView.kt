/*
 * A FrameLayout that inflates its layout into itself and draws one OrderTrackerStep each time
 * renderStep is called. Every visual property is set on each call, whether present or absent, so
 * one view can be rendered again with a different step. This covers texts, icon, tints, buttons,
 * enabled states and the dashed line. Button taps are forwarded through onActionClicked, which
 * setActionListener replaces; until then, taps go to an empty lambda.
 */
package com.taltelin.mobile.mypurchases.details.ordertracker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible

import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.mypurchases.databinding.OrderTrackerStepViewBinding
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.ui.extensions.setText

/**
 * A custom view that represents a step within the order tracker.
 */
class OrderTrackerStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true attaches the inflated layout to this view, so no separate addView call is
     * needed.
     */
    private val binding = OrderTrackerStepViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * The click lambdas read this property only when a button is tapped, so a listener set after
     * renderStep still receives the clicks.
     */
    internal var onActionClicked: (MyPurchasesAction) -> Unit = {}

    fun renderStep(orderTrackerStep: OrderTrackerStep) {
        with(binding) {
            trackerStatusText.setText(orderTrackerStep.titleRes)
            orderTrackerStep.subStatusRes?.let { subStatusRes ->
                trackerSubstatus.isVisible = true
                // The step's extras are spread as format arguments for the substatus string
                // resource.
                trackerSubstatus.setText(subStatusRes, *orderTrackerStep.subStatusExtras().toTypedArray())
            } ?: run {
                // The substatus is hidden explicitly, so a view rendered again does not keep a
                // previous step's substatus visible.
                trackerSubstatus.isVisible = false
            }

            trackerStatusIcon.setImageResource(orderTrackerStep.iconRes)
            trackerStatusIcon.setBackgroundResource(orderTrackerStep.iconBackgroundRes)
            // mutate gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            DrawableCompat.setTint(
                trackerStatusIcon.drawable.mutate(),
                context.resolveColorAttribute(orderTrackerStep.iconTintColorAttr)
            )
            trackerStatusIcon.alpha = orderTrackerStep.iconAlpha
            orderTrackerStep.primaryAction?.let { primaryAction ->
                trackerPrimaryButton.isVisible = true
                trackerPrimaryButton.setText(primaryAction.displayRes)
                // The action is captured in the listener at render time, while the callback it
                // calls is looked up at tap time.
                trackerPrimaryButton.setOnClickListener { onActionClicked(primaryAction) }
            } ?: run {
                trackerPrimaryButton.isVisible = false
            }
            orderTrackerStep.secondaryAction?.let { secondaryAction ->
                trackerSecondaryButton.isVisible = true
                trackerSecondaryButton.setText(secondaryAction.displayRes)
                trackerSecondaryButton.setOnClickListener { onActionClicked(secondaryAction) }
            } ?: run {
                trackerSecondaryButton.isVisible = false
            }

            // Texts are enabled only for the current step, but buttons are enabled for every step
            // that is not in the future, so past steps keep usable actions.
            trackerStatusText.setEnabledState(orderTrackerStep.isCurrentStep)
            trackerSubstatus.setEnabledState(orderTrackerStep.isCurrentStep)

            trackerPrimaryButton.setEnabledState(!orderTrackerStep.isFutureStep)
            trackerSecondaryButton.setEnabledState(!orderTrackerStep.isFutureStep)

            trackerStatusLine.isVisible = orderTrackerStep.showDashedLine
            // The line uses the same alpha as the icon, so the two fade together.
            trackerStatusLine.alpha = orderTrackerStep.iconAlpha
            DrawableCompat.setTint(
                trackerStatusLine.drawable.mutate(),
                context.resolveColorAttribute(orderTrackerStep.dashedLineTintColorAttr)
            )
        }
    }

    /**
     * Sets the listener for any clicks on the step's action buttons.
     */
    fun setActionListener(actionListener: (MyPurchasesAction) -> Unit) {
        onActionClicked = actionListener
    }
}
