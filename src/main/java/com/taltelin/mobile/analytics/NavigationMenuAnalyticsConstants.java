package com.taltelin.mobile.analytics;

/**
 * Menu Nav related constants used for analytics.
 */
public class NavigationMenuAnalyticsConstants {

    /**
     * Menu Nav internal usage context for plus card.
     */
    public static final String MENU_NAV_INTERNAL_USAGE_CONTEXT_PLUS_CARD = "plus card";

    /**
     * Menu Nav external usage context for direct.
     */
    public static final String MENU_NAV_EXTERNAL_USAGE_CONTEXT_DIRECT = "fred meyer direct";

    /**
     * Sub menu related constants.
     */
    public static final String MENU_NAV_EXTERNAL_USAGE_CONTEXT_FLORAL = "floral";

    /**
     * Part of the external sub menu group started above.
     */
    public static final String MENU_NAV_EXTERNAL_USAGE_CONTEXT_LITTLE_CLINIC = "little clinic";

    public static final String MENU_NAV_EXTERNAL_USAGE_CONTEXT_VACCINE_APPOINTMENTS = "vaccine appointments";

    /**
     * Menu Nav internal usage context for best customer connect
     */
    public static final String MENU_NAV_INTERNAL_USAGE_CONTEXT_BEST_CUSTOMRE_CONNECT =
            "more_best customer connect";



}
