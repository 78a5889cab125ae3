/*
 * Wraps a single string id that names a navigation destination, and gathers the string constants
 * used as those ids, as feature-token keys and as two-letter promotion keys. Two items are equal
 * exactly when their ids are equal, and the hash code is the id's hash, so items behave as values
 * in sets and maps. Instances come from the public constructor or from a nullable NavItem through
 * from().
 */
package com.taltelin.mobile.fragments.common.menu;

import androidx.annotation.Nullable;

import com.taltelin.mobile.ui.navigation.NavItem;

/**
 * Has no setter for its only instance field, so an item's identity is fixed once it is built.
 */
public class ApplicationNavigationItem {


    /**
     * Navigation ids. Most are the upper-case spelling of the constant's own name, and all of them
     * are compared with case-sensitive String.equals.
     */
    public static final String HOME = "HOME";
    public static final String RECIPES = "RECIPES";
    public static final String REWARDS = "REWARDS";
    public static final String GOOGLE_ASSISTANT = "GOOGLE_ASSISTANT";
    public static final String BEST_CUSTOMER_CONNECT = "BEST_CUSTOMER_CONNECT";
    public static final String BANNER_CARD = "BANNER_CARD";
    public static final String MY_PURCHASES = "MY_PURCHASES";
    public static final String MY_ACCOUNT = "MY_ACCOUNT";
    public static final String COVID_SCHEDULER = "COVID_SCHEDULER";
    /**
     * This id is a numeric string, unlike its neighbours, so it must be matched as written and not
     * by the constant's name.
     */
    public static final String VACCINE_APPOINTMENTS = "52";
    public static final String LITTLE_CLINIC = "LITTLE_CLINIC";
    public static final String PHARMACY = "PHARMACY";
    public static final String YELLOW_TAG = "YELLOW_TAG";
    public static final String DELI_BAKERY = "DELI_BAKERY";
    public static final String FRED_MEYER = "FRED_MEYER";
    public static final String WIRELESS_AIRTIME = "WIRELESS_AIRTIME";
    public static final String BUY_MANAGE_GIFT_CARDS = "BUY_MANAGE_GIFT_CARDS";
    public static final String GIFT_CARD = "GIFT_CARD";
    public static final String TALTELIN_PAY = "TALTELIN_PAY";
    public static final String PAYMENT_REWARDS_CARDS = "PAYMENT_REWARDS_CARDS";
    public static final String MONEY_SERVICES = "MONEY_SERVICES";
    public static final String STORES = "STORES";
    public static final String FUEL_LOCATIONS = "FUEL_LOCATIONS";
    public static final String MY_BRAND = "MY_BRAND";
    public static final String FAQS = "FAQS";
    public static final String SCAN_BAG_GO = "SCAN_BAG_GO";
    public static final String FAVORITES = "FAVORITES";
    public static final String ABOUT = "ABOUT";
    public static final String SETTINGS = "SETTINGS";
    public static final String APP_FEEDBACK = "APP_FEEDBACK";
    public static final String CUSTOMER_SERVICE = "CUSTOMER_SERVICE";
    public static final String DO_NOT_SELL_MY_INFO = "DO_NOT_SELL_MY_INFO";
    public static final String RECEIPT_SURVEY = "RECEIPT_SURVEY";
    public static final String COMMUNITY_REWARDS = "COMMUNITY_REWARDS";
    public static final String MESSAGE_CENTER = "MESSAGE_CENTER";
    public static final String WEEKLY_AD = "WEEKLY_AD";
    public static final String COUPONS = "COUPONS";
    public static final String CART = "CART";
    public static final String CLICK_LIST = "CLICK_LIST";
    public static final String DIRECT = "DIRECT";
    public static final String IN_STORE = "IN_STORE";
    public static final String FLORAL = "FLORAL";
    public static final String SAVINGS_CENTER = "SAVINGS_CENTER";
    public static final String OPTUP = "OPTUP";
    public static final String SHOP = "SHOP";

    /**
     * The value has a space and mixed case, so it differs from its constant's name in both
     * spelling and case.
     */
    public static final String NUTRITION_INSIGHTS = "Nutrition Insights";

    /**
     * Feature-token keys. Their case varies between entries (for example "Recipes", "MyPurchases"
     * and "home"), and they are stored exactly as written.
     */
    public static final String FEATURE_TOKEN_ORDER_HEAD = "TaltelinFresh";
    public static final String FEATURE_TOKEN_BEST_CUSTOMER_CONNECT_KEY = "bestCustomerConnect";
    public static final String FEATURE_TOKEN_BANNER_CARD_KEY = "loyaltycard";
    public static final String FEATURE_TOKEN_STORES_KEY = "storelocator";
    public static final String FEATURE_TOKEN_YELLOW_TAG_KEY = "yellowtag";
    public static final String FEATURE_TOKEN_REWARDS_KEY = "rewards";
    public static final String FEATURE_TOKEN_TALTELIN_PAY_KEY = "krogerpay";
    public static final String FEATURE_TOKEN_ABOUT_KEY = "about";
    public static final String FEATURE_TOKEN_BRAND_KEY = "brand";
    public static final String FEATURE_TOKEN_FAQ_KEY = "faqs";
    public static final String FEATURE_TOKEN_HOME_KEY = "home";
    public static final String FEATURE_TOKEN_LIST_KEY = "shoppinglist";
    public static final String FEATURE_TOKEN_RECIPES_KEY = "Recipes";
    public static final String FEATURE_TOKEN_MY_ACCOUNT_KEY = "myaccount";
    public static final String FEATURE_TOKEN_MY_PURCHASES_KEY = "MyPurchases";
    public static final String FEATURE_TOKEN_SETTINGS_KEY = "settings";
    public static final String FEATURE_TOKEN_COUPONS_KEY = "coupons";
    public static final String FEATURE_TOKEN_CART_KEY = "cart";
    public static final String FEATURE_TOKEN_WEEKLY_AD_KEY = "weeklyad";
    public static final String FEATURE_TOKEN_SHOP_DEPARTMENTS_KEY = "shopDepartments";
    public static final String FEATURE_TOKEN_SAVINGS_CENTER_KEY = "savingscenter";
    public static final String FEATURE_TOKEN_OPT_UP_KEY = "optup";
    public static final String FEATURE_TOKEN_SCAN_BAG_GO_KEY = "scanbaggo";
    public static final String FEATURE_TOKEN_PHARMACY_KEY = "pharmacy";


    /**
     * Declares no members and no retention, so the Java default of CLASS retention applies and the
     * annotation cannot be read by reflection at runtime. It marks getId.
     */
    public @interface NavigationId {}

    /**
     * May be null, because the constructor does no check. A null id makes hashCode throw, and
     * equals throws when the other item's id is null.
     */
    private String id;

    // promotion key mapping
    public static final String PROMO_FEATURE_FEEDBACK_KEY = "FB";
    /**
     * Two-letter promotion keys, each a separate string from its matching navigation id and
     * feature token.
     */
    public static final String PROMO_FEATURE_COUPONS_KEY = "CP";
    public static final String PROMO_FEATURE_BRAND_KEY = "BR";
    public static final String PROMO_FEATURE_CART_KEY = "CA";
    public static final String PROMO_FEATURE_WEEKLY_AD_KEY = "WA";
    public static final String PROMO_FEATURE_LOYALTY_KEY = "LP";
    public static final String PROMO_FEATURE_SHOPPING_LIST_KEY = "SH";
    public static final String PROMO_FEATURE_MY_ACCOUNT_KEY = "MA";
    public static final String PROMO_FEATURE_NOTIFICATION_KEY = "NO";
    public static final String PROMO_FEATURE_YELLOW_TAG_KEY = "YT";
    public static final String PROMO_FEATURE_STORE_LOCATOR_KEY = "SL";
    public static final String PROMO_FEATURE_FAQ_KEY = "FQ";
    public static final String PROMO_FEATURE_SCAN_BAG_GO = "SB";

    /**
     * Stores the given id as-is, with no validation or normalisation.
     */
    public ApplicationNavigationItem(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Compares by id alone. For example, new ApplicationNavigationItem("HOME") equals the HOME
        // entry in the factory's list even though they are different objects.
        if (o instanceof ApplicationNavigationItem) {
            return ((ApplicationNavigationItem) o).getId().equals(getId()) ? true : false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since both depend only on id, which keeps hash-based collections
        // consistent.
        return id.hashCode();
    }


    @NavigationId
    public String getId() {
        return id;
    }

    /**
     * Copies only the NavItem's id into a new item, so the result equals any other item with that
     * id. A null input gives null, so callers must check the result.
     */
    public static ApplicationNavigationItem from(@Nullable NavItem item) {
        if (item != null) {
            return new ApplicationNavigationItem(item.getId());
        } else {
            return null;
        }
    }
}
