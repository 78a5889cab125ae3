/*
 * Builds a CrashlyticsConfigComponent for Dagger from a TaltelinContext provider; each get() asks
 * the provider for the context and constructs a new component.
 */
package com.taltelin.mobile;

import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashlyticsConfigComponent_Factory implements Factory<CrashlyticsConfigComponent> {
  private final Provider<TaltelinContext> kontextProvider;

  public CrashlyticsConfigComponent_Factory(Provider<TaltelinContext> kontextProvider) {
    this.kontextProvider = kontextProvider;
  }

  @Override
  public CrashlyticsConfigComponent get() {
    return newInstance(kontextProvider.get());
  }

  public static CrashlyticsConfigComponent_Factory create(
      Provider<TaltelinContext> kontextProvider) {
    return new CrashlyticsConfigComponent_Factory(kontextProvider);
  }

  public static CrashlyticsConfigComponent newInstance(TaltelinContext kontext) {
    // The @Inject constructor passes the context straight to onCreate, so the result can call
    // addCrashReportingVariables at once.
    return new CrashlyticsConfigComponent(kontext);
  }
}
