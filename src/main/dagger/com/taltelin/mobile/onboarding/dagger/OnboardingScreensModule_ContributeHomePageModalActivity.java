package com.taltelin.mobile.onboarding.dagger;

import com.taltelin.mobile.onboarding.HomePageModalActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for HomePageModalActivity, the modal screen an onboarding feature opens
 * over the home page; the onboarding fragments it shows are injected from the application's map.
 */
@dagger.Module(
    subcomponents = OnboardingScreensModule_ContributeHomePageModalActivity.HomePageModalActivitySubcomponent.class
)
public abstract class OnboardingScreensModule_ContributeHomePageModalActivity {
  private OnboardingScreensModule_ContributeHomePageModalActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HomePageModalActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomePageModalActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface HomePageModalActivitySubcomponent extends AndroidInjector<HomePageModalActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomePageModalActivity> {
    }
  }
}
