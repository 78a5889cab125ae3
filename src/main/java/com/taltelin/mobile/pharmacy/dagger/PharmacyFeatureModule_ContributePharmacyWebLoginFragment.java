/*
 * Registers PharmacyWebLoginFragment with a fragment-scoped subcomponent. The subcomponent is
 * reached through the factory stored under the fragment's class and is built from
 * PharmacyBindsModule and PharmacyModule.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.login.web.ui.fragment.PharmacyWebLoginFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PharmacyFeatureModule_ContributePharmacyWebLoginFragment.PharmacyWebLoginFragmentSubcomponent.class
)
public abstract class PharmacyFeatureModule_ContributePharmacyWebLoginFragment {
  private PharmacyFeatureModule_ContributePharmacyWebLoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PharmacyWebLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyWebLoginFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings last as long as the subcomponent made for one fragment instance.
   */
  @FragmentScope
  @Subcomponent(
    modules = {
      PharmacyBindsModule.class,
      PharmacyModule.class
    }
  )
  public interface PharmacyWebLoginFragmentSubcomponent extends AndroidInjector<PharmacyWebLoginFragment> {
    // Dagger implements this factory. Calling create with a fragment instance returns a
    // subcomponent whose inject method fills that fragment.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyWebLoginFragment> {
    }
  }
}
