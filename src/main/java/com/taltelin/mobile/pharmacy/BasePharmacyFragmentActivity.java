package com.taltelin.mobile.pharmacy;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;

import javax.inject.Inject;

/**
 * Base of the pharmacy's screens: the app's menu frame with the pharmacy's analytics and
 * configuration injected.
 */
public abstract class BasePharmacyFragmentActivity extends AbstractMenuFragmentActivity {

    @Inject
    protected AnalyticsManager analyticsManager;

    @Inject
    protected PharmacyAnalytics pharmacyAnalytics;

    @Inject
    protected ConfigurationComponent configurationComponent;

    /**
     * The layout of the screen; the menu frame with a content container. Also run once at injection.
     */
    @Inject
    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }
}
