/*
 * Fills the injectable fields of SearchResultFragment from eleven providers that are stored at
 * construction. injectMembers asks each provider for one value and passes it to a static setter.
 * The first value goes to BaseFragment's injector, the next nine to AbstractSearchResultFragment's
 * injector, and the last to this class's own injectViewModelFactory, so superclass fields are
 * filled before the fragment's own field. Instances come from either the public constructor or
 * create, which take the same providers in the same order.
 */
package com.taltelin.mobile.home.search.products;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper;
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager;
import com.taltelin.mobile.home.search.util.EspotAnalyticsWrapper;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds only the providers, so one injector can fill any number of fragments. Each injection asks
 * every provider again, and whether that returns a new object or a shared one depends on how the
 * provider was bound.
 */
public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that BaseFragment's injector stores on the fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider;

  private final Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider;

  private final Provider<EngageModalityDrawerAnalyticsWrapper> engageModalityDrawerAnalyticsWrapperProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Supplies the ViewModelProvider.Factory for the fragment's own viewModelFactory field, the only
   * field this class assigns itself.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers and never calls get(), so no dependency is resolved until
   * injectMembers runs.
   */
  public SearchResultFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> engageModalityDrawerAnalyticsWrapperProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.productManagerProvider = productManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.espotAnalyticsWrapperProvider = espotAnalyticsWrapperProvider;
    this.displayAlertAnalyticsWrapperProvider = displayAlertAnalyticsWrapperProvider;
    this.engageModalityDrawerAnalyticsWrapperProvider = engageModalityDrawerAnalyticsWrapperProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.productCouponAnalyticActionManagerProvider = productCouponAnalyticActionManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Passes its arguments straight to the constructor, so the order of the eleven providers must
   * match the constructor's parameter list.
   */
  public static MembersInjector<SearchResultFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> engageModalityDrawerAnalyticsWrapperProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchResultFragment_MembersInjector(androidInjectorProvider, productManagerProvider, configurationComponentProvider, espotAnalyticsWrapperProvider, displayAlertAnalyticsWrapperProvider, engageModalityDrawerAnalyticsWrapperProvider, taltelinContextProvider, userManagerComponentProvider, productCouponAnalyticActionManagerProvider, lafSelectorsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // Fields are set from the top of the class hierarchy down: BaseFragment first, then
    // AbstractSearchResultFragment, then SearchResultFragment. If a provider throws, injection
    // stops and every later field stays unset.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectProductManager(instance, productManagerProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectEspotAnalyticsWrapper(instance, espotAnalyticsWrapperProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectDisplayAlertAnalyticsWrapper(instance, displayAlertAnalyticsWrapperProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectEngageModalityDrawerAnalyticsWrapper(instance, engageModalityDrawerAnalyticsWrapperProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectTaltelinContext(instance, taltelinContextProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectUserManagerComponent(instance, userManagerComponentProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectProductCouponAnalyticActionManager(instance, productCouponAnalyticActionManagerProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectLafSelectors(instance, lafSelectorsProvider.get());
    // Runs last, so viewModelFactory is the final field assigned and is set only after every
    // superclass field has been filled.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes, tying the method to
   * SearchResultFragment.viewModelFactory.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.products.SearchResultFragment.viewModelFactory")
  public static void injectViewModelFactory(SearchResultFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigning the field directly means viewModelFactory cannot be private in
    // SearchResultFragment. A null argument is stored as is, since nothing here checks it.
    instance.viewModelFactory = viewModelFactory;
  }
}
