/*
 * Adds the service's injector factory to dagger-android's class-keyed map. When the service asks
 * to be injected, the dispatching injector finds this factory by the service's class and builds a
 * new subcomponent around that one instance. The subcomponent's PharmacyModule bindings join those
 * it inherits from the parent component.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.service.AddPrescriptionIntentService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for AddPrescriptionIntentService, which sends an add-prescription
 * request through the pharmacy's web service adapter.
 */
@dagger.Module(
    subcomponents = AddPrescriptionIntentServiceModule.AddPrescriptionIntentServiceSubcomponent.class
)
public abstract class AddPrescriptionIntentServiceModule {
  private AddPrescriptionIntentServiceModule() {}

  @Binds
  @IntoMap
  @ClassKey(AddPrescriptionIntentService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddPrescriptionIntentServiceSubcomponent.Factory builder);

  /**
   * Carries no scope annotation, so each injection's new subcomponent creates its unscoped
   * bindings afresh.
   */
  @Subcomponent(modules = PharmacyModule.class)
  public interface AddPrescriptionIntentServiceSubcomponent
      extends AndroidInjector<AddPrescriptionIntentService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddPrescriptionIntentService> {
    }
  }
}
