/*
 * Registers one injector factory under the service's class in dagger-android's map. Each injection
 * creates an unscoped subcomponent that holds the service instance and installs PharmacyModule, so
 * the service gets PharmacyModule's bindings plus the parent component's.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.service.is.PickUpStoreIntentService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for PickUpStoreIntentService, which finds the pharmacies a prescription
 * can be picked up at, and a store's details.
 */
@dagger.Module(
    subcomponents = PickUpStoreIntentServiceModule.PickUpStoreIntentServiceSubcomponent.class
)
public abstract class PickUpStoreIntentServiceModule {
  private PickUpStoreIntentServiceModule() {}

  @Binds
  @IntoMap
  @ClassKey(PickUpStoreIntentService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickUpStoreIntentServiceSubcomponent.Factory builder);

  /**
   * PharmacyModule is installed per service subcomponent, so its unscoped bindings are built anew
   * for every injection.
   */
  @Subcomponent(modules = PharmacyModule.class)
  public interface PickUpStoreIntentServiceSubcomponent
      extends AndroidInjector<PickUpStoreIntentService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickUpStoreIntentService> {
    }
  }
}
