package com.taltelin.mobile.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A check box whose {@link #setChecked(boolean)} from code does not call the change listener; only
 * a change the user makes does.
 */
public class AdvancedCheckBox extends CheckBox {
    private OnCheckedChangeListener listener;

    public AdvancedCheckBox(Context context) {
        super(context);
    }

    public AdvancedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setOnCheckedChangeListener(null);
        super.setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }

    /** A click by the user: the listener hears of it. */
    @Override
    public void toggle() {
        boolean checked = !isChecked();
        super.setChecked(checked);
    }
}
