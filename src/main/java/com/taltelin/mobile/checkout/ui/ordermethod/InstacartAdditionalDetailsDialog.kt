/*
 * A dialog built in code rather than from a layout: a title, a body and a close button stacked
 * vertically. Callers get an instance from build and show it with showDialogInActivity, which adds
 * it to the fragment manager under TAG.
 */
package com.taltelin.mobile.checkout.ui.ordermethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.R

/**
 * Tells the shopper how an order delivered by Instacart works; its button closes it.
 */
class InstacartAdditionalDetailsDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 24 dp to pixels for the current screen; at density 2.0 this gives 48 px.
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.instacart_details_title) })
            addView(TextView(context).apply { setText(R.string.instacart_details_body) })
            addView(Button(context).apply {
                id = R.id.instacart_details_close
                setText(R.string.instacart_details_close)
                setOnClickListener { dismiss() }
            })
        }
    }

    /** Shows the dialog over [activity]; nothing when there is no activity. */
    fun showDialogInActivity(activity: FragmentActivity?) {
        // A null activity skips show, so the dialog is not shown at all.
        activity?.let { show(it.supportFragmentManager, TAG) }
    }

    companion object {
        const val TAG = "InstacartAdditionalDetailsDialog"

        fun build(): InstacartAdditionalDetailsDialog = InstacartAdditionalDetailsDialog()
    }
}
