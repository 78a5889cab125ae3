/*
 * Fills the injectable fields of an AddAllResultActivity through Dagger's MembersInjector
 * contract. Five providers are given to the constructor or create. injectMembers asks each for a
 * value and writes them in a fixed order: first the base-class Android injector through
 * BaseActivity_MembersInjector, then config, navHelper, viewModelFactory and lafSelectors. Each
 * static inject method writes one field, so code holding a value can set that field alone.
 */
package com.taltelin.mobile.mypurchases.addallresult;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.postorder.util.PostOrderNavHelper;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddAllResultActivity_MembersInjector implements MembersInjector<AddAllResultActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationComponent> configProvider;

  private final Provider<PostOrderNavHelper> navHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public AddAllResultActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configProvider = configProvider;
    this.navHelperProvider = navHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  /**
   * The parameters follow the constructor's order. All five types differ, so a misordered call
   * fails to compile rather than silently swapping values.
   */
  public static MembersInjector<AddAllResultActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new AddAllResultActivity_MembersInjector(androidInjectorProvider, configProvider, navHelperProvider, viewModelFactoryProvider, lafSelectorsProvider);
  }

  /**
   * The inherited field is written before the activity's own fields. A provider that throws stops
   * the writes after it and leaves those fields unset. Each call reads every provider again, so
   * repeated injection can replace earlier values.
   */
  @Override
  public void injectMembers(AddAllResultActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectConfig(instance, configProvider.get());
    injectNavHelper(instance, navHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  /**
   * The annotation records the fully qualified field written below. The plain assignment needs
   * config to be non-private and visible in this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity.config")
  public static void injectConfig(AddAllResultActivity instance, ConfigurationComponent config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity.navHelper")
  public static void injectNavHelper(AddAllResultActivity instance, PostOrderNavHelper navHelper) {
    instance.navHelper = navHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity.viewModelFactory")
  public static void injectViewModelFactory(AddAllResultActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * AddAllResultViewModel_Factory consumes the same LAFSelectors type. Whether the activity and
   * the view model share one instance depends on the binding's scope.
   */
  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity.lafSelectors")
  public static void injectLafSelectors(AddAllResultActivity instance, LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }
}
