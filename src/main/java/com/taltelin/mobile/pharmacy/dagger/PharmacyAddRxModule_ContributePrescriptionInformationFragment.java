/*
 * Registers how PrescriptionInformationFragment gets injected. The module declares a FragmentScope
 * subcomponent and binds its factory into the injector map under the fragment's class key.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.addprescription.PrescriptionInformationFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PharmacyAddRxModule_ContributePrescriptionInformationFragment.PrescriptionInformationFragmentSubcomponent.class)
public abstract class PharmacyAddRxModule_ContributePrescriptionInformationFragment {
  private PharmacyAddRxModule_ContributePrescriptionInformationFragment() {}

  /**
   * The factory is exposed under the wildcard AndroidInjector.Factory type, so every registered
   * class can share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(PrescriptionInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrescriptionInformationFragmentSubcomponent.Factory builder);

  /**
   * Installs PharmacyModule, so its bindings are available while injecting this fragment, and
   * FragmentScope ones are kept per subcomponent instance.
   */
  @FragmentScope
  @Subcomponent(
      modules = PharmacyModule.class
  )
  public interface PrescriptionInformationFragmentSubcomponent extends AndroidInjector<PrescriptionInformationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionInformationFragment> {}
  }
}
