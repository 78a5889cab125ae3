// Stand-in for androidx.appcompat.widget.SwitchCompat (AndroidX appcompat), written from this app's calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A two-state switch: the framework Switch. */
public class SwitchCompat extends android.widget.Switch {
    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
