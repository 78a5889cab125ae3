/*
 * Lets BootstrapFeaturesIntentService be injected by its class: the factory of its own
 * subcomponent goes into dagger-android's class-keyed injector map.
 */
package com.taltelin.mobile.bootstrap;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for BootstrapFeaturesIntentService so the service can be injected by
 * looking up its class.
 */
@dagger.Module(
    subcomponents = BootstrapFeaturesIntentServiceModule.BootstrapFeaturesIntentServiceSubcomponent.class
)
public abstract class BootstrapFeaturesIntentServiceModule {
  /**
   * Private because Dagger never instantiates a module that only declares abstract bindings.
   */
  private BootstrapFeaturesIntentServiceModule() {}

  /**
   * The entry is looked up by the service object's exact runtime class, so a subclass would need
   * its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(BootstrapFeaturesIntentService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BootstrapFeaturesIntentServiceSubcomponent.Factory builder);

  /**
   * The subcomponent has no scope, so it cannot cache scoped types. Each injection gets a new
   * subcomponent from this factory.
   */
  @Subcomponent
  public interface BootstrapFeaturesIntentServiceSubcomponent
      extends AndroidInjector<BootstrapFeaturesIntentService> {
    /**
     * create receives the service instance and binds it, which lets its members be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BootstrapFeaturesIntentService> {
    }
  }
}
