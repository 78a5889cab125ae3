package com.taltelin.mobile.navigation

import com.taltelin.mobile.BrandSelectionActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.moreinfo.AboutFragmentActivity
import com.taltelin.mobile.settings.SettingsFragmentActivity
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * The app's navigation destinations: for each id of [NavigationMenuItemsModule] (and of the bottom
 * navigation), when it shows and what a tap on it starts.
 */
@Module
class NavigationItemsModule {

    @Provides
    @IntoSet
    fun provideHome(launcherFactory: NewTaskLaunchStrategyFactory): NavItem {
        return NavItem(
            NavigationItem(
                id = HomeActivity.HOME_ID,
                launchStrategy = launcherFactory.get(HomeActivity::class),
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
     * About is reached from the drawer while its screen marks SETTINGS as selected, so tapping
     * ABOUT from settings still opens it.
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
}
