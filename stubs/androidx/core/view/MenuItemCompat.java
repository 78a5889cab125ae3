// Stand-in for androidx.core.view.MenuItemCompat (AndroidX core), written from this app's calls.
package androidx.core.view;

import android.view.MenuItem;
import android.view.View;

public final class MenuItemCompat {
    private MenuItemCompat() {
    }

    @Deprecated
    public static View getActionView(MenuItem item) {
        return item.getActionView();
    }

    @Deprecated
    public static boolean collapseActionView(MenuItem item) {
        return item.collapseActionView();
    }
}
