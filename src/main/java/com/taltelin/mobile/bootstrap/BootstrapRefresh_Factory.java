/*
 * Builds a BootstrapRefresh from four providers: a Context, the bootstrap repository, the
 * bootstrap notifier and the user manager component. Each get call resolves all four and passes
 * the values to newInstance, which calls the BootstrapRefresh constructor in that same argument
 * order. This class caches nothing, so every get yields a new BootstrapRefresh.
 */
package com.taltelin.mobile.bootstrap;

import android.content.Context;

import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BootstrapRefresh_Factory implements Factory<BootstrapRefresh> {
  private final Provider<Context> contextProvider;

  private final Provider<BootstrapServiceRepository> bootstrapRepositoryProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  public BootstrapRefresh_Factory(
      Provider<Context> contextProvider,
      Provider<BootstrapServiceRepository> bootstrapRepositoryProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider) {
    this.contextProvider = contextProvider;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
  }

  /**
   * Providers are read in constructor order; if one throws, no BootstrapRefresh is made and the
   * providers after it are not asked.
   */
  @Override
  public BootstrapRefresh get() {
    return newInstance(
        contextProvider.get(),
        bootstrapRepositoryProvider.get(),
        bootstrapNotifierProvider.get(),
        userManagerComponentProvider.get());
  }

  public static BootstrapRefresh_Factory create(
      Provider<Context> contextProvider,
      Provider<BootstrapServiceRepository> bootstrapRepositoryProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider) {
    return new BootstrapRefresh_Factory(
        contextProvider,
        bootstrapRepositoryProvider,
        bootstrapNotifierProvider,
        userManagerComponentProvider);
  }

  /**
   * Static so a caller that already holds the four values can build a BootstrapRefresh directly,
   * in the same order the constructor takes them.
   */
  public static BootstrapRefresh newInstance(
      Context context,
      BootstrapServiceRepository bootstrapRepository,
      BootstrapNotifier bootstrapNotifier,
      TaltelinUserManagerComponent userManagerComponent) {
    return new BootstrapRefresh(context, bootstrapRepository, bootstrapNotifier, userManagerComponent);
  }
}
