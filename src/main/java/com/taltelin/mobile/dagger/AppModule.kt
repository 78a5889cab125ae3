package com.taltelin.mobile.dagger

import com.taltelin.bedrock.telemetry.Relay
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.Telemetry
import dagger.Module
import dagger.Provides
import dagger.multibindings.Multibinds

/**
 * App-wide bindings of the core module: the app's [Telemeter] and the set of telemetry [Relay]s
 * the application registers with [Telemetry] when it starts (features add theirs into the set).
 *
 * The provider keeps the JVM name of this module's original build (module "core", release),
 * which the checked-in factory calls.
 */
@Module
abstract class AppModule {

    @Multibinds
    abstract fun relays(): Set<Relay>

    companion object {
        /** Records go through [Telemetry], so they reach every registered relay. */
        @Provides
        @JvmName("providesTelemeter\$core_release")
        internal fun providesTelemeter(): Telemeter = Telemetry
    }
}
