/*
 * Defines both sides of the search history screen. The presenter exposes previous searches and
 * option items and takes context flags through setters. It pushes primary categories and favorites
 * or scan launches back to the view.
 */
package com.taltelin.mobile.searchhistory;

import com.taltelin.mobile.search.category.model.Category;

import java.util.List;

/** View Contract for SearchHistory. */
public interface SearchHistoryContract {

    /** View interface. */
    interface View {
        void displayPrimarySearchCategories(List<Category> category);

        void launchFavorites();

        void tryLaunchingScan();
    }

    /** Presenter interface. */
    interface Presenter {

        Iterable<String> getSearchHistory();

        List<OptionItem> getOptionItems();

        void setHasFavorites(boolean hasFavorites);

        void setFromShoppingList(boolean isFromShoppingList);

        void setFromWeeklyCollection(boolean isFromWeeklyCollection);

        void setFromModifyOrderFlow(boolean isFromModifyOrderFlow);

        void setDivisionStoreNumber(String divisionStoreNumber);

        void setSmallDevice(boolean isSmallDevice);

        void onItemClick(OptionItem item);

        /**
         * Despite its name it returns nothing; implementations deliver the categories by calling
         * the view's displayPrimarySearchCategories.
         */
        void getSearchCategories();
    }
}
