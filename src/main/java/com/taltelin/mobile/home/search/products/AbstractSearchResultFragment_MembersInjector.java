/*
 * Fills the injectable fields of an AbstractSearchResultFragment after the fragment has been
 * created. The constructor stores ten providers. injectMembers then draws one value from each
 * provider and writes it into the fragment, starting with the Android injector through the base
 * fragment injector and continuing with this class's own static setters. Those setters are public
 * so that injectors for subclasses, such as the espot result fragment's, can reuse them for the
 * inherited fields instead of calling this injectMembers.
 */
package com.taltelin.mobile.home.search.products;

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

public final class AbstractSearchResultFragment_MembersInjector implements MembersInjector<AbstractSearchResultFragment> {
  /**
   * Supplies the dispatching injector that the base fragment setter stores;
   * BaseFragment_MembersInjector handles it, not a setter of this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The remaining providers map one-to-one onto the fields set by the static inject methods below,
   * and none is queried before injectMembers runs.
   */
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
   * Only stores the providers and resolves nothing; each provider is queried only when
   * injectMembers runs.
   */
  public AbstractSearchResultFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> engageModalityDrawerAnalyticsWrapperProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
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
  }

  /**
   * Static entry point equivalent to the constructor, returning the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<AbstractSearchResultFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> engageModalityDrawerAnalyticsWrapperProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new AbstractSearchResultFragment_MembersInjector(androidInjectorProvider, productManagerProvider, configurationComponentProvider, espotAnalyticsWrapperProvider, displayAlertAnalyticsWrapperProvider, engageModalityDrawerAnalyticsWrapperProvider, taltelinContextProvider, userManagerComponentProvider, productCouponAnalyticActionManagerProvider, lafSelectorsProvider);
  }

  /**
   * Each call queries every provider once and overwrites all ten fields, so injecting the same
   * fragment twice replaces the earlier values with whatever the providers yield then.
   */
  @Override
  public void injectMembers(AbstractSearchResultFragment instance) {
    // The inherited field is set through the base fragment injector's static setter, since this
    // class has no setter for it.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProductManager(instance, productManagerProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectEspotAnalyticsWrapper(instance, espotAnalyticsWrapperProvider.get());
    injectDisplayAlertAnalyticsWrapper(instance, displayAlertAnalyticsWrapperProvider.get());
    injectEngageModalityDrawerAnalyticsWrapper(instance, engageModalityDrawerAnalyticsWrapperProvider.get());
    injectTaltelinContext(instance, taltelinContextProvider.get());
    injectUserManagerComponent(instance, userManagerComponentProvider.get());
    injectProductCouponAnalyticActionManager(instance, productCouponAnalyticActionManagerProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  /**
   * Assigns the field directly, so AbstractSearchResultFragment.productManager must be visible to
   * this package; the annotation records the exact field this setter targets. Subclass injectors
   * call it with their own fragment instance.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.products.AbstractSearchResultFragment.productManager")
  public static void injectProductManager(AbstractSearchResultFragment instance,
      ProductManager productManager) {
    instance.productManager = productManager;
  }

  /**
   * Stores the configuration component. Like every setter here it makes no null check, so a
   * provider that yields null leaves the field null.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.products.AbstractSearchResultFragment.configurationComponent")
  public static void injectConfigurationComponent(AbstractSearchResultFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  /**
   * Also called by EspotSearchResultFragment_MembersInjector for the inherited field, so renaming
   * or removing it breaks that injector too.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.products.AbstractSearchResultFragment.espotAnalyticsWrapper")
  public static void injectEspotAnalyticsWrapper(AbstractSearchResultFragment instance,
      EspotAnalyticsWrapper espotAnalyticsWrapper) {
    instance.espotAnalyticsWrapper = espotAnalyticsWrapper;
  }

  /**
   * Writes the display alert analytics wrapper straight into the fragment field, with no other
   * work.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.products.AbstractSearchResultFragment.displayAlertAnalyticsWrapper")
  public static void injectDisplayAlertAnalyticsWrapper(AbstractSearchResultFragment instance,
      DisplayAlertAnalyticsWrapper displayAlertAnalyticsWrapper) {
    instance.displayAlertAnalyticsWrapper = displayAlertAnalyticsWrapper;
  }

  /**
   * Accepts any AbstractSearchResultFragment, including subclasses, because the field lives on the
   * abstract class.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.products.AbstractSearchResultFragment.engageModalityDrawerAnalyticsWrapper")
  public static void injectEngageModalityDrawerAnalyticsWrapper(
      AbstractSearchResultFragment instance,
      EngageModalityDrawerAnalyticsWrapper engageModalityDrawerAnalyticsWrapper) {
    instance.engageModalityDrawerAnalyticsWrapper = engageModalityDrawerAnalyticsWrapper;
  }

  /**
   * Sets the context field that the fragment reads after injection; the value passes through
   * unchanged.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.products.AbstractSearchResultFragment.taltelinContext")
  public static void injectTaltelinContext(AbstractSearchResultFragment instance,
      TaltelinContext taltelinContext) {
    instance.taltelinContext = taltelinContext;
  }

  /**
   * Writes the user manager component field. The value comes from the caller, not from a stored
   * provider, so the setter can be used without building an injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.products.AbstractSearchResultFragment.userManagerComponent")
  public static void injectUserManagerComponent(AbstractSearchResultFragment instance,
      TaltelinUserManagerComponent userManagerComponent) {
    instance.userManagerComponent = userManagerComponent;
  }

  /**
   * Stores the coupon analytic action manager on the fragment exactly as given.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.products.AbstractSearchResultFragment.productCouponAnalyticActionManager")
  public static void injectProductCouponAnalyticActionManager(
      AbstractSearchResultFragment instance,
      ProductCouponAnalyticActionManager productCouponAnalyticActionManager) {
    instance.productCouponAnalyticActionManager = productCouponAnalyticActionManager;
  }

  /**
   * Last field set by injectMembers here; subclass injectors call this and then set their own
   * fields afterwards.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.products.AbstractSearchResultFragment.lafSelectors")
  public static void injectLafSelectors(AbstractSearchResultFragment instance,
      LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }
}
