package com.taltelin.mobile.navigation

import com.taltelin.mobile.BrandSelectionActivity
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.moreinfo.AboutFragmentActivity
import com.taltelin.mobile.moreinfo.FaqFragmentActivity
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity
import com.taltelin.mobile.settings.SettingsFragmentActivity
import com.taltelin.mobile.storefinder.FuelLocatorLauncher
import com.taltelin.mobile.storefinder.view.StoreFinderActivity
import com.taltelin.mobile.ui.navigation.CompositeVisibilityPolicy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/** The package of the OptUp app. */
private const val OPT_UP_PACKAGE = "com.taltelin.optup"

/**
 * The app's navigation destinations: for an id of [NavigationMenuItemsModule], when it shows and
 * what a tap on it starts. A drawer entry whose screen is not in the app has no destination here
 * and is left out of the drawer.
 */
@Module
class NavigationItemsModule {
    @Provides
    @IntoSet
    fun provideHome(launchStrategy: HomeLaunchStrategy): NavItem {
        return NavItem(
            NavigationItem(
                id = HomeActivity.HOME_ID,
                launchStrategy = launchStrategy,
            )
        )
    }

    @Provides
    @IntoSet
    fun provideFamilyOfStores(launcherFactory: NewTaskLaunchStrategyFactory): NavItem {
        return NavItem(
            NavigationItem(
                id = "MY_BRAND",
                launchStrategy = launcherFactory.get(BrandSelectionActivity::class),
            )
        )
    }

    @Provides
    @IntoSet
    fun provideSettings(launcherFactory: NewTaskLaunchStrategyFactory): NavItem {
        return NavItem(
            NavigationItem(
                id = "SETTINGS",
                launchStrategy = launcherFactory.get(SettingsFragmentActivity::class),
            )
        )
    }

    /**
     * The about screen marks SETTINGS as the selected entry, so while it is in front a tap on
     * SETTINGS starts nothing and a tap on ABOUT brings it back to the top.
     */
    @Provides
    @IntoSet
    fun provideAbout(launcherFactory: NewTaskLaunchStrategyFactory): NavItem {
        return NavItem(
            NavigationItem(
                id = "ABOUT",
                launchStrategy = launcherFactory.get(AboutFragmentActivity::class),
            )
        )
    }

    /** The store finder, with its stores and fuel tabs. */
    @Provides
    @IntoSet
    fun provideStoreLocator(launcherFactory: NewTaskLaunchStrategyFactory): NavItem {
        return NavItem(
            NavigationItem(
                id = "STORES",
                launchStrategy = launcherFactory.get(StoreFinderActivity::class),
            )
        )
    }

    /** The store finder showing fuel centers only. */
    @Provides
    @IntoSet
    fun provideFuelLocator(launchStrategy: FuelLocatorLauncher): NavItem {
        return NavItem(
            NavigationItem(
                id = "FUEL_LOCATIONS",
                launchStrategy = launchStrategy,
            )
        )
    }

    /** The shopper's list, with the count of its items as the badge. */
    @Provides
    @IntoSet
    fun provideShoppingList(
        launchStrategy: ShoppingListLaunchStrategy,
        badgeStrategy: ShoppingListBadgeStrategy,
    ): NavItem {
        return NavItem(
            NavigationItem(
                id = "SHOPPING_LIST",
                launchStrategy = launchStrategy,
                badgeStrategy = badgeStrategy,
            )
        )
    }

    /** The cart, shown while the shopper's modality has one, with its item count as the badge. */
    @Provides
    @IntoSet
    fun provideCart(
        visibilityPolicy: ModalityVisibilityPolicy,
        launchStrategy: CartLaunchStrategy,
        badgeStrategy: CartBadgeStrategy,
    ): NavItem {
        return NavItem(
            NavigationItem(
                id = "CART",
                visibilityPolicy = visibilityPolicy,
                launchStrategy = launchStrategy,
                badgeStrategy = badgeStrategy,
            )
        )
    }

    /** The coupons screen, left out of the drawer while the savings center takes its place. */
    @Provides
    @IntoSet
    fun provideCoupons(
        inverseVisibilityFactory: InverseBootstrapVisibilityPolicyFactory,
        launcherFactory: NewTaskLaunchStrategyFactory,
    ): NavItem {
        return NavItem(
            NavigationItem(
                id = "COUPONS",
                visibilityPolicy = inverseVisibilityFactory.get(
                    BootstrapFeatureWrapper.BootstrapFeature.SAVINGS_CENTER
                ),
                launchStrategy = launcherFactory.get(CouponActivity::class),
            )
        )
    }

    /** The deli and bakery order page, on the web, while its feature is on and there is a store. */
    @Provides
    @IntoSet
    fun provideDeliBakery(
        visibilityFactory: BootstrapVisibilityPolicyFactory,
        launchStrategy: DeliBakeryLinkLaunchStrategy,
        hideIfStorelessVisibilityPolicy: HideIfStorelessVisibilityPolicy,
    ): NavItem {
        return NavItem(
            NavigationItem(
                id = "DELI_BAKERY",
                visibilityPolicy = CompositeVisibilityPolicy(
                    listOf(
                        visibilityFactory.get(BootstrapFeatureWrapper.BootstrapFeature.DELI_BAKERY_FEATURE_ID),
                        hideIfStorelessVisibilityPolicy,
                    )
                ),
                launchStrategy = launchStrategy,
            )
        )
    }

    /** The OptUp app (or its store page when not installed), while its menu link is on. */
    @Provides
    @IntoSet
    fun provideOptUp(
        visibilityFactory: BootstrapVisibilityPolicyFactory,
        launcherFactory: ExternalAppLaunchStrategyFactory,
        hideIfStorelessVisibilityPolicy: HideIfStorelessVisibilityPolicy,
    ): NavItem {
        return NavItem(
            NavigationItem(
                id = "OPTUP",
                visibilityPolicy = CompositeVisibilityPolicy(
                    listOf(
                        visibilityFactory.get(BootstrapFeatureWrapper.BootstrapFeature.OPT_UP_MENU_LINK),
                        hideIfStorelessVisibilityPolicy,
                    )
                ),
                launchStrategy = launcherFactory.get(OPT_UP_PACKAGE),
            )
        )
    }

    /** The shopper's purchases, shown once signed in. */
    @Provides
    @IntoSet
    fun provideMyPurchases(
        visibilityPolicy: AuthenticatedVisibilityPolicy,
        launcherFactory: NewTaskLaunchStrategyFactory,
    ): NavItem {
        return NavItem(
            NavigationItem(
                id = "MY_PURCHASES",
                visibilityPolicy = visibilityPolicy,
                launchStrategy = launcherFactory.get(MyPurchasesActivity::class),
            )
        )
    }

    /** The rewards landing screen. */
    @Provides
    @IntoSet
    fun provideRewards(launchStrategy: RewardsLaunchStrategy): NavItem {
        return NavItem(
            NavigationItem(
                id = "REWARDS",
                launchStrategy = launchStrategy,
            )
        )
    }

    /** The shopper's loyalty card, with the card number of the active profile. */
    @Provides
    @IntoSet
    fun provideBannerCard(launchStrategy: LoyaltyCardLaunchStrategy): NavItem {
        return NavItem(
            NavigationItem(
                id = "BANNER_CARD",
                launchStrategy = launchStrategy,
            )
        )
    }

    /** The scan-bag-go home. */
    @Provides
    @IntoSet
    fun provideScanBagGo(launchStrategy: ScanBagGoLaunchStrategy): NavItem {
        return NavItem(
            NavigationItem(
                id = EnhancedSbgHomeActivity.SCAN_BAG_GO_ID,
                launchStrategy = launchStrategy,
            )
        )
    }

    /** Order Ahead, shown while the availability manager says the current store offers it. */
    @Provides
    @IntoSet
    fun provideOrderHead(
        visibilityPolicy: OrderAheadVisibilityPolicy,
        launcherFactory: NewTaskLaunchStrategyFactory,
    ): NavItem {
        return NavItem(
            NavigationItem(
                id = "TaltelinFresh",
                visibilityPolicy = visibilityPolicy,
                launchStrategy = launcherFactory.get(OrderAheadActivity::class),
            )
        )
    }

    /** The pharmacy's home. */
    @Provides
    @IntoSet
    fun providePharmacy(launcherFactory: NewTaskLaunchStrategyFactory): NavItem {
        return NavItem(
            NavigationItem(
                id = "PHARMACY",
                launchStrategy = launcherFactory.get(PharmacyHomeActivity::class),
            )
        )
    }

    /** The frequently asked questions, by topic. */
    @Provides
    @IntoSet
    fun provideFaqs(launcherFactory: NewTaskLaunchStrategyFactory): NavItem {
        return NavItem(
            NavigationItem(
                id = "FAQS",
                launchStrategy = launcherFactory.get(FaqFragmentActivity::class),
            )
        )
    }

    /** The scanner of best customer connect codes, while its feature is on and there is a store. */
    @Provides
    @IntoSet
    fun provideBestCustomerConnect(
        visibilityFactory: BootstrapVisibilityPolicyFactory,
        launchStrategy: BestCustomerConnectStrategy,
        hideIfStorelessVisibilityPolicy: HideIfStorelessVisibilityPolicy,
    ): NavItem {
        return NavItem(
            NavigationItem(
                id = "BEST_CUSTOMER_CONNECT",
                visibilityPolicy = CompositeVisibilityPolicy(
                    listOf(
                        visibilityFactory.get(BootstrapFeatureWrapper.BootstrapFeature.BEST_CUSTOMER_CONNECT),
                        hideIfStorelessVisibilityPolicy,
                    )
                ),
                launchStrategy = launchStrategy,
            )
        )
    }

    /** The customer service screen: the support number and the shopper's store. */
    @Provides
    @IntoSet
    fun provideCustomerService(launcherFactory: NewTaskLaunchStrategyFactory): NavItem {
        return NavItem(
            NavigationItem(
                id = "CUSTOMER_SERVICE",
                launchStrategy = launcherFactory.get(CustomerServiceActivity::class),
            )
        )
    }

    /** The shopper's account screen. */
    @Provides
    @IntoSet
    fun provideMyAccount(launcherFactory: NewTaskLaunchStrategyFactory): NavItem {
        return NavItem(
            NavigationItem(
                id = "MY_ACCOUNT",
                launchStrategy = launcherFactory.get(MyAccountActivity::class),
            )
        )
    }
}
