package com.taltelin.mobile.modality.viewmodel;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.ModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeSlotHelper_Factory implements Factory<TimeSlotHelper> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ModalityManager> modalityManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Context> contextProvider;

  public TimeSlotHelper_Factory(Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ModalityManager> modalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Context> contextProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
    this.modalityManagerProvider = modalityManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Provider reads run in argument order, configuration component first and Context last. Each
   * call yields a distinct helper.
   */
  @Override
  public TimeSlotHelper get() {
    return newInstance(configurationComponentProvider.get(), modalityManagerProvider.get(), lafSelectorsProvider.get(), contextProvider.get());
  }

  public static TimeSlotHelper_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ModalityManager> modalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Context> contextProvider) {
    return new TimeSlotHelper_Factory(configurationComponentProvider, modalityManagerProvider, lafSelectorsProvider, contextProvider);
  }

  /**
   * Forwards the four arguments unchanged to the TimeSlotHelper constructor, with no null checks
   * here.
   */
  public static TimeSlotHelper newInstance(ConfigurationComponent configurationComponent,
      ModalityManager modalityManager, LAFSelectors lafSelectors, Context context) {
    return new TimeSlotHelper(configurationComponent, modalityManager, lafSelectors, context);
  }
}
