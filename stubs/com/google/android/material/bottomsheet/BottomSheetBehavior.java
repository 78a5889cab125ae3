// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material components), written from this app's calls.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a CoordinatorLayout child at the bottom of its parent: collapsed it shows its peek height, expanded all of
 * it (up to the parent's top), hidden none. A state change moves the sheet at once and tells the callbacks.
 */
public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    public static final int PEEK_HEIGHT_AUTO = -1;

    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private int state = STATE_COLLAPSED;
    private int peekHeight = PEEK_HEIGHT_AUTO;
    private boolean hideable;
    private boolean draggable = true;
    private V view;
    private int parentHeight;
    private int parentWidth;

    public BottomSheetBehavior() {}

    /** Reads behavior_peekHeight and behavior_hideable. */
    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("behavior_peekHeight".equals(name)) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attrs.getAttributeNameResource(i)});
                TypedValue value = a.peekValue(0);
                peekHeight = value != null && value.type == TypedValue.TYPE_INT_DEC ? value.data
                        : a.getDimensionPixelSize(0, PEEK_HEIGHT_AUTO);
                a.recycle();
            } else if ("behavior_hideable".equals(name)) {
                hideable = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    public int getState() { return state; }

    public void setState(int newState) {
        if (newState == state) return;
        if (newState == STATE_HIDDEN && !hideable) return;
        state = newState;
        if (view == null) return;
        moveTo(topFor(newState));
        for (BottomSheetCallback c : new ArrayList<>(callbacks)) c.onStateChanged(view, newState);
    }

    public int getPeekHeight() { return peekHeight; }

    public void setPeekHeight(int height) {
        peekHeight = height;
        if (view != null && state == STATE_COLLAPSED) moveTo(topFor(STATE_COLLAPSED));
    }

    public boolean isDraggable() { return draggable; }

    public void setDraggable(boolean draggable) { this.draggable = draggable; }

    public boolean isHideable() { return hideable; }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
        if (!hideable && state == STATE_HIDDEN) setState(STATE_COLLAPSED);
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) { callbacks.remove(callback); }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        view = child;
        parentHeight = parent.getHeight();
        parentWidth = parent.getWidth();
        child.offsetTopAndBottom(topFor(state) - child.getTop());
        return true;
    }

    private int effectivePeekHeight() {
        if (peekHeight != PEEK_HEIGHT_AUTO) return peekHeight;
        int min = (int) (64 * view.getResources().getDisplayMetrics().density);
        return Math.max(min, parentHeight - parentWidth * 9 / 16);
    }

    private int expandedTop() { return Math.max(0, parentHeight - view.getHeight()); }

    private int collapsedTop() { return Math.max(expandedTop(), parentHeight - effectivePeekHeight()); }

    private int topFor(int s) {
        switch (s) {
            case STATE_EXPANDED: return expandedTop();
            case STATE_HIDDEN: return parentHeight;
            case STATE_HALF_EXPANDED: return Math.max(expandedTop(), parentHeight / 2);
            default: return collapsedTop();
        }
    }

    private void moveTo(int top) {
        view.offsetTopAndBottom(top - view.getTop());
        int collapsed = collapsedTop(), expanded = expandedTop();
        float slide = top > collapsed
                ? (float) (collapsed - top) / Math.max(1, parentHeight - collapsed)
                : (float) (collapsed - top) / Math.max(1, collapsed - expanded);
        for (BottomSheetCallback c : new ArrayList<>(callbacks)) c.onSlide(view, slide);
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
