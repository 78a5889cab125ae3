/*
 * Fills an SbgTransferToScoActivity's fields from four providers stored by the constructor.
 * injectMembers calls get() on each provider in turn. It sends the Android injector to the shared
 * base activity setter first, then sets the view model factory, the in-store component utils and
 * the banner in that order. Every setter is a static one-line field assignment, so the activity's
 * fields must stay visible from this package.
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

public final class SbgTransferToScoActivity_MembersInjector implements MembersInjector<SbgTransferToScoActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public SbgTransferToScoActivity_MembersInjector(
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
   * Keeps the providers unresolved; a provider that fails will throw only when injectMembers calls
   * it.
   */
  public static MembersInjector<SbgTransferToScoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider, Provider<TaltelinBanner> bannerProvider) {
    return new SbgTransferToScoActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, inStoreComponentUtilsProvider, bannerProvider);
  }

  @Override
  public void injectMembers(SbgTransferToScoActivity instance) {
    // The base class member is set before the subclass fields; an exception from any get() stops
    // the sequence and leaves the remaining fields unset.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Writes the field without a null check, so a null from the provider is stored unchanged.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoActivity.viewModelFactory")
  public static void injectViewModelFactory(SbgTransferToScoActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the field directly; the annotation names which field this setter fills.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoActivity.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(SbgTransferToScoActivity instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  /**
   * Same direct assignment for banner; a second call replaces the earlier value.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoActivity.banner")
  public static void injectBanner(SbgTransferToScoActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
