// Stand-in for androidx.viewpager2.widget.ViewPager2 (AndroidX viewpager2), written from this app's calls.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the rows of a RecyclerView adapter one at a time: an inner RecyclerView lays the pages side by
 * side at the pager's full size and shows the current one. A swipe of more than a third of a page turns it.
 */
public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private int mCurrentItem;
    private int mOffscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private boolean mUserInputEnabled = true;
    private float mDownPos;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            clampCurrentItem();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            clampCurrentItem();
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setId(View.generateViewId());
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        attachViewToParent(mRecyclerView, 0, mRecyclerView.getLayoutParams());
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecyclerView.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(mObserver);
        mRecyclerView.setAdapter(adapter);
        mCurrentItem = 0;
        if (adapter != null) adapter.registerAdapterDataObserver(mObserver);
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored because scrollToPosition jumps to the page; AndroidX animates the
     * scroll when smoothScroll is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == mCurrentItem && mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            scrollToCurrent();
            return;
        }
        mCurrentItem = item;
        scrollToCurrent();
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageScrolled(item, 0f, 0);
            callback.onPageSelected(item);
            callback.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    private void scrollToCurrent() {
        mRecyclerView.scrollToPosition(mCurrentItem);
    }

    private void clampCurrentItem() {
        RecyclerView.Adapter<?> adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (mCurrentItem >= count) setCurrentItem(Math.max(0, count - 1), false);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        // The limit is only stored in this stub; AndroidX applies it by keeping that many pages on
        // each side of the current one laid out.
        mOffscreenPageLimit = limit;
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return mLayoutManager.getOrientation();
    }

    public void setUserInputEnabled(boolean enabled) {
        // Only this class's touch handlers read the flag here; AndroidX also stops the inner
        // RecyclerView from scrolling when it is false.
        mUserInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return mUserInputEnabled;
    }

    public int getScrollState() {
        return mRecyclerView.getScrollState();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mRecyclerView, widthMeasureSpec, heightMeasureSpec);
        int width = mRecyclerView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = mRecyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mRecyclerView.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        scrollToCurrent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mUserInputEnabled) return false;
        boolean horizontal = getOrientation() == ORIENTATION_HORIZONTAL;
        float pos = horizontal ? ev.getX() : ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownPos = pos;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(pos - mDownPos) > android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Pages turn only on release past a third of a page, and pages never follow the finger;
     * AndroidX scrolls with the drag and snaps to a page, flings included.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mUserInputEnabled) return false;
        boolean horizontal = getOrientation() == ORIENTATION_HORIZONTAL;
        float pos = horizontal ? ev.getX() : ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownPos = pos;
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float delta = pos - mDownPos;
            float page = horizontal ? getWidth() : getHeight();
            if (Math.abs(delta) > page / 3f) setCurrentItem(mCurrentItem + (delta < 0 ? 1 : -1), true);
        }
        return true;
    }

    /** Told when a page is selected and of scrolling between pages. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
