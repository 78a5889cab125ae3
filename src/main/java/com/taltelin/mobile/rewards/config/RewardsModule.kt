package com.taltelin.mobile.rewards.config

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.rewards.util.RewardsPreferences
import dagger.Module
import dagger.Provides

/**
 * The rewards bindings of the screens that show the shopper's rewards.
 */
@Module
class RewardsModule {

    @Provides
    fun provideRewardsPreferences(taltelinContext: TaltelinContext): RewardsPreferences =
        RewardsPreferences(taltelinContext.applicationContext)
}
