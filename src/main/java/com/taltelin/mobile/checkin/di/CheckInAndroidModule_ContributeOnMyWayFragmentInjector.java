/*
 * Maps OnMyWayFragment's class to the factory of a fragment-scoped subcomponent that uses
 * CheckInModule's bindings. A dispatching injector reads this map entry to build the subcomponent
 * and inject the fragment when it is attached.
 */
package com.taltelin.mobile.checkin.di;

import com.taltelin.mobile.checkin.view.OnMyWayFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CheckInAndroidModule_ContributeOnMyWayFragmentInjector.OnMyWayFragmentSubcomponent.class
)
public abstract class CheckInAndroidModule_ContributeOnMyWayFragmentInjector {
  private CheckInAndroidModule_ContributeOnMyWayFragmentInjector() {}

  /**
   * Adds the factory to the class-keyed map; the key and the factory's fragment type must agree
   * for lookup to work.
   */
  @Binds
  @IntoMap
  @ClassKey(OnMyWayFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnMyWayFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = CheckInModule.class)
  public interface OnMyWayFragmentSubcomponent extends AndroidInjector<OnMyWayFragment> {
    /**
     * Implemented by Dagger; each create call returns a new subcomponent bound to one fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnMyWayFragment> {}
  }
}
