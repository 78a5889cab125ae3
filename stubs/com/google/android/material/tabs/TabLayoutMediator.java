// Stand-in for com.google.android.material.tabs.TabLayoutMediator (Material components), written from this app's calls.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Links a TabLayout to a ViewPager2: attach() makes one tab a page (the strategy sets each tab up), remakes them when
 * the adapter's data changes, and keeps the selected tab and the current page in step.
 */
public final class TabLayoutMediator {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final TabConfigurationStrategy strategy;
    private RecyclerView.Adapter<?> adapter;
    private boolean attached;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /**
     * Unlike the library's mediator, this one has no detach(), so its callbacks stay registered
     * once attached.
     */
    public void attach() {
        if (attached) throw new IllegalStateException("TabLayoutMediator is already attached");
        adapter = viewPager.getAdapter();
        if (adapter == null) throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        attached = true;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null && !tab.isSelected()) tab.select();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) { viewPager.setCurrentItem(tab.getPosition(), true); }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Item-change and item-move notifications fall through to the observer's empty defaults
        // here and don't rebuild the tabs, unlike the library's mediator.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() { populateTabs(); }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) { populateTabs(); }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) { populateTabs(); }
        });
        populateTabs();
    }

    private void populateTabs() {
        tabLayout.removeAllTabs();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        TabLayout.Tab current = tabLayout.getTabAt(Math.min(viewPager.getCurrentItem(), tabLayout.getTabCount() - 1));
        if (current != null) tabLayout.selectTab(current);
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }
}
