package com.taltelin.mobile.storelocator.list;

import com.taltelin.mobile.storelocator.StoreLocatorCacheResults;
import com.taltelin.mobile.storelocator.bottomSheet.BottomSheetFragment;

/**
 * The store locator's list of stores.
 */
public interface StoreListContract {

    interface View {

        /** Scrolls the list back to its first store. */
        void moveListToTop();

        /** Who sets the bottom sheet's peek height as the list changes. */
        void setPeekHeightController(BottomSheetFragment.PeekHeightController peekHeightController);

        /** Shows the stores of a search; fromSelectStore when a store was picked from the map. */
        void updateDisplay(StoreLocatorCacheResults results, boolean fromSelectStore);
    }
}
