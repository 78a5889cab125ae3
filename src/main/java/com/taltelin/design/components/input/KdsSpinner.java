/*
 * Wraps one Spinner in a vertical LinearLayout and forwards the adapter, selection, listener,
 * enabled and clickable calls to it, so callers use this layout as if it were the spinner; it
 * keeps no state of its own.
 */
package com.taltelin.design.components.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import com.taltelin.design.R;

/** A form drop-down: a spinner (id {@code spinner_entry}) whose selection this view reads and sets. */
public class KdsSpinner extends LinearLayout {
    private final Spinner spinner;

    public KdsSpinner(Context context) {
        this(context, null);
    }

    public KdsSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        spinner = new Spinner(context);
        // The fixed id lets lookups by id within this layout reach the inner spinner.
        spinner.setId(R.id.spinner_entry);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(SpinnerAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    public SpinnerAdapter getAdapter() {
        return spinner.getAdapter();
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    public int getSelectedItemPosition() {
        // With no adapter or an empty one, this is AdapterView.INVALID_POSITION (-1) and
        // getSelectedItem() returns null.
        return spinner.getSelectedItemPosition();
    }

    public Object getSelectedItem() {
        return spinner.getSelectedItem();
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        spinner.setOnItemSelectedListener(listener);
    }

    /**
     * Setting enabled on a parent does not reach its children, so the spinner is set too; without
     * it a disabled form would still open the drop-down.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
    }

    /**
     * Forwarded for the same reason as setEnabled.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        spinner.setClickable(clickable);
    }
}
