package com.taltelin.design.extensions

import android.widget.Button

/** Makes the button clickable again and draws it at full strength. */
fun Button.enable() = setEnabledState(true)

/** Makes the button unclickable and draws it dimmed. */
fun Button.disable() = setEnabledState(false)
