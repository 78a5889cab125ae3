package com.taltelin.mobile.storelocator;

/**
 * This is the type of user action performed. User action types can be
 * CURRENT_LOCATION, SEARCH or FILTERING.
 * <p>
 * Use the {@link #isRefinedRequest()} to determine if the user action is requesting a refined
 * search result, or needs an initial search to be performed.
 */
public enum UserAction {
    /**
     * A current location search and a typed search both start a new search. Only FILTERING narrows
     * earlier results.
     */
    CURRENT_LOCATION {
        @Override
        public boolean isRefinedRequest() {
            return false;
        }
    },
    SEARCH {
        @Override
        public boolean isRefinedRequest() {
            return false;
        }
    },
    FILTERING {
        @Override
        public boolean isRefinedRequest() {
            return true;
        }
    };

    /**
     * @return true if this UserAction is simply filtering the results of a previous search.
     */
    public abstract boolean isRefinedRequest();
}
