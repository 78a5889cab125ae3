/*
 * Fills a ScanFragment's four injectable fields once the fragment exists. The constructor and
 * create() only keep the providers. injectMembers then asks each provider for one value and hands
 * it to a setter, so any cost or failure in building a dependency shows up at injection time
 * rather than at construction. The Android injector field belongs to the AbstractFragment base and
 * is set through that class's injector. The banner, view model factory and application environment
 * component are set by the three static helpers in this class.
 */
package com.taltelin.mobile.bestCustomerConnect.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider;

  public ScanFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.applicationEnvironmentComponentProvider = applicationEnvironmentComponentProvider;
  }

  public static MembersInjector<ScanFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider) {
    return new ScanFragment_MembersInjector(androidInjectorProvider, taltelinBannerProvider, viewModelFactoryProvider, applicationEnvironmentComponentProvider);
  }

  @Override
  public void injectMembers(ScanFragment instance) {
    // The order is the base class field, then the banner, the view model factory and the
    // environment component. If a provider throws, the fields already written keep their values
    // and the later ones stay unset.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTaltelinBanner(instance, taltelinBannerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectApplicationEnvironmentComponent(instance, applicationEnvironmentComponentProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.bestCustomerConnect.view.ScanFragment.taltelinBanner")
  public static void injectTaltelinBanner(ScanFragment instance, TaltelinBanner taltelinBanner) {
    // Each helper is a plain field write with no null check, so a null from a provider lands in
    // the field unchanged. The target fields must stay visible to this package for these writes to
    // compile.
    instance.taltelinBanner = taltelinBanner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.bestCustomerConnect.view.ScanFragment.viewModelFactory")
  public static void injectViewModelFactory(ScanFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.bestCustomerConnect.view.ScanFragment.applicationEnvironmentComponent")
  public static void injectApplicationEnvironmentComponent(ScanFragment instance,
      ApplicationEnvironmentComponent applicationEnvironmentComponent) {
    // The annotation string must match the field name, the same as for the other two helpers.
    instance.applicationEnvironmentComponent = applicationEnvironmentComponent;
  }
}
