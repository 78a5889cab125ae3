package com.taltelin.mobile.components.extensions

import android.widget.EditText

/** Set the text to the specified content and set the selection to the end of the text. */
fun EditText.setTextAndCursor(text: CharSequence) {
    setText(text)
    // Must follow setText, since the selection index refers to the new text.
    setSelection(text.length)
}
