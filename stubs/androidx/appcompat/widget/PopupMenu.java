// Stand-in for androidx.appcompat.widget.PopupMenu (AndroidX appcompat), written from this app's calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

/** The framework PopupMenu anchored to a view. */
public class PopupMenu extends android.widget.PopupMenu {
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    public PopupMenu(Context context, View anchor, int gravity) {
        super(context, anchor, gravity);
    }
}
