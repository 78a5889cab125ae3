/*
 * Builds MyPurchasesAnalytics objects from five providers: CartHelper, Telemeter, two analytics
 * wrappers and LAFSelectors. The factory only holds providers. Each get resolves all five and
 * passes them to newInstance, whose parameter order matches the MyPurchasesAnalytics constructor.
 * create and the public constructor are two equivalent ways to build the factory.
 */
package com.taltelin.mobile.mypurchases.common.utility;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper;
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyPurchasesAnalytics_Factory implements Factory<MyPurchasesAnalytics> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<Telemeter> telemeterProvider;

  // The drawer analytics wrapper is third in every argument list, so reordering fields or
  // parameters must keep get, create and newInstance in step.
  private final Provider<EngageModalityDrawerAnalyticsWrapper> modalityDrawerAnalyticsWrapperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider;

  public MyPurchasesAnalytics_Factory(Provider<CartHelper> cartHelperProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> modalityDrawerAnalyticsWrapperProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.telemeterProvider = telemeterProvider;
    this.modalityDrawerAnalyticsWrapperProvider = modalityDrawerAnalyticsWrapperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.displayAlertAnalyticsWrapperProvider = displayAlertAnalyticsWrapperProvider;
  }

  @Override
  public MyPurchasesAnalytics get() {
    // Each call resolves every provider, so the cart helper, telemeter and wrappers are fetched
    // again for each new analytics object; whether they are shared depends on each provider's
    // binding.
    return newInstance(cartHelperProvider.get(), telemeterProvider.get(), modalityDrawerAnalyticsWrapperProvider.get(), lafSelectorsProvider.get(), displayAlertAnalyticsWrapperProvider.get());
  }

  public static MyPurchasesAnalytics_Factory create(Provider<CartHelper> cartHelperProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> modalityDrawerAnalyticsWrapperProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider) {
    return new MyPurchasesAnalytics_Factory(cartHelperProvider, telemeterProvider, modalityDrawerAnalyticsWrapperProvider, lafSelectorsProvider, displayAlertAnalyticsWrapperProvider);
  }

  // The five parameters all have distinct types, so a swapped argument fails to compile, but the
  // order must still follow the constructor's.
  public static MyPurchasesAnalytics newInstance(CartHelper cartHelper, Telemeter telemeter,
      EngageModalityDrawerAnalyticsWrapper modalityDrawerAnalyticsWrapper,
      LAFSelectors lafSelectors,
      DisplayAlertAnalyticsWrapper displayAlertAnalyticsWrapper) {
    return new MyPurchasesAnalytics(cartHelper, telemeter, modalityDrawerAnalyticsWrapper, lafSelectors, displayAlertAnalyticsWrapper);
  }
}
