/*
 * Builds the app's singleton root graph from the listed modules. The list's order has no effect,
 * but the same key bound in two modules fails the build. AndroidInjectionModule declares the
 * class-keyed injector maps. Every module with an @IntoMap @ClassKey factory adds one entry. A
 * framework class is injected by looking up its own class, so a class with no entry cannot be
 * injected that way. Subcomponents declared by installed modules become children of this component
 * and see all its bindings. They need a scope other than @Singleton or none. @Singleton types are
 * created once per AppComponent instance.
 */
package com.taltelin.mobile.dagger;

import android.app.Application;

import com.taltelin.mobile.MyApplication;
import com.taltelin.mobile.bestCustomerConnect.di.BestCustomerConnectFeatureModule_ContributesBestCustomerConnectActivity;
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentServiceModule;
import com.taltelin.mobile.bootstrap.BootstrapModule;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.cuckoo.settings.CuckooSettingsModule;
import com.taltelin.mobile.home.dagger.HomeScreenModule_ContributeHomeActivity;
import com.taltelin.mobile.http.NetworkModule;
import com.taltelin.mobile.krogerabacus.AbacusModule;
import com.taltelin.mobile.modality.di.ModalityBindingsModule;
import com.taltelin.mobile.modality.di.ModalityModule;
import com.taltelin.mobile.modality.di.ModalityOptionsModule_ContributeModalityOptionsSelectorActivityInjector;
import com.taltelin.mobile.modality.di.ModalityOptionsModule_ContributeModalityOptionsSelectorFragmentInjector;
import com.taltelin.mobile.navigation.NavigationItemsModule;
import com.taltelin.mobile.navigation.NavigationMenuItemsModule;
import com.taltelin.mobile.orderAhead.di.OrderAheadBindingsModule;
import com.taltelin.mobile.productcatalog.dagger.EnrichedProductCatalogModule;
import com.taltelin.mobile.promotion.service.is.PromotionsModule;
import com.taltelin.mobile.settings.SettingsFeatureModule_ContributeBrandSelectionFragment;
import com.taltelin.mobile.settings.SettingsFeatureModule_ContributeSettingsFragment;
import com.taltelin.mobile.shoppinglist.di.ShoppingListRepositoryModule;
import com.taltelin.mobile.settings.SettingsFeatureModule_ContributeSettingsFragmentActivity;
import com.taltelin.mobile.settings.SettingsFeatureModule_ContributeSupportLogFragment;
import com.taltelin.mobile.settings.SettingsFeatureModule_ContributeSupportLogFragmentActivity;
import com.taltelin.mobile.settings.SettingsFeatureModule_ContributesAboutFragment;
import com.taltelin.mobile.settings.SettingsFeatureModule_ContributesAboutFragmentActivity;
import com.taltelin.mobile.settings.SettingsFeatureModule_ContributesBrandSelectionActivity;
import com.taltelin.mobile.store.StoreManagerModule;
import com.taltelin.mobile.user.config.ForgotPasswordFeatureModule;
import com.taltelin.mobile.storefinder.di.StoreFinderActivityModule_ContributeStoreFinderActivity;
import com.taltelin.mobile.storefinder.di.StoreFinderActivityModule_ContributesBottomSheetFragment;
import com.taltelin.mobile.storefinder.di.StoreFinderFragmentModule_ContributeStoreFilterDialogFragmentInjector;
import com.taltelin.mobile.storefinder.di.StoreFinderFragmentModule_ContributesStoreDetailsFragment;
import com.taltelin.mobile.storefinder.di.StoreFinderFragmentModule_ContributesStoreListFragment;
import com.taltelin.mobile.storelocator.config.StoreLocatorModule;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

/**
 * The app's component: the app-wide bindings, and an injector for each activity, fragment and
 * view that dagger-android injects.
 */
@Singleton
@Component(
    modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        ApplicationModule.class,
        CoreModule.class,
        NetworkModule.class,
        AbacusModule.class,
        CuckooSettingsModule.class,
        ModalityModule.class,
        ModalityBindingsModule.class,
        ModalityOptionsModule_ContributeModalityOptionsSelectorActivityInjector.class,
        ModalityOptionsModule_ContributeModalityOptionsSelectorFragmentInjector.class,
        StoreManagerModule.class,
        StoreLocatorModule.class,
        PromotionsModule.class,
        NavigationMenuItemsModule.class,
        NavigationItemsModule.class,
        HomeScreenModule_ContributeHomeActivity.class,
        BootstrapModule.class,
        BootstrapFeaturesIntentServiceModule.class,
        ForgotPasswordFeatureModule.class,
        StoreFinderActivityModule_ContributeStoreFinderActivity.class,
        StoreFinderActivityModule_ContributesBottomSheetFragment.class,
        StoreFinderFragmentModule_ContributesStoreListFragment.class,
        StoreFinderFragmentModule_ContributesStoreDetailsFragment.class,
        StoreFinderFragmentModule_ContributeStoreFilterDialogFragmentInjector.class,
        SettingsFeatureModule_ContributeSettingsFragmentActivity.class,
        SettingsFeatureModule_ContributeSettingsFragment.class,
        SettingsFeatureModule_ContributeSupportLogFragmentActivity.class,
        SettingsFeatureModule_ContributeSupportLogFragment.class,
        SettingsFeatureModule_ContributesAboutFragmentActivity.class,
        SettingsFeatureModule_ContributesAboutFragment.class,
        EnrichedProductCatalogModule.class,
        com.taltelin.mobile.analytics.AnalyticsModule.class,
        AnalyticsBindingsModule.class,
        SettingsFeatureModule_ContributesBrandSelectionActivity.class,
        SettingsFeatureModule_ContributeBrandSelectionFragment.class,
        ShoppingListRepositoryModule.class,
        DispatchersModule.class,
        com.taltelin.mobile.preferredstore.PreferredStoreApiModule.class,
        com.taltelin.mobile.customerprofile.service.CustomerProfileModule.class,
        com.taltelin.mobile.checkin.di.CheckInAndroidModule_ContributeCheckInActivityInjector.class,
        com.taltelin.mobile.checkin.di.CheckInAndroidModule_ContributeCheckInLandingFragmentInjector.class,
        com.taltelin.mobile.checkin.di.CheckInAndroidModule_ContributeOnMyWayActivityInjector.class,
        com.taltelin.mobile.checkin.di.CheckInAndroidModule_ContributeOnMyWayFragmentInjector.class,
        com.taltelin.mobile.mypurchases.common.di.MyPurchasesFeatureModule_ContributeMyPurchasesActivityInjector.class,
        com.taltelin.mobile.mypurchases.addallresult.di.AddAllResultFeatureModule_ContributeAddAllResultActivity.class,
        com.taltelin.mobile.recentitems.di.RecentItemsFeatureModule_ContributeRecentItemsFragmentInjector.class,
        com.taltelin.mobile.recentitems.di.RecentItemsCarouselModule_ContributeRecentItemsCarouselFragmentInjector.class,
        com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivityInjectorModule.class,
        OrderAheadBindingsModule.class,
        com.taltelin.mobile.orderAhead.di.OrderAheadFeatureModule_ContributeOrderAheadActivity.class,
        com.taltelin.mobile.orderAhead.di.OrderAheadFeatureModule_ContributeProductDetailActivity.class,
        com.taltelin.mobile.orderAhead.di.OrderAheadFeatureModule_ContributeCheckoutActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddRxModule_ContributeSelectPatientActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddRxModule_ContributeSelectPatientFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddRxModule_ContributePrescriptionInformationActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddRxModule_ContributePrescriptionInformationFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddRxModule_ContributePickUpInformationActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddRxModule_ContributePickUpInformationFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddRxModule_ContributePickUpLocationSearchFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddRxModule_ContributePickUpLocationSelectFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddRxModule_ContributePickUpLocationDetailsFragment.class,
        com.taltelin.mobile.pharmacy.dagger.AddPrescriptionIntentServiceModule.class,
        com.taltelin.mobile.pharmacy.dagger.PatientRecentPharmaciesIntentServiceModule.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyMenuActivityModule.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddRxModule_ContributeReviewRequestActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddRxModule_ContributeReviewRequestFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddRxModule_ContributeOrderConfirmationActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddRxModule_ContributeOrderConfirmationFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyHistoryInjectorModule.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule_ContributePrescriptionHistoryIntentService.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule_ContributePrescriptionDetailIntentService.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyNotificationFeatureModule.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule_ContributePatientNotificationsIntentService.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule_ContributeAutoRefillsIntentService.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule_ContributePatientProfileIntentService.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyProfileInjectorModule.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAutoRefillsModule_ContributePatientProfileFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAddressInjectorModule.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyLocatorInjectorModule.class,
        com.taltelin.mobile.pharmacy.dagger.PrescriptionHistoryDetailsInjectorModule.class,
        com.taltelin.mobile.storelocator.config.StoreLocatorFeatureModule_ContributePharmacyLocatorFragmentActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PromiseTimeIntentServiceModule.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule_ContributeEasyFillIntentService.class,
        com.taltelin.mobile.pharmacy.dagger.PickUpStoreIntentServiceModule.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule_ContributePharmacyWebLoginFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule_ContributePharmacyWebLoginQuestionFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule_ContributePharmacyNewLockedFragment.class,
        BestCustomerConnectFeatureModule_ContributesBestCustomerConnectActivity.class,
        com.taltelin.mobile.user.ui.UnauthenticatedFragmentActivityInjectorModule.class,
        com.taltelin.mobile.moreinfo.di.FaqFeatureModule_ContributeFaqFragmentActivity.class,
        com.taltelin.mobile.moreinfo.di.FaqDetailFragmentActivityInjectorModule.class,
        com.taltelin.mobile.moreinfo.di.FaqFeatureModule_ContributeFaqListFragment.class,
        com.taltelin.mobile.moreinfo.di.FaqFeatureModule_ContributeFaqFragment.class,
        com.taltelin.mobile.moreinfo.di.FaqFeatureModule_ContributeFaqDetailsFragment.class,
        com.taltelin.mobile.customerfeedback.di.CustomerServiceFeatureModule_ContributeCustomerServiceActivity.class,
        com.taltelin.mobile.customerfeedback.di.CustomerServiceFeatureModule_ContributeCustomerServiceStoreLocatorFragment.class,
        com.taltelin.mobile.customerfeedback.di.CustomerServiceFeatureModule_ContributeQualtricsFeedbackActivity.class,
        com.taltelin.mobile.customerfeedback.di.FeedbackCardFeatureModule_ContributeFeedbackCardFragment.class,
        com.taltelin.mobile.customerfeedback.di.QualtricsFeedbackFeatureModule_ContributeQualtricsFeedbackFragment.class,
        com.taltelin.mobile.home.clicklist.ReservationCheckBindingsModule.class,
        com.taltelin.mobile.home.pushenrollment.di.PushEnrollmentFeatureModule_ContributePushEnrollmentFragment.class,
        com.taltelin.mobile.instorereservation.di.InStoreReservationFeatureModule_ContributeInStoreReservationDetailActivity.class,
        com.taltelin.mobile.thirdpartyintegration.walgreens.WalgreensFeatureModule_ContributeWalgreensOnboardingActivity.class,
        com.taltelin.mobile.thirdpartyintegration.walgreens.WalgreensFeatureModule_ContributeWalgreensWelcomeFragment.class,
        com.taltelin.mobile.favorites.di.FavoritesActivityModule_ContributeFavoritesActivity.class,
        com.taltelin.mobile.modality.di.ModalitySheetsInjectorModule.class,
        com.taltelin.mobile.checkout.di.NewCheckoutActivityInjectorModule.class,
        com.taltelin.mobile.checkout.di.CheckoutFragmentsModule_ContributeTimeSlotsFragment.class,
        com.taltelin.mobile.checkout.di.CheckoutFragmentsModule_ContributeFeesAndLocationFragment.class,
        com.taltelin.mobile.checkout.di.CheckoutFragmentsModule_ContributePickupFeeFragment.class,
        com.taltelin.mobile.checkout.di.CheckoutSchedulingModule.class,
        commons.dagger.ProductValidationApiModule.class,
        com.taltelin.mobile.esbg.dagger.AccessibilityManagerModule.class,
        com.taltelin.mobile.esbg.dagger.EsbgEntranceViewModelModule.class,
        com.taltelin.mobile.instore.dagger.InStoreFeatureModule_ContributeInStoreOnBoardingActivityInjector.class,
        com.taltelin.mobile.instore.dagger.InStoreFeatureModule_ContributeTaltelinMediaPlayerFragmentInjector.class,
        com.taltelin.mobile.storelocator.config.StoreLocatorFeatureModule_ContributeStoreLocatorFragmentActivity.class,
        com.taltelin.mobile.storelocator.config.StoreLocatorFeatureModule_ContributeStoreDetailFragmentActivity.class,
        com.taltelin.mobile.storelocator.config.StoreLocatorFeatureModule_ContributeShowStoreDetailsFragment.class,
        com.taltelin.mobile.service.ServiceThreadsModule.class,
        com.taltelin.mobile.home.search.dagger.SearchScreensModule.class,
        com.taltelin.mobile.newcart.injection.CartBindingsModule.class,
        com.taltelin.mobile.shoppinglist.di.ShoppingListModule.class,
        com.taltelin.mobile.newcart.injection.CartFeatureModule_ContributeCartActivity.class,
        com.taltelin.mobile.util.PostOrderNavHelperModule.class,
        com.taltelin.mobile.addressbook.di.AddressBookActivityInjectorModule.class,
        com.taltelin.mobile.myaccount.di.MyAccountModule.class,
        com.taltelin.mobile.myaccount.di.MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountGoogleSignInFragment.class,
        com.taltelin.mobile.home.search.dagger.HomeSearchComponentActivityModule_ContributeCategorySearchActivity.class,
        com.taltelin.mobile.yellowtag.YellowTagItemsActivityInjectorModule.class,
        com.taltelin.mobile.instorereservation.di.InStoreReservationFragmentModule.class,
        com.taltelin.mobile.onboarding.dagger.OnboardingScreensModule_ContributeHomePageModalActivity.class,
        com.taltelin.mobile.onboarding.dagger.OnboardingFeatureModule_ContributeSavingsCenterDialogFragment.class,
        com.taltelin.mobile.rewards.config.RewardsScreensModule.class,
        com.taltelin.mobile.coupon.dagger.CouponScreensModule.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeEnhancedSbgHomeActivity.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgBagBottomSheetFragment.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgProductBottomSheetFragment.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgPluEntryFragment.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgCheckoutActivity.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgCheckoutFragment.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgBagCheckoutFragment.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgPaymentConfirmFragment.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgPaymentPathBottomSheetFragment.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgTermsAndConditionsFragment.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgScanScaleActivity.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgProduceWeighingBottomSheetFragment.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoActivity.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoOnBoardingDialogFragment.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoConfirmationActivity.class,
        com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoConfirmationFragment.class,
        com.taltelin.mobile.wallet.di.CardManagementInjectorModule.class,
        com.taltelin.mobile.instore.dagger.InStoreFeatureModule_ContributeInStoreSbgBetaNoticeFragment.class,
        com.taltelin.mobile.instore.dagger.InStoreFeatureModule_ContributeSbgWelcomeFragment.class,
        com.taltelin.mobile.checkout.di.CheckoutStepsModule.class,
        com.taltelin.mobile.checkout.di.CheckoutFragmentsModule_ContributeCartReviewFragment.class,
        com.taltelin.mobile.checkout.di.CheckoutFragmentsModule_ContributeNewItemResolutionFragment.class,
        com.taltelin.mobile.checkout.di.CheckoutFragmentsModule_ContributeTippingFragment.class,
        com.taltelin.mobile.home.dagger.HomeSearchCategoriesModule.class,
        com.taltelin.mobile.vendorinbox.VendorInboxActivityInjectorModule.class,
        com.taltelin.mobile.modifyorder.ModifyOrderActivityInjectorModule.class,
        com.taltelin.mobile.mypurchases.activeorders.carousel.di.ActiveOrdersCarouselFeatureModule_ContributeActiveOrdersCarouselFragment.class,
        com.taltelin.mobile.instorereservation.di.InStoreReservationApiModule.class,
        com.taltelin.mobile.returns.ReturnsActivityInjectorModule.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAutoRefillsModule_ContributeAutoRefillsActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAutoRefillsModule_ContributeAutoRefillsFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAutoRefillsModule_ContributeAutoRefillsTermsAndConditionsFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAutoRefillsModule_ContributePatientAutoRefillEnrollActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyAutoRefillsModule_ContributePatientAutoRefillEnrollFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyEasyFillModule_ContributeEasyFillEntryFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyEasyFillModule_ContributeEasyFillFragmentActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyEasyFillModule_ContributeEasyFillSubmitFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyEasyFillModule_ContributeEasyFillSubmitFragmentActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyEasyFillModule_ContributePharmacyConfirmationFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyEasyFillModule_ContributePharmacyConfirmationFragmentActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule_ContributePharmacyHomeActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule_ContributePharmacyMenuPhoneFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule_ContributePharmacyMenuTabletFragment.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule_ContributePharmacyWebLoginActivity.class,
        com.taltelin.mobile.pharmacy.dagger.PharmacyHomeTargetsInjectorModule.class,
        com.taltelin.mobile.navigation.BottomNavigationItemsModule.class,
    }
)
public interface AppComponent extends ApplicationGraph {

    /** The shopping list's product suggestions as the shopper types. */
    com.taltelin.mobile.home.search.service.SuggestSearchHelper suggestSearchHelper();

    // Dagger implements this factory, and the generated DaggerAppComponent exposes it through a
    // static factory() method. The factory is the only way to create the component, so both
    // instances below have to be supplied up front.
    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Application application,
                @BindsInstance TaltelinContext taltelinContext);
    }
}
