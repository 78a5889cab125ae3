// Stand-in for androidx.viewbinding.ViewBinding (AndroidX viewbinding), written from this app's calls.
package androidx.viewbinding;

import android.view.View;

/** A generated class holding a layout's views; getRoot is the layout's outermost view. */
public interface ViewBinding {
    View getRoot();
}
