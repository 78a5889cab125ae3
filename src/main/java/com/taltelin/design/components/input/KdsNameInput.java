/*
 * Changes only the keyboard flags and the invalid message of the generic input; validity stays the
 * inherited rule of non-blank text, so "  " fails and "x" passes.
 */
package com.taltelin.design.components.input;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import com.taltelin.design.R;

/** A person's name input, capitalising each word; valid when not blank. */
public class KdsNameInput extends KdsGenericInput {
    public KdsNameInput(Context context) {
        this(context, null);
    }

    public KdsNameInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int inputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
    }

    @Override
    protected int invalidMessage() {
        return R.string.kds_input_invalid_name;
    }
}
