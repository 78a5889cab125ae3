/*
 * Builds MyPurchasesListViewModel objects from six Provider fields, one for each constructor
 * argument. The constructor or the static create method fixes the providers. Each later get() call
 * pulls one value from every provider and hands them to newInstance, which calls the view model
 * constructor. Nothing is cached here, so whether callers share a view model or get separate ones
 * depends on how the providers and the binding are scoped, not on this class.
 */
package com.taltelin.mobile.mypurchases.list;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetDataMapper;
import com.taltelin.mobile.mypurchases.activeorders.network.ActiveOrdersProvider;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository;
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesProductUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPurchasesListViewModel_Factory implements Factory<MyPurchasesListViewModel> {
  private final Provider<MyPurchasesInteractor> interactorProvider;

  private final Provider<ActiveOrdersProvider> activeOrdersProvider;

  private final Provider<MyPurchasesRepository> repoProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<WidgetDataMapper> widgetDataMapperProvider;

  private final Provider<MyPurchasesProductUpdater> productUpdaterProvider;

  public MyPurchasesListViewModel_Factory(Provider<MyPurchasesInteractor> interactorProvider,
      Provider<ActiveOrdersProvider> activeOrdersProvider,
      Provider<MyPurchasesRepository> repoProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<WidgetDataMapper> widgetDataMapperProvider,
      Provider<MyPurchasesProductUpdater> productUpdaterProvider) {
    this.interactorProvider = interactorProvider;
    this.activeOrdersProvider = activeOrdersProvider;
    this.repoProvider = repoProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.widgetDataMapperProvider = widgetDataMapperProvider;
    this.productUpdaterProvider = productUpdaterProvider;
  }

  @Override
  public MyPurchasesListViewModel get() {
    // Calls the six providers in constructor-argument order, left to right. If any of them throws,
    // the call stops before the view model is built. A provider that yields a new object on each
    // call gives each view model its own copy of that dependency.
    return newInstance(interactorProvider.get(), activeOrdersProvider.get(), repoProvider.get(), lafSelectorsProvider.get(), widgetDataMapperProvider.get(), productUpdaterProvider.get());
  }

  /**
   * Has the same effect as calling the constructor with the six providers in the same order.
   */
  public static MyPurchasesListViewModel_Factory create(
      Provider<MyPurchasesInteractor> interactorProvider,
      Provider<ActiveOrdersProvider> activeOrdersProvider,
      Provider<MyPurchasesRepository> repoProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<WidgetDataMapper> widgetDataMapperProvider,
      Provider<MyPurchasesProductUpdater> productUpdaterProvider) {
    return new MyPurchasesListViewModel_Factory(interactorProvider, activeOrdersProvider, repoProvider, lafSelectorsProvider, widgetDataMapperProvider, productUpdaterProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build a view model without any Provider,
   * which is what get() does once it has resolved them.
   */
  public static MyPurchasesListViewModel newInstance(MyPurchasesInteractor interactor,
      ActiveOrdersProvider activeOrdersProvider, MyPurchasesRepository repo,
      LAFSelectors lafSelectors, WidgetDataMapper widgetDataMapper,
      MyPurchasesProductUpdater productUpdater) {
    return new MyPurchasesListViewModel(interactor, activeOrdersProvider, repo, lafSelectors, widgetDataMapper, productUpdater);
  }
}
