/*
 * Makes the generic input multi-line, with sentence capitals, and at least three lines tall.
 */
package com.taltelin.design.components.input;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/** A multi-line text input. */
public class KdsTextAreaInput extends KdsGenericInput {
    public KdsTextAreaInput(Context context) {
        this(context, null);
    }

    public KdsTextAreaInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // editText exists only after super returns, so the height is set here.
        editText.setMinLines(3);
    }

    @Override
    protected int inputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
    }
}
