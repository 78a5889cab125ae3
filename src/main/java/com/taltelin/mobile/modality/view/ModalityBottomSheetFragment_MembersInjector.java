package com.taltelin.mobile.modality.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.checkout.ClickListManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ModalityBottomSheetFragment_MembersInjector implements MembersInjector<ModalityBottomSheetFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ClickListManager> clickListManagerProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  /**
   * Providers are stored as given, with no null checks. A null one fails with a
   * NullPointerException only when injectMembers reads it.
   */
  public ModalityBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ClickListManager> clickListManagerProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.clickListManagerProvider = clickListManagerProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface type instead of
   * this concrete class.
   */
  public static MembersInjector<ModalityBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ClickListManager> clickListManagerProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    return new ModalityBottomSheetFragment_MembersInjector(viewModelFactoryProvider, configurationComponentProvider, clickListManagerProvider, bootstrapNotifierProvider, userModalityManagerProvider);
  }

  /**
   * Sets the fields in a fixed order, viewModelFactory first and userModalityManager last. Each
   * provider is asked for its value just before its field is written, so a provider that throws
   * leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(ModalityBottomSheetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectClickListManager(instance, clickListManagerProvider.get());
    injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    injectUserModalityManager(instance, userModalityManagerProvider.get());
  }

  /**
   * The annotation names the fragment field this method writes. The assignment is direct, so the
   * field must stay visible to this package and cannot be made private without breaking the build.
   */
  @InjectedFieldSignature("com.taltelin.mobile.modality.view.ModalityBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(ModalityBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modality.view.ModalityBottomSheetFragment.configurationComponent")
  public static void injectConfigurationComponent(ModalityBottomSheetFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modality.view.ModalityBottomSheetFragment.clickListManager")
  public static void injectClickListManager(ModalityBottomSheetFragment instance,
      ClickListManager clickListManager) {
    instance.clickListManager = clickListManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modality.view.ModalityBottomSheetFragment.bootstrapNotifier")
  public static void injectBootstrapNotifier(ModalityBottomSheetFragment instance,
      BootstrapNotifier bootstrapNotifier) {
    instance.bootstrapNotifier = bootstrapNotifier;
  }

  /**
   * Writes whatever value is passed, null included, with no check, the same as the other four
   * static inject methods.
   */
  @InjectedFieldSignature("com.taltelin.mobile.modality.view.ModalityBottomSheetFragment.userModalityManager")
  public static void injectUserModalityManager(ModalityBottomSheetFragment instance,
      UserModalityManager userModalityManager) {
    instance.userModalityManager = userModalityManager;
  }
}
