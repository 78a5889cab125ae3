/*
 * Provides ShoppingListBadgeStrategy objects built from four dependencies: a
 * ShoppingListRepository, a Context, the Toggles and a ShoppingListRepo. The constructor and
 * create() only store the providers. get() resolves all four in turn and passes them to
 * newInstance, which builds the strategy.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepo;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListBadgeStrategy_Factory implements Factory<ShoppingListBadgeStrategy>
    {
  /**
   * Two repository types are injected side by side: ShoppingListRepository here and
   * ShoppingListRepo below. They are distinct types and feed separate constructor parameters.
   */
  private final Provider<ShoppingListRepository> listRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  public ShoppingListBadgeStrategy_Factory(Provider<ShoppingListRepository> listRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<Toggles> togglesProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider) {
    this.listRepositoryProvider = listRepositoryProvider;
    this.contextProvider = contextProvider;
    this.togglesProvider = togglesProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
  }

  @Override
  public ShoppingListBadgeStrategy get() {
    // Resolution order is repository, context, toggles, then repo, which follows the constructor's
    // parameter order. Each call produces a fresh strategy.
    return newInstance(listRepositoryProvider.get(), contextProvider.get(), togglesProvider.get(),
        shoppingListRepoProvider.get());
  }

  public static ShoppingListBadgeStrategy_Factory create(
      Provider<ShoppingListRepository> listRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<Toggles> togglesProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider) {
    return new ShoppingListBadgeStrategy_Factory(listRepositoryProvider, contextProvider,
        togglesProvider, shoppingListRepoProvider);
  }

  public static ShoppingListBadgeStrategy newInstance(ShoppingListRepository listRepository,
      Context context, Toggles toggles, ShoppingListRepo shoppingListRepo) {
    return new ShoppingListBadgeStrategy(listRepository, context, toggles, shoppingListRepo);
  }
}
