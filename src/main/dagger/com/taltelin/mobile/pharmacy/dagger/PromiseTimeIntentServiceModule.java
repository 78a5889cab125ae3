/*
 * Files the service's injector factory in dagger-android's class-keyed map. Injecting the service
 * then creates an unscoped subcomponent bound to that instance, with PharmacyModule's bindings
 * layered over the parent component's.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.service.PromiseTimeIntentService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for PromiseTimeIntentService, which asks a store's pharmacy when a new
 * prescription can be ready.
 */
@dagger.Module(
    subcomponents = PromiseTimeIntentServiceModule.PromiseTimeIntentServiceSubcomponent.class
)
public abstract class PromiseTimeIntentServiceModule {
  private PromiseTimeIntentServiceModule() {}

  @Binds
  @IntoMap
  @ClassKey(PromiseTimeIntentService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PromiseTimeIntentServiceSubcomponent.Factory builder);

  /**
   * Each injection builds a new subcomponent, so no instance is cached here between injections.
   */
  @Subcomponent(modules = PharmacyModule.class)
  public interface PromiseTimeIntentServiceSubcomponent
      extends AndroidInjector<PromiseTimeIntentService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromiseTimeIntentService> {
    }
  }
}
