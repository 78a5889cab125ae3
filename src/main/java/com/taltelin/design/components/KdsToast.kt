package com.taltelin.design.components

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar

/**
 * A short notice over the screen of [anchorView], coloured by its [ToastState], that goes away
 * after its duration or when [context]'s lifecycle is destroyed. A duration of 0 or
 * [android.widget.Toast.LENGTH_SHORT] is short, [android.widget.Toast.LENGTH_LONG] long.
 */
class KdsToast(
    private val context: LifecycleOwner,
    private val anchorView: View,
    private val duration: Int
) {
    /** A notice over [containerView]; [length] as for the primary constructor. */
    constructor(context: LifecycleOwner, containerView: ViewGroup, length: Int) :
        this(context, containerView as View, length)

    /** The notice on screen, once shown. */
    var snackbar: Snackbar? = null
        private set

    /** Shows [title] above [message] in the colours of [state]; a blank title is left out. */
    fun show(title: String, message: String, state: ToastState) {
        showNotice(title, message, state)
    }

    /** As [show], for callers that name the message its body. */
    fun show(title: String, body: CharSequence, state: ToastState) {
        showNotice(title, body, state)
    }

    /** As [show], for callers that name the state kdsToastState. */
    fun show(title: CharSequence, message: CharSequence, kdsToastState: ToastState) {
        showNotice(title, message, kdsToastState)
    }

    private fun showNotice(title: CharSequence, message: CharSequence, state: ToastState) {
        if (context.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val text = if (title.isBlank()) message else "$title\n$message"
        val length = if (duration == android.widget.Toast.LENGTH_LONG) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
        val notice = Snackbar.make(anchorView, text, length)
        notice.view.setBackgroundColor(ContextCompat.getColor(anchorView.context, state.background))
        dismissWithLifecycle(context, notice)
        notice.show()
        snackbar = notice
    }
}

/** Dismisses [snackbar] when [owner]'s lifecycle is destroyed. */
internal fun dismissWithLifecycle(owner: LifecycleOwner, snackbar: Snackbar) {
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                snackbar.dismiss()
            }
        }
    })
}
