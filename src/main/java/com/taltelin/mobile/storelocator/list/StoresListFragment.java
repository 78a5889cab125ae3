/*
 * Shows nearby-store results as a scrolling list inside a bottom sheet, with a heading, result
 * count, filter button and empty-state view. Results arrive through updateDisplay, which hands
 * them to StoreListAdapter along with the selected tab tag read from the activity's tab layout.
 * Row taps come back through onStorePressed and go to the hosting activity. The top bar is
 * measured once to give the bottom sheet its collapsed height, and the list survives recreation
 * through the saved instance state.
 */
package com.taltelin.mobile.storelocator.list;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.storelocator.StoreLocatorCache;
import com.taltelin.mobile.storelocator.StoreLocatorCacheResults;
import com.taltelin.mobile.storelocator.StoreLocatorContract;
import com.taltelin.mobile.storelocator.StoreLocatorHelper;
import com.taltelin.mobile.storelocator.bottomSheet.BottomSheetFragment;
import com.taltelin.mobile.storelocator.filters.StoreFilterDialogFragment;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * This class handles the display of the Store List.
 */
public class StoresListFragment extends AbstractFragment implements StoreListAdapter.StorePressListener,
        StoreListContract.View {

    /**
     * Bundle key under which the adapter's stores are saved and later restored.
     */
    private static final String STATE_STORE_RESULTS = "state_store_results_list";
    /**
     * 0 doubles as the marker for a peek height that has not been measured yet.
     */
    private static final int DEFAULT_PEEK_HEIGHT = 0;
    public final static String FRAGMENT_TAG = StoresListFragment.class.getSimpleName();

    /**
     * Cache of filtered list of stores stored here.
     */
    private StoreListAdapter storeListAdapter;
    private RecyclerView recyclerView;
    /**
     * The hosting activity, cast in onCreate; every row tap is forwarded to it.
     */
    private StoreLocatorHelper.StoreLocatorStoreListSelected host;

    @Inject
    StoreLocatorContract.Presenter storeLocatorPresenter;

    /**
     * Views.
     */
    private LinearLayout linearLayout;
    private RelativeLayout topBarAndEmptyList;
    private RelativeLayout topBar;
    private LinearLayout emptyViewWrapper;
    private Button filterButton;
    private TextView storeTypeNearYou;
    private TextView listCount;
    /**
     * May be set before or after the view exists; both onViewCreated and onResume push the peek
     * height to it, so whichever runs later still delivers the value.
     */
    private BottomSheetFragment.PeekHeightController peekHeightController;
    private int peekHeight = DEFAULT_PEEK_HEIGHT;

    public static StoresListFragment build() {
        return new StoresListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created before the view so updateDisplay can fill it even while no view
        // is bound.
        storeListAdapter = new StoreListAdapter(StoresListFragment.this);
        // The hosting context must implement the store-selected callback, or this cast throws
        // ClassCastException.
        host = (StoreLocatorHelper.StoreLocatorStoreListSelected) getContext();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(storeListAdapter);
        // Restores the saved list and re-reads the tab tag, since the adapter only learns the tag
        // through setTab.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_STORE_RESULTS)) {
            storeListAdapter.setStores(savedInstanceState.<TaltelinStore>getParcelableArrayList(STATE_STORE_RESULTS));
            storeListAdapter.setTab(getStoreTypeTabTag());
        }
        // Measurement happens only while the height is still 0; once a non-zero height is stored,
        // this instance keeps it across later view creations.
        if(peekHeight == DEFAULT_PEEK_HEIGHT) {
            // Unspecified measure specs are passed here; the resulting measured
            // height becomes the bottom sheet's collapsed height.
            topBarAndEmptyList.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            peekHeight =  topBarAndEmptyList.getMeasuredHeight();

            // If no controller has been set yet, onResume delivers the height once one exists.
            if (peekHeightController != null) {
                peekHeightController.setPeekHeight(getPeekHeight());
            }
        }
    }

    private void bindViews(View view) {
        this.linearLayout = (LinearLayout) view.findViewById(R.id.stores_list_view);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.stores_list_recycler_view);

        this.emptyViewWrapper = (LinearLayout) view.findViewById(R.id.stores_list_empty_view_wrapper);
        this.filterButton = (Button) view.findViewById(R.id.store_locator_filter);
        this.storeTypeNearYou = view.findViewById(R.id.top_bar_stores_near_you);
        this.listCount = view.findViewById(R.id.top_bar_list_count);
        this.topBar = (RelativeLayout) view.findViewById(R.id.top_bar);
        this.topBarAndEmptyList = (RelativeLayout) view.findViewById(R.id.top_bar_and_empty_list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stores_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The filter label follows the number of cached department filter codes; for example, 2
        // codes give the multiple-filters text with 2.
        this.updateFilterDisplay(StoreLocatorCache.getDepartmentFilterCodes().length);
        this.changeStoreTypeNearYou(this.getStoreTypeTabTag());


        //get the Bottom Sheet and if not tablet, not landscape and not expanded than
        //move the list to the top
        LinearLayout storesListRootView = ((LinearLayout) ((FrameLayout) getActivity().findViewById(com.frysfood.mobile.R.id.bottom_sheet_content)).getParent());
        boolean isTabletSize = getResources().getBoolean(R.bool.isTablet);
        int orientation = getResources().getConfiguration().orientation;

        // The list is scrolled back to its first row only on phones in portrait while the sheet is
        // not expanded; BottomSheetBehavior.from throws IllegalArgumentException unless that view
        // carries a bottom sheet behaviour.
        if(!isTabletSize && orientation != Configuration.ORIENTATION_LANDSCAPE
                && BottomSheetBehavior.from(storesListRootView).getState() != BottomSheetBehavior.STATE_EXPANDED ) {
            moveListToTop();
        }
        if (peekHeightController != null) {
            peekHeightController.setPeekHeight(getPeekHeight());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // putParcelableArrayList needs an ArrayList of Parcelable items, so the adapter's list is
        // copied into one.
        savedInstanceState.putParcelableArrayList(STATE_STORE_RESULTS, new ArrayList<>(storeListAdapter.getStores()));
    }

    @Override
    public void onStorePressed(TaltelinStore store, int position) {
        host.onStoreSelectedFromList(store, position);
    }

    /**
     * Handle moving the list to the top.
     */
    @Override
    public void moveListToTop() {
        // recyclerView is null before the view is bound, and an empty list has no row to scroll
        // to.
        if (recyclerView != null && storeListAdapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void setPeekHeightController(BottomSheetFragment.PeekHeightController peekHeightController) {
        this.peekHeightController = peekHeightController;
    }

    @Override
    public void updateDisplay(StoreLocatorCacheResults results, boolean fromSelectStore) {
        //data used to populate the list
        if (results == null || storeListAdapter == null) {
            Log.w("StoresListFragment", "StoreListFragment was up");
            return;
        }

        // Stores and tab reach the adapter even when no view is bound; the null checks below cover
        // views that are not bound yet.
        this.storeListAdapter.setStores(results.stores);
        this.storeListAdapter.setTab(getStoreTypeTabTag());
        // An empty result swaps the list container for the empty-state view and a non-empty one
        // swaps back, so both views are set on every update.
        if (results.stores.isEmpty()) {
            if(emptyViewWrapper != null){
                emptyViewWrapper.setVisibility(View.VISIBLE);
            }
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            if (emptyViewWrapper != null) {
                emptyViewWrapper.setVisibility(View.GONE);
            }
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }
        if (listCount != null) {
            // The count is wrapped in brackets, so 12 stores show as (12).
            listCount.setText(formatListCount(results.stores.size()));
        }
    }

    /**
     * Returns 0 until a measurement has replaced the default, otherwise the measured height.
     */
    private int getPeekHeight(){
        if (peekHeight == DEFAULT_PEEK_HEIGHT) {
            return DEFAULT_PEEK_HEIGHT;
        }
        return peekHeight;
    }

    private String formatListCount(int size){
        return String.format("(%d)", size);
    }

    private void showDialog() {
        // The filter dialog is added as an ordinary fragment into the drawer_layout container and
        // put on the back stack, so pressing back removes it.
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        StoreFilterDialogFragment dialogFragment = StoreFilterDialogFragment.build();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.add(R.id.drawer_layout, dialogFragment).addToBackStack(null).commit();
    }

    public void changeStoreTypeNearYou(String tabTag) {
        if (storeTypeNearYou != null) {
            // Only these two tab tags are handled; any other tag leaves the heading and the filter
            // button as they were. The button is shown, and opens the filter dialog, only on the
            // all-stores tab.
            switch (tabTag) {
                case "ALL_STORES_TAB":
                    storeTypeNearYou.setText(getResources().getString(R.string.store_locator_stores_near_you));
                    filterButton.setVisibility(View.VISIBLE);
                    filterButton.setOnClickListener((View v) -> showDialog());
                    break;
                case "FUEL_TAB":
                    storeTypeNearYou.setText(getResources().getString(R.string.store_locator_fuel_near_you));
                    filterButton.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void updateFilterDisplay(int numberOfFilters) {
        if (filterButton != null) {
            // With 0 filters the plain label is shown; otherwise the count is formatted into the
            // multiple-filters string, for example 3 for three filters.
            if (numberOfFilters == 0) {
                filterButton.setText(getResources().getString(R.string.store_locator_filter));
            } else {
                filterButton.setText(String.format(getResources().getString(R.string.store_locator_multiple_filters), numberOfFilters));
            }
        }
    }

    /**
     * Returns the selected tab's tag, or an empty string when there is no activity or no tab
     * layout; the tag is cast to String, so tabs must be tagged with strings.
     */
    private String getStoreTypeTabTag() {
        String res = "";
        if (this.getActivity() != null) {
            TabLayout tabLayout = this.getActivity().findViewById(R.id.tab_layout);
            if (tabLayout != null) {
                res = (String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
            }
        }
        return res;
    }
}
