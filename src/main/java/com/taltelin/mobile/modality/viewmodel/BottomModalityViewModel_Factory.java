package com.taltelin.mobile.modality.viewmodel;

import android.content.Context;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.ClickListManager;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomModalityViewModel_Factory implements Factory<BottomModalityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TimeSlotHelper> timeSlotHelperProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ClickListManager> clickListManagerProvider;

  /**
   * This is the same TaltelinPreferencesManager type that ModalityPrefsParser_Factory takes a
   * provider of; only the field name differs.
   */
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Keeps the nine providers unread. None is invoked until get() runs, so building this factory
   * creates no dependency.
   */
  public BottomModalityViewModel_Factory(Provider<Context> contextProvider,
      Provider<TimeSlotHelper> timeSlotHelperProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ClickListManager> clickListManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.contextProvider = contextProvider;
    this.timeSlotHelperProvider = timeSlotHelperProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.clickListManagerProvider = clickListManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  /**
   * Providers are read left to right in argument order, context first and lafSelectors last. If
   * one throws, the view model constructor is never reached.
   */
  @Override
  public BottomModalityViewModel get() {
    return newInstance(contextProvider.get(), timeSlotHelperProvider.get(), userModalityManagerProvider.get(), cartHelperProvider.get(), clickListManagerProvider.get(), preferencesManagerProvider.get(), analyticsManagerProvider.get(), configurationClientProvider.get(), lafSelectorsProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order.
   */
  public static BottomModalityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TimeSlotHelper> timeSlotHelperProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ClickListManager> clickListManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new BottomModalityViewModel_Factory(contextProvider, timeSlotHelperProvider, userModalityManagerProvider, cartHelperProvider, clickListManagerProvider, preferencesManagerProvider, analyticsManagerProvider, configurationClientProvider, lafSelectorsProvider);
  }

  /**
   * Forwards the nine arguments unchanged to the view model's constructor. Adding or removing a
   * constructor parameter means changing this signature, get(), create, the constructor and the
   * provider fields together.
   */
  public static BottomModalityViewModel newInstance(Context context, TimeSlotHelper timeSlotHelper,
      UserModalityManager userModalityManager, CartHelper cartHelper,
      ClickListManager clickListManager, TaltelinPreferencesManager preferencesManager,
      AnalyticsManager analyticsManager, ConfigurationClient configurationClient,
      LAFSelectors lafSelectors) {
    return new BottomModalityViewModel(context, timeSlotHelper, userModalityManager, cartHelper, clickListManager, preferencesManager, analyticsManager, configurationClient, lafSelectors);
  }
}
