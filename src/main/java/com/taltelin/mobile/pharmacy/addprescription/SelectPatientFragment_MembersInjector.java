/*
 * Sets the injectable fields of a SelectPatientFragment from three Dagger providers. An instance
 * is made with the providers through create or the constructor, and injectMembers pulls one value
 * per provider and passes each to a setter. The Android injector is stored through
 * AbstractFragment_MembersInjector in the field owned by the parent fragment class, then the
 * repository and analytics fields are assigned directly on the fragment. Either static setter may
 * be used alone to set one field.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SelectPatientFragment_MembersInjector implements MembersInjector<SelectPatientFragment> {
  /**
   * Holding providers instead of objects means each injectMembers call fetches the values anew
   * through get.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PharmacyUserRepo> pharmacyUserRepoProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SelectPatientFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUserRepo> pharmacyUserRepoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pharmacyUserRepoProvider = pharmacyUserRepoProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SelectPatientFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUserRepo> pharmacyUserRepoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SelectPatientFragment_MembersInjector(
        androidInjectorProvider, pharmacyUserRepoProvider, analyticsManagerProvider);
  }

  /**
   * Parent-class field first, then this fragment's two fields; get is called once on each provider
   * per injection.
   */
  @Override
  public void injectMembers(SelectPatientFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectPharmacyUserRepo(instance, pharmacyUserRepoProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Assigns the field in place, which requires it to be visible to this package; the annotation
   * records which field is filled.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.addprescription.SelectPatientFragment.pharmacyUserRepo")
  public static void injectPharmacyUserRepo(SelectPatientFragment instance,
      PharmacyUserRepo pharmacyUserRepo) {
    instance.pharmacyUserRepo = pharmacyUserRepo;
  }

  /**
   * Mirrors the repository setter for the analytics field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.addprescription.SelectPatientFragment.analyticsManager")
  public static void injectAnalyticsManager(SelectPatientFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
