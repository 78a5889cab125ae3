package com.taltelin.mobile.modality.viewmodel;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.checkout.ClickListManager;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalityOptionsSelectorViewModel_Factory implements Factory<ModalityOptionsSelectorViewModel> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ClickListManager> clickListManagerProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  /**
   * Stores the five providers only. Nothing is created until get() runs.
   */
  public ModalityOptionsSelectorViewModel_Factory(Provider<TaltelinContext> taltelinContextProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ClickListManager> clickListManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.clickListManagerProvider = clickListManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Arguments are read left to right, taltelinContext first. A provider that throws stops the call
   * before the constructor runs.
   */
  @Override
  public ModalityOptionsSelectorViewModel get() {
    return newInstance(taltelinContextProvider.get(), userModalityManagerProvider.get(), analyticsManagerProvider.get(), clickListManagerProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Returns this concrete factory type rather than an interface, unlike the create methods of the
   * fragment injectors.
   */
  public static ModalityOptionsSelectorViewModel_Factory create(
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ClickListManager> clickListManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new ModalityOptionsSelectorViewModel_Factory(taltelinContextProvider, userModalityManagerProvider, analyticsManagerProvider, clickListManagerProvider, preferencesManagerProvider);
  }

  /**
   * This method is static, so callers holding all five objects can build the view model directly.
   * The arguments go to the constructor unchanged and in the same order.
   */
  public static ModalityOptionsSelectorViewModel newInstance(TaltelinContext taltelinContext,
      UserModalityManager userModalityManager, AnalyticsManager analyticsManager,
      ClickListManager clickListManager, TaltelinPreferencesManager preferencesManager) {
    return new ModalityOptionsSelectorViewModel(taltelinContext, userModalityManager, analyticsManager, clickListManager, preferencesManager);
  }
}
