/*
 * Makes OnMyWayActivity injectable by mapping its class to the factory of an activity-scoped
 * subcomponent built on CheckInModule. The dispatching injector uses that map entry to create the
 * subcomponent and inject the activity's fields.
 */
package com.taltelin.mobile.checkin.di;

import com.taltelin.mobile.checkin.view.OnMyWayActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CheckInAndroidModule_ContributeOnMyWayActivityInjector.OnMyWayActivitySubcomponent.class
)
public abstract class CheckInAndroidModule_ContributeOnMyWayActivityInjector {
  private CheckInAndroidModule_ContributeOnMyWayActivityInjector() {}

  /**
   * Binding the factory into the map is what lets the dispatcher find it; without this entry,
   * injecting the activity fails.
   */
  @Binds
  @IntoMap
  @ClassKey(OnMyWayActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnMyWayActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CheckInModule.class)
  public interface OnMyWayActivitySubcomponent extends AndroidInjector<OnMyWayActivity> {
    /**
     * Dagger supplies the implementation; each create call makes a new subcomponent for the given
     * activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnMyWayActivity> {}
  }
}
