/*
 * Supplies UseCaseFetchSameDayTimeSlot instances from a time slot repository, the
 * OrderAheadComponent and the OrderAheadDataMapper. Construction and create only store the three
 * providers. get() resolves them in that order and passes the results to newInstance, which calls
 * the use case constructor, so every get() returns a new use case object.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.TimeSlotRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchSameDayTimeSlot_Factory implements Factory<UseCaseFetchSameDayTimeSlot> {
  private final Provider<TimeSlotRepository> timeSlotRepositoryProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchSameDayTimeSlot_Factory(
      Provider<TimeSlotRepository> timeSlotRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.timeSlotRepositoryProvider = timeSlotRepositoryProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchSameDayTimeSlot get() {
    // No caching happens here: two get() calls yield two distinct use cases, even if the providers
    // return the same repository, component and mapper.
    return newInstance(timeSlotRepositoryProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchSameDayTimeSlot_Factory create(
      Provider<TimeSlotRepository> timeSlotRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchSameDayTimeSlot_Factory(timeSlotRepositoryProvider, componentProvider, dataMapperProvider);
  }

  public static UseCaseFetchSameDayTimeSlot newInstance(TimeSlotRepository timeSlotRepository,
      OrderAheadComponent component, OrderAheadDataMapper dataMapper) {
    // Parameter order must match the use case constructor: repository, component, mapper.
    return new UseCaseFetchSameDayTimeSlot(timeSlotRepository, component, dataMapper);
  }
}
