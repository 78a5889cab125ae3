/*
 * Pairs a view with the validator of its content so both travel as one value; neither changes
 * after construction.
 */
package com.taltelin.mobile.pharmacy.domain.ui;

import android.view.View;

import com.taltelin.mobile.validation.Validator;

/**
 * A view together with the validator of its content.
 */
public class ViewWithValidator {

    private final View view;
    private final Validator validator;

    /**
     * Neither argument is checked, so a null is kept and handed back by its getter.
     */
    public ViewWithValidator(View view, Validator validator) {
        this.view = view;
        this.validator = validator;
    }

    public View getView() {
        return view;
    }

    public Validator getValidator() {
        return validator;
    }
}
