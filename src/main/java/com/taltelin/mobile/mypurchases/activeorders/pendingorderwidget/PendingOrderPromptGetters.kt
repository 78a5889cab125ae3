/*
 * Exposes each property of a pending-order prompt through a function of its own, and gives the
 * segmented progress bar a `dots` property that can be read back. Setting `dots` stores the list
 * in a view tag and then draws it. Reading `dots` returns the stored list.
 */
package com.taltelin.mobile.mypurchases.activeorders.pendingorderwidget

import androidx.annotation.StringRes
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.activeorders.model.OrderProgress
import com.taltelin.mobile.mypurchases.common.view.SegmentedProgressBar
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.purchasehistory.model.WidgetData

// The card reads each of the prompt's properties through its getter's name.

@StringRes
internal fun getHeaderRes(data: WidgetData.PendingOrderPrompt): Int = data.headerRes

internal fun getOrderProgress(data: WidgetData.PendingOrderPrompt): OrderProgress = data.orderProgress

@StringRes
internal fun getSubStatusRes(data: WidgetData.PendingOrderPrompt): Int = data.subStatusRes

internal fun getStateMessageExtra(data: WidgetData.PendingOrderPrompt): Array<String> = data.stateMessageExtra

internal fun getPrimaryAction(data: WidgetData.PendingOrderPrompt): MyPurchasesAction? = data.primaryAction

internal fun getSecondaryAction(data: WidgetData.PendingOrderPrompt): MyPurchasesAction? = data.secondaryAction

/** The dots the bar shows; setting them draws them at the bar's current progress. */
@Suppress("UNCHECKED_CAST")
internal var SegmentedProgressBar.dots: List<SegmentedProgressBar.Dot>
    get() = getTag(R.id.segmented_progress_bar_dots) as? List<SegmentedProgressBar.Dot> ?: emptyList()
    set(value) {
        // The tag is written before the dots are drawn, so the getter returns this same list
        // afterwards; before any set, or when the tag holds something other than a list, the
        // getter returns an empty list.
        setTag(R.id.segmented_progress_bar_dots, value)
        setDots(value)
    }
