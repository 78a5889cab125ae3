/*
 * Supplies the system AccessibilityManager to injection. get() takes a Context from
 * contextProvider and passes it, with the module, to the static provideAccessibilityManager, which
 * calls the module and rejects a null result. Nothing is cached, so each get() asks the module
 * again; create and the constructor only store their arguments.
 */
package com.taltelin.mobile.esbg.dagger;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for AccessibilityManager: asks the module for the system service on each get().
 */
public final class AccessibilityManagerModule_ProvideAccessibilityManagerFactory implements Factory<AccessibilityManager> {
  private final AccessibilityManagerModule module;

  private final Provider<Context> contextProvider;

  public AccessibilityManagerModule_ProvideAccessibilityManagerFactory(AccessibilityManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessibilityManager get() {
    return provideAccessibilityManager(module, contextProvider.get());
  }

  public static AccessibilityManagerModule_ProvideAccessibilityManagerFactory create(
      AccessibilityManagerModule module, Provider<Context> contextProvider) {
    return new AccessibilityManagerModule_ProvideAccessibilityManagerFactory(module, contextProvider);
  }

  public static AccessibilityManager provideAccessibilityManager(AccessibilityManagerModule instance,
      Context context) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessibilityManager(context));
  }
}
