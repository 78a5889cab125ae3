/*
 * Supplies a TimeSlotHelper by reading a ConfigurationComponent, a ModalityManager, LAFSelectors
 * and a Context from their providers and passing them to
 * UserModalityModule.Companion.provideTimeSlotUtil. The static create method wraps the four
 * providers. The static provideTimeSlotUtil accepts ready instances. A null from the module method
 * makes Preconditions.checkNotNullFromProvides throw.
 */
package com.taltelin.mobile.modality.di;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.ModalityManager;
import com.taltelin.mobile.modality.viewmodel.TimeSlotHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModalityModule_Companion_ProvideTimeSlotUtilFactory implements Factory<TimeSlotHelper> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ModalityManager> modalityManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * The Context is resolved lazily at get time like the other dependencies, so the helper receives
   * whichever Context binding the enclosing component supplies.
   */
  private final Provider<Context> contextProvider;

  public UserModalityModule_Companion_ProvideTimeSlotUtilFactory(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ModalityManager> modalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Context> contextProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
    this.modalityManagerProvider = modalityManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeSlotHelper get() {
    // No instance is cached, so each call builds a new helper. Arguments must stay in the order of
    // provideTimeSlotUtil's parameters: configuration, manager, selectors, context.
    return provideTimeSlotUtil(configurationComponentProvider.get(), modalityManagerProvider.get(), lafSelectorsProvider.get(), contextProvider.get());
  }

  public static UserModalityModule_Companion_ProvideTimeSlotUtilFactory create(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ModalityManager> modalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Context> contextProvider) {
    return new UserModalityModule_Companion_ProvideTimeSlotUtilFactory(configurationComponentProvider, modalityManagerProvider, lafSelectorsProvider, contextProvider);
  }

  public static TimeSlotHelper provideTimeSlotUtil(
      ConfigurationComponent configurationComponent, ModalityManager modalityManager,
      LAFSelectors lafSelectors, Context context) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so consumers never
    // see a null TimeSlotHelper from this binding.
    return Preconditions.checkNotNullFromProvides(UserModalityModule.Companion.provideTimeSlotUtil(configurationComponent, modalityManager, lafSelectors, context));
  }
}
