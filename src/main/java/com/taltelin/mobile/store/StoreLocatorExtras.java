package com.taltelin.mobile.store;

/**
 * Various Extras tags used for communication between hosting activities and store locator. To
 * configure store locator, pass in these keys as extras when launching the activity.
 * 
 */
public final class StoreLocatorExtras {
    /**
     * Key for getting and setting boolean value to indicate if the store locator activity should
     * display list view as default instead of the map. Tag is {@value}
     */
    public static final String EXTRA_LIST_VIEW = "storelocator.listview";
    /**
     * Key for getting and setting boolean value to indicate if the store locator activity should
     * show left and right buttons for navigation. Some hosts may have this functionality supported
     * already. Tag is {@value}
     */
    public static final String EXTRA_SHOW_BUTTONS = "storelocator.showbuttons";
}
