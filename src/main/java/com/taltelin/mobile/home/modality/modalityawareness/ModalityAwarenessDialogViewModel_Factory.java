/*
 * Creates ModalityAwarenessDialogViewModel objects for Dagger from four providers: an Android
 * Context, LAFSelectors, AddressBookPreferences and an AnalyticsManager. The constructor keeps the
 * providers, get resolves all four, and newInstance passes them to the view model in that fixed
 * order.
 */
package com.taltelin.mobile.home.modality.modalityawareness;

import android.content.Context;

import com.taltelin.mobile.addressbook.util.AddressBookPreferences;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalityAwarenessDialogViewModel_Factory implements Factory<ModalityAwarenessDialogViewModel> {
  /**
   * Held as providers rather than values, so nothing is resolved until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<AddressBookPreferences> addressBookPreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ModalityAwarenessDialogViewModel_Factory(Provider<Context> contextProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<AddressBookPreferences> addressBookPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.addressBookPreferencesProvider = addressBookPreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ModalityAwarenessDialogViewModel get() {
    // Java evaluates the arguments left to right, so the context is resolved first and analytics
    // last. A provider that throws stops the call before any view model is built, and each
    // successful call returns a new instance.
    return newInstance(contextProvider.get(), lafSelectorsProvider.get(),
        addressBookPreferencesProvider.get(), analyticsManagerProvider.get());
  }

  public static ModalityAwarenessDialogViewModel_Factory create(
      Provider<Context> contextProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<AddressBookPreferences> addressBookPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ModalityAwarenessDialogViewModel_Factory(contextProvider, lafSelectorsProvider, addressBookPreferencesProvider, analyticsManagerProvider);
  }

  /**
   * Lets a caller that already has all four values build the view model without any Provider.
   */
  public static ModalityAwarenessDialogViewModel newInstance(Context context,
      LAFSelectors lafSelectors, AddressBookPreferences addressBookPreferences,
      AnalyticsManager analyticsManager) {
    return new ModalityAwarenessDialogViewModel(context, lafSelectors, addressBookPreferences, analyticsManager);
  }
}
