/*
 * Lets PatientNotificationsIntentService be injected by a dispatching AndroidInjector. The module
 * declares a subcomponent that draws on PharmacyModule. It puts that subcomponent's factory into a
 * map keyed by the service class, where the injector looks it up at injection time.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.service.is.PatientNotificationsIntentService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PharmacyFeatureModule_ContributePatientNotificationsIntentService.PatientNotificationsIntentServiceSubcomponent.class
)
public abstract class PharmacyFeatureModule_ContributePatientNotificationsIntentService {
  /**
   * Private because the abstract module holds only declarations and needs no instance.
   */
  private PharmacyFeatureModule_ContributePatientNotificationsIntentService() {}

  /**
   * A second entry with the same class key in the same map makes the graph fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(PatientNotificationsIntentService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PatientNotificationsIntentServiceSubcomponent.Factory builder);

  @Subcomponent(
    modules = PharmacyModule.class
  )
  public interface PatientNotificationsIntentServiceSubcomponent extends AndroidInjector<PatientNotificationsIntentService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientNotificationsIntentService> {
    }
  }
}
