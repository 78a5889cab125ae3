package com.taltelin.mobile.recentitems.di

import com.taltelin.mobile.recentitems.utility.RecentItemsAnalytics
import com.taltelin.mobile.recentitems.utility.RecentItemsAnalyticsImpl
import dagger.Binds
import dagger.Module

/**
 * Gives the recent items screens their analytics, one instance a fragment.
 */
@Module
interface RecentItemsAnalyticsModule {

    @Binds
    fun bindRecentItemsAnalytics(analytics: RecentItemsAnalyticsImpl): RecentItemsAnalytics
}
