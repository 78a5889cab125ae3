/*
 * Registers how PickUpLocationSearchFragment gets injected. The module declares a FragmentScope
 * subcomponent and binds its factory into the injector map under the fragment's class key.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.addprescription.PickUpLocationSearchFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PharmacyAddRxModule_ContributePickUpLocationSearchFragment.PickUpLocationSearchFragmentSubcomponent.class)
public abstract class PharmacyAddRxModule_ContributePickUpLocationSearchFragment {
  private PharmacyAddRxModule_ContributePickUpLocationSearchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PickUpLocationSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickUpLocationSearchFragmentSubcomponent.Factory builder);

  /**
   * Unlike the other pickup fragments, this subcomponent installs PharmacyBindsModule alongside
   * PharmacyModule, so bindings from both are visible. A type bound in both would clash.
   */
  @FragmentScope
  @Subcomponent(
      modules = {
          PharmacyBindsModule.class,
          PharmacyModule.class
      }
  )
  public interface PickUpLocationSearchFragmentSubcomponent extends AndroidInjector<PickUpLocationSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickUpLocationSearchFragment> {}
  }
}
