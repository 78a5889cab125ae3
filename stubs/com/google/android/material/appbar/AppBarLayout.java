// Stand-in for com.google.android.material.appbar.AppBarLayout (Material components), written from this app's calls.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * A vertical bar at the top of a CoordinatorLayout whose scrollable children (layout_scrollFlags="scroll") can be
 * moved off screen: setExpanded(false) moves it up by its total scroll range, setExpanded(true) back to 0. Each move
 * tells the offset listeners and the views that depend on the bar.
 */
public class AppBarLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private Behavior behavior;
    /** How far the bar is moved up: 0 (expanded) to -totalScrollRange (collapsed). */
    int offset;

    public AppBarLayout(Context context) { this(context, null); }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        if (behavior == null) behavior = new Behavior();
        return behavior;
    }

    /** The height the scrollable children at the top can move off screen. */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if ((lp.scrollFlags & LayoutParams.SCROLL_FLAG_SCROLL) == 0) break;
            range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if ((lp.scrollFlags & LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    public void setExpanded(boolean expanded) { setExpanded(expanded, true); }

    public void setExpanded(boolean expanded, boolean animate) {
        setOffset(expanded ? 0 : -getTotalScrollRange());
    }

    void setOffset(int newOffset) {
        int delta = newOffset - offset;
        offset = newOffset;
        if (delta != 0) offsetTopAndBottom(delta);
        for (OnOffsetChangedListener l : new ArrayList<>(listeners)) l.onOffsetChanged(this, offset);
        ViewParent parent = getParent();
        if (parent instanceof CoordinatorLayout) ((CoordinatorLayout) parent).dispatchDependentViewsChanged(this);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) { listeners.remove(listener); }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    /** A child's layout params, with how it scrolls (layout_scrollFlags). */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_SCROLL = 0x1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 0x2;
        public static final int SCROLL_FLAG_ENTER_ALWAYS = 0x4;
        public static final int SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED = 0x8;
        public static final int SCROLL_FLAG_SNAP = 0x10;

        int scrollFlags;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs == null) return;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_scrollFlags".equals(attrs.getAttributeName(i))) scrollFlags = attrs.getAttributeIntValue(i, 0);
            }
        }

        public LayoutParams(int width, int height) { super(width, height); }

        public LayoutParams(ViewGroup.LayoutParams p) { super(p); }

        public LayoutParams(MarginLayoutParams p) { super(p); }

        public int getScrollFlags() { return scrollFlags; }

        public void setScrollFlags(int flags) { scrollFlags = flags; }
    }

    /** Keeps the bar at its offset across layouts; it keeps the drag callback it is given (nothing drags the bar here). */
    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        private DragCallback dragCallback;

        public Behavior() {}

        public Behavior(Context context, AttributeSet attrs) { super(context, attrs); }

        public void setDragCallback(DragCallback callback) { dragCallback = callback; }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
            int range = child.getTotalScrollRange();
            if (child.offset < -range) child.offset = -range;
            if (child.offset != 0) child.offsetTopAndBottom(child.offset);
            return true;
        }

        public abstract static class DragCallback {
            public abstract boolean canDrag(AppBarLayout appBarLayout);
        }
    }

    /** For the scrolling content under the bar: keeps it just below the bar, in the height the bar leaves. */
    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {
        public ScrollingViewBehavior() {}

        public ScrollingViewBehavior(Context context, AttributeSet attrs) { super(context, attrs); }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }

        @Override
        public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
                int parentHeightMeasureSpec, int heightUsed) {
            AppBarLayout bar = findBar(parent);
            if (bar == null) return false;
            int height = MeasureSpec.getSize(parentHeightMeasureSpec) - bar.getMeasuredHeight() + bar.getTotalScrollRange();
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY), heightUsed);
            return true;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            int delta = dependency.getBottom() - child.getTop();
            if (delta == 0) return false;
            child.offsetTopAndBottom(delta);
            return true;
        }

        private static AppBarLayout findBar(CoordinatorLayout parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof AppBarLayout) return (AppBarLayout) parent.getChildAt(i);
            }
            return null;
        }
    }
}
