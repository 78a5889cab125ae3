package com.taltelin.mobile.mypurchases;

import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for MyPurchasesOrdersViewModel, from its interactor and repository.
 */
public final class MyPurchasesOrdersViewModel_Factory implements Factory<MyPurchasesOrdersViewModel> {
  private final Provider<MyPurchasesInteractor> interactorProvider;

  private final Provider<MyPurchasesRepository> repoProvider;

  public MyPurchasesOrdersViewModel_Factory(Provider<MyPurchasesInteractor> interactorProvider,
      Provider<MyPurchasesRepository> repoProvider) {
    this.interactorProvider = interactorProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public MyPurchasesOrdersViewModel get() {
    return newInstance(interactorProvider.get(), repoProvider.get());
  }

  public static MyPurchasesOrdersViewModel_Factory create(
      Provider<MyPurchasesInteractor> interactorProvider,
      Provider<MyPurchasesRepository> repoProvider) {
    return new MyPurchasesOrdersViewModel_Factory(interactorProvider, repoProvider);
  }

  public static MyPurchasesOrdersViewModel newInstance(MyPurchasesInteractor interactor,
      MyPurchasesRepository repo) {
    return new MyPurchasesOrdersViewModel(interactor, repo);
  }
}
