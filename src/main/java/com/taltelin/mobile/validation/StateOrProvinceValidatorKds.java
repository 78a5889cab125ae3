package com.taltelin.mobile.validation;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.util.app.StateSpinnerUtil;

/**
 * The state or province drop-down: valid once an entry other than the prompt row is chosen.
 * Fills the spinner with the states and provinces if it has no entries yet, keeping any
 * position already asked for.
 */
public class StateOrProvinceValidatorKds implements Validator {

    /** Told when the user picks a state or province. */
    public interface StateOrProvinceSelectedCallback {
        void selectedStateOrProvince();
    }

    private final KdsSpinner spinner;

    public StateOrProvinceValidatorKds(KdsSpinner spinner, final ValidatorCallback validatorCallback,
                                       final StateOrProvinceSelectedCallback selectedCallback) {
        this.spinner = spinner;
        if (spinner.getAdapter() == null) {
            int position = spinner.getSelectedItemPosition();
            spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                StateSpinnerUtil.getEntries(spinner.getContext())));
            if (position > 0) {
                spinner.setSelection(position);
            }
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (selectedCallback != null) {
                    selectedCallback.selectedStateOrProvince();
                }
                if (validatorCallback != null) {
                    validatorCallback.validateAllFields();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public boolean isValid() {
        return !StateSpinnerUtil.getSelectedStateOrProvinceAbbreviation(spinner.getContext(),
            spinner.getSelectedItemPosition()).isEmpty();
    }

    /** True when the chosen entry is a Canadian province. */
    public boolean isProvinceSelected() {
        return "CA".equals(StateSpinnerUtil.getCountryFromIndex(spinner.getContext(),
            spinner.getSelectedItemPosition()));
    }
}
