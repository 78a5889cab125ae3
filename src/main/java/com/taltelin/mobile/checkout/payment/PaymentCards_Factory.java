/*
 * Builds PaymentCards objects for Dagger from four providers: an Executor, a PostExecutionThread,
 * a WalletService and a TaltelinBanner. Each get() resolves every provider once and hands the
 * values to newInstance, which passes them in the same order to the PaymentCards constructor. The
 * static create() builds the factory from the same four providers.
 */
package com.taltelin.mobile.checkout.payment;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.service.PostExecutionThread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PaymentCards_Factory implements Factory<PaymentCards> {
  private final Provider<Executor> executorProvider;

  /**
   * Holds the PostExecutionThread source; the field is named mainThreadProvider, while newInstance
   * names the same value postExecutionThread.
   */
  private final Provider<PostExecutionThread> mainThreadProvider;

  private final Provider<WalletService> walletServiceProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public PaymentCards_Factory(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> mainThreadProvider,
      Provider<WalletService> walletServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.walletServiceProvider = walletServiceProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public PaymentCards get() {
    return newInstance(executorProvider.get(), mainThreadProvider.get(), walletServiceProvider.get(), taltelinBannerProvider.get());
  }

  public static PaymentCards_Factory create(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> mainThreadProvider,
      Provider<WalletService> walletServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new PaymentCards_Factory(executorProvider, mainThreadProvider, walletServiceProvider, taltelinBannerProvider);
  }

  /**
   * The parameter order must match the PaymentCards constructor: executor, post-execution thread,
   * wallet service, then banner. get() passes its values in exactly this order.
   */
  public static PaymentCards newInstance(Executor threadExecutor,
      PostExecutionThread postExecutionThread, WalletService walletService,
      TaltelinBanner taltelinBanner) {
    return new PaymentCards(threadExecutor, postExecutionThread, walletService, taltelinBanner);
  }
}
