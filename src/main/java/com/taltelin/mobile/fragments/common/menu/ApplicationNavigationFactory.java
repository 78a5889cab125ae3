/*
 * Builds one fixed, ordered list of navigation items and looks items up in it by id string. A
 * static initializer fills the list once, when the class is loaded. After that, lookups only read
 * the list, and every caller gets the same shared instances. An id that matches no entry still
 * yields an item, not null.
 */
package com.taltelin.mobile.fragments.common.menu;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import static com.taltelin.mobile.fragments.common.menu.ApplicationNavigationItem.*;

/**
 * Holds the navigation list and its single lookup method, both static, so nothing ever creates an
 * instance.
 */
public class ApplicationNavigationFactory {

    /**
     * Order matters: entry 0 is the fallback result of the lookup, and the loop returns the first
     * entry whose id matches.
     */
    private final static List<ApplicationNavigationItem> navigationList =
            new LinkedList<ApplicationNavigationItem>();

    static
    {
        // HOME is added first on purpose, because the lookup returns index 0 when no id matches.
        navigationList.add(new ApplicationNavigationItem(HOME));
        // Uses the literal "SHOPPING_LIST" because ApplicationNavigationItem defines no constant
        // for it; the lookup only matches this exact spelling and case.
        navigationList.add(new ApplicationNavigationItem("SHOPPING_LIST"));
        navigationList.add(new ApplicationNavigationItem(RECIPES));
        navigationList.add(new ApplicationNavigationItem(REWARDS));
        navigationList.add(new ApplicationNavigationItem(BEST_CUSTOMER_CONNECT));
        navigationList.add(new ApplicationNavigationItem(BANNER_CARD));
        navigationList.add(new ApplicationNavigationItem(MY_PURCHASES));
        navigationList.add(new ApplicationNavigationItem(MY_ACCOUNT));
        navigationList.add(new ApplicationNavigationItem(COVID_SCHEDULER));
        // This entry's id is the numeric string held in VACCINE_APPOINTMENTS, so a caller must
        // pass that exact string to find it.
        navigationList.add(new ApplicationNavigationItem(VACCINE_APPOINTMENTS));
        navigationList.add(new ApplicationNavigationItem(LITTLE_CLINIC));
        navigationList.add(new ApplicationNavigationItem(PHARMACY));
        navigationList.add(new ApplicationNavigationItem(YELLOW_TAG));
        navigationList.add(new ApplicationNavigationItem(DELI_BAKERY));
        navigationList.add(new ApplicationNavigationItem(FRED_MEYER));
        navigationList.add(new ApplicationNavigationItem(WIRELESS_AIRTIME));
        navigationList.add(new ApplicationNavigationItem(BUY_MANAGE_GIFT_CARDS));
        navigationList.add(new ApplicationNavigationItem(TALTELIN_PAY));
        navigationList.add(new ApplicationNavigationItem(MONEY_SERVICES));
        navigationList.add(new ApplicationNavigationItem(STORES));
        navigationList.add(new ApplicationNavigationItem(FUEL_LOCATIONS));
        navigationList.add(new ApplicationNavigationItem(MY_BRAND));
        navigationList.add(new ApplicationNavigationItem(FAQS));
        navigationList.add(new ApplicationNavigationItem(SCAN_BAG_GO));
        navigationList.add(new ApplicationNavigationItem(SETTINGS));
        navigationList.add(new ApplicationNavigationItem(APP_FEEDBACK));
        navigationList.add(new ApplicationNavigationItem(CUSTOMER_SERVICE));
        navigationList.add(new ApplicationNavigationItem(WEEKLY_AD));
        navigationList.add(new ApplicationNavigationItem(COUPONS));
        navigationList.add(new ApplicationNavigationItem(CART));
        navigationList.add(new ApplicationNavigationItem(SHOP));
        // This id contains a space and mixed case ("Nutrition Insights"), and matching is
        // case-sensitive String.equals, so "NUTRITION_INSIGHTS" would fall back to HOME.
        navigationList.add(new ApplicationNavigationItem(ApplicationNavigationItem.NUTRITION_INSIGHTS));
    }

    // Falls back to the first entry (HOME) when no item matches
    @Deprecated
    public static ApplicationNavigationItem getApplicationNavigationItemById(String id) {
        // Linear scan of the list. Calling id.equals means a null id throws NullPointerException
        // instead of falling back.
        Iterator<ApplicationNavigationItem> iterator = navigationList.iterator();
        while (iterator.hasNext()) {
            ApplicationNavigationItem item = iterator.next();
            if (id.equals(item.getId())) {
                return item;
            }
        }
        // Reached only when nothing matched. For example, "UNKNOWN" ends up here and gets the
        // shared HOME instance, not a new one.
        return navigationList.get(0);
    }

}
