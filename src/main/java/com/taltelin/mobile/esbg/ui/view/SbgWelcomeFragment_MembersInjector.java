/*
 * Fills an SbgWelcomeFragment's fields from four providers stored by the constructor.
 * injectMembers calls get() on each provider in turn. It passes the Android injector to the dialog
 * base class setter first, then sets the configuration component, the in-store component utils and
 * the view model factory, in that order. Each per-field setter is a public static one-line
 * assignment that names its target field in the annotation.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgWelcomeFragment_MembersInjector implements MembersInjector<SbgWelcomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SbgWelcomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the constructor; a failing provider shows up when injectMembers calls its get(),
   * not here.
   */
  public static MembersInjector<SbgWelcomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SbgWelcomeFragment_MembersInjector(androidInjectorProvider, configurationComponentProvider, inStoreComponentUtilsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SbgWelcomeFragment instance) {
    // Inherited member first; if a later get() throws, the fields after it stay unset while the
    // earlier ones are already written.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Stores configurationComponent directly, with no null check, so the field must be reachable
   * from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgWelcomeFragment.configurationComponent")
  public static void injectConfigurationComponent(SbgWelcomeFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  /**
   * Same direct write for inStoreComponentUtils; repeated calls overwrite it.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgWelcomeFragment.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(SbgWelcomeFragment instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  /**
   * Runs last in injectMembers, so the configuration component and in-store utils are already set
   * when the view model factory is assigned.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgWelcomeFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgWelcomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
