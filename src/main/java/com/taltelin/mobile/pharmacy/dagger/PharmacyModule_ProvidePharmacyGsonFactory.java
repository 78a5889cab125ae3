/*
 * Gives Dagger the pharmacy's Gson by calling PharmacyModule.providePharmacyGson. Each get() goes
 * back to the module, which builds a new Gson every time.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PharmacyModule_ProvidePharmacyGsonFactory implements Factory<Gson> {
  private final PharmacyModule module;

  public PharmacyModule_ProvidePharmacyGsonFactory(PharmacyModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providePharmacyGson(module);
  }

  public static PharmacyModule_ProvidePharmacyGsonFactory create(PharmacyModule module) {
    return new PharmacyModule_ProvidePharmacyGsonFactory(module);
  }

  /**
   * This static form lets a component call the module without a factory instance. A null result
   * still throws.
   */
  public static Gson providePharmacyGson(PharmacyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePharmacyGson());
  }
}
