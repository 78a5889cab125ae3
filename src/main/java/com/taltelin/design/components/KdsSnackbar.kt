package com.taltelin.design.components

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar

/**
 * A snackbar with [message] over the screen of [container], shown by [noAction] or [withAction],
 * and dismissed when [lifecycleOwner]'s lifecycle is destroyed.
 */
class KdsSnackbar(
    private val lifecycleOwner: LifecycleOwner,
    private val container: View,
    private val message: String,
    private val length: Int = Snackbar.LENGTH_SHORT
) {
    /** A snackbar over [containerView]. */
    constructor(context: LifecycleOwner, containerView: ViewGroup, message: String, length: Int) :
        this(context, containerView as View, message, length)

    /** The snackbar on screen, once shown. */
    var snackbar: Snackbar? = null
        private set

    /** Shows the message alone. */
    fun noAction() {
        show(make())
    }

    /** Shows the message with an action labelled [text] that runs [listener]. */
    fun withAction(text: String, listener: (View) -> Unit) {
        show(make().setAction(text) { listener(it) })
    }

    private fun make(): Snackbar = Snackbar.make(container, message, length)

    private fun show(bar: Snackbar) {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        dismissWithLifecycle(lifecycleOwner, bar)
        bar.show()
        snackbar = bar
    }
}
