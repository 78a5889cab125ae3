/*
 * Fills an SbgScanScaleActivity's fields from four providers stored by the constructor.
 * injectMembers calls get() on each provider in turn. It passes the Android injector to the shared
 * base activity setter first, then assigns the view model factory, the in-store component utils
 * and the banner, in that order. The static per-field setters are public and each writes one
 * field, so they can also be called on their own.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgScanScaleActivity_MembersInjector implements MembersInjector<SbgScanScaleActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public SbgScanScaleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Stores the providers without touching them, so a provider that fails surfaces only later, when
   * injectMembers calls its get().
   */
  public static MembersInjector<SbgScanScaleActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider, Provider<TaltelinBanner> bannerProvider) {
    return new SbgScanScaleActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, inStoreComponentUtilsProvider, bannerProvider);
  }

  @Override
  public void injectMembers(SbgScanScaleActivity instance) {
    // The base class field goes first, so the inherited androidInjector is set before the
    // activity's own fields; if any get() throws, every field after it stays unset.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so the field must be reachable from this package
   * and whatever the provider returns is stored as is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgScanScaleActivity.viewModelFactory")
  public static void injectViewModelFactory(SbgScanScaleActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct write for inStoreComponentUtils; calling it again simply overwrites the earlier
   * value.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgScanScaleActivity.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(SbgScanScaleActivity instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  /**
   * The annotation ties this setter to the banner field; the field type must remain assignable
   * from TaltelinBanner.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgScanScaleActivity.banner")
  public static void injectBanner(SbgScanScaleActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
