// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (AndroidX recyclerview), written from this app's calls.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swipes rows of a RecyclerView: a horizontal drag of a row by more than the callback's threshold of its width, in
 * a direction the callback allows, ends in Callback.onSwiped. Dragging to reorder is not used by the app.
 */
public class ItemTouchHelper extends RecyclerView.ItemDecoration {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    private final Callback mCallback;
    private RecyclerView mRecyclerView;
    private RecyclerView.ViewHolder mSwiping;
    private float mDownX;
    private float mDownY;
    private float mDx;

    private final RecyclerView.OnItemTouchListener mTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getX();
                    mDownY = e.getY();
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mSwiping = child == null ? null : rv.getChildViewHolder(child);
                    mDx = 0;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    return mSwiping != null && Math.abs(e.getX() - mDownX) > Math.abs(e.getY() - mDownY)
                            && swipeFlags() != 0;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (mSwiping == null) return;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mDx = e.getX() - mDownX;
                    mCallback.onChildDraw(new Canvas(), rv, mSwiping, mDx, 0, ACTION_STATE_SWIPE, true);
                    break;
                case MotionEvent.ACTION_UP:
                    mDx = e.getX() - mDownX;
                    finishSwipe(rv);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mCallback.clearView(rv, mSwiping);
                    mSwiping = null;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) return;
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(this);
            mRecyclerView.removeOnItemTouchListener(mTouchListener);
        }
        mRecyclerView = recyclerView;
        mSwiping = null;
        if (recyclerView != null) {
            recyclerView.addItemDecoration(this);
            recyclerView.addOnItemTouchListener(mTouchListener);
        }
    }

    public void startSwipe(RecyclerView.ViewHolder viewHolder) {
        mSwiping = viewHolder;
    }

    public void startDrag(RecyclerView.ViewHolder viewHolder) {
    }

    private int swipeFlags() {
        int flags = mCallback.getMovementFlags(mRecyclerView, mSwiping);
        return (flags >> 8) & 0xff;
    }

    private void finishSwipe(RecyclerView rv) {
        RecyclerView.ViewHolder holder = mSwiping;
        mSwiping = null;
        int allowed = mCallback.getMovementFlags(rv, holder) >> 8 & 0xff;
        int direction = mDx < 0 ? LEFT : RIGHT;
        boolean rtl = rv.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int relative = direction == LEFT ? (rtl ? END : START) : (rtl ? START : END);
        boolean far = Math.abs(mDx) >= holder.itemView.getWidth() * mCallback.getSwipeThreshold(holder);
        mCallback.clearView(rv, holder);
        if (far && (allowed & direction) != 0) {
            mCallback.onSwiped(holder, direction);
        } else if (far && (allowed & relative) != 0) {
            mCallback.onSwiped(holder, relative);
        }
    }

    /** Says which moves a row allows and is told of them. */
    public abstract static class Callback {
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags)
                    | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                    | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * 8);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return .5f;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0f);
            viewHolder.itemView.setTranslationY(0f);
        }
    }

    /** A Callback with fixed drag and swipe directions. */
    public abstract static class SimpleCallback extends Callback {
        private int mDefaultSwipeDirs;
        private int mDefaultDragDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            mDefaultSwipeDirs = swipeDirs;
            mDefaultDragDirs = dragDirs;
        }

        public void setDefaultSwipeDirs(int defaultSwipeDirs) {
            mDefaultSwipeDirs = defaultSwipeDirs;
        }

        public void setDefaultDragDirs(int defaultDragDirs) {
            mDefaultDragDirs = defaultDragDirs;
        }

        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return mDefaultSwipeDirs;
        }

        public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return mDefaultDragDirs;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(getDragDirs(recyclerView, viewHolder), getSwipeDirs(recyclerView, viewHolder));
        }
    }
}
