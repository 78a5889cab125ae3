/*
 * Registers how PickUpInformationFragment gets injected. The module declares a FragmentScope
 * subcomponent and binds its factory into the injector map under the fragment's class key.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.addprescription.PickUpInformationFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PharmacyAddRxModule_ContributePickUpInformationFragment.PickUpInformationFragmentSubcomponent.class)
public abstract class PharmacyAddRxModule_ContributePickUpInformationFragment {
  private PharmacyAddRxModule_ContributePickUpInformationFragment() {}

  /**
   * The factory is exposed under the wildcard AndroidInjector.Factory type, so every registered
   * class can share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(PickUpInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickUpInformationFragmentSubcomponent.Factory builder);

  /**
   * Installs PharmacyModule, so its bindings are resolved within this fragment's subcomponent.
   */
  @FragmentScope
  @Subcomponent(
      modules = PharmacyModule.class
  )
  public interface PickUpInformationFragmentSubcomponent extends AndroidInjector<PickUpInformationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickUpInformationFragment> {}
  }
}
