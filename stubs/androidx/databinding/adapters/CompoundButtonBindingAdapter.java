// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (AndroidX data binding adapters), written from this app's calls.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    /** Checks or unchecks the button only when that changes it, so its listener is not told needlessly. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }
}
