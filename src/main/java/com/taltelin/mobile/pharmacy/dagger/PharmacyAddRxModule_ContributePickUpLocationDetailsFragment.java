/*
 * Registers how PickUpLocationDetailsFragment gets injected. The module declares a FragmentScope
 * subcomponent and puts its factory into the injector map keyed by the fragment class.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.addprescription.PickUpLocationDetailsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PharmacyAddRxModule_ContributePickUpLocationDetailsFragment.PickUpLocationDetailsFragmentSubcomponent.class)
public abstract class PharmacyAddRxModule_ContributePickUpLocationDetailsFragment {
  private PharmacyAddRxModule_ContributePickUpLocationDetailsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PickUpLocationDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickUpLocationDetailsFragmentSubcomponent.Factory builder);

  /**
   * Installs PharmacyModule in this subcomponent, so FragmentScope bindings from it last as long
   * as one subcomponent instance.
   */
  @FragmentScope
  @Subcomponent(
      modules = PharmacyModule.class
  )
  public interface PickUpLocationDetailsFragmentSubcomponent extends AndroidInjector<PickUpLocationDetailsFragment> {
    /**
     * The factory's create method takes the fragment instance and builds the subcomponent that
     * injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickUpLocationDetailsFragment> {}
  }
}
