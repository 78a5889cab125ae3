/*
 * Judges a phone number only by how many digits it holds, ignoring every other character.
 */
package com.taltelin.design.components.input;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import com.taltelin.design.R;

/** A phone number input; valid with ten digits, whatever separators surround them. */
public class KdsPhoneInput extends KdsGenericInput {
    public KdsPhoneInput(Context context) {
        this(context, null);
    }

    public KdsPhoneInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int inputType() {
        return InputType.TYPE_CLASS_PHONE;
    }

    @Override
    protected int invalidMessage() {
        return R.string.kds_input_invalid_phone;
    }

    @Override
    public boolean isValid() {
        // Non-digits are stripped before counting: "(555) 123-4567" gives 10 digits and passes,
        // "+1 555 123 4567" gives 11 and fails.
        return getText().replaceAll("\\D", "").length() == 10;
    }
}
