/*
 * Defines the side menu sections as fixed Group values. Each has a number, an optional header
 * string resource and a lowercase name for analytics.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.R
import com.taltelin.mobile.ui.navigation.drawer.Group

object Groups {
    /**
     * These strings are used only as analyticsHeaderName values. SHOPPING reports "shopping
     * extras" even though its header resource is the more-ways-to-shop string.
     */
    private const val MENU_ANALYTIC_HEADER_MORE_WAYS_TO_SHOP = "shopping extras"
    private const val MENU_ANALYTIC_HEADER_TALTELIN = "taltelin"
    private const val MENU_ANALYTIC_HEADER_MORE = "more"
    private const val MENU_ANALYTIC_HEADER_MY_INFO = "my info"
    private const val MENU_ANALYTIC_HEADER_APP = "app"
    private const val MENU_ANALYTIC_HEADER_WELLNESS = "wellness"
    private const val MENU_ANALYTIC_HEADER_FINANCIAL_SERVICES = "financial services"
    private const val MENU_ANALYTIC_HEADER_MORE_APPS = "more apps"

    /**
     * HOME and TOP_FEATURES pass null for the header resource and share the "more" analytics name,
     * while every other group has its own header and name.
     */
    val HOME = Group(0, null, analyticsHeaderName = MENU_ANALYTIC_HEADER_MORE)
    val TOP_FEATURES = Group(1, null, analyticsHeaderName = MENU_ANALYTIC_HEADER_MORE)
    val ACCOUNT_INFO = Group(
        2,
        R.string.side_menu_header_my_info,
        analyticsHeaderName = MENU_ANALYTIC_HEADER_MY_INFO
    )
    val WELLNESS = Group(
        3,
        R.string.side_menu_header_wellness,
        analyticsHeaderName = MENU_ANALYTIC_HEADER_WELLNESS
    )
    val SHOPPING = Group(
        4,
        R.string.side_menu_header_more_ways_to_shop,
        analyticsHeaderName = MENU_ANALYTIC_HEADER_MORE_WAYS_TO_SHOP
    )
    val FINANCIAL_SERVICES = Group(
        5,
        R.string.side_menu_header_financial_services,
        analyticsHeaderName = MENU_ANALYTIC_HEADER_FINANCIAL_SERVICES
    )
    val TALTELIN = Group(
        6,
        R.string.side_menu_header_taltelin,
        analyticsHeaderName = MENU_ANALYTIC_HEADER_TALTELIN
    )
    val MORE_APPS = Group(
        7,
        R.string.side_menu_header_more_apps,
        analyticsHeaderName = MENU_ANALYTIC_HEADER_MORE_APPS
    )
    /**
     * APP has the highest number, 8. Across the groups the numbers run from 0 to 8 without gaps,
     * in declaration order.
     */
    val APP = Group(
        8,
        R.string.side_menu_header_app,
        analyticsHeaderName = MENU_ANALYTIC_HEADER_APP
    )
}
