/*
 * Builds ProductConverterInteractor objects for Dagger by holding one javax.inject Provider for
 * each constructor dependency. The constructor, or the static create method, stores the seven
 * providers. Each later get() call pulls one value from every provider and passes them to
 * newInstance, which runs the interactor constructor. newInstance can also be called directly with
 * ready-made dependencies, which skips the providers entirely.
 */
package com.taltelin.mobile.home.search;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.service.PostExecutionThread;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepo;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ProductConverterInteractor_Factory implements Factory<ProductConverterInteractor> {
  /**
   * Because providers are stored instead of values, no dependency is resolved before get() runs;
   * all seven fields are final and set only by the constructor.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  public ProductConverterInteractor_Factory(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TaltelinContext> taltelinContextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Toggles> togglesProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider) {
    // No argument is checked for null here, so a null provider shows up only as a
    // NullPointerException once get() calls it.
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.togglesProvider = togglesProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
  }

  @Override
  public ProductConverterInteractor get() {
    // Java evaluates these arguments left to right, so each call asks the seven providers once in
    // constructor order and builds a new interactor. Whether two calls share an executor or
    // repository depends only on what the providers return.
    return newInstance(executorProvider.get(), postExecutionThreadProvider.get(), taltelinContextProvider.get(), cartHelperProvider.get(), lafSelectorsProvider.get(), togglesProvider.get(), shoppingListRepoProvider.get());
  }

  public static ProductConverterInteractor_Factory create(
      Provider<Executor> executorProvider, Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TaltelinContext> taltelinContextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Toggles> togglesProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider) {
    // Passes its arguments straight to the constructor, one for one in the same order.
    return new ProductConverterInteractor_Factory(executorProvider, postExecutionThreadProvider, taltelinContextProvider, cartHelperProvider, lafSelectorsProvider, togglesProvider, shoppingListRepoProvider);
  }

  public static ProductConverterInteractor newInstance(Executor executor,
      PostExecutionThread postExecutionThread, TaltelinContext taltelinContext,
      CartHelper cartHelper, LAFSelectors lafSelectors, Toggles toggles,
      ShoppingListRepo shoppingListRepo) {
    // The argument order must follow the interactor constructor. All seven types differ, so a
    // misordered call fails to compile instead of wiring the wrong dependency.
    return new ProductConverterInteractor(executor, postExecutionThread, taltelinContext, cartHelper, lafSelectors, toggles, shoppingListRepo);
  }
}
