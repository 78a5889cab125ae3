/*
 * Fills the four injected fields of BootstrapFeaturesIntentService from Dagger providers. The
 * constructor or create stores one Provider per field, and injectMembers later takes a value from
 * each and hands it to a static setter that writes the field directly. This works because the
 * fields are package-private and this class shares their package. The service depends on this
 * running before it handles intents, since onHandleIntent reads the repository, the notifier and
 * the user manager component, and those fields stay null until they are set.
 */
package com.taltelin.mobile.bootstrap;

import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.BootstrapNotifier;
import com.taltelin.mobile.util.fraudcheck.ThreatMetrixFraudService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BootstrapFeaturesIntentService_MembersInjector
    implements MembersInjector<BootstrapFeaturesIntentService> {
  /**
   * Providers are kept rather than values so that each injectMembers call resolves its
   * dependencies afresh; whether that yields a new object or a shared one depends on how each
   * binding is scoped.
   */
  private final Provider<BootstrapServiceRepository> bootstrapRepositoryProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<ThreatMetrixFraudService> threatMetrixFraudServiceProvider;

  /**
   * Stores the providers as given, without resolving or checking them; the parameter order matches
   * create and the field order.
   */
  public BootstrapFeaturesIntentService_MembersInjector(
      Provider<BootstrapServiceRepository> bootstrapRepositoryProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ThreatMetrixFraudService> threatMetrixFraudServiceProvider) {
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.threatMetrixFraudServiceProvider = threatMetrixFraudServiceProvider;
  }

  public static MembersInjector<BootstrapFeaturesIntentService> create(
      Provider<BootstrapServiceRepository> bootstrapRepositoryProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ThreatMetrixFraudService> threatMetrixFraudServiceProvider) {
    return new BootstrapFeaturesIntentService_MembersInjector(
        bootstrapRepositoryProvider,
        bootstrapNotifierProvider,
        userManagerComponentProvider,
        threatMetrixFraudServiceProvider);
  }

  /**
   * Each provider's get runs once per injection, in the order repository, notifier, user manager,
   * fraud service; if one throws, the fields after it are left unset.
   */
  @Override
  public void injectMembers(BootstrapFeaturesIntentService instance) {
    injectBootstrapRepository(instance, bootstrapRepositoryProvider.get());
    injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    injectUserManagerComponent(instance, userManagerComponentProvider.get());
    injectThreatMetrixFraudService(instance, threatMetrixFraudServiceProvider.get());
  }

  /**
   * Static so a caller can set this one field with a value it already holds, without a provider;
   * the annotation names the exact field written.
   */
  @InjectedFieldSignature("com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService.bootstrapRepository")
  public static void injectBootstrapRepository(
      BootstrapFeaturesIntentService instance, BootstrapServiceRepository bootstrapRepository) {
    instance.bootstrapRepository = bootstrapRepository;
  }

  @InjectedFieldSignature("com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService.bootstrapNotifier")
  public static void injectBootstrapNotifier(
      BootstrapFeaturesIntentService instance, BootstrapNotifier bootstrapNotifier) {
    instance.bootstrapNotifier = bootstrapNotifier;
  }

  @InjectedFieldSignature("com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService.userManagerComponent")
  public static void injectUserManagerComponent(
      BootstrapFeaturesIntentService instance,
      TaltelinUserManagerComponent userManagerComponent) {
    instance.userManagerComponent = userManagerComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService.threatMetrixFraudService")
  public static void injectThreatMetrixFraudService(
      BootstrapFeaturesIntentService instance,
      ThreatMetrixFraudService threatMetrixFraudService) {
    instance.threatMetrixFraudService = threatMetrixFraudService;
  }
}
