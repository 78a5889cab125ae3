/*
 * Fills the injectable fields of a MyPurchasesDetailsFragment that already exists, rather than
 * constructing one. injectMembers resolves each of seven providers once and writes the values into
 * the fragment in a fixed order. The android injector comes first and is set through
 * BaseFragment_MembersInjector, followed by toggles, the configuration component, telemeter, nav
 * helper, view model factory and LAF selectors. Each static inject method writes a single field
 * directly and can also be called on its own with a value the caller already holds.
 */
package com.taltelin.mobile.mypurchases.details.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.postorder.util.PostOrderNavHelper;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyPurchasesDetailsFragment_MembersInjector implements MembersInjector<MyPurchasesDetailsFragment> {
  /**
   * The providers are kept unresolved and their values are fetched afresh on every injectMembers
   * call, so injecting two fragments asks each provider twice.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<PostOrderNavHelper> navHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public MyPurchasesDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Toggles> togglesProvider, Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<Telemeter> telemeterProvider, Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.togglesProvider = togglesProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.telemeterProvider = telemeterProvider;
    this.navHelperProvider = navHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  /**
   * Returns a new injector over the given providers, typed as MembersInjector so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<MyPurchasesDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Toggles> togglesProvider, Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<Telemeter> telemeterProvider, Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new MyPurchasesDetailsFragment_MembersInjector(androidInjectorProvider, togglesProvider, configurationComponentProvider, telemeterProvider, navHelperProvider, viewModelFactoryProvider, lafSelectorsProvider);
  }

  @Override
  public void injectMembers(MyPurchasesDetailsFragment instance) {
    // The android injector is written through BaseFragment_MembersInjector's static helper,
    // because this class has no inject method of its own for that field.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectToggles(instance, togglesProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectTelemeter(instance, telemeterProvider.get());
    injectNavHelper(instance, navHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // If a provider throws partway through, the fields written before it keep their new values and
    // the later fields are left as they were.
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  /**
   * The annotation names the fully qualified field this method assigns. The assignment reaches the
   * fragment's field directly, so that field must stay visible from this package and cannot be
   * private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment.toggles")
  public static void injectToggles(MyPurchasesDetailsFragment instance, Toggles toggles) {
    // Overwrites any value already in the field and accepts null without a check.
    instance.toggles = toggles;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment.configurationComponent")
  public static void injectConfigurationComponent(MyPurchasesDetailsFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment.telemeter")
  public static void injectTelemeter(MyPurchasesDetailsFragment instance, Telemeter telemeter) {
    instance.telemeter = telemeter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment.navHelper")
  public static void injectNavHelper(MyPurchasesDetailsFragment instance,
      PostOrderNavHelper navHelper) {
    instance.navHelper = navHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(MyPurchasesDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The factory is stored exactly as given, and this injector never creates a view model itself.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment.lafSelectors")
  public static void injectLafSelectors(MyPurchasesDetailsFragment instance,
      LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }
}
