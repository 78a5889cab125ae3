// Stand-in for androidx.core.view.ViewCompat (AndroidX core), written from this app's calls.
package androidx.core.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class ViewCompat {
    public static final int IMPORTANT_FOR_ACCESSIBILITY_AUTO = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO;
    public static final int IMPORTANT_FOR_ACCESSIBILITY_YES = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
    public static final int IMPORTANT_FOR_ACCESSIBILITY_NO = View.IMPORTANT_FOR_ACCESSIBILITY_NO;

    protected ViewCompat() {
    }

    public static ViewPropertyAnimator animate(View view) {
        return view.animate();
    }

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }

    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }

    public static void setNestedScrollingEnabled(View view, boolean enabled) {
        view.setNestedScrollingEnabled(enabled);
    }
}
