/*
 * Sets the in-store component utils on an SbgTransferToScoConfirmationActivity after passing the
 * Android injector to the base activity setter. This activity receives no view model factory or
 * banner from here, so only two providers are held and read.
 */
package com.taltelin.mobile.esbg.ui.view;

import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgTransferToScoConfirmationActivity_MembersInjector implements MembersInjector<SbgTransferToScoConfirmationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  public SbgTransferToScoConfirmationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
  }

  /**
   * Only wraps the constructor; no provider is called until injectMembers.
   */
  public static MembersInjector<SbgTransferToScoConfirmationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    return new SbgTransferToScoConfirmationActivity_MembersInjector(androidInjectorProvider, inStoreComponentUtilsProvider);
  }

  @Override
  public void injectMembers(SbgTransferToScoConfirmationActivity instance) {
    // The inherited androidInjector is written first; if that get() throws, inStoreComponentUtils
    // is never set.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
  }

  /**
   * Direct assignment, so the field must remain non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationActivity.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(SbgTransferToScoConfirmationActivity instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }
}
