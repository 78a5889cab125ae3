/*
 * Builds SbgCheckoutViewModel objects from ten dependencies, each reached through a Provider
 * stored at construction. get queries all ten providers and hands the values to newInstance, which
 * calls the SbgCheckoutViewModel constructor with them in the same order. Three of the
 * dependencies, SbgBagManager, SbgCheckoutManager and SbgPayManager, have factories of their own
 * in this document, so those factories can be passed in as the providers. A single get then runs
 * their construction as well. Nothing is cached here, and each get produces a new view model.
 */
package com.taltelin.mobile.esbg.model;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.checkout.payment.PaymentCards;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.esbg.builders.SbgSessionBuilder;
import com.taltelin.mobile.esbg.interactors.SbgBagManager;
import com.taltelin.mobile.esbg.interactors.SbgPayManager;
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences;
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgCheckoutViewModel_Factory implements Factory<SbgCheckoutViewModel> {
  private final Provider<SbgBagManager> bagManagerProvider;

  private final Provider<PaymentCards> paymentCardsProvider;

  private final Provider<CustomerProfileRepository> customerProfileProvider;

  private final Provider<SbgCheckoutManager> sbgCheckoutManagerProvider;

  /**
   * SbgPayManager takes its own SbgBagManager. Whether the view model and its pay manager share
   * one bag manager depends on the providers passed in. For example, two separate
   * SbgBagManager_Factory instances, one behind bagManagerProvider and one behind the pay
   * manager's factory, would yield two different SbgBagManager objects.
   */
  private final Provider<SbgPayManager> sbgPayManagerProvider;

  private final Provider<InAuthFraudService> inAuthFraudServiceProvider;

  private final Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider;

  private final Provider<SbgSessionBuilder> sbgSessionBuilderProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * The constructor only stores the providers. No dependency is created until get runs.
   */
  public SbgCheckoutViewModel_Factory(
      Provider<SbgBagManager> bagManagerProvider, 
      Provider<PaymentCards> paymentCardsProvider, 
      Provider<CustomerProfileRepository> customerProfileProvider, 
      Provider<SbgCheckoutManager> sbgCheckoutManagerProvider, 
      Provider<SbgPayManager> sbgPayManagerProvider, 
      Provider<InAuthFraudService> inAuthFraudServiceProvider, 
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider, 
      Provider<SbgSessionBuilder> sbgSessionBuilderProvider, 
      Provider<BannerAnalytics> bannerAnalyticsProvider, 
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.bagManagerProvider = bagManagerProvider;
    this.paymentCardsProvider = paymentCardsProvider;
    this.customerProfileProvider = customerProfileProvider;
    this.sbgCheckoutManagerProvider = sbgCheckoutManagerProvider;
    this.sbgPayManagerProvider = sbgPayManagerProvider;
    this.inAuthFraudServiceProvider = inAuthFraudServiceProvider;
    this.sbgCurrentSessionPreferencesProvider = sbgCurrentSessionPreferencesProvider;
    this.sbgSessionBuilderProvider = sbgSessionBuilderProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public SbgCheckoutViewModel get() {
    // The arguments are evaluated left to right, so the bag manager is built first and the
    // configuration last. With factories behind the providers, SbgBagManager construction
    // therefore runs before SbgCheckoutManager and SbgPayManager construction. A throw from any
    // provider stops the remaining ones.
    return newInstance(bagManagerProvider.get(), paymentCardsProvider.get(), customerProfileProvider.get(), sbgCheckoutManagerProvider.get(), sbgPayManagerProvider.get(), inAuthFraudServiceProvider.get(), sbgCurrentSessionPreferencesProvider.get(), sbgSessionBuilderProvider.get(), bannerAnalyticsProvider.get(), configurationComponentProvider.get());
  }

  public static SbgCheckoutViewModel_Factory create(
      Provider<SbgBagManager> bagManagerProvider, 
      Provider<PaymentCards> paymentCardsProvider, 
      Provider<CustomerProfileRepository> customerProfileProvider, 
      Provider<SbgCheckoutManager> sbgCheckoutManagerProvider, 
      Provider<SbgPayManager> sbgPayManagerProvider, 
      Provider<InAuthFraudService> inAuthFraudServiceProvider, 
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider, 
      Provider<SbgSessionBuilder> sbgSessionBuilderProvider, 
      Provider<BannerAnalytics> bannerAnalyticsProvider, 
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new SbgCheckoutViewModel_Factory(bagManagerProvider, paymentCardsProvider, customerProfileProvider, sbgCheckoutManagerProvider, sbgPayManagerProvider, inAuthFraudServiceProvider, sbgCurrentSessionPreferencesProvider, sbgSessionBuilderProvider, bannerAnalyticsProvider, configurationComponentProvider);
  }

  /**
   * A direct construction path that skips the providers. The parameters map one to one, in order,
   * onto the SbgCheckoutViewModel constructor.
   */
  public static SbgCheckoutViewModel newInstance(SbgBagManager bagManager, PaymentCards paymentCards, CustomerProfileRepository customerProfile, SbgCheckoutManager sbgCheckoutManager, SbgPayManager sbgPayManager, InAuthFraudService inAuthFraudService, SbgCurrentSessionPreferences sbgCurrentSessionPreferences, SbgSessionBuilder sbgSessionBuilder, BannerAnalytics bannerAnalytics, ConfigurationComponent configurationComponent) {
    return new SbgCheckoutViewModel(bagManager, paymentCards, customerProfile, sbgCheckoutManager, sbgPayManager, inAuthFraudService, sbgCurrentSessionPreferences, sbgSessionBuilder, bannerAnalytics, configurationComponent);
  }
}
