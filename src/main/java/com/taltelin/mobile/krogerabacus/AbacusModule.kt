package com.taltelin.mobile.krogerabacus

import android.content.Context
import com.taltelin.mobile.abacus.AbacusHelper
import com.taltelin.mobile.abacus.CoordinatorConfiguration
import com.taltelin.mobile.abacus.Environment
import com.taltelin.mobile.abacus.configuration.Logger
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinBanner
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides the A/B test client and helper for the app's banner, reading experiments from the
 * toggle console of the given [Environment] and logging through the telemeter.
 */
@Module
abstract class AbacusModule {

    @Binds
    abstract fun bindLogger(logger: AbacusLogger): Logger

    @Binds
    abstract fun bindRemoteLogSystem(telemeterProxy: TelemeterProxy): RemoteLogSystem

    companion object {
        /**
         * One client for the app, so every coordinator shares one toggle system and saved
         * assignments; the banner is named by its key.
         */
        @Provides
        @Singleton
        fun provideAbacusClient(
            context: Context,
            banner: TaltelinBanner,
            environment: Environment,
            configurationClient: ConfigurationClient,
            errorCache: ErrorCache,
            logger: Logger
        ): AbacusClient = AbacusClient(
            CoordinatorConfiguration(
                context = context,
                logger = logger,
                environment = environment,
                banner = banner.bannerKey
            ),
            configurationClient,
            errorCache
        )

        @Provides
        @Singleton
        fun provideAbacusHelper(
            context: Context,
            banner: TaltelinBanner,
            environment: Environment
        ): AbacusHelper = AbacusHelper(context, environment, banner.bannerKey)
    }
}
