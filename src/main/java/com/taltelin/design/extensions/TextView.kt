package com.taltelin.design.extensions

import android.widget.TextView

/** Makes the text view clickable again and draws it at full strength. */
fun TextView.enable() = setEnabledState(true)

/** Makes the text view unclickable and draws it dimmed. */
fun TextView.disable() = setEnabledState(false)
