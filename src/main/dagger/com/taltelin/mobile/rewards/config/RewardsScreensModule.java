/*
 * Two activity injectors are filed in dagger-android's class-keyed map, each backed by an
 * @ActivityScope subcomponent whose factory binds the activity instance. LoyaltyRewardsModule is
 * included at this level, not in either subcomponent, so its bindings sit in the parent component
 * and both subcomponents inherit them.
 */
package com.taltelin.mobile.rewards.config;

import com.taltelin.mobile.rewards.ui.LoyaltyRewardsActivity;
import com.taltelin.mobile.rewards.ui.RewardsLandingActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The rewards screens, in the shape of dagger-android's generated injector modules: the rewards
 * landing and the fuel points screen, which holds the transactions fragment; with the loyalty
 * rewards bindings.
 */
@dagger.Module(
    includes = LoyaltyRewardsModule.class,
    subcomponents = {
        RewardsScreensModule.RewardsLandingActivitySubcomponent.class,
        RewardsScreensModule.LoyaltyRewardsActivitySubcomponent.class
    }
)
public abstract class RewardsScreensModule {
  private RewardsScreensModule() {}

  // Keys are exact runtime classes; a screen without its own entry here or elsewhere makes
  // injection throw.
  @Binds @IntoMap @ClassKey(RewardsLandingActivity.class)
  abstract AndroidInjector.Factory<?> bindRewardsLandingActivity(RewardsLandingActivitySubcomponent.Factory factory);

  @Binds @IntoMap @ClassKey(LoyaltyRewardsActivity.class)
  abstract AndroidInjector.Factory<?> bindLoyaltyRewardsActivity(LoyaltyRewardsActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent
  public interface RewardsLandingActivitySubcomponent extends AndroidInjector<RewardsLandingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RewardsLandingActivity> {}
  }

  // No modules of its own: the fuel points service and loyalty view model come from the included
  // module through the parent.
  @ActivityScope
  @Subcomponent
  public interface LoyaltyRewardsActivitySubcomponent extends AndroidInjector<LoyaltyRewardsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoyaltyRewardsActivity> {}
  }
}
