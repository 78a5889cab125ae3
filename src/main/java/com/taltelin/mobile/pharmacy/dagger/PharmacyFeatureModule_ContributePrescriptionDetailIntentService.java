/*
 * Prepares PrescriptionDetailIntentService for injection. The factory bound under the service
 * class creates an unscoped subcomponent from PharmacyModule, which then fills the service's
 * injected members.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.service.is.PrescriptionDetailIntentService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PharmacyFeatureModule_ContributePrescriptionDetailIntentService.PrescriptionDetailIntentServiceSubcomponent.class
)
public abstract class PharmacyFeatureModule_ContributePrescriptionDetailIntentService {
  private PharmacyFeatureModule_ContributePrescriptionDetailIntentService() {}

  @Binds
  @IntoMap
  @ClassKey(PrescriptionDetailIntentService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrescriptionDetailIntentServiceSubcomponent.Factory builder);

  /**
   * Only PharmacyModule is included, not PharmacyBindsModule, so bindings declared only in the
   * latter are not supplied by this subcomponent itself.
   */
  @Subcomponent(
    modules = PharmacyModule.class
  )
  public interface PrescriptionDetailIntentServiceSubcomponent extends AndroidInjector<PrescriptionDetailIntentService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionDetailIntentService> {
    }
  }
}
