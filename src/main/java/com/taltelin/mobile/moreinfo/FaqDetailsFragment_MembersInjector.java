/*
 * Fills the four injectable fields of an already constructed FaqDetailsFragment. The android
 * injector field belongs to the AbstractFragment base and is written through that class's
 * injector. The view model factory, banner and LAFSelectors fields are declared on this fragment
 * and written by the static methods here. injectMembers asks each provider once and assigns in
 * that base-first order.
 */
package com.taltelin.mobile.moreinfo;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FaqDetailsFragment_MembersInjector implements MembersInjector<FaqDetailsFragment> {
  /**
   * This is the only provider whose value goes to an inherited field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public FaqDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<LAFSelectors> lafSelectorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  public static MembersInjector<FaqDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<LAFSelectors> lafSelectorsProvider) {
    // Gives the same result as the constructor, typed as the MembersInjector interface.
    return new FaqDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider, lafSelectorsProvider);
  }

  @Override
  public void injectMembers(FaqDetailsFragment instance) {
    // Uses AbstractFragment's injector rather than the BaseFragment injector used for the About
    // and preferred-sub fragments, so this fragment sits under a different base class.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  /**
   * Direct assignment: the field must be accessible from this package, and a null value is stored
   * unchecked.
   */
  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.FaqDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(FaqDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.FaqDetailsFragment.banner")
  public static void injectBanner(FaqDetailsFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.FaqDetailsFragment.lafSelectors")
  public static void injectLafSelectors(FaqDetailsFragment instance, LAFSelectors lafSelectors) {
    // Writing again overwrites the field, so repeated injection leaves the latest provider value.
    instance.lafSelectors = lafSelectors;
  }
}
