// Stand-in for androidx.drawerlayout.widget.DrawerLayout (AndroidX drawerlayout), written from this app's calls.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the content and drawers: children with layout_gravity start/left or end/right are drawers, shown over
 * the content when opened and hidden when closed. Opening and closing happen at once and tell the listeners. A drag
 * from within 20dp of the start edge toward the end opens the start drawer. A touch outside the open drawer goes no
 * further: lifting it closes the drawer. While a drawer is open the content beneath it is shaded.
 */
public class DrawerLayout extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;
    public static final int LOCK_MODE_UNDEFINED = 3;
    /** The shade drawn over the content while a drawer is open: black at 60%. */
    private static final int SCRIM_COLOR = 0x99000000;

    private final List<DrawerListener> mListeners = new ArrayList<>();
    private final Set<View> mOpenDrawers = new HashSet<>();
    private int mLockModeLeft = LOCK_MODE_UNLOCKED;
    private int mLockModeRight = LOCK_MODE_UNLOCKED;
    /** How far from the start edge the current edge drag began, or -1 when none is under way. */
    private float mEdgeDragStart = -1;
    /** Whether the current touch went down outside the open drawer. */
    private boolean mTouchOutsideDrawer;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawerView(child) && !isOpen(child)) child.setVisibility(INVISIBLE);
    }

    private int absoluteGravity(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int gravity = lp instanceof FrameLayout.LayoutParams ? ((FrameLayout.LayoutParams) lp).gravity : Gravity.NO_GRAVITY;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    boolean isDrawerView(View child) {
        int g = absoluteGravity(child);
        return g == Gravity.LEFT || g == Gravity.RIGHT;
    }

    private boolean isOpen(View drawer) {
        return mOpenDrawers.contains(drawer);
    }

    private View findDrawerWithGravity(int gravity) {
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child) && absoluteGravity(child) == absolute) return child;
        }
        return null;
    }

    /** Follows a drag that began within 20dp of the start edge; true once it moved toward the end and opened the drawer. */
    private boolean openOnEdgeDrag(MotionEvent ev) {
        // AndroidX lets either edge drag its drawer open, with the drawer following the finger.
        // This stub opens only the start drawer, and only once the drag passes the touch slop.
        float fromStart = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getWidth() - ev.getX() : ev.getX();
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            View drawer = findDrawerWithGravity(Gravity.START);
            boolean closed = drawer != null && !isOpen(drawer) && getDrawerLockMode(Gravity.START) == LOCK_MODE_UNLOCKED;
            mEdgeDragStart = closed && fromStart <= 20 * getResources().getDisplayMetrics().density ? fromStart : -1;
        } else if (action == MotionEvent.ACTION_MOVE && mEdgeDragStart >= 0
                && fromStart - mEdgeDragStart > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            mEdgeDragStart = -1;
            openDrawer(Gravity.START);
            return true;
        } else if (action != MotionEvent.ACTION_MOVE) {
            mEdgeDragStart = -1;
        }
        return false;
    }

    /** Follows a touch that went down outside the open drawer; true while one is under way, and its up closes the drawer. */
    private boolean closeOnTouchOutside(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouchOutsideDrawer = !mOpenDrawers.isEmpty();
            for (View drawer : mOpenDrawers) {
                if (ev.getX() >= drawer.getLeft() && ev.getX() < drawer.getRight()) mTouchOutsideDrawer = false;
            }
        }
        boolean outside = mTouchOutsideDrawer;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouchOutsideDrawer = false;
            // AndroidX closes only on a tap that moved less than the touch slop, and leaves a
            // drawer locked open. Here any touch that went down outside closes every open drawer
            // when it lifts.
            if (outside && action == MotionEvent.ACTION_UP) closeDrawers();
        }
        return outside;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // AndroidX fades the shade with how far the drawer has slid and draws it only beside the
        // drawer. This stub fills the whole layout after each non-drawer child.
        if (!isDrawerView(child) && !mOpenDrawers.isEmpty()) canvas.drawColor(SCRIM_COLOR);
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return openOnEdgeDrag(ev) || closeOnTouchOutside(ev) || super.onInterceptTouchEvent(ev);
    }

    /**
     * AndroidX claims every touch that reaches it. This stub claims only edge drags and touches
     * outside an open drawer, and leaves the rest to FrameLayout.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return openOnEdgeDrag(ev) || mEdgeDragStart >= 0 || closeOnTouchOutside(ev) || super.onTouchEvent(ev);
    }

    public void addDrawerListener(DrawerListener listener) {
        if (listener != null) mListeners.add(listener);
    }

    public void removeDrawerListener(DrawerListener listener) {
        mListeners.remove(listener);
    }

    @Deprecated
    public void setDrawerListener(DrawerListener listener) {
        mListeners.clear();
        addDrawerListener(listener);
    }

    public void openDrawer(View drawerView) {
        openDrawer(drawerView, true);
    }

    /**
     * The animate flag is ignored, whereas AndroidX slides the drawer in when it is true.
     */
    public void openDrawer(View drawerView, boolean animate) {
        if (!isDrawerView(drawerView)) throw new IllegalArgumentException("View " + drawerView + " is not a sliding drawer");
        if (isOpen(drawerView)) return;
        mOpenDrawers.add(drawerView);
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
        for (DrawerListener l : new ArrayList<>(mListeners)) {
            l.onDrawerStateChanged(STATE_SETTLING);
            l.onDrawerSlide(drawerView, 1f);
            l.onDrawerOpened(drawerView);
            l.onDrawerStateChanged(STATE_IDLE);
        }
    }

    public void openDrawer(int gravity) {
        openDrawer(gravity, true);
    }

    public void openDrawer(int gravity, boolean animate) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer == null) throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        openDrawer(drawer, animate);
    }

    public void closeDrawer(View drawerView) {
        closeDrawer(drawerView, true);
    }

    public void closeDrawer(View drawerView, boolean animate) {
        if (!isDrawerView(drawerView)) throw new IllegalArgumentException("View " + drawerView + " is not a sliding drawer");
        if (!isOpen(drawerView)) return;
        mOpenDrawers.remove(drawerView);
        drawerView.setVisibility(INVISIBLE);
        for (DrawerListener l : new ArrayList<>(mListeners)) {
            l.onDrawerStateChanged(STATE_SETTLING);
            l.onDrawerSlide(drawerView, 0f);
            l.onDrawerClosed(drawerView);
            l.onDrawerStateChanged(STATE_IDLE);
        }
    }

    public void closeDrawer(int gravity) {
        closeDrawer(gravity, true);
    }

    public void closeDrawer(int gravity, boolean animate) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer == null) throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        closeDrawer(drawer, animate);
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child) && isOpen(child)) closeDrawer(child);
        }
    }

    public boolean isDrawerOpen(View drawer) {
        return isDrawerView(drawer) && isOpen(drawer);
    }

    public boolean isDrawerOpen(int drawerGravity) {
        View drawer = findDrawerWithGravity(drawerGravity);
        return drawer != null && isOpen(drawer);
    }

    public boolean isDrawerVisible(View drawer) {
        return isDrawerOpen(drawer);
    }

    public boolean isDrawerVisible(int drawerGravity) {
        return isDrawerOpen(drawerGravity);
    }

    /**
     * AndroidX applies the mode to both edges through the two-argument form, so
     * LOCK_MODE_LOCKED_OPEN opens the drawers. This one only closes them, for
     * LOCK_MODE_LOCKED_CLOSED.
     */
    public void setDrawerLockMode(int lockMode) {
        mLockModeLeft = lockMode;
        mLockModeRight = lockMode;
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) closeDrawers();
    }

    public void setDrawerLockMode(int lockMode, int edgeGravity) {
        int absolute = Gravity.getAbsoluteGravity(edgeGravity, getLayoutDirection());
        if (absolute == Gravity.LEFT) mLockModeLeft = lockMode; else mLockModeRight = lockMode;
        View drawer = findDrawerWithGravity(absolute);
        if (drawer != null && lockMode == LOCK_MODE_LOCKED_OPEN) openDrawer(drawer);
        if (drawer != null && lockMode == LOCK_MODE_LOCKED_CLOSED) closeDrawer(drawer);
    }

    public void setDrawerLockMode(int lockMode, View drawerView) {
        setDrawerLockMode(lockMode, absoluteGravity(drawerView));
    }

    public int getDrawerLockMode(int edgeGravity) {
        int absolute = Gravity.getAbsoluteGravity(edgeGravity, getLayoutDirection());
        return absolute == Gravity.LEFT ? mLockModeLeft : mLockModeRight;
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public abstract static class SimpleDrawerListener implements DrawerListener {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    /** A child's size and the edge (layout_gravity) that makes it a drawer. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }
    }
}
