/*
 * Fills the injectable fields of a ReviewRequestFragment from three Dagger providers. The injector
 * is built with the providers through create or the constructor, and injectMembers then takes one
 * value from each provider and hands it to a setter. The Android injector goes into the field the
 * parent fragment class declares, through AbstractFragment_MembersInjector, before this class's
 * repository and analytics fields are written directly on the instance. The two static setters can
 * also be called on their own to fill a single field.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReviewRequestFragment_MembersInjector implements MembersInjector<ReviewRequestFragment> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks each provider again
   * through get.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PharmacyUserRepo> pharmacyUserRepoProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ReviewRequestFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUserRepo> pharmacyUserRepoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pharmacyUserRepoProvider = pharmacyUserRepoProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ReviewRequestFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUserRepo> pharmacyUserRepoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ReviewRequestFragment_MembersInjector(
        androidInjectorProvider, pharmacyUserRepoProvider, analyticsManagerProvider);
  }

  /**
   * The parent fragment's field is filled first, then the two fields of this fragment; each
   * provider is asked once per injection.
   */
  @Override
  public void injectMembers(ReviewRequestFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectPharmacyUserRepo(instance, pharmacyUserRepoProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the field directly, so it must not be private; the annotation names the exact field
   * this setter fills.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.addprescription.ReviewRequestFragment.pharmacyUserRepo")
  public static void injectPharmacyUserRepo(ReviewRequestFragment instance,
      PharmacyUserRepo pharmacyUserRepo) {
    instance.pharmacyUserRepo = pharmacyUserRepo;
  }

  /**
   * Same pattern as the repository setter, for the analytics field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.addprescription.ReviewRequestFragment.analyticsManager")
  public static void injectAnalyticsManager(ReviewRequestFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
