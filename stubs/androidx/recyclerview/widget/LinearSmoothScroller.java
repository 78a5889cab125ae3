// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller (AndroidX recyclerview), written from this app's calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;

/** Scrolls to its target position; the speed is asked of calculateSpeedPerPixel. */
public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public static final int SNAP_TO_START = -1;
    public static final int SNAP_TO_END = 1;
    public static final int SNAP_TO_ANY = 0;

    protected final float mMillisPerPixel;

    public LinearSmoothScroller(Context context) {
        mMillisPerPixel = calculateSpeedPerPixel(context.getResources().getDisplayMetrics());
    }

    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    protected int getVerticalSnapPreference() {
        return SNAP_TO_ANY;
    }

    protected int getHorizontalSnapPreference() {
        return SNAP_TO_ANY;
    }
}
