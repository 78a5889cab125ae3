/*
 * Fills the injectable fields of an existing CartReviewFragment from five providers. The
 * constructor or create only stores the providers. injectMembers then takes one value from each
 * provider and hands it to a static setter. It starts with the Android injector, which the shared
 * AbstractFragment_MembersInjector writes into the base-class field. Values are fetched at
 * injection time rather than when this object is built, so every injectMembers call asks every
 * provider again.
 */
package com.taltelin.mobile.checkout.ui.cartreview;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CartReviewFragment_MembersInjector implements MembersInjector<CartReviewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * Keeps the providers without calling them. A null provider, or one that fails, only shows up
   * later when injectMembers runs.
   */
  public CartReviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  /**
   * Does the same as the constructor, but the return type is MembersInjector, so callers depend
   * only on the interface.
   */
  public static MembersInjector<CartReviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new CartReviewFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, analyticsManagerProvider, userModalityManagerProvider, configurationComponentProvider);
  }

  @Override
  public void injectMembers(CartReviewFragment instance) {
    // The base-class field is set first, then the four fields of this fragment. Each line calls
    // its provider's get exactly once, so a provider that throws stops the fields after it from
    // being set.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectUserModalityManager(instance, userModalityManagerProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
  }

  /**
   * Writes the field directly instead of through a setter, so the target field must not be
   * private. The annotation names the field that receives the value.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.cartreview.CartReviewFragment.viewModelFactory")
  public static void injectViewModelFactory(CartReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes analyticsManager in the same direct way as injectViewModelFactory. It can also be
   * called on its own to replace just this field, for example from a test.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.cartreview.CartReviewFragment.analyticsManager")
  public static void injectAnalyticsManager(CartReviewFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.cartreview.CartReviewFragment.userModalityManager")
  public static void injectUserModalityManager(CartReviewFragment instance,
      UserModalityManager userModalityManager) {
    instance.userModalityManager = userModalityManager;
  }

  /**
   * Sets configurationComponent last. When injectMembers returns normally, all five fields hold
   * values from their providers.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.cartreview.CartReviewFragment.configurationComponent")
  public static void injectConfigurationComponent(CartReviewFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }
}
