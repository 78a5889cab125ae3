package com.taltelin.mobile.search;

import android.content.Context;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SearchView.OnQueryTextListener;
import androidx.core.view.MenuItemCompat;

import com.taltelin.mobile.ui.util.GUIUtil;

/**
 * Abstract class to build SearchUI for standardization.
 */
public abstract class AbstractSearchProcessing {
    private final SearchView searchView;
    private final MenuItem searchItem;

    /**
     * Constructor that set the menu item for corresponding searchview to collapse.
     *
     * @param searchItem - menuItem  (Must not be {@code null} to invoke this constructor)
     */
    public AbstractSearchProcessing(MenuItem searchItem) {
        this.searchItem = searchItem;
        // A menu item without a SearchView action view leaves searchView null; setup then does
        // nothing, but clearSearch and the context lookup would throw.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        if (searchView != null) {
            // Adding the flags works because they occupy separate bits; it equals OR-ing them. It
            // keeps the fullscreen extract editor off and shows a search action key.
            searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI + EditorInfo.IME_ACTION_SEARCH);

        }
    }

    /**
     * Overriding method to process searchstring.
     *
     * @param searchString that needs to be searched
     */
    protected abstract void processSearchString(String searchString);

    /**
     * Method that indicates whether search string has to be collapsed after search.
     *
     * @return true or false
     */
    protected abstract boolean shouldCollapseAfterSearch();

    /**
     * Creates search listener on the input item.
     *  @param searchItem - item for which to create elements to accept user search input
     * @param queryHintResId - resource id for the search view hint to be displayed
     * @param minimumTextLength - must enter minimum number of characters for a valid search
     * @param minimumTextLengthErrorResId - shown if the minimum number of characters not entered
     */
    public void setupSearchFieldListeners(final MenuItem searchItem, @StringRes final int queryHintResId,
                                       final int minimumTextLength, @StringRes final int minimumTextLengthErrorResId) {
        if (searchView != null) {
            // The searchItem passed here may differ from the one given to the constructor.
            // Collapse always uses the constructor's item.
            createMenuSearch(getContext(), searchItem, queryHintResId, new OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Length is checked after trimming, so with a minimum of 3, "  ab " counts as
                    // 2 characters and is rejected.
                    searchPerTextEntered(minimumTextLength, minimumTextLengthErrorResId, query.trim());
                    // Returning true marks the submit as handled, so the SearchView does not fire
                    // its own search intent.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // False lets the SearchView handle typing itself; nothing is filtered while
                    // typing.
                    return false;
                }
            });
        }
    }

    private boolean isSearchStringValid(String searchText, int minimumTextLength) {
        // A minimum of 0 or less accepts any non-null string, including an empty one.
        return searchText != null && searchText.length() >= minimumTextLength;
    }

    /**
     * Validates the entered query and, if valid, processes it and collapses or unfocuses the search view.
     *
     * @param minimumTextLength - minimum characters required to perform search
     * @param minimumTextLengthErrorResId - resourced id corresponding to minimum text length
     */
    private void searchPerTextEntered(int minimumTextLength, int minimumTextLengthErrorResId, String searchQuery) {
        if (!isSearchStringValid(searchQuery, minimumTextLength)) {
            // An invalid query shows the error and leaves the keyboard and search view as they
            // are.
            GUIUtil.displayMessage(getContext(), minimumTextLengthErrorResId);
            return;
        }

        processSearchString(searchQuery);
        GUIUtil.hideSoftKeyboard(searchView);
        if (shouldCollapseAfterSearch()) {
            MenuItemCompat.collapseActionView(searchItem);
            // Clearing without submitting avoids re-running the listener on the empty query.
            searchView.setQuery(null, false);
        } else {
            searchView.clearFocus();
        }
    }

    /**
     * Creates search listener on the input item.
     *  @param context - The activity in which the search exist
     * @param searchMenuItem - The menu item  the search was triggered from
     * @param queryHintResId - The string key value where to retrieve query hint
     * @param searchTextListener - Listener
     */
    private SearchView createMenuSearch(final Context context,
                                        @Nullable final MenuItem searchMenuItem, @StringRes final int queryHintResId,
                                        final OnQueryTextListener searchTextListener) {

        if (searchMenuItem == null) {
            return null;
        }

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

        if (searchView == null) {
            return null;
        }
        searchView.setIconifiedByDefault(false);
        // getString throws for an unknown resource id instead of returning null, so the null check
        // only guards a null-valued string.
        String queryHint = context.getString(queryHintResId);
        if (queryHint != null) {
            searchView.setQueryHint(queryHint);
        }
        searchView.setOnQueryTextListener(searchTextListener);

        return searchView;
    }

    /**
     * Clears the search.
     */
    public void clearSearch() {
        // Passing true submits the empty query, which sends it through onQueryTextSubmit and its
        // length check.
        searchView.setQuery(null, true);
    }

    private Context getContext() {
        return searchView.getContext();
    }
}
