/*
 * A dialog button listener whose onClick does nothing, for buttons that must be given a listener
 * but need no action.
 */
package com.taltelin.mobile.util.app

import android.content.DialogInterface

@Deprecated("Kotlin calls should use the AlertDialogExtensions, which allow the omission of the ClickListener for this functionality")
object EmptyDialogOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // no-op
    }
}
