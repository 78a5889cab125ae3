// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (AndroidX swiperefreshlayout), written from this app's calls.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one scrolling child; pulling down past a distance while the child is at its top starts a refresh and
 * tells the listener.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private static final float DEFAULT_TRIGGER_DP = 64f;

    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private float mTotalDragDistance;
    private final int mTouchSlop;
    private float mInitialDownY;
    private boolean mBeingDragged;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTotalDragDistance = DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows or hides the refreshing state; the listener is not told (as when the app sets it). */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    public void setDistanceToTriggerSync(int distance) {
        mTotalDragDistance = distance;
    }

    /**
     * Empty in this stub, which draws no spinner; AndroidX sets the refresh spinner's colors.
     */
    public void setColorSchemeResources(int... colorResIds) {
    }

    public void setColorSchemeColors(int... colors) {
    }

    /**
     * Empty in this stub; AndroidX moves and optionally scales the spinner.
     */
    public void setProgressViewOffset(boolean scale, int start, int end) {
    }

    public boolean canChildScrollUp() {
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mInitialDownY > mTouchSlop) mBeingDragged = true;
                break;
            default:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) return false;
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mInitialDownY = ev.getY();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            mBeingDragged = false;
            // The raw drag is compared with the trigger distance here; AndroidX first halves the
            // drag, so the finger must travel twice as far.
            if (ev.getY() - mInitialDownY > mTotalDragDistance) {
                mRefreshing = true;
                if (mListener != null) mListener.onRefresh();
            }
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) mBeingDragged = false;
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
