/*
 * Creates PickupFeeViewModel objects from one SchedulingLiveData provider. get reads that provider
 * and passes the value to newInstance, which calls the constructor, so every get returns a new
 * view model.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupfee;

import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupFeeViewModel_Factory implements Factory<PickupFeeViewModel> {
  private final Provider<SchedulingLiveData> schedulingLiveDataProvider;

  public PickupFeeViewModel_Factory(Provider<SchedulingLiveData> schedulingLiveDataProvider) {
    this.schedulingLiveDataProvider = schedulingLiveDataProvider;
  }

  @Override
  public PickupFeeViewModel get() {
    // The provider is read on every call, so whether view models share a SchedulingLiveData
    // depends on that provider's scope.
    return newInstance(schedulingLiveDataProvider.get());
  }

  public static PickupFeeViewModel_Factory create(
      Provider<SchedulingLiveData> schedulingLiveDataProvider) {
    return new PickupFeeViewModel_Factory(schedulingLiveDataProvider);
  }

  public static PickupFeeViewModel newInstance(SchedulingLiveData schedulingLiveData) {
    return new PickupFeeViewModel(schedulingLiveData);
  }
}
