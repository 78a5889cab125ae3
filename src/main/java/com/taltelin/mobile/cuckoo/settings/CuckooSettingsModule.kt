package com.taltelin.mobile.cuckoo.settings

import com.taltelin.cuckoo.CuckooConfig
import com.taltelin.mobile.cuckoo.flagship.FlagshipCuckooConfig
import com.taltelin.mobile.cuckoo.flagship.ForceEnabledCuckooConfig
import dagger.Module
import dagger.Provides

/**
 * Provides the app's [CuckooConfig].
 */
@Module
interface CuckooSettingsModule {

    companion object {
        /**
         * The config saved from the Cuckoo settings, or, when the build forces mocks
         * ([CuckooConfig.forceMocks]), one that always mocks and saves nothing.
         */
        @Provides
        fun bindCuckooConfig(
            actualConfig: FlagshipCuckooConfig,
            forcedConfig: ForceEnabledCuckooConfig
        ): CuckooConfig = if (CuckooConfig.forceMocks) forcedConfig else actualConfig
    }
}
