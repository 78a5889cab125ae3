/*
 * Narrows the generic input to email addresses by overriding its input type, invalid message and
 * validity rule.
 */
package com.taltelin.design.components.input;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Patterns;
import com.taltelin.design.R;

/** An email address input; valid when the text is an email address. */
public class KdsEmailInput extends KdsGenericInput {
    public KdsEmailInput(Context context) {
        this(context, null);
    }

    public KdsEmailInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The base constructor calls this and invalidMessage() before this class's constructor body
     * runs, so both overrides return constants only.
     */
    @Override
    protected int inputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }

    @Override
    protected int invalidMessage() {
        return R.string.kds_input_invalid_email;
    }

    @Override
    public boolean isValid() {
        return Patterns.EMAIL_ADDRESS.matcher(getText().trim()).matches();
    }
}
