// Stand-in for androidx.recyclerview.widget.SnapHelper (AndroidX recyclerview), written from this app's calls.
package androidx.recyclerview.widget;

import android.view.View;

/** Snaps the list to a row when scrolling settles. */
public abstract class SnapHelper {
    RecyclerView mRecyclerView;
    private final RecyclerView.OnScrollListener mSnapListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) snapToTargetExistingView();
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) return;
        if (mRecyclerView != null) mRecyclerView.removeOnScrollListener(mSnapListener);
        mRecyclerView = recyclerView;
        if (recyclerView != null) recyclerView.addOnScrollListener(mSnapListener);
    }

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    void snapToTargetExistingView() {
        if (mRecyclerView == null || mRecyclerView.getLayoutManager() == null) return;
        View snap = findSnapView(mRecyclerView.getLayoutManager());
        // Jumps to the snap view's adapter position, whereas AndroidX smooth-scrolls by
        // calculateDistanceToFinalSnap and also snaps flings.
        if (snap != null) mRecyclerView.scrollToPosition(mRecyclerView.getChildAdapterPosition(snap));
    }
}
