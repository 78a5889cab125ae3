/*
 * Builds the spinner adapter for picking a guest user's state of residence, where the first option
 * is a prompt rather than a choice. getArrayAdapter makes a new ArrayAdapter over the given
 * options on each call and uses one layout for both the closed and the drop-down views. In the
 * drop-down the first row is tinted with the subdued ink attribute and disabled, while every other
 * row gets the default ink and stays enabled.
 */
package com.taltelin.mobile.pharmacy.addprescription.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.util.ColorsUtil;

/**
 * @Description: This class is a content provider for the guest user state of residence.
 */
public class GuestUserStateSpinnerAdapter {

    private String[] spinnerSelectionOptions;
    private ArrayAdapter<String> arrayAdapter;

    public GuestUserStateSpinnerAdapter(String[] spinnerSelectionOptions) {
        this.spinnerSelectionOptions = spinnerSelectionOptions;
    }

    public ArrayAdapter<String> getArrayAdapter(Context context) {
        // Each call builds a new adapter and overwrites the field, so adapters returned earlier
        // are no longer the one held here.
        arrayAdapter = new ArrayAdapter<String>(context,
                R.layout.spinner_text_view_add_or_transfer, spinnerSelectionOptions){

            @Override
            public View getDropDownView(int position, @Nullable View convertView,
                    @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Position 0 gets the subdued ink to match its disabled state in isEnabled;
                    // all later rows get the default ink.
                    ColorsUtil.setTextViewDrawableColorAttr(tv, R.attr.inkSubdued);
                } else {
                    ColorsUtil.setTextViewDrawableColorAttr(tv, R.attr.inkDefault);
                }
                return view;
            }
            @Override
            public boolean isEnabled(int position){
                // Disabling position 0 keeps the prompt from being picked in the list, while the
                // spinner can still show it as its initial selection.
                if(position == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        };
        arrayAdapter.setDropDownViewResource(R.layout.spinner_text_view_add_or_transfer);
        return arrayAdapter;
    }
}
