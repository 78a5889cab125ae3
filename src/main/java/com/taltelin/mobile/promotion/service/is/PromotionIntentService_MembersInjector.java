/*
 * Fills the three injected fields of the promotion intent service from providers. The constructor
 * and create only store the providers; each injectMembers call asks every provider for a value, in
 * the order notifier, web-service adapter, selectors, and writes it straight into the service's
 * field. The static inject methods assign one field each and can be called on their own, which
 * works because the fields are non-private and in this package.
 */
package com.taltelin.mobile.promotion.service.is;

import com.taltelin.mobile.heroPromotion.service.ws.HeroPromotionWebServiceAdapter;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PromotionIntentService_MembersInjector
        implements MembersInjector<PromotionIntentService> {
  private final Provider<PromotionsDataNotifier> promotionsDataNotifierProvider;

  private final Provider<HeroPromotionWebServiceAdapter> promotionsWebServiceAdapterProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public PromotionIntentService_MembersInjector(
      Provider<PromotionsDataNotifier> promotionsDataNotifierProvider,
      Provider<HeroPromotionWebServiceAdapter> promotionsWebServiceAdapterProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.promotionsDataNotifierProvider = promotionsDataNotifierProvider;
    this.promotionsWebServiceAdapterProvider = promotionsWebServiceAdapterProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  public static MembersInjector<PromotionIntentService> create(
      Provider<PromotionsDataNotifier> promotionsDataNotifierProvider,
      Provider<HeroPromotionWebServiceAdapter> promotionsWebServiceAdapterProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new PromotionIntentService_MembersInjector(
        promotionsDataNotifierProvider, promotionsWebServiceAdapterProvider, lafSelectorsProvider);
  }

  @Override
  public void injectMembers(PromotionIntentService instance) {
    // Whether each get returns a new object or a shared one is decided by that binding's scope,
    // not by this class.
    injectPromotionsDataNotifier(instance, promotionsDataNotifierProvider.get());
    injectPromotionsWebServiceAdapter(instance, promotionsWebServiceAdapterProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.promotion.service.is.PromotionIntentService.promotionsDataNotifier")
  public static void injectPromotionsDataNotifier(
      PromotionIntentService instance, PromotionsDataNotifier promotionsDataNotifier) {
    instance.promotionsDataNotifier = promotionsDataNotifier;
  }

  @InjectedFieldSignature("com.taltelin.mobile.promotion.service.is.PromotionIntentService.promotionsWebServiceAdapter")
  public static void injectPromotionsWebServiceAdapter(
      PromotionIntentService instance, HeroPromotionWebServiceAdapter promotionsWebServiceAdapter) {
    instance.promotionsWebServiceAdapter = promotionsWebServiceAdapter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.promotion.service.is.PromotionIntentService.lafSelectors")
  public static void injectLafSelectors(PromotionIntentService instance, LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }
}
