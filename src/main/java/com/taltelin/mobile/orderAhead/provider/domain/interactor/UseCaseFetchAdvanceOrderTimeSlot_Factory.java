/*
 * Supplies UseCaseFetchAdvanceOrderTimeSlot instances to Dagger from three providers: a
 * TimeSlotRepository, the OrderAheadComponent and an OrderAheadDataMapper. The providers are fixed
 * when the factory is made, through create or the constructor. Each get() pulls one value from
 * each provider and builds a new use case via newInstance.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.TimeSlotRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchAdvanceOrderTimeSlot_Factory implements Factory<UseCaseFetchAdvanceOrderTimeSlot> {
  private final Provider<TimeSlotRepository> timeSlotRepositoryProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchAdvanceOrderTimeSlot_Factory(
      Provider<TimeSlotRepository> timeSlotRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.timeSlotRepositoryProvider = timeSlotRepositoryProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchAdvanceOrderTimeSlot get() {
    // Providers are called left to right: repository, then component, then mapper. A throw from
    // one skips the rest and builds nothing.
    return newInstance(timeSlotRepositoryProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchAdvanceOrderTimeSlot_Factory create(
      Provider<TimeSlotRepository> timeSlotRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchAdvanceOrderTimeSlot_Factory(timeSlotRepositoryProvider, componentProvider, dataMapperProvider);
  }

  /**
   * Builds the use case directly from dependencies that are already resolved. The argument order
   * must stay aligned with the constructor call and with get().
   */
  public static UseCaseFetchAdvanceOrderTimeSlot newInstance(TimeSlotRepository timeSlotRepository,
      OrderAheadComponent component,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchAdvanceOrderTimeSlot(timeSlotRepository, component, dataMapper);
  }
}
