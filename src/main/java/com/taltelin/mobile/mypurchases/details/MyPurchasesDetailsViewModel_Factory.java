/*
 * Builds MyPurchasesDetailsViewModel objects for Dagger from fourteen Provider fields, one for
 * each constructor argument. The constructor and create only store the providers, so nothing is
 * resolved until get is called. Each get then asks every provider for a value, in the view model
 * constructor's argument order, and hands the results to newInstance. newInstance always
 * constructs a new view model, so this factory never returns the same instance twice. Whether the
 * dependencies inside those view models are shared depends on the providers passed in.
 */
package com.taltelin.mobile.mypurchases.details;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.banner.BannerSiteUrl;
import com.taltelin.mobile.cancelorder.CancelOrderInteractor;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository;
import com.taltelin.mobile.mypurchases.common.network.SimpleStoreFetcher;
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics;
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesProductUpdater;
import com.taltelin.mobile.mypurchases.details.ordertracker.OrderTrackerStepMapper;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;
import com.taltelin.mobile.vendorinbox.network.VendorInboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the object graph can obtain a MyPurchasesDetailsViewModel by
 * calling get.
 */
public final class MyPurchasesDetailsViewModel_Factory implements Factory<MyPurchasesDetailsViewModel> {
  /**
   * Each field below holds a provider rather than a dependency, so resolution waits until get is
   * called instead of happening when the factory is built.
   */
  private final Provider<MyPurchasesRepository> repoProvider;

  private final Provider<MyPurchasesInteractor> interactorProvider;

  private final Provider<MyPurchasesAnalytics> analyticsProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<VendorInboxRepository> vendorInboxRepositoryProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<OrderTrackerStepMapper> orderTrackerStepMapperProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<SimpleStoreFetcher> storeFetcherProvider;

  private final Provider<CancelOrderInteractor> cancelOrderInteractorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<BannerSiteUrl> bannerSiteUrlProvider;

  private final Provider<MyPurchasesProductUpdater> productUpdaterProvider;

  /**
   * The providers are assigned without null checks, so a null provider only shows up as a
   * NullPointerException when get calls it.
   */
  public MyPurchasesDetailsViewModel_Factory(
      Provider<MyPurchasesRepository> repoProvider,
      Provider<MyPurchasesInteractor> interactorProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<VendorInboxRepository> vendorInboxRepositoryProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<OrderTrackerStepMapper> orderTrackerStepMapperProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<SimpleStoreFetcher> storeFetcherProvider,
      Provider<CancelOrderInteractor> cancelOrderInteractorProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<BannerSiteUrl> bannerSiteUrlProvider,
      Provider<MyPurchasesProductUpdater> productUpdaterProvider) {
    this.repoProvider = repoProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.productManagerProvider = productManagerProvider;
    this.vendorInboxRepositoryProvider = vendorInboxRepositoryProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.orderTrackerStepMapperProvider = orderTrackerStepMapperProvider;
    this.telemeterProvider = telemeterProvider;
    this.storeFetcherProvider = storeFetcherProvider;
    this.cancelOrderInteractorProvider = cancelOrderInteractorProvider;
    this.bannerProvider = bannerProvider;
    this.bannerSiteUrlProvider = bannerSiteUrlProvider;
    this.productUpdaterProvider = productUpdaterProvider;
  }

  @Override
  public MyPurchasesDetailsViewModel get() {
    // Calls each of the fourteen providers once, left to right, before the view model is built. If
    // any provider throws, the providers before it have already been invoked and no view model is
    // created.
    return newInstance(repoProvider.get(), interactorProvider.get(), analyticsProvider.get(), productManagerProvider.get(), vendorInboxRepositoryProvider.get(), shoppingListInteractorProvider.get(), lafSelectorsProvider.get(), orderTrackerStepMapperProvider.get(), telemeterProvider.get(), storeFetcherProvider.get(), cancelOrderInteractorProvider.get(), bannerProvider.get(), bannerSiteUrlProvider.get(), productUpdaterProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and makes a new factory object on
   * every call.
   */
  public static MyPurchasesDetailsViewModel_Factory create(
      Provider<MyPurchasesRepository> repoProvider,
      Provider<MyPurchasesInteractor> interactorProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<VendorInboxRepository> vendorInboxRepositoryProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<OrderTrackerStepMapper> orderTrackerStepMapperProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<SimpleStoreFetcher> storeFetcherProvider,
      Provider<CancelOrderInteractor> cancelOrderInteractorProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<BannerSiteUrl> bannerSiteUrlProvider,
      Provider<MyPurchasesProductUpdater> productUpdaterProvider) {
    return new MyPurchasesDetailsViewModel_Factory(repoProvider, interactorProvider, analyticsProvider, productManagerProvider, vendorInboxRepositoryProvider, shoppingListInteractorProvider, lafSelectorsProvider, orderTrackerStepMapperProvider, telemeterProvider, storeFetcherProvider, cancelOrderInteractorProvider, bannerProvider, bannerSiteUrlProvider, productUpdaterProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller has already resolved, bypassing
   * the providers. The arguments are forwarded by position, so their order here must stay in step
   * with the view model constructor's parameter list.
   */
  public static MyPurchasesDetailsViewModel newInstance(
      MyPurchasesRepository repo, MyPurchasesInteractor interactor,
      MyPurchasesAnalytics analytics, ProductManager productManager,
      VendorInboxRepository vendorInboxRepository,
      ShoppingListInteractor shoppingListInteractor, LAFSelectors lafSelectors,
      OrderTrackerStepMapper orderTrackerStepMapper, Telemeter telemeter,
      SimpleStoreFetcher storeFetcher, CancelOrderInteractor cancelOrderInteractor, TaltelinBanner banner,
      BannerSiteUrl bannerSiteUrl, MyPurchasesProductUpdater productUpdater) {
    // No argument is checked or changed here, so nulls reach the view model constructor as given.
    return new MyPurchasesDetailsViewModel(repo, interactor, analytics, productManager, vendorInboxRepository, shoppingListInteractor, lafSelectors, orderTrackerStepMapper, telemeter, storeFetcher, cancelOrderInteractor, banner, bannerSiteUrl, productUpdater);
  }
}
