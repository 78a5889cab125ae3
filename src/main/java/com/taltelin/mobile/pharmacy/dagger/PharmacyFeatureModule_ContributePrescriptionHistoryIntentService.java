/*
 * Registers PrescriptionHistoryIntentService for class-keyed injection, pairing the service class
 * with the factory of a subcomponent that takes its bindings from PharmacyModule.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.service.is.PrescriptionHistoryIntentService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PharmacyFeatureModule_ContributePrescriptionHistoryIntentService.PrescriptionHistoryIntentServiceSubcomponent.class
)
public abstract class PharmacyFeatureModule_ContributePrescriptionHistoryIntentService {
  private PharmacyFeatureModule_ContributePrescriptionHistoryIntentService() {}

  /**
   * The map value type is the wildcard AndroidInjector.Factory, so entries for services,
   * activities and fragments can share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(PrescriptionHistoryIntentService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrescriptionHistoryIntentServiceSubcomponent.Factory builder);

  /**
   * No scope annotation, so nothing is cached per injected service.
   */
  @Subcomponent(
    modules = PharmacyModule.class
  )
  public interface PrescriptionHistoryIntentServiceSubcomponent extends AndroidInjector<PrescriptionHistoryIntentService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionHistoryIntentService> {
    }
  }
}
