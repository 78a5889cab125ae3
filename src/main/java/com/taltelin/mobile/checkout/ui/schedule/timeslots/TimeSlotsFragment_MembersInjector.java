/*
 * Fills the three injectable fields of a TimeSlotsFragment once the fragment exists. injectMembers
 * reads each provider once per call. It writes the Android injector through the shared
 * AbstractFragment helper, then the view model factory, then the banner. The static
 * injectViewModelFactory and injectBanner each set a single field and can be used independently.
 */
package com.taltelin.mobile.checkout.ui.schedule.timeslots;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TimeSlotsFragment_MembersInjector implements MembersInjector<TimeSlotsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the value stored in the fragment's banner field. This is the one dependency beyond
   * the two that the fees-and-location and pickup-fee injectors also carry.
   */
  private final Provider<TaltelinBanner> bannerProvider;

  public TimeSlotsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<TimeSlotsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new TimeSlotsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(TimeSlotsFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The banner is written last. Its provider's get runs on every injectMembers call, so an
    // unscoped provider hands each fragment its own TaltelinBanner.
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.schedule.timeslots.TimeSlotsFragment.viewModelFactory")
  public static void injectViewModelFactory(TimeSlotsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.schedule.timeslots.TimeSlotsFragment.banner")
  public static void injectBanner(TimeSlotsFragment instance, TaltelinBanner banner) {
    // This is a direct field write, so the banner field must be reachable from this package. A
    // null banner is stored as is.
    instance.banner = banner;
  }
}
