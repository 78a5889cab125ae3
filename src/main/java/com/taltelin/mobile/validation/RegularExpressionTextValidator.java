package com.taltelin.mobile.validation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Valid when the whole text of the field matches the pattern. When incremental, every edit
 * re-checks the field, shows or hides the error view and tells the callback.
 */
public class RegularExpressionTextValidator implements Validator {
    protected final EditText editText;
    private final TextView errorView;
    private final Pattern pattern;
    private ValidatorCallback validatorCallback;

    public RegularExpressionTextValidator(EditText editText, TextView errorView, Pattern pattern,
                                          boolean incremental, ValidatorCallback validatorCallback) {
        this.editText = editText;
        this.errorView = errorView;
        this.pattern = pattern;
        this.validatorCallback = validatorCallback;
        if (incremental) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field shows no error while typing; the form still counts it.
                    showError(s.length() > 0 && !isValid());
                    if (RegularExpressionTextValidator.this.validatorCallback != null) {
                        RegularExpressionTextValidator.this.validatorCallback.validateAllFields();
                    }
                }
            });
        }
    }

    @Override
    public boolean isValid() {
        return pattern.matcher(text()).matches();
    }

    protected String text() {
        return editText.getText().toString().trim();
    }

    private void showError(boolean show) {
        if (errorView != null) {
            errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Stops telling the callback, so a gone form is not kept alive. */
    public void removeValidatorCallback() {
        validatorCallback = null;
    }
}
