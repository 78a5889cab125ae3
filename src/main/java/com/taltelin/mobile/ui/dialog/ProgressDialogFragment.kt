package com.taltelin.mobile.ui.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A spinning progress dialog with a message, shown under the tag [TAG].
 *
 * The cancel listener is held by the instance, so a dialog recreated from its arguments only
 * closes when cancelled.
 */
class ProgressDialogFragment : DialogFragment() {

    private var onCancel: DialogInterface.OnCancelListener? = null

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val message = args.getString(EXTRA_MESSAGE) ?: getString(args.getInt(EXTRA_MESSAGE_ID))
        return ProgressDialog(requireContext()).apply {
            isIndeterminate = true
            setMessage(message)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.onCancel(dialog)
    }

    /** Shows this dialog in the activity under [TAG]. */
    fun showIn(activity: FragmentActivity) = show(activity.supportFragmentManager, TAG)

    /** Shows this dialog as a child of the fragment under [TAG]. */
    fun showDialogInFragment(fragment: Fragment) = show(fragment.childFragmentManager, TAG)

    companion object {
        const val TAG = "ProgressDialog"
        private const val EXTRA_MESSAGE = "MESSAGE"
        private const val EXTRA_MESSAGE_ID = "MESSAGE_ID"

        /** A dialog with this message; [cancelable] lets back close it. */
        @JvmStatic
        fun buildProgressDialogFragment(message: String, cancelable: Boolean) = ProgressDialogFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_MESSAGE, message) }
            isCancelable = cancelable
        }

        /** A cancelable dialog with this message that calls [onCancel] when cancelled. */
        @JvmStatic
        fun buildProgressDialogFragment(
            @StringRes messageId: Int,
            onCancel: DialogInterface.OnCancelListener
        ) = ProgressDialogFragment().apply {
            arguments = Bundle().apply { putInt(EXTRA_MESSAGE_ID, messageId) }
            this.onCancel = onCancel
        }

        /** Dismisses the dialog the fragment shows under [TAG], if any. */
        @JvmStatic
        fun removeDialogFromFragment(fragment: Fragment) {
            (fragment.childFragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
