package com.taltelin.mobile.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A dialog with a message, an optional title, a positive button and an optional cancel (negative)
 * button, made with [alertDialogFragment] and its [Builder].
 *
 * The click listener is held by the instance, not the arguments, so after the fragment is
 * recreated from its arguments the buttons only dismiss.
 */
class AlertDialogFragment : DialogFragment() {

    /**
     * Told which button was tapped: [DialogInterface.BUTTON_POSITIVE] or
     * [DialogInterface.BUTTON_NEGATIVE], with the action id given to the builder.
     */
    fun interface AlertDialogClickListener {
        fun onClick(actionLabelId: Int, which: Int)
    }

    private var listener: AlertDialogClickListener? = null

    fun setOnClickListener(listener: AlertDialogClickListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val actionLabelId = args.getInt(EXTRA_ACTION_ID)
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(args.getString(EXTRA_MESSAGE))
            .setPositiveButton(args.getString(EXTRA_POSITIVE)) { _, which ->
                listener?.onClick(actionLabelId, which)
            }
        args.getString(EXTRA_TITLE)?.let { builder.setTitle(it) }
        args.getString(EXTRA_NEGATIVE)?.let { negative ->
            builder.setNegativeButton(negative) { _, which -> listener?.onClick(actionLabelId, which) }
        }
        return builder.create()
    }

    /**
     * Collects the dialog's options; [build] makes the fragment.
     */
    class Builder internal constructor(
        private val positiveButtonText: String,
        private val message: String
    ) {
        private var title: String? = null
        private var cancelButtonText: String? = null
        private var cancelable = true
        private var listener: AlertDialogClickListener? = null
        private var actionLabelId = 0

        fun withTitle(title: String) = apply { this.title = title }

        /** Adds the negative button with this text. */
        fun withCancelButton(cancelButtonText: String) = apply { this.cancelButtonText = cancelButtonText }

        /** Whether back and taps outside close the dialog; true unless set. */
        fun withCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /** The listener and the id it is told with each tap. */
        fun withClickListener(onClick: AlertDialogClickListener, actionLabelId: Int = 0) = apply {
            this.listener = onClick
            this.actionLabelId = actionLabelId
        }

        fun build(): AlertDialogFragment = AlertDialogFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_POSITIVE, positiveButtonText)
                putString(EXTRA_MESSAGE, message)
                putString(EXTRA_TITLE, title)
                putString(EXTRA_NEGATIVE, cancelButtonText)
                putInt(EXTRA_ACTION_ID, actionLabelId)
            }
            isCancelable = cancelable
            setOnClickListener(this@Builder.listener)
        }
    }

    companion object {
        private const val EXTRA_POSITIVE = "POSITIVE_BUTTON_STRING"
        private const val EXTRA_NEGATIVE = "NEGATIVE_BUTTON_STRING"
        private const val EXTRA_MESSAGE = "MESSAGE_STRING"
        private const val EXTRA_TITLE = "TITLE_STRING"
        private const val EXTRA_ACTION_ID = "ACTION_ID"

        /**
         * Starts a [Builder] for a dialog with this positive button text and message.
         */
        @JvmStatic
        fun alertDialogFragment(positiveButtonText: String, message: String) =
            Builder(positiveButtonText, message)
    }
}
