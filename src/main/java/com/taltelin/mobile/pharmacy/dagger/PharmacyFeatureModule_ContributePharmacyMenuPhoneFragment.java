/*
 * Supplies the injector for PharmacyMenuPhoneFragment in the same shape as the activity
 * contributions: a class-keyed map entry points to a factory whose subcomponent combines
 * PharmacyBindsModule and PharmacyModule.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.home.PharmacyMenuPhoneFragment;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PharmacyFeatureModule_ContributePharmacyMenuPhoneFragment.PharmacyMenuPhoneFragmentSubcomponent.class
)
public abstract class PharmacyFeatureModule_ContributePharmacyMenuPhoneFragment {
  private PharmacyFeatureModule_ContributePharmacyMenuPhoneFragment() {}

  /**
   * Lookup is by the exact runtime class, so a subclass of this fragment would not match this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PharmacyMenuPhoneFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyMenuPhoneFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings from the listed modules are kept once per subcomponent, which means once per
   * injected fragment instance.
   */
  @ActivityScope
  @Subcomponent(
    modules = {
      PharmacyBindsModule.class,
      PharmacyModule.class
    }
  )
  public interface PharmacyMenuPhoneFragmentSubcomponent extends AndroidInjector<PharmacyMenuPhoneFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyMenuPhoneFragment> {
    }
  }
}
