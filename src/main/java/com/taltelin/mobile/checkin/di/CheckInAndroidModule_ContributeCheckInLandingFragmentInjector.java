/*
 * Declares a fragment-scoped Dagger subcomponent for CheckInLandingFragment and binds its factory
 * into the class-keyed injector map. When that fragment is injected, the dispatching injector
 * looks up this entry by class, builds a subcomponent with CheckInModule's bindings and fills the
 * fragment's fields.
 */
package com.taltelin.mobile.checkin.di;

import com.taltelin.mobile.checkin.view.CheckInLandingFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CheckInAndroidModule_ContributeCheckInLandingFragmentInjector.CheckInLandingFragmentSubcomponent.class
)
public abstract class CheckInAndroidModule_ContributeCheckInLandingFragmentInjector {
  private CheckInAndroidModule_ContributeCheckInLandingFragmentInjector() {}

  /**
   * The ClassKey must name the same fragment as the factory's type argument, or lookup by the
   * fragment's runtime class finds nothing.
   */
  @Binds
  @IntoMap
  @ClassKey(CheckInLandingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CheckInLandingFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = CheckInModule.class)
  public interface CheckInLandingFragmentSubcomponent
      extends AndroidInjector<CheckInLandingFragment> {
    /**
     * Implemented by Dagger; each create call yields a fresh subcomponent tied to one fragment
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckInLandingFragment> {}
  }
}
