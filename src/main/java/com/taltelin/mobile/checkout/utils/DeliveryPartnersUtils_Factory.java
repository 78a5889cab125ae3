/*
 * Supplies DeliveryPartnersUtils to dependency injection from a ConfigurationComponent rather than
 * a context; get() pulls the component from the stored provider and passes it to newInstance,
 * which calls the constructor.
 */
package com.taltelin.mobile.checkout.utils;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryPartnersUtils_Factory implements Factory<DeliveryPartnersUtils> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public DeliveryPartnersUtils_Factory(
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public DeliveryPartnersUtils get() {
    // No instance is cached here: each call builds a new DeliveryPartnersUtils and asks the
    // provider again for the component.
    return newInstance(configurationComponentProvider.get());
  }

  public static DeliveryPartnersUtils_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new DeliveryPartnersUtils_Factory(configurationComponentProvider);
  }

  public static DeliveryPartnersUtils newInstance(
      ConfigurationComponent configurationComponent) {
    return new DeliveryPartnersUtils(configurationComponent);
  }
}
