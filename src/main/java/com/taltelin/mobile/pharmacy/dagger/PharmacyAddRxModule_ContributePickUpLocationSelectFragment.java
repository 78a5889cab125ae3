/*
 * Registers how PickUpLocationSelectFragment gets injected. The module declares a FragmentScope
 * subcomponent and puts its factory into the injector map keyed by the fragment class.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.addprescription.PickUpLocationSelectFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PharmacyAddRxModule_ContributePickUpLocationSelectFragment.PickUpLocationSelectFragmentSubcomponent.class)
public abstract class PharmacyAddRxModule_ContributePickUpLocationSelectFragment {
  private PharmacyAddRxModule_ContributePickUpLocationSelectFragment() {}

  /**
   * Only one binding per class key may enter the map, and a second one for
   * PickUpLocationSelectFragment would be a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(PickUpLocationSelectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickUpLocationSelectFragmentSubcomponent.Factory builder);

  /**
   * Installs PharmacyModule, so its bindings are resolved per subcomponent instance.
   */
  @FragmentScope
  @Subcomponent(
      modules = PharmacyModule.class
  )
  public interface PickUpLocationSelectFragmentSubcomponent extends AndroidInjector<PickUpLocationSelectFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickUpLocationSelectFragment> {}
  }
}
