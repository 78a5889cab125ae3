package com.taltelin.mobile.modality.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.log.CrashlyticsLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ModalityOptionsSelectorFragment_MembersInjector implements MembersInjector<ModalityOptionsSelectorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  /**
   * No injection happens here. The providers are only stored, and each is read later by
   * injectMembers.
   */
  public ModalityOptionsSelectorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
  }

  public static MembersInjector<ModalityOptionsSelectorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    return new ModalityOptionsSelectorFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, crashlyticsLoggerProvider);
  }

  /**
   * The order is fixed: the androidInjector field first, then viewModelFactory, then
   * crashlyticsLogger. If a provider throws, fields already set stay set and the rest are left as
   * they were.
   */
  @Override
  public void injectMembers(ModalityOptionsSelectorFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.modality.view.ModalityOptionsSelectorFragment.viewModelFactory")
  public static void injectViewModelFactory(ModalityOptionsSelectorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns directly, so the field must remain visible to this package. Passing null stores null.
   */
  @InjectedFieldSignature("com.taltelin.mobile.modality.view.ModalityOptionsSelectorFragment.crashlyticsLogger")
  public static void injectCrashlyticsLogger(ModalityOptionsSelectorFragment instance,
      CrashlyticsLogger crashlyticsLogger) {
    instance.crashlyticsLogger = crashlyticsLogger;
  }
}
