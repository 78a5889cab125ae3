/*
 * Wires PatientProfilesIntentService into class-keyed injection. Its subcomponent is built only
 * from PharmacyModule and is reached through the factory bound into the injector map under the
 * service's class.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.service.is.PatientProfilesIntentService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PharmacyFeatureModule_ContributePatientProfileIntentService.PatientProfilesIntentServiceSubcomponent.class
)
public abstract class PharmacyFeatureModule_ContributePatientProfileIntentService {
  private PharmacyFeatureModule_ContributePatientProfileIntentService() {}

  @Binds
  @IntoMap
  @ClassKey(PatientProfilesIntentService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PatientProfilesIntentServiceSubcomponent.Factory builder);

  /**
   * No scope annotation, so instances built here are not held for the life of the subcomponent, in
   * contrast to the scoped activity and fragment subcomponents.
   */
  @Subcomponent(
    modules = PharmacyModule.class
  )
  public interface PatientProfilesIntentServiceSubcomponent extends AndroidInjector<PatientProfilesIntentService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientProfilesIntentService> {
    }
  }
}
