/*
 * Contributes the side-menu entries to a Dagger set multibinding: each @Provides @IntoSet method
 * builds one NavigationMenu.ProtoItem, and Dagger gathers them into a single
 * Set<NavigationMenu.ProtoItem> for whatever injects that set. Every item carries a string id, a
 * Groups value, an order number within that group and a title string resource. Icon, description
 * and utagTag are optional, and any argument left out falls back to ProtoItem's defaults. The
 * methods share no state and need no call order. Nothing in this class sets an order among the
 * items other than their group and order values, so a new entry's position has to be expressed
 * through those two fields.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.R
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class NavigationMenuItemsModule {

    /**
     * Each entry pairs a group with an order. Within a group the order is given per item, and ties
     * occur: CART and SHOPPING_LIST both use 0 in TOP_FEATURES, and STORES and FUEL_LOCATIONS both
     * use 0 in TALTELIN, so their relative position is not fixed by order alone.
     */
    @Provides
    @IntoSet
    fun provideHome(): NavigationMenu.ProtoItem {
        // HOME is the only entry this module puts in Groups.HOME.
        return NavigationMenu.ProtoItem(
            id = "HOME",
            group = Groups.HOME,
            order = 0,
            title = R.string.side_menu_home,
            icon = R.drawable.kds_icons_home,
        )
    }

    /**
     * Seven entries pass a description resource: the five TOP_FEATURES items (SHOPPING_LIST, CART,
     * RECIPES, REWARDS, TALTELIN_PAY) plus TaltelinFresh and BEST_CUSTOMER_CONNECT; every other
     * entry relies on the ProtoItem default.
     */
    @Provides
    @IntoSet
    fun provideLists(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "SHOPPING_LIST",
            group = Groups.TOP_FEATURES,
            order = 0,
            title = R.string.list_title,
            icon = R.drawable.kds_icons_shopping_list,
            description = R.string.nav_menu_description_lists,
        )
    }

    @Provides
    @IntoSet
    fun provideCart(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "CART",
            group = Groups.TOP_FEATURES,
            order = 0,
            title = R.string.side_menu_cart,
            icon = R.drawable.kds_icons_cart,
            description = R.string.nav_menu_description_cart,
        )
    }

    @Provides
    @IntoSet
    fun provideRecipes(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "RECIPES",
            group = Groups.TOP_FEATURES,
            order = 1,
            title = R.string.side_menu_recipes,
            icon = R.drawable.kds_icons_recipes,
            description = R.string.nav_menu_description_recipes
        )
    }

    @Provides
    @IntoSet
    fun provideRewards(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "REWARDS",
            group = Groups.TOP_FEATURES,
            order = 2,
            title = R.string.side_menu_rewards,
            icon = R.drawable.kds_icons_rewards,
            description = R.string.nav_menu_description_rewards,
        )
    }

    /**
     * The id here is "TaltelinFresh" rather than the upper-case form used by most entries. Ids are
     * compared as exact strings, so any code that looks up this entry by id has to use this
     * spelling.
     */
    @Provides
    @IntoSet
    fun provideOrderHead(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "TaltelinFresh",
            group = Groups.SHOPPING,
            order = 1,
            title = R.string.side_menu_order_ahead,
            icon = R.drawable.ic_order_ahead,
            description = R.string.nav_menu_description_order_ahead
        )
    }

    /**
     * SHOPPING orders run 1 to 9 across TaltelinFresh, BEST_CUSTOMER_CONNECT and the later
     * SHOPPING entries, with no tie and no entry at 0 in this module.
     */
    @Provides
    @IntoSet
    fun provideBestCustomerConnect(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "BEST_CUSTOMER_CONNECT",
            group = Groups.SHOPPING,
            order = 2,
            title = R.string.side_menu_best_customer_connect,
            icon = R.drawable.kds_icons_scan,
            description = R.string.nav_menu_description_best_customer_connect,
            utagTag = "more_best customer connect"
        )
    }

    /**
     * ACCOUNT_INFO holds BANNER_CARD, MY_PURCHASES and MY_ACCOUNT at orders 0, 1 and 2, and of
     * those three only BANNER_CARD sets a utagTag.
     */
    @Provides
    @IntoSet
    fun provideBannerCard(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "BANNER_CARD",
            group = Groups.ACCOUNT_INFO,
            order = 0,
            title = R.string.side_menu_banner_card,
            icon = R.drawable.kds_icons_plus_card,
            utagTag = "plus card"
        )
    }

    @Provides
    @IntoSet
    fun provideMypurchases(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "MY_PURCHASES",
            group = Groups.ACCOUNT_INFO,
            order = 1,
            title = R.string.side_menu_banner_purchase_history,
            icon = R.drawable.kds_icons_purchase_history,
        )
    }

    @Provides
    @IntoSet
    fun provideMyAccount(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "MY_ACCOUNT",
            group = Groups.ACCOUNT_INFO,
            order = 2,
            title = R.string.side_menu_my_account,
            icon = R.drawable.kds_icons_account,
        )
    }

    /**
     * COVID_SCHEDULER and the entry with id "52" share both the icon and the utagTag "vaccine
     * appointments", so that tag alone does not show which of the two it came from.
     */
    @Provides
    @IntoSet
    fun provideCovidScheduler(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "COVID_SCHEDULER",
            group = Groups.WELLNESS,
            order = 0,
            title = R.string.side_menu_covid_scheduler,
            icon = R.drawable.kds_icons_vaccinations_made_easy,
            utagTag = "vaccine appointments"
        )
    }

    @Provides
    @IntoSet
    fun providePrescriptions(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "PHARMACY",
            group = Groups.WELLNESS,
            order = 1,
            title = R.string.side_menu_pharmacy,
            icon = R.drawable.kds_icons_pharmacy,
        )
    }

    @Provides
    @IntoSet
    fun provideLittleClinic(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "LITTLE_CLINIC",
            group = Groups.WELLNESS,
            order = 2,
            title = R.string.side_menu_little_clinic,
            icon = R.drawable.kds_icons_stethoscope,
            utagTag = "little clinic"
        )
    }

    /**
     * The id is a bare digit string, unlike the word ids around it. It shares order 3 in WELLNESS
     * with "Nutrition Insights", so these two tie in the same way as the pairs noted on
     * provideHome.
     */
    @Provides
    @IntoSet
    fun provideVaccineAppointments(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "52",
            group = Groups.WELLNESS,
            order = 3,
            title = R.string.side_menu_vaccine_appointments,
            icon = R.drawable.kds_icons_vaccinations_made_easy,
            utagTag = "vaccine appointments"
        )
    }

    /**
     * Although declared among the WELLNESS providers, this entry sits in SHOPPING at order 3,
     * between BEST_CUSTOMER_CONNECT at 2 and DIRECT at 4.
     */
    @Provides
    @IntoSet
    fun provideGoogleAssistanceLink(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "GOOGLE_ASSISTANT",
            group = Groups.SHOPPING,
            order = 3,
            title = R.string.side_menu_taltelin_voice_assistance,
            icon = R.drawable.ic_google_home,
        )
    }

    @Provides
    @IntoSet
    fun provideBannerDirectLink(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "DIRECT",
            group = Groups.SHOPPING,
            order = 4,
            title = R.string.side_menu_direct_link,
            icon = R.drawable.kds_icons_company_direct,
            utagTag = "fred meyer direct"
        )
    }

    @Provides
    @IntoSet
    fun provideFloralLink(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "FLORAL",
            group = Groups.SHOPPING,
            order = 5,
            title = R.string.side_menu_floral,
            icon = R.drawable.ic_kb_nav_floral,
            utagTag = "floral"
        )
    }

    /**
     * The entries from DELI_BAKERY through BUY_MANAGE_GIFT_CARDS continue SHOPPING at orders 6 to
     * 9 and pass neither utagTag nor description.
     */
    @Provides
    @IntoSet
    fun provideDeliBakery(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "DELI_BAKERY",
            group = Groups.SHOPPING,
            order = 6,
            title = R.string.side_menu_deli_bakery,
            icon = R.drawable.kds_icons_deli_bakery,
        )
    }

    @Provides
    @IntoSet
    fun provideFredMeyerJewelers(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "FRED_MEYER",
            group = Groups.SHOPPING,
            order = 7,
            title = R.string.side_menu_fred_meyer,
            icon = R.drawable.kds_icons_fm_jewelers,
        )
    }

    @Provides
    @IntoSet
    fun provideWirelessAirtime(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "WIRELESS_AIRTIME",
            group = Groups.SHOPPING,
            order = 8,
            title = R.string.side_menu_wireless_airtime,
            icon = R.drawable.kds_icons_buy_wireless,
        )
    }

    @Provides
    @IntoSet
    fun provideGiftCard(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "BUY_MANAGE_GIFT_CARDS",
            group = Groups.SHOPPING,
            order = 9,
            title = R.string.side_menu_buy_manage_gift_cards,
            icon = R.drawable.kds_icons_gift_card_mall,
        )
    }

    /**
     * Although declared after the SHOPPING providers, this entry belongs to TOP_FEATURES at order
     * 3, after REWARDS at 2, so that group's orders are 0, 0, 1, 2, 3.
     */
    @Provides
    @IntoSet
    fun provideTaltelinPay(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "TALTELIN_PAY",
            group = Groups.TOP_FEATURES,
            order = 3,
            title = R.string.side_menu_banner_taltelin_pay,
            icon = R.drawable.kds_icons_qr_code,
            description = R.string.nav_menu_description_taltelin_pay

        )
    }

    /**
     * FINANCIAL_SERVICES starts at order 3 here. MONEY_SERVICES at 3 and PAYMENT_REWARDS_CARDS at
     * 4 are the only entries this module puts in that group.
     */
    @Provides
    @IntoSet
    fun provideMoneyServices(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "MONEY_SERVICES",
            group = Groups.FINANCIAL_SERVICES,
            order = 3,
            title = R.string.side_menu_money_services,
            icon = R.drawable.kds_icons_money_services,
        )
    }

    @Provides
    @IntoSet
    fun providePaymentRewardsCards(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "PAYMENT_REWARDS_CARDS",
            group = Groups.FINANCIAL_SERVICES,
            order = 4,
            title = R.string.side_menu_payment_rewards_cards,
            icon = R.drawable.kds_icons_credit_card,
        )
    }

    /**
     * The TALTELIN, MORE_APPS and APP entries pass no icon or description and rely on the ProtoItem
     * defaults, while the other groups supply icons.
     */
    @Provides
    @IntoSet
    fun provideStoreLocator(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "STORES",
            group = Groups.TALTELIN,
            order = 0,
            title = R.string.side_menu_stores,
        )
    }

    @Provides
    @IntoSet
    fun provideFuelLocator(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "FUEL_LOCATIONS",
            group = Groups.TALTELIN,
            order = 0,
            title = R.string.side_menu_fuel_locator,
        )
    }

    @Provides
    @IntoSet
    fun provideFamilyOfStores(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "MY_BRAND",
            group = Groups.TALTELIN,
            order = 1,
            title = R.string.side_menu_brands,
        )
    }

    @Provides
    @IntoSet
    fun provideReceiptSurvey(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "RECEIPT_SURVEY",
            group = Groups.TALTELIN,
            order = 2,
            title = R.string.side_menu_receipt_survey,
        )
    }

    /**
     * After the STORES/FUEL_LOCATIONS tie at 0, TALTELIN continues with MY_BRAND, RECEIPT_SURVEY
     * and FAQS at 1, 2 and 3 without gaps.
     */
    @Provides
    @IntoSet
    fun provideFAQs(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "FAQS",
            group = Groups.TALTELIN,
            order = 3,
            title = R.string.side_menu_faqs,
        )
    }

    /**
     * OPTUP is the only entry in Groups.MORE_APPS.
     */
    @Provides
    @IntoSet
    fun provideOptUp(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "OPTUP",
            group = Groups.MORE_APPS,
            order = 0,
            title = R.string.side_menu_opt_up
        )
    }

    /**
     * The APP group holds SETTINGS, APP_FEEDBACK, CUSTOMER_SERVICE, ABOUT and DO_NOT_SELL_MY_INFO
     * at orders 0 to 4, with no ties.
     */
    @Provides
    @IntoSet
    fun provideSettings(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "SETTINGS",
            group = Groups.APP,
            order = 0,
            title = R.string.side_menu_settings
        )
    }

    @Provides
    @IntoSet
    fun provideAppFeedBack(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "APP_FEEDBACK",
            group = Groups.APP,
            order = 1,
            title = R.string.side_menu_app_feedback
        )
    }

    @Provides
    @IntoSet
    fun provideContactUs(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "CUSTOMER_SERVICE",
            group = Groups.APP,
            order = 2,
            title = R.string.side_menu_customer_service
        )
    }

    @Provides
    @IntoSet
    fun provideAbout(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "ABOUT",
            group = Groups.APP,
            order = 3,
            title = R.string.side_menu_about
        )
    }

    @Provides
    @IntoSet
    fun provideDoNotSellMyInfo(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "DO_NOT_SELL_MY_INFO",
            group = Groups.APP,
            order = 4,
            title = R.string.side_menu_do_not_sell_my_info
        )
    }

    /**
     * The id contains a space and mixed case, so any lookup must match "Nutrition Insights"
     * exactly. Its icon, kds_icons_opt_up, is used by no other entry here.
     */
    @Provides
    @IntoSet
    fun provideNutritionInsights(): NavigationMenu.ProtoItem {
        return NavigationMenu.ProtoItem(
            id = "Nutrition Insights",
            group = Groups.WELLNESS,
            order = 3,
            title = R.string.side_menu_nutrition_insights,
            icon = R.drawable.kds_icons_opt_up,
        )
    }
}
