/*
 * Builds SupportLogPresenter for Dagger by pulling a user manager component, a dump log component
 * and a customer profile repository from their Providers. It passes them, in that order, to the
 * presenter's constructor. create wraps the three Providers in a factory, and get resolves them
 * each time it is called. newInstance is the direct constructor call for callers that already hold
 * the dependencies.
 */
package com.taltelin.mobile.settings.supportlog;

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.dumplog.components.DumpLogComponent;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SupportLogPresenter_Factory implements Factory<SupportLogPresenter> {
  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<DumpLogComponent> dumpLogComponentProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public SupportLogPresenter_Factory(
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<DumpLogComponent> dumpLogComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.dumpLogComponentProvider = dumpLogComponentProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public SupportLogPresenter get() {
    // Every call resolves all three Providers and constructs a new presenter. The factory itself
    // keeps no instance between calls.
    return newInstance(taltelinUserManagerComponentProvider.get(), dumpLogComponentProvider.get(), customerProfileRepositoryProvider.get());
  }

  public static SupportLogPresenter_Factory create(
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<DumpLogComponent> dumpLogComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new SupportLogPresenter_Factory(taltelinUserManagerComponentProvider, dumpLogComponentProvider, customerProfileRepositoryProvider);
  }

  public static SupportLogPresenter newInstance(
      TaltelinUserManagerComponent taltelinUserManagerComponent, DumpLogComponent dumpLogComponent,
      CustomerProfileRepository customerProfileRepository) {
    return new SupportLogPresenter(taltelinUserManagerComponent, dumpLogComponent, customerProfileRepository);
  }
}
