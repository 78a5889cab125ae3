// Stand-in for androidx.fragment.app.FragmentContainerView (AndroidX fragment), written from this app's calls.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container for fragments; a fragment class named with android:name in the layout is added to it (under
 * android:tag) by the FragmentManager of the activity or fragment whose view holds it.
 */
public class FragmentContainerView extends FrameLayout {
    private String pendingName;
    private String pendingTag;

    public FragmentContainerView(Context context) {
        super(context);
    }

    public FragmentContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragmentContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.name, android.R.attr.tag});
            pendingName = a.getString(0);
            pendingTag = a.getString(1);
            a.recycle();
        }
    }

    String takePendingName() {
        String name = pendingName;
        pendingName = null;
        return name;
    }

    String getPendingTag() {
        return pendingTag;
    }
}
