/*
 * Builds ModalityManager from seven collaborators: click-list manager, fulfillment API, banner,
 * preferences manager, ModalityProvider, cart helper and customer profile repository. The factory
 * holds one Provider per constructor parameter. get resolves all seven and passes them to
 * newInstance, which calls the ModalityManager constructor with the parameters in that same order.
 * ModalityProvider here is the same type that ModalityProvider_Factory builds. No instance is
 * kept, so each get call yields a new ModalityManager.
 */
package com.taltelin.mobile.modality.data;

import com.taltelin.mobile.banner.ConfigurableBanner;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.ClickListManager;
import com.taltelin.mobile.checkout.service.api.MobileFulfillmentApi;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.modality.ModalityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalityManager_Factory implements Factory<ModalityManager> {
  private final Provider<ClickListManager> clickListManagerProvider;

  private final Provider<MobileFulfillmentApi> mobileFulfillmentApiProvider;

  private final Provider<ConfigurableBanner> bannerProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  /**
   * Despite its name, this field is a Provider<ModalityProvider>; get calls get on it to obtain
   * the ModalityProvider instance passed to the manager.
   */
  private final Provider<ModalityProvider> modalityProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public ModalityManager_Factory(Provider<ClickListManager> clickListManagerProvider,
      Provider<MobileFulfillmentApi> mobileFulfillmentApiProvider,
      Provider<ConfigurableBanner> bannerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ModalityProvider> modalityProvider, Provider<CartHelper> cartHelperProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.clickListManagerProvider = clickListManagerProvider;
    this.mobileFulfillmentApiProvider = mobileFulfillmentApiProvider;
    this.bannerProvider = bannerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.modalityProvider = modalityProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public ModalityManager get() {
    // Each of the seven Providers is queried once per call, from left to right. If any of them
    // throws, the remaining ones are not queried and no ModalityManager is built.
    return newInstance(clickListManagerProvider.get(), mobileFulfillmentApiProvider.get(), bannerProvider.get(), preferencesManagerProvider.get(), modalityProvider.get(), cartHelperProvider.get(), customerProfileRepositoryProvider.get());
  }

  public static ModalityManager_Factory create(
      Provider<ClickListManager> clickListManagerProvider,
      Provider<MobileFulfillmentApi> mobileFulfillmentApiProvider,
      Provider<ConfigurableBanner> bannerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ModalityProvider> modalityProvider, Provider<CartHelper> cartHelperProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new ModalityManager_Factory(clickListManagerProvider, mobileFulfillmentApiProvider, bannerProvider, preferencesManagerProvider, modalityProvider, cartHelperProvider, customerProfileRepositoryProvider);
  }

  /**
   * newInstance lets code that already holds all seven instances build a ModalityManager without
   * Providers. Its parameter order must stay aligned with the calls in get and create.
   */
  public static ModalityManager newInstance(ClickListManager clickListManager,
      MobileFulfillmentApi mobileFulfillmentApi, ConfigurableBanner banner,
      TaltelinPreferencesManager preferencesManager, ModalityProvider modalityProvider,
      CartHelper cartHelper, CustomerProfileRepository customerProfileRepository) {
    return new ModalityManager(clickListManager, mobileFulfillmentApi, banner, preferencesManager, modalityProvider, cartHelper, customerProfileRepository);
  }
}
