package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** A line of text set off by a bullet; the bullet is drawn before whatever text is set. */
class KdsBullet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(if (text.isNullOrEmpty() || text.startsWith(BULLET)) text else "$BULLET$text", type)
    }

    private companion object {
        const val BULLET = "\u2022 "
    }
}
