/*
 * Fills the injectable fields of an already constructed PreferredSubSearchFragment. injectMembers
 * pulls one value from each of six providers and writes them in order. First the android injector
 * goes in through the base fragment's injector. Then come this fragment's own view model factory,
 * configuration, toggles, analytics and LAFSelectors fields. Each static inject method is a plain
 * field assignment, so the target fields must be reachable from this package, and no value is
 * checked for null.
 */
package com.taltelin.mobile.modifyorder.view.preferredsubs;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PreferredSubSearchFragment_MembersInjector implements MembersInjector<PreferredSubSearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<ConfigurationComponent> configComponentProvider;

  private final Provider<Toggles> togglesProvider;

  /**
   * Supplies the ModifyOrderScenarios object that ends up in the fragment's analytics field.
   */
  private final Provider<ModifyOrderScenarios> analyticsProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public PreferredSubSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ConfigurationComponent> configComponentProvider, Provider<Toggles> togglesProvider,
      Provider<ModifyOrderScenarios> analyticsProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.configComponentProvider = configComponentProvider;
    this.togglesProvider = togglesProvider;
    this.analyticsProvider = analyticsProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  /**
   * Gives the same result as calling the constructor with the same six providers, but returns it
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<PreferredSubSearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ConfigurationComponent> configComponentProvider, Provider<Toggles> togglesProvider,
      Provider<ModifyOrderScenarios> analyticsProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new PreferredSubSearchFragment_MembersInjector(androidInjectorProvider, vmFactoryProvider, configComponentProvider, togglesProvider, analyticsProvider, lafSelectorsProvider);
  }

  @Override
  public void injectMembers(PreferredSubSearchFragment instance) {
    // The inherited field is set through the base fragment's injector before the subclass fields
    // are written. Each provider is asked exactly once per injectMembers call.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectConfigComponent(instance, configComponentProvider.get());
    injectToggles(instance, togglesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The assignment needs vmFactory to be
   * non-private, since this class sits in the fragment's package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragment.vmFactory")
  public static void injectVmFactory(PreferredSubSearchFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragment.configComponent")
  public static void injectConfigComponent(PreferredSubSearchFragment instance,
      ConfigurationComponent configComponent) {
    instance.configComponent = configComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragment.toggles")
  public static void injectToggles(PreferredSubSearchFragment instance, Toggles toggles) {
    instance.toggles = toggles;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragment.analytics")
  public static void injectAnalytics(PreferredSubSearchFragment instance,
      ModifyOrderScenarios analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragment.lafSelectors")
  public static void injectLafSelectors(PreferredSubSearchFragment instance,
      LAFSelectors lafSelectors) {
    // This is the last assignment of injectMembers. Calling injectMembers again overwrites all six
    // fields with fresh provider values.
    instance.lafSelectors = lafSelectors;
  }
}
