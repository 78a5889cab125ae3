/*
 * Lets the dispatching injector build a subcomponent for the service. The @Binds entry files the
 * subcomponent's factory in the injector map under the service's class, and the factory's create
 * call binds the service instance inside the new subcomponent. Each injection gets its own
 * subcomponent, with PharmacyModule's bindings added to the parent's.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.service.is.PatientRecentPharmaciesIntentService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for PatientRecentPharmaciesIntentService, which fetches the pharmacies a
 * patient recently used.
 */
@dagger.Module(
    subcomponents = PatientRecentPharmaciesIntentServiceModule.PatientRecentPharmaciesIntentServiceSubcomponent.class
)
public abstract class PatientRecentPharmaciesIntentServiceModule {
  private PatientRecentPharmaciesIntentServiceModule() {}

  /**
   * A duplicate class key elsewhere in the same component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PatientRecentPharmaciesIntentService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PatientRecentPharmaciesIntentServiceSubcomponent.Factory builder);

  @Subcomponent(modules = PharmacyModule.class)
  public interface PatientRecentPharmaciesIntentServiceSubcomponent
      extends AndroidInjector<PatientRecentPharmaciesIntentService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientRecentPharmaciesIntentService> {
    }
  }
}
