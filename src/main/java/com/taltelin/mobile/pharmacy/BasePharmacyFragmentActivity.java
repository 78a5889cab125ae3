package com.taltelin.mobile.pharmacy;

import android.content.Intent;

import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.components.StoreLocatorLayout;
import com.taltelin.mobile.components.extensions.ActivityExtensionsKt;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity;
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity;
import com.taltelin.mobile.service.ServiceHandlerManager;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener;
import com.taltelin.mobile.storelocator.details.StoreDetailFragmentActivity;
import com.taltelin.mobile.util.permission.PermissionUtil;

import javax.inject.Inject;

/**
 * Base of the pharmacy's screens: the app's menu frame with the pharmacy's analytics and
 * configuration injected.
 */
public abstract class BasePharmacyFragmentActivity extends AbstractMenuFragmentActivity {

    /** The tag of the pharmacy screens' log lines. */
    protected static final String LOG_TAG = "Pharmacy";

    @Inject
    protected AnalyticsManager analyticsManager;

    @Inject
    protected PharmacyAnalytics pharmacyAnalytics;

    @Inject
    protected ConfigurationComponent configurationComponent;

    /** Whether this screen runs in the in-store mode. */
    protected boolean isInStoreMode;

    /**
     * The layout of the screen; the menu frame with a content container. Also run once at injection.
     */
    @Inject
    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    /**
     * Leaves the current pharmacy flow for the pharmacy's landing screen.
     *
     * @param clearFlow true to close the flow's screens above the menu as well
     */
    public void navigateToPharmacyMenu(boolean clearFlow) {
        Intent intent = buildPharmacyLandingIntent();
        if (clearFlow) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Leaves a screen that needs a signed-in patient: back to the pharmacy's landing screen, which asks for
     * the sign-in, closing the flow's screens above it.
     */
    public void pharmacySignOnNotificationAndFinish() {
        navigateToPharmacyMenu(true);
    }

    private ServiceHandlerManager<?> handlerManager;

    /** @return the manager of this screen's service handlers; answers come back to this screen */
    @SuppressWarnings("unchecked")
    public <T> ServiceHandlerManager<T> getHandlerManager() {
        if (handlerManager == null) {
            handlerManager = new ServiceHandlerManager<>(this);
        }
        return (ServiceHandlerManager<T>) handlerManager;
    }

    /** @return the manager of this screen's service handlers, for a screen of the given class */
    public <T> ServiceHandlerManager<T> getHandlerManager(Class<T> screenClass) {
        return getHandlerManager();
    }

    /**
     * The listener of a pharmacy locator on this screen: a chosen pharmacy opens its details, and a
     * failed current location search asks for the location setting.
     */
    public StoreLocatorLayoutListener getStoreSelectedEventListener() {
        return new StoreLocatorLayoutListener() {
            @Override
            public void storeSelected(TaltelinStore store, AnalyticsObject.SearchTerm term, int storePosition) {
                startActivity(StoreDetailFragmentActivity.buildStoreDetailIntent(BasePharmacyFragmentActivity.this, store));
            }

            @Override
            public void handleCurrentLocationFail(StoreLocatorLayout layout) {
                PermissionUtil.showSnackForLocation(getApplicationContext(), BasePharmacyFragmentActivity.this, layout, R.color.colorAccent);
            }
        };
    }

    /** The pharmacy's signed-in user and the patient in use. */
    public PharmacyUserRepo getPharmacyUserRepo() {
        return PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext());
    }

    /** Shows a progress dialog with the message while a service works. */
    public void showProgressDialog(int messageId) {
        ActivityExtensionsKt.showProgressDialog(this, messageId);
    }

    /** Dismisses the progress dialog, if shown. */
    public void hideProgressDialog() {
        ActivityExtensionsKt.hideProgressDialog(this);
    }

    /** @return whether pharmacies are found with the new pharmacy locator */
    public boolean isNewPharmacyLocatorEnabled() {
        return configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_NEW_LOCATOR);
    }

    /** Opens the pharmacy's landing screen, under whatever this screen opens next. */
    public void startHomeActivity() {
        startActivity(buildPharmacyLandingIntent());
    }

    /** @return the pharmacy's menu while the new pharmacy menu is on, else the pharmacy home */
    private Intent buildPharmacyLandingIntent() {
        return configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_NEW_MENU)
                ? PharmacyMenuActivity.buildPharmacyMenuActivity(this)
                : PharmacyHomeActivity.buildPharmacyHomeActivity(this);
    }

    /** Opens the details of a pharmacy. */
    public void displayStoreDetails(TaltelinStore store) {
        startActivity(StoreDetailFragmentActivity.buildStoreDetailIntent(this, store));
    }
}
