// Stand-in for com.google.android.material.textfield.TextInputLayout (Material components), written from this app's calls.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Wraps one EditText and shows an error text under it while one is set. */
public class TextInputLayout extends LinearLayout {
    private final TextView errorView;
    private EditText editText;
    private boolean errorEnabled;

    public TextInputLayout(Context context) { this(context, null); }

    public TextInputLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        errorView = new TextView(context);
        errorView.setTextColor(Color.rgb(0xB0, 0x00, 0x20));
        errorView.setVisibility(GONE);
        super.addView(errorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The EditText goes above the error text. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            super.addView(child, indexOfChild(errorView), params);
        } else {
            super.addView(child, index, params);
        }
    }

    public EditText getEditText() { return editText; }

    /** A non-empty error is shown (and turns errors on); null or empty hides it. */
    public void setError(CharSequence error) {
        if (error != null && error.length() > 0) {
            errorEnabled = true;
            errorView.setText(error);
            errorView.setVisibility(VISIBLE);
        } else {
            errorView.setText(null);
            errorView.setVisibility(GONE);
        }
    }

    public CharSequence getError() { return errorEnabled && errorView.getVisibility() == VISIBLE ? errorView.getText() : null; }

    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        if (!enabled) setError(null);
    }

    public boolean isErrorEnabled() { return errorEnabled; }
}
