/*
 * Connects PharmacyNewLockedFragment to injection through a fragment-scoped subcomponent. The
 * class-keyed factory creates that subcomponent, and it resolves the fragment's dependencies from
 * PharmacyBindsModule and PharmacyModule.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.newsignin.PharmacyNewLockedFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PharmacyFeatureModule_ContributePharmacyNewLockedFragment.PharmacyNewLockedFragmentSubcomponent.class
)
public abstract class PharmacyFeatureModule_ContributePharmacyNewLockedFragment {
  private PharmacyFeatureModule_ContributePharmacyNewLockedFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PharmacyNewLockedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyNewLockedFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope ties any scoped binding to one subcomponent, and one subcomponent is created per
   * injected fragment. State held by such a binding therefore does not carry over to the next
   * fragment instance.
   */
  @FragmentScope
  @Subcomponent(
    modules = {
      PharmacyBindsModule.class,
      PharmacyModule.class
    }
  )
  public interface PharmacyNewLockedFragmentSubcomponent extends AndroidInjector<PharmacyNewLockedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyNewLockedFragment> {
    }
  }
}
