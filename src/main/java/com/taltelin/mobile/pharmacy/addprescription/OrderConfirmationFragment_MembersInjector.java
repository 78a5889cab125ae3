/*
 * Fills the injected fields of an OrderConfirmationFragment from three Dagger providers: the
 * Android injector, the banner and the pharmacy user repo. injectMembers asks each provider once
 * per call and hands the value on. The Android injector goes through the superclass's injector
 * first, then the banner, then the repo. The static setters can also be called alone to set one
 * field.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Holds the providers unread until injectMembers runs, so whether each fragment gets a fresh value
 * or a shared one depends on how each provider is bound.
 */
public final class OrderConfirmationFragment_MembersInjector implements MembersInjector<OrderConfirmationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<PharmacyUserRepo> pharmacyUserRepoProvider;

  public OrderConfirmationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<PharmacyUserRepo> pharmacyUserRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
    this.pharmacyUserRepoProvider = pharmacyUserRepoProvider;
  }

  public static MembersInjector<OrderConfirmationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<PharmacyUserRepo> pharmacyUserRepoProvider) {
    return new OrderConfirmationFragment_MembersInjector(androidInjectorProvider, bannerProvider, pharmacyUserRepoProvider);
  }

  @Override
  public void injectMembers(OrderConfirmationFragment instance) {
    // The inherited field is set through the superclass's own injector, so this class only writes
    // the two fields the fragment itself declares.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectPharmacyUserRepo(instance, pharmacyUserRepoProvider.get());
  }

  /**
   * The annotation records which fragment field this setter writes; the field must not be private
   * for the assignment below to compile.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.addprescription.OrderConfirmationFragment.banner")
  public static void injectBanner(OrderConfirmationFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.addprescription.OrderConfirmationFragment.pharmacyUserRepo")
  public static void injectPharmacyUserRepo(OrderConfirmationFragment instance,
      PharmacyUserRepo pharmacyUserRepo) {
    instance.pharmacyUserRepo = pharmacyUserRepo;
  }
}
