package com.taltelin.mobile.mypurchases.activeorders

import android.view.View
import android.widget.Button
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import java.time.LocalDate

/**
 * The day the purchase was made, from the date its creation date starts with (yyyy-MM-dd), or
 * null when it starts with none.
 */
fun OrderSummary.getCreationLocalDate(): LocalDate? =
    runCatching { LocalDate.parse(creationDate.take(DATE_LENGTH)) }.getOrNull()

private const val DATE_LENGTH = 10

/**
 * Shows [action] on [button]: its label and whether it can be pressed; a press runs [onClick].
 */
fun bindButtonWithAction(button: Button, action: MyPurchasesAction, onClick: () -> Unit) {
    button.setText(action.displayRes)
    button.isEnabled = action.enabled
    button.setOnClickListener { onClick() }
}

/**
 * Narrows a card in a carousel by [widthAdjustment] pixels from the width of its parent, so the
 * next card peeks in.
 */
fun View.adjustCardWidth(widthAdjustment: Int) {
    val parentWidth = (parent as? View)?.width?.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
    layoutParams = layoutParams?.also { it.width = parentWidth - widthAdjustment }
}
