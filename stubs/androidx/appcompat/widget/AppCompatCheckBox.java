// Stand-in for androidx.appcompat.widget.AppCompatCheckBox (AndroidX appcompat), written from this app's calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A check box: the framework CheckBox. */
public class AppCompatCheckBox extends android.widget.CheckBox {
    public AppCompatCheckBox(Context context) {
        super(context);
    }

    public AppCompatCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
