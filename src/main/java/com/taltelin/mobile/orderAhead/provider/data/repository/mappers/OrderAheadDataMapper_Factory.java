/*
 * Builds OrderAheadDataMapper objects for Dagger. The constructor keeps a Provider of
 * LAFSelectors. Each get() pulls one LAFSelectors from that provider and passes it to newInstance,
 * which calls the mapper's constructor.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository.mappers;

import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadDataMapper_Factory implements Factory<OrderAheadDataMapper> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public OrderAheadDataMapper_Factory(Provider<LAFSelectors> lafSelectorsProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public OrderAheadDataMapper get() {
    // Nothing is cached here, so each call builds a new mapper.
    return newInstance(lafSelectorsProvider.get());
  }

  public static OrderAheadDataMapper_Factory create(Provider<LAFSelectors> lafSelectorsProvider) {
    return new OrderAheadDataMapper_Factory(lafSelectorsProvider);
  }

  public static OrderAheadDataMapper newInstance(LAFSelectors lafSelectors) {
    return new OrderAheadDataMapper(lafSelectors);
  }
}
