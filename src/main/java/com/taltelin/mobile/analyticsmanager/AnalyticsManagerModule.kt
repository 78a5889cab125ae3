package com.taltelin.mobile.analyticsmanager

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.analytics.BannerAnalyticsRelay
import com.taltelin.bedrock.telemetry.Relay
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * Provides the relay that carries the scenarios [AnalyticsManager] records with Telemetry on to
 * banner analytics; the app registers the set of relays with Telemetry when it starts.
 */
@Module
object AnalyticsManagerModule {

    @Provides
    @IntoSet
    fun provideBannerAnalyticsRelay(bannerAnalytics: BannerAnalytics): Relay = BannerAnalyticsRelay(bannerAnalytics)
}
