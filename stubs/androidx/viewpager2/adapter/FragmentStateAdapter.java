// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (AndroidX viewpager2), written from this app's calls.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages of a ViewPager2 that are fragments: the fragment for a position is made by createFragment (or is the one
 * tagged "f" + its item id that came back with its recreated host) and added to the fragment manager with no
 * container, as AndroidX does, once its page's container is on screen; its view, once made, goes into that
 * container. A page no longer bound loses its fragment.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager mFragmentManager;
    /**
     * Never applied in this stub, so added fragments all follow the host's state; AndroidX caps
     * pages other than the current one at STARTED.
     */
    private final Lifecycle mLifecycle;
    private final Map<Long, Fragment> mFragments = new HashMap<>();

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        mFragmentManager = fragmentManager;
        mLifecycle = lifecycle;
        super.setHasStableIds(true);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(final FragmentViewHolder holder, int position) {
        final long itemId = getItemId(position);
        Fragment fragment = mFragments.get(itemId);
        if (fragment == null) {
            fragment = mFragmentManager.findFragmentByTag("f" + itemId);
            if (fragment == null) fragment = createFragment(position);
            mFragments.put(itemId, fragment);
        }
        final Fragment page = fragment;
        final View container = holder.getContainer();
        if (container.isAttachedToWindow()) {
            placeFragmentInViewHolder(page, holder, itemId);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) placeFragmentInViewHolder(page, holder, itemId);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    void placeFragmentInViewHolder(final Fragment fragment, final FragmentViewHolder holder, final long itemId) {
        if (mFragmentManager.isDestroyed()) return;
        fragment.getViewLifecycleOwnerLiveData().observeForever(new Observer<LifecycleOwner>() {
            @Override
            public void onChanged(LifecycleOwner owner) {
                if (owner == null) return;
                fragment.getViewLifecycleOwnerLiveData().removeObserver(this);
                View view = fragment.getView();
                if (holder.getItemId() != itemId || view.getParent() == holder.getContainer()) return;
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                holder.getContainer().removeAllViews();
                holder.getContainer().addView(view);
            }
        });
        if (!fragment.isAdded()) mFragmentManager.beginTransaction().add(fragment, "f" + itemId).commitNowAllowingStateLoss();
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        long itemId = holder.getItemId();
        Fragment fragment = mFragments.get(itemId);
        if (fragment == null || mFragmentManager.isDestroyed()) return;
        // Unlike AndroidX, which saves a page's state before removing its fragment if the item is
        // still listed, this stub saves none. It keeps the removed fragment object for a later
        // bind.
        if (!containsItem(itemId)) mFragments.remove(itemId);
        if (fragment.isAdded()) mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        holder.getContainer().removeAllViews();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and the adapter takes care of setting the flag.");
    }

    Lifecycle getLifecycle() {
        return mLifecycle;
    }
}
