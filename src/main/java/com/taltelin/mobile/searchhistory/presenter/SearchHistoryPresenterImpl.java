/*
 * Drives the search history screen. When the view attaches, it looks up the categories cached for
 * the current store, trims them to four on small devices and hands any non-empty result to the
 * view. The setters must run before the view attaches, because onViewAttached reads
 * divisionStoreNumber and isSmallDevice at once. Option clicks map the shared constant items to
 * the view's scan or favorites action, and previous searches are read straight from the
 * repository.
 */
package com.taltelin.mobile.searchhistory.presenter;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.mvp.AbstractPresenter;
import com.taltelin.mobile.home.search.repository.PreviousSearchesRepository;
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager;
import com.taltelin.mobile.search.category.model.Category;
import com.taltelin.mobile.search.category.model.SearchCategories;
import com.taltelin.mobile.searchhistory.OptionItem;
import com.taltelin.mobile.searchhistory.SearchHistoryContract;

import java.util.ArrayList;
import java.util.List;

/** Search History Presenter Implementation. */
public class SearchHistoryPresenterImpl extends AbstractPresenter<SearchHistoryContract.View>
        implements SearchHistoryContract.Presenter {

    /**
     * These are shared constants, and onItemClick matches clicks against these exact instances.
     */
    static final OptionItem SCAN_OPTION =
            new OptionItem(R.string.scan_product, R.string.scan_product_desc, R.drawable.ic_scan_to_list);

    static final OptionItem FAVORITES_OPTION_CART = new OptionItem(
            R.string.cart_favorites_title, R.string.cart_favorites_desc, R.drawable.ic_start_my_cart);

    static final OptionItem FAVORITES_OPTION_LIST = new OptionItem(
            R.string.list_favorites_title, R.string.list_favorites_desc, R.drawable.ic_start_my_list_add_from_list);

    private PreviousSearchesRepository previousSearchesRepository;

    private boolean hasFavorites;

    private boolean isFromShoppingList;

    private boolean isFromWeeklyCollection;

    private boolean isFromModifyOrderFlow;

    private boolean isSmallDevice;

    private String divisionStoreNumber;

    private SearchCategoryCacheManager searchCategoryCacheManager;

    public SearchHistoryPresenterImpl(
            PreviousSearchesRepository previousSearchesRepository,
            SearchCategoryCacheManager searchCategoryCacheManager) {
        this.searchCategoryCacheManager = searchCategoryCacheManager;
        this.previousSearchesRepository = previousSearchesRepository;
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        getSearchCategories();
    }

    @Override
    public Iterable<String> getSearchHistory() {
        return previousSearchesRepository.getAllPreviousSearches();
    }

    @Override
    public List<OptionItem> getOptionItems() {
        return new ArrayList<>();
    }

    /**
     * True only when there are favorites and the screen was opened from a shopping list.
     * isCartEnabled requires isFromShoppingList to be false, so at most one of the two is ever
     * true.
     */
    boolean isListEnabled() {
        return hasFavorites && isFromShoppingList;
    }

    /**
     * Example: with favorites present and isFromWeeklyCollection set, the result is false; with
     * favorites present and all three origin flags false, it is true.
     */
    boolean isCartEnabled() {
        return hasFavorites && !isFromShoppingList && !isFromWeeklyCollection && !isFromModifyOrderFlow;
    }

    @Override
    public void setHasFavorites(boolean hasFavorites) {
        this.hasFavorites = hasFavorites;
    }

    @Override
    public void setFromShoppingList(boolean isFromShoppingList) {
        this.isFromShoppingList = isFromShoppingList;
    }

    @Override
    public void setFromWeeklyCollection(boolean isFromWeeklyCollection) {
        this.isFromWeeklyCollection = isFromWeeklyCollection;
    }

    @Override
    public void setFromModifyOrderFlow(boolean isFromModifyOrderFlow) {
        this.isFromModifyOrderFlow = isFromModifyOrderFlow;
    }

    @Override
    public void setDivisionStoreNumber(String divisionStoreNumber) {
        this.divisionStoreNumber = divisionStoreNumber;
    }

    @Override
    public void setSmallDevice(boolean isSmallDevice) {
        this.isSmallDevice = isSmallDevice;
    }

    @Override
    public void onItemClick(OptionItem item) {
        // OptionItem does not override equals, so only these constant instances match. An item
        // built with the same ids, or any other item, falls through and does nothing.
        if (SCAN_OPTION.equals(item)) {
            getViewOrThrow().tryLaunchingScan();
        } else if (FAVORITES_OPTION_CART.equals(item) || FAVORITES_OPTION_LIST.equals(item)) {
            getViewOrThrow().launchFavorites();
        }
    }

    @Override
    public void getSearchCategories() {
        // Uses the last store number set; if none was set, the cache is queried with null.
        getCategoryList(divisionStoreNumber);
    }

    /** This method fills the grid with the corresponding primary categories. */
    private void getCategoryList(String storeNumber) {
        SearchCategories searchCategories = searchCategoryCacheManager.getCategoriesForStore(storeNumber);
        List<Category> primaryCategories = getPrimaryCategories(searchCategories);
        // An empty result leaves the view untouched rather than clearing what it already shows.
        if (!primaryCategories.isEmpty()) {
            getViewOrThrow().displayPrimarySearchCategories(primaryCategories);
        }
    }

    private List<Category> getPrimaryCategories(SearchCategories categories) {
        // Small devices show at most the first four primary categories.
        if (isSmallDevice && !categories.getPrimaryCategories().isEmpty()) {
            // Returns a subList view over the cached list; Math.min keeps the end index in bounds.
            // Example: six categories give indices 0 to 3, while two categories are both kept.
            return categories.getPrimaryCategories().subList(0, Math.min(4, categories.getPrimaryCategories().size()));
        }
        return categories.getPrimaryCategories();
    }
}
