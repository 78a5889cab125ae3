/*
 * Checks a password in one pass: the length bounds first, then a scan of every character that
 * records whether any letter and any digit appear.
 */
package com.taltelin.design.components.input;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import com.taltelin.design.R;

/**
 * A password input with hidden text; valid at 8 to 40 characters holding at least one letter and
 * one digit.
 */
public class KdsPasswordInput extends KdsGenericInput {
    /**
     * Both bounds are inclusive: 8 and 40 characters pass, 7 and 41 fail.
     */
    static final int MIN_LENGTH = 8;
    static final int MAX_LENGTH = 40;

    public KdsPasswordInput(Context context) {
        this(context, null);
    }

    public KdsPasswordInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int inputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }

    @Override
    protected int invalidMessage() {
        return R.string.kds_input_invalid_password;
    }

    @Override
    public boolean isValid() {
        // Unlike the other inputs, this text is not trimmed, so spaces count toward the length.
        String text = getText();
        if (text.length() < MIN_LENGTH || text.length() > MAX_LENGTH) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // isLetter and isDigit are Unicode-wide; "abcdefg1" passes, while "abcdefgh" fails for
            // want of a digit.
            letter |= Character.isLetter(c);
            digit |= Character.isDigit(c);
        }
        return letter && digit;
    }
}
