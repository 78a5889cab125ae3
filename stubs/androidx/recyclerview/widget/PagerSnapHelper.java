// Stand-in for androidx.recyclerview.widget.PagerSnapHelper (AndroidX recyclerview), written from this app's calls.
package androidx.recyclerview.widget;

import android.view.View;

/** Snaps to the row whose centre is nearest the list's centre, one page at a time. */
public class PagerSnapHelper extends SnapHelper {
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        RecyclerView rv = mRecyclerView;
        if (rv == null) return null;
        boolean horizontal = layoutManager.canScrollHorizontally();
        int centre = horizontal ? rv.getScrollX() + rv.getWidth() / 2 : rv.getScrollY() + rv.getHeight() / 2;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int childCentre = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
            int distance = Math.abs(childCentre - centre);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }
}
