package com.taltelin.mobile.shoppinglist.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.R

/**
 * Asks the shopper, who has no list yet, whether to start one for the item being added; the
 * listener hears the answer.
 */
class CreateNewShoppingListFragment : DialogFragment() {

    /** Told whether the shopper agreed to start a list. */
    interface CreateDialogListener {
        fun onOkayClick()
        fun onCancelClick()
    }

    private var listener: CreateDialogListener? = null

    /** Replaces the listener told of the next answer. */
    fun updateListener(listener: CreateDialogListener) {
        this.listener = listener
    }

    /** Closes the dialog once its answer has been acted on. */
    fun onDismissDialog() {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One the system rebuilds, as after a rotation, has lost its listener and could not act on
        // the answer: it closes unshown, and the shopper's next tap asks again.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.create_new_list_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onOkayClick() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancelClick() }
            .create()

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    companion object {
        /** The one dialog that adding to a list shows. */
        val addListInstance: CreateNewShoppingListFragment by lazy { CreateNewShoppingListFragment() }

        /**
         * Asks whether to start a list for [itemActionData]: on yes [onInterestReceived] adds the
         * item, on either answer [updateUi] redraws the rows. A dialog already showing is left alone.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            itemActionData: ShoppingListInteractor.ItemActionData,
            updateUi: () -> Unit,
            onInterestReceived: (Int, Int, ItemAction) -> Unit
        ) {
            val dialog = addListInstance
            if (dialog.isAdded) return
            dialog.updateListener(object : CreateDialogListener {
                override fun onOkayClick() {
                    onInterestReceived(itemActionData.quantity, itemActionData.position, itemActionData.itemAction)
                    updateUi()
                    dialog.onDismissDialog()
                }

                override fun onCancelClick() {
                    updateUi()
                    dialog.onDismissDialog()
                }
            })
            dialog.show(fragmentManager, TAG)
        }

        private const val TAG = "CreateNewShoppingListFragment"
    }
}
