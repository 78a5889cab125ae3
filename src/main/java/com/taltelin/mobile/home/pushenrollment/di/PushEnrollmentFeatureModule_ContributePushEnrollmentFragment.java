/*
 * Registers how PushEnrollmentFragment gets injected. The module declares a subcomponent that uses
 * PushEnrollmentModule and binds that subcomponent's Factory into a map keyed by the fragment
 * class. Dagger's Android injection looks up a factory for each class in that map.
 */
package com.taltelin.mobile.home.pushenrollment.di;

import com.taltelin.mobile.home.pushenrollment.view.PushEnrollmentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PushEnrollmentFeatureModule_ContributePushEnrollmentFragment.PushEnrollmentFragmentSubcomponent.class
)
public abstract class PushEnrollmentFeatureModule_ContributePushEnrollmentFragment {
  /**
   * The private constructor keeps this class from being instantiated; it only holds binding
   * declarations.
   */
  private PushEnrollmentFeatureModule_ContributePushEnrollmentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PushEnrollmentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PushEnrollmentFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = PushEnrollmentModule.class
  )
  public interface PushEnrollmentFragmentSubcomponent extends AndroidInjector<PushEnrollmentFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PushEnrollmentFragment> {}
  }
}
