package com.taltelin.mobile.analyticsmanager

import bedrock.telemetry.dynatrace.DynatraceRelay
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.analytics.BannerAnalyticsRelay
import com.taltelin.bedrock.telemetry.Relay
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * Provides the relays that carry what is recorded with Telemetry on: the scenarios
 * [AnalyticsManager] records to banner analytics, and every record to Dynatrace; the app registers
 * the set of relays with Telemetry when it starts.
 */
@Module
object AnalyticsManagerModule {

    @Provides
    @IntoSet
    fun provideBannerAnalyticsRelay(bannerAnalytics: BannerAnalytics): Relay = BannerAnalyticsRelay(bannerAnalytics)

    @Provides
    @IntoSet
    fun provideDynatraceRelay(): Relay = DynatraceRelay()
}
