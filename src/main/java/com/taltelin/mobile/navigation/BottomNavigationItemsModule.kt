package com.taltelin.mobile.navigation

import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * The entries of the bottom navigation bar, joined by id to the navigation items of
 * [NavigationItemsModule].
 */
@Module
class BottomNavigationItemsModule {

    @Provides
    @IntoSet
    fun provideCoupons(): BottomNavigation.ProtoItem {
        return BottomNavigation.ProtoItem(
            id = "COUPONS",
            order = 2,
            title = R.string.coupons_title,
            icon = R.drawable.ic_kb_nav_coupons,
        )
    }

    /** Scan, bag, go takes its place in the bar only at a store that offers it. */
    @Provides
    @IntoSet
    fun provideScanBagGo(visibilityPolicy: SbgVisibilityPolicy): BottomNavigation.ProtoItem {
        return BottomNavigation.ProtoItem(
            id = EnhancedSbgHomeActivity.SCAN_BAG_GO_ID,
            order = 1,
            title = R.string.sbg_bottom_nav_title,
            icon = R.drawable.kds_icons_scan,
            visibilityPolicy = visibilityPolicy,
        )
    }
}
