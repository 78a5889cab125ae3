/*
 * Supplies UseCaseFetchIngredients instances to Dagger from three providers: an
 * IngredientRepository, the OrderAheadComponent and an OrderAheadDataMapper. The providers are set
 * once, through create or the constructor. Every get() reads one value from each and passes them
 * to newInstance, which calls the use case's constructor.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.IngredientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchIngredients_Factory implements Factory<UseCaseFetchIngredients> {
  private final Provider<IngredientRepository> ingredientRepositoryProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchIngredients_Factory(Provider<IngredientRepository> ingredientRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.ingredientRepositoryProvider = ingredientRepositoryProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchIngredients get() {
    // Providers are asked in order: ingredient repository, then component, then mapper. A throw
    // from any of them skips the rest, and nothing is built.
    return newInstance(ingredientRepositoryProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchIngredients_Factory create(
      Provider<IngredientRepository> ingredientRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchIngredients_Factory(ingredientRepositoryProvider, componentProvider, dataMapperProvider);
  }

  /**
   * Direct construction from dependencies that are already resolved. The argument order has to
   * match the constructor call below and get().
   */
  public static UseCaseFetchIngredients newInstance(IngredientRepository ingredientRepository,
      OrderAheadComponent component,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchIngredients(ingredientRepository, component, dataMapper);
  }
}
