/*
 * Registers a factory for a per-activity Dagger subcomponent under the CheckInActivity class key,
 * so a DispatchingAndroidInjector can find it when that activity asks to be injected. The
 * subcomponent is activity-scoped and takes its bindings from CheckInModule.
 */
package com.taltelin.mobile.checkin.di;

import com.taltelin.mobile.checkin.view.CheckInActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CheckInAndroidModule_ContributeCheckInActivityInjector.CheckInActivitySubcomponent.class
)
public abstract class CheckInAndroidModule_ContributeCheckInActivityInjector {
  private CheckInAndroidModule_ContributeCheckInActivityInjector() {}

  /**
   * Puts the subcomponent factory into the class-keyed multibound map; the key must match the
   * factory's activity type for lookup to succeed.
   */
  @Binds
  @IntoMap
  @ClassKey(CheckInActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CheckInActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CheckInModule.class)
  public interface CheckInActivitySubcomponent extends AndroidInjector<CheckInActivity> {
    /**
     * Dagger implements this, creating one subcomponent for each activity passed to create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckInActivity> {}
  }
}
