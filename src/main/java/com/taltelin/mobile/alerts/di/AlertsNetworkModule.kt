/*
 * Gives Dagger an AmpAlertsApi that Retrofit builds from the injected instance; without a scope,
 * each injection builds a new one.
 */
package com.taltelin.mobile.alerts.di

import com.taltelin.mobile.alerts.network.AmpAlertsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the alerts service interface.
 */
@Module
class AlertsNetworkModule {

    @Provides
    fun provideAmpAlertsApi(retrofit: Retrofit): AmpAlertsApi = retrofit.create(AmpAlertsApi::class.java)
}
