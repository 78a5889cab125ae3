/*
 * Registers PharmacyMenuTabletFragment for class-keyed injection. The bound factory builds a
 * subcomponent from PharmacyBindsModule and PharmacyModule that injects the fragment's fields.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.home.PharmacyMenuTabletFragment;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PharmacyFeatureModule_ContributePharmacyMenuTabletFragment.PharmacyMenuTabletFragmentSubcomponent.class
)
public abstract class PharmacyFeatureModule_ContributePharmacyMenuTabletFragment {
  private PharmacyFeatureModule_ContributePharmacyMenuTabletFragment() {}

  /**
   * The key is the tablet fragment class only; the phone fragment has its own module with the same
   * subcomponent layout.
   */
  @Binds
  @IntoMap
  @ClassKey(PharmacyMenuTabletFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyMenuTabletFragmentSubcomponent.Factory builder);

  /**
   * Each subcomponent instance holds its own copies of scoped bindings, so two fragment instances
   * do not share them.
   */
  @ActivityScope
  @Subcomponent(
    modules = {
      PharmacyBindsModule.class,
      PharmacyModule.class
    }
  )
  public interface PharmacyMenuTabletFragmentSubcomponent extends AndroidInjector<PharmacyMenuTabletFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyMenuTabletFragment> {
    }
  }
}
