/*
 * Builds ActiveOrdersCarouselViewModel instances for Dagger. The constructor or create stores five
 * providers. Each get call asks every provider for a value and hands the five values, in the same
 * order, to newInstance, which calls the view model's constructor. Code that already holds the
 * dependencies can call newInstance directly and skip the providers.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetDataMapper;
import com.taltelin.mobile.mypurchases.activeorders.network.ActiveOrdersProvider;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveOrdersCarouselViewModel_Factory implements Factory<ActiveOrdersCarouselViewModel> {
  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<ActiveOrdersProvider> activeOrdersProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  private final Provider<WidgetDataMapper> widgetDataMapperProvider;

  public ActiveOrdersCarouselViewModel_Factory(
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ActiveOrdersProvider> activeOrdersProvider, Provider<Toggles> togglesProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<WidgetDataMapper> widgetDataMapperProvider) {
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.activeOrdersProvider = activeOrdersProvider;
    this.togglesProvider = togglesProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
    this.widgetDataMapperProvider = widgetDataMapperProvider;
  }

  /**
   * Each call produces a new view model, because newInstance always invokes the constructor,
   * though the dependencies may still be shared if their bindings are scoped. The providers are
   * read in argument order, so one that throws keeps the ones after it from being asked.
   */
  @Override
  public ActiveOrdersCarouselViewModel get() {
    return newInstance(userManagerComponentProvider.get(), activeOrdersProvider.get(), togglesProvider.get(), bannerAnalyticsProvider.get(), widgetDataMapperProvider.get());
  }

  public static ActiveOrdersCarouselViewModel_Factory create(
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ActiveOrdersProvider> activeOrdersProvider, Provider<Toggles> togglesProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<WidgetDataMapper> widgetDataMapperProvider) {
    return new ActiveOrdersCarouselViewModel_Factory(userManagerComponentProvider, activeOrdersProvider, togglesProvider, bannerAnalyticsProvider, widgetDataMapperProvider);
  }

  /**
   * The parameter order mirrors the view model constructor. Adding a dependency there means
   * changing this signature, get and create together.
   */
  public static ActiveOrdersCarouselViewModel newInstance(
      TaltelinUserManagerComponent userManagerComponent, ActiveOrdersProvider activeOrdersProvider,
      Toggles toggles, BannerAnalytics bannerAnalytics, WidgetDataMapper widgetDataMapper) {
    return new ActiveOrdersCarouselViewModel(userManagerComponent, activeOrdersProvider, toggles, bannerAnalytics, widgetDataMapper);
  }
}
