/*
 * Fills the fields of an EspotSearchResultFragment, which inherits the fields of
 * AbstractSearchResultFragment and adds a view model factory. The constructor stores eleven
 * providers. injectMembers draws one value from each and sets the Android injector through the
 * base fragment injector, then the nine inherited fields through the static setters of
 * AbstractSearchResultFragment_MembersInjector, and finally its own field. It does not call the
 * parent injector's injectMembers, so each inherited field must be listed here, and a field added
 * to the parent without a matching line would stay unset.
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

public final class EspotSearchResultFragment_MembersInjector implements MembersInjector<EspotSearchResultFragment> {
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
   * The only provider specific to this fragment; the other ten mirror the abstract fragment's
   * injector.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the providers without resolving them; resolution happens in injectMembers, once per
   * provider per call.
   */
  public EspotSearchResultFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> engageModalityDrawerAnalyticsWrapperProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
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
   * Static equivalent of the constructor, returning the injector through the MembersInjector
   * interface; the parameters follow the same order.
   */
  public static MembersInjector<EspotSearchResultFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> engageModalityDrawerAnalyticsWrapperProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EspotSearchResultFragment_MembersInjector(androidInjectorProvider, productManagerProvider, configurationComponentProvider, espotAnalyticsWrapperProvider, displayAlertAnalyticsWrapperProvider, engageModalityDrawerAnalyticsWrapperProvider, taltelinContextProvider, userManagerComponentProvider, productCouponAnalyticActionManagerProvider, lafSelectorsProvider, viewModelFactoryProvider);
  }

  /**
   * Every call queries all eleven providers and overwrites all eleven fields on the given
   * fragment.
   */
  @Override
  public void injectMembers(EspotSearchResultFragment instance) {
    // Uses the base fragment injector's setter because the Android injector field is declared
    // further up the hierarchy.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Inherited fields go through the parent injector's public static setters, which accept this
    // fragment because it is an AbstractSearchResultFragment; the sequence matches the parent's
    // own injectMembers.
    AbstractSearchResultFragment_MembersInjector.injectProductManager(instance, productManagerProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectEspotAnalyticsWrapper(instance, espotAnalyticsWrapperProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectDisplayAlertAnalyticsWrapper(instance, displayAlertAnalyticsWrapperProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectEngageModalityDrawerAnalyticsWrapper(instance, engageModalityDrawerAnalyticsWrapperProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectTaltelinContext(instance, taltelinContextProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectUserManagerComponent(instance, userManagerComponentProvider.get());
    AbstractSearchResultFragment_MembersInjector.injectProductCouponAnalyticActionManager(instance, productCouponAnalyticActionManagerProvider.get());
    // Last inherited field. After this line the fragment holds the same dependencies the parent
    // injector would have given it.
    AbstractSearchResultFragment_MembersInjector.injectLafSelectors(instance, lafSelectorsProvider.get());
    // The view model factory is the only field declared on EspotSearchResultFragment itself, and
    // it is set after every inherited field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the view model factory field directly, so EspotSearchResultFragment.viewModelFactory
   * must be visible to this package. No null check is made, so a null from the provider stays
   * null.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.products.EspotSearchResultFragment.viewModelFactory")
  public static void injectViewModelFactory(EspotSearchResultFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
