/*
 * Wires analytics dependencies for Dagger: both metadata interfaces resolve to
 * DefaultMetaDataProvider, and BannerAnalytics is built from the injected context, base URL, user
 * agent and that provider. Including AnalyticsManagerModule pulls its bindings in wherever this
 * module is installed.
 */
package com.taltelin.mobile.analytics

import android.content.Context

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.analytics.LegacyMetaDataProvider
import com.taltelin.analytics.MetaDataProvider
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.analyticsmanager.AnalyticsManagerModule
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.core.application.BuildInfoComponent

import dagger.Binds
import dagger.Module
import dagger.Provides

import java.net.URL

import javax.inject.Named

/**
 * A Module so that things that need to provide metadata including app version requests that metadata from same provider.
 */
@Module(includes = [AnalyticsManagerModule::class])
abstract class AnalyticsModule {

    @Binds
    abstract fun bindLegacyMetaDataProvider(metaDataProvider: DefaultMetaDataProvider): LegacyMetaDataProvider

    @Binds
    abstract fun bindMetaDataProvider(metaDataProvider: DefaultMetaDataProvider): MetaDataProvider

    companion object {
        @Provides
        fun provideBannerAnalytics(
            context: Context,
            @Named("baseUrl") baseUrl: URL,
            @Named("userAgent") userAgent: String,
            metaDataProvider: MetaDataProvider,
            buildInfoComponent: BuildInfoComponent,
            configurationComponent: ConfigurationComponent
        ): BannerAnalytics {
            // Debug mode is on only for a debug build with the emulate-release toggle off; for
            // example, a debug build with that toggle on yields debug = false.
            return BannerAnalytics(
                context = context,
                baseUrl = baseUrl,
                userAgent = userAgent,
                metaDataProvider = metaDataProvider,
                debug = buildInfoComponent.isDebug() && !configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_ANALYTICS_EMULATE_RELEASE)
            )
        }
    }
}
