/*
 * Compound view that inflates an EditText and an error layout, then checks the text against a
 * regex pattern. A failed check turns the underline red and shows the error, and a passed check
 * turns it grey and hides the error. addDynamicValidation reruns the check on each edit and stores
 * the result in one of three flags on a SelectPatientFragment. All three constructors go through
 * initLayout, so the child views exist before any other method runs.
 */
package com.taltelin.mobile.components;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.addprescription.SelectPatientFragment;

public class MultiLineEditTextWithErrorSign extends LinearLayout {
    private EditText editText;
    private LinearLayout errorLayout;
    private boolean isValid;

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public MultiLineEditTextWithErrorSign(Context context) {
        super(context);
        initLayout();
    }

    public MultiLineEditTextWithErrorSign(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public MultiLineEditTextWithErrorSign(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        LinearLayout.inflate(getContext(), R.layout.pharmacy_multi_line_edit_text_with_error_sign, this);

        editText = findViewById(R.id.multi_line_edit_text_id);
        errorLayout = findViewById(R.id.pharmacy_error_layout);
        // The error starts hidden, so a new field shows no error until validate fails or setError
        // is called.
        errorLayout.setVisibility(GONE);
    }

    public void setError() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    public void removeError() {
        errorLayout.setVisibility(View.GONE);
    }

    public void setHint(String hint){
        editText.setHint(hint);
    }

    public boolean validate(String pattern) {
        isValid = true;
        String input = getEditText().getText().toString();
        // String.matches requires the whole input to fit the pattern, and empty input fails even
        // if the pattern accepts an empty string. For example, with the pattern "[A-Za-z]+",
        // "Ann1" fails and "Ann" passes.
        if (input.isEmpty() || !input.matches(pattern)) {
            editText.setBackground(getResources().getDrawable(R.drawable.text_box_underline_red));
            // The success branch does not restore the cleared hint, so setHint must be called
            // again to bring it back.
            editText.setHint("");
            setError();
            isValid = false;
        } else {
            removeError();
            editText.setBackgroundTintMode(null);
            editText.setBackground(getResources().getDrawable(R.drawable.text_box_underline_grey));
            isValid = true;
        }
        return isValid;
    }

    /*
        This method will validate field dynamically in
        addTextChangedListener and subsequently update isFirstNameEdited, isLastNameEdited or
        isCityEdited in parent fragment and show/hide error as per pattern match.
     */
    public void addDynamicValidation(String pattern, int fieldValue, SelectPatientFragment fragment) {
        // Each call adds another watcher without removing earlier ones, so calling this twice on
        // one field validates twice per edit.
        getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // fieldValue selects the flag to update: 1 for first name, 2 for last name and 3
                // for city. Any other value skips validation entirely, because validate is only
                // called inside these branches.
                if (fieldValue == 1) {
                    fragment.isFirstNameEdited = validate(pattern);
                } else if (fieldValue == 2) {
                    fragment.isLastNameEdited = validate(pattern);
                } else if (fieldValue == 3) {
                    fragment.isCityEdited = validate(pattern);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

}
