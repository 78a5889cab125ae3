package com.taltelin.mobile.postorder.actions.model

import android.content.Context
import com.taltelin.mobile.postorder.R
import com.taltelin.mobile.ui.extensions.openAlertDialog

/**
 * Class that contains all the details of a prompt for user input.
 */
public data class PromptForInputData(
    /**
     * The Title resource for the prompt.
     */
    val titleID: Int,
    /**
     * The Message resource for the prompt.
     */
    val messageID: Int,
    /**
     * The String resource for the positive button.
     */
    val positiveTextID: Int = R.string.common_ok,

    /**
     * The String resource for the negative button, if any.
     */
    val negativeTextID: Int? = null,

    /**
     * Whether the dialog can be cancelled.
     */
    val cancelable: Boolean = true,
) {
    /**
     * Launches an [AlertDialog] with the data specified.
     */
    public fun display(
        context: Context,
        positiveAction: () -> Unit
    ) {
        // Only the positive button runs positiveAction; the negative button and a cancel by back
        // press or outside touch run nothing here. With a null negativeTextID the dialog is passed
        // no negative button id.
        context.openAlertDialog(
            titleID = titleID,
            messageID = messageID,
            positiveBtnID = positiveTextID,
            onClickListener = { _, _ -> positiveAction.invoke() },
            negativeBtnID = negativeTextID,
            cancelable = cancelable,
        )
    }
}
