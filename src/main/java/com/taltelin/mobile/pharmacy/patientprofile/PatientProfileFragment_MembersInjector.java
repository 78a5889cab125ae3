/*
 * Dagger members injector for PatientProfileFragment: each provider is called once per
 * injectMembers call. The base fragment's Android injector is set first through
 * AbstractFragment_MembersInjector, then the banner field.
 */
package com.taltelin.mobile.pharmacy.patientprofile;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PatientProfileFragment_MembersInjector implements MembersInjector<PatientProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public PatientProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<PatientProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new PatientProfileFragment_MembersInjector(androidInjectorProvider, bannerProvider);
  }

  @Override
  public void injectMembers(PatientProfileFragment instance) {
    // The base class field is injected before the fragment's own field.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.patientprofile.PatientProfileFragment.banner")
  public static void injectBanner(PatientProfileFragment instance, TaltelinBanner banner) {
    // Assigns the field directly, which is why banner in the fragment has package access rather
    // than private.
    instance.banner = banner;
  }
}
