/*
 * Fills the view model factory and banner fields of an SbgTermsAndConditionsFragment from three
 * stored providers. injectMembers first gives the Android injector to the dialog fragment base
 * class setter and then sets this class's two fields. Inherited members therefore always hold
 * values before the fragment's own fields are written.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgTermsAndConditionsFragment_MembersInjector implements MembersInjector<SbgTermsAndConditionsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public SbgTermsAndConditionsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Wraps the constructor; the providers are kept, not called, until injectMembers.
   */
  public static MembersInjector<SbgTermsAndConditionsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new SbgTermsAndConditionsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(SbgTermsAndConditionsFragment instance) {
    // get() runs again on every injectMembers call, so injecting the same fragment twice asks the
    // providers once more and overwrites each field.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTermsAndConditionsFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgTermsAndConditionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Direct field write, so banner must stay non-private in this package and be assignable from
   * TaltelinBanner.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTermsAndConditionsFragment.banner")
  public static void injectBanner(SbgTermsAndConditionsFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
