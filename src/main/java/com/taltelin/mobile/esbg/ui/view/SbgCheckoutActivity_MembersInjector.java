/*
 * Fills three injectable fields of a SbgCheckoutActivity from providers kept from construction
 * onward. injectMembers sets the android injector through BaseActivity_MembersInjector. It then
 * sets the view-model factory and the in-store utilities through this class's public static
 * setters, which other code can call to set the same fields.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgCheckoutActivity_MembersInjector implements MembersInjector<SbgCheckoutActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  /**
   * The three providers have different types, so passing them in the wrong order fails to compile
   * instead of swapping values.
   */
  public SbgCheckoutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
  }

  public static MembersInjector<SbgCheckoutActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    return new SbgCheckoutActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, inStoreComponentUtilsProvider);
  }

  /**
   * Calls get() once per provider on every call; if the factory provider throws,
   * inStoreComponentUtils is never assigned, while the android injector set before it stays in
   * place.
   */
  @Override
  public void injectMembers(SbgCheckoutActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
  }

  /**
   * Stores the given factory, null included, directly into the activity's field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgCheckoutActivity.viewModelFactory")
  public static void injectViewModelFactory(SbgCheckoutActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Does the same direct write as the factory setter, for the in-store utilities field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgCheckoutActivity.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(SbgCheckoutActivity instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }
}
