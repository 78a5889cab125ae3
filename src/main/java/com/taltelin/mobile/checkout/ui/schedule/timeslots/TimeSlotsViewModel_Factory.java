/*
 * Builds TimeSlotsViewModel objects from seven dependencies, each held behind its own Provider.
 * get resolves every provider in constructor parameter order and hands the results to newInstance,
 * which runs the view model constructor, so each get returns a new instance. The static create
 * mirrors the constructor. newInstance can be called with values already at hand to skip the
 * providers entirely.
 */
package com.taltelin.mobile.checkout.ui.schedule.timeslots;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.interactors.TimeSlotsManager;
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData;
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager;
import com.taltelin.mobile.checkout.utils.DeliveryPartnersUtils;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeSlotsViewModel_Factory implements Factory<TimeSlotsViewModel> {
  private final Provider<SchedulingLiveData> schedulingLiveDataProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<TimeSlotsManager> timeSlotsManagerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<DeliveryPartnersUtils> deliveryPartnersUtilsProvider;

  private final Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Only stores the providers. No dependency is resolved until get is called, so the factory can
   * be built before any of these objects exist.
   */
  public TimeSlotsViewModel_Factory(Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<TimeSlotsManager> timeSlotsManagerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<DeliveryPartnersUtils> deliveryPartnersUtilsProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.schedulingLiveDataProvider = schedulingLiveDataProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.timeSlotsManagerProvider = timeSlotsManagerProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.deliveryPartnersUtilsProvider = deliveryPartnersUtilsProvider;
    this.schedulingAnalyticsManagerProvider = schedulingAnalyticsManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public TimeSlotsViewModel get() {
    // All seven provider reads happen on every call. If one throws, the providers after it are not
    // read and no view model is created.
    return newInstance(schedulingLiveDataProvider.get(), clickListCheckoutProvider.get(), timeSlotsManagerProvider.get(), cartHelperProvider.get(), deliveryPartnersUtilsProvider.get(), schedulingAnalyticsManagerProvider.get(), lafSelectorsProvider.get());
  }

  public static TimeSlotsViewModel_Factory create(
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<TimeSlotsManager> timeSlotsManagerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<DeliveryPartnersUtils> deliveryPartnersUtilsProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new TimeSlotsViewModel_Factory(schedulingLiveDataProvider, clickListCheckoutProvider, timeSlotsManagerProvider, cartHelperProvider, deliveryPartnersUtilsProvider, schedulingAnalyticsManagerProvider, lafSelectorsProvider);
  }

  /**
   * Arguments are forwarded in exactly the order received. That order must match the
   * TimeSlotsViewModel constructor's parameters whenever a dependency changes.
   */
  public static TimeSlotsViewModel newInstance(SchedulingLiveData schedulingLiveData,
      ClickListCheckout clickListCheckout, TimeSlotsManager timeSlotsManager, CartHelper cartHelper,
      DeliveryPartnersUtils deliveryPartnersUtils,
      SchedulingAnalyticsManager schedulingAnalyticsManager, LAFSelectors lafSelectors) {
    return new TimeSlotsViewModel(schedulingLiveData, clickListCheckout, timeSlotsManager, cartHelper, deliveryPartnersUtils, schedulingAnalyticsManager, lafSelectors);
  }
}
