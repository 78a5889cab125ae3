/*
 * Builds MyPurchasesStateViewModel from a single MyPurchasesRepository provider; get() asks the
 * provider for a repository on each call and passes it to newInstance, so every call yields a new
 * view model.
 */
package com.taltelin.mobile.mypurchases;

import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPurchasesStateViewModel_Factory implements Factory<MyPurchasesStateViewModel> {
  private final Provider<MyPurchasesRepository> repoProvider;

  public MyPurchasesStateViewModel_Factory(Provider<MyPurchasesRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MyPurchasesStateViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static MyPurchasesStateViewModel_Factory create(
      Provider<MyPurchasesRepository> repoProvider) {
    return new MyPurchasesStateViewModel_Factory(repoProvider);
  }

  /**
   * Constructs directly from a repository already in hand, without going through any provider.
   */
  public static MyPurchasesStateViewModel newInstance(MyPurchasesRepository repo) {
    return new MyPurchasesStateViewModel(repo);
  }
}
