/*
 * Builds FeesAndLocationViewModel objects from eight dependencies, each supplied through its own
 * Provider. The constructor or the static create only stores the providers. Each get call asks
 * every provider for a value and passes the results, in a fixed order, to newInstance, which calls
 * the view model constructor. newInstance can also be called directly with ready values, bypassing
 * the providers. Nothing is cached here, so every get returns a new view model.
 */
package com.taltelin.mobile.checkout.ui.schedule.feesandlocation;

import com.taltelin.mobile.addressbook.service.AddressValidationService;
import com.taltelin.mobile.addressbook.util.AddressBookPreferences;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.interactors.FeesManager;
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData;
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeesAndLocationViewModel_Factory implements Factory<FeesAndLocationViewModel> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<SchedulingLiveData> schedulingLiveDataProvider;

  private final Provider<FeesManager> feesManagerProvider;

  private final Provider<AddressBookPreferences> addressBookPreferencesProvider;

  private final Provider<AddressValidationService> addressValidationServiceProvider;

  private final Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  /**
   * The providers are only kept here. No dependency is resolved until get, so creating the factory
   * does not build any of the eight objects.
   */
  public FeesAndLocationViewModel_Factory(Provider<TaltelinContext> taltelinContextProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<FeesManager> feesManagerProvider,
      Provider<AddressBookPreferences> addressBookPreferencesProvider,
      Provider<AddressValidationService> addressValidationServiceProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.schedulingLiveDataProvider = schedulingLiveDataProvider;
    this.feesManagerProvider = feesManagerProvider;
    this.addressBookPreferencesProvider = addressBookPreferencesProvider;
    this.addressValidationServiceProvider = addressValidationServiceProvider;
    this.schedulingAnalyticsManagerProvider = schedulingAnalyticsManagerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
  }

  @Override
  public FeesAndLocationViewModel get() {
    // Providers are read left to right in constructor parameter order. If one provider's get
    // throws, the providers after it are not asked and no view model is built. Each successful
    // call yields a fresh instance.
    return newInstance(taltelinContextProvider.get(), clickListCheckoutProvider.get(), schedulingLiveDataProvider.get(), feesManagerProvider.get(), addressBookPreferencesProvider.get(), addressValidationServiceProvider.get(), schedulingAnalyticsManagerProvider.get(), userModalityManagerProvider.get());
  }

  /**
   * This is a static path equal to calling the constructor, with the same eight-argument order.
   */
  public static FeesAndLocationViewModel_Factory create(
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<FeesManager> feesManagerProvider,
      Provider<AddressBookPreferences> addressBookPreferencesProvider,
      Provider<AddressValidationService> addressValidationServiceProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    return new FeesAndLocationViewModel_Factory(taltelinContextProvider, clickListCheckoutProvider, schedulingLiveDataProvider, feesManagerProvider, addressBookPreferencesProvider, addressValidationServiceProvider, schedulingAnalyticsManagerProvider, userModalityManagerProvider);
  }

  /**
   * Arguments pass straight through in the order received. This order must stay aligned with the
   * FeesAndLocationViewModel constructor when a dependency is added or removed.
   */
  public static FeesAndLocationViewModel newInstance(TaltelinContext taltelinContext,
      ClickListCheckout clickListCheckout, SchedulingLiveData schedulingLiveData,
      FeesManager feesManager, AddressBookPreferences addressBookPreferences,
      AddressValidationService addressValidationService,
      SchedulingAnalyticsManager schedulingAnalyticsManager,
      UserModalityManager userModalityManager) {
    return new FeesAndLocationViewModel(taltelinContext, clickListCheckout, schedulingLiveData, feesManager, addressBookPreferences, addressValidationService, schedulingAnalyticsManager, userModalityManager);
  }
}
