package com.taltelin.mobile;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.core.application.ApplicationComponent;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Configures and sets logged in status
 */
public class CrashlyticsConfigComponent implements ApplicationComponent {

    private static final String CRASH_LAST_VIEWED_STORE = "LAST VIEWED STORE";

    private static final String CRASH_PREFERRED_STORE = "PREFERRED STORE";
    private static final String CRASH_AUTHENTICATED = "AUTHENTICATED";
    private static final String CRASH_LAST_ACTIVITY = "LAST ACTIVITY";
    private static final String CRASH_LAST_FRAGMENT = "LAST FRAGMENT";

    /**
     * Starts true and nothing shown here sets it false; every reporting method below is a no-op
     * while it is false.
     */
    private boolean mIsUsingCrashlytics = true;

    private TaltelinContext mTaltelinContext;

    /**
     * Leaves mTaltelinContext null until onCreate runs, so addCrashReportingVariables would throw
     * before then.
     */
    public CrashlyticsConfigComponent() {}
    /**
     * @param kontext alert the Crashlytics component of the global context
     */
    @Inject
    public CrashlyticsConfigComponent(TaltelinContext kontext) {
        // Delegates to onCreate so the injected path and the component-lifecycle path store the
        // context the same way.
        onCreate(kontext);
    }

    private void setUsingCrashlytics(boolean isUsingCrashlytics) {
        mIsUsingCrashlytics = isUsingCrashlytics;
    }

    public boolean isUsingCrashlytics() {
        return mIsUsingCrashlytics;
    }

    /**
     * Clears preferred store
     */
    public void clearPreferredStoreForCrashlytics() {
        if (mIsUsingCrashlytics) {
            // Overwrites the key with an empty string instead of removing it, so reports still
            // carry the key with no value.
            FirebaseCrashlytics.getInstance().setCustomKey(CRASH_PREFERRED_STORE, "");
        }
    }

    /**
     * Sets Preferred store
     *
     * @param divisionCode
     * @param preferredStoreID
     */
    public void setPreferredStoreForCrashlytics(String divisionCode, String preferredStoreID) {
        if (mIsUsingCrashlytics) {
            // Stored as "division/store", for example division "014" and store "00123" give
            // "014/00123". A null argument appears as the text "null".
            FirebaseCrashlytics.getInstance().setCustomKey(CRASH_PREFERRED_STORE, String.format("%s/%s", divisionCode, preferredStoreID));
        }
    }

    /**
     * Sets logged in status
     *
     * @param loggedInStatus
     */
    public void setLoggedInStatusForCrashlytics(boolean loggedInStatus) {
        if (mIsUsingCrashlytics) {
            FirebaseCrashlytics.getInstance().setCustomKey(CRASH_AUTHENTICATED, loggedInStatus);
        }
    }

    /**
     *
     * @param activity name of last viewed activity
     */
    public void setLastViewedActivity(String activity) {
        if (mIsUsingCrashlytics) {
            FirebaseCrashlytics.getInstance().setCustomKey(CRASH_LAST_ACTIVITY, activity);
        }
    }

    /**
     *
     * @param fragment name of last viewed fragment
     */
    public void setLastViewedFragment(String fragment) {
        if (mIsUsingCrashlytics) {
            FirebaseCrashlytics.getInstance().setCustomKey(CRASH_LAST_FRAGMENT, fragment);
        }
    }

    /**
     *
     * @param logText text to log to crashlytics
     */
    public void setLog(String logText) {
        if (mIsUsingCrashlytics) {
            FirebaseCrashlytics.getInstance().log(logText);
        }
    }

    /**
     *
     * @param exception exception to log to crashlytics
     */
    public void logException(Exception exception) {
        if (mIsUsingCrashlytics) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * adds variables to be collected during a crash
     *
     * @param divisionCode
     * @param storeNumber
     */
    void addCrashReportingVariables(String divisionCode, String storeNumber) {
        if (mIsUsingCrashlytics) {
            // Authentication status is always refreshed, but the store key is only set when both
            // parts are non-null. Otherwise the earlier store value stays in place.
            setLoggedInStatusForCrashlytics(mTaltelinContext.getComponent(TaltelinUserManagerComponent.class).isAuthenticated());
            if (divisionCode != null && storeNumber != null) {
                setPreferredStoreForCrashlytics(divisionCode, storeNumber);
            }
        }
    }

    @Override
    public void onCreate(TaltelinContext kontext) {
        mTaltelinContext = kontext;
    }

    @Override
    public void onLoad(TaltelinContext kontext) {

    }

    @Override
    public List<? extends Class<? extends TaltelinComponent>> getComponentDependencies() {
        // Has no component dependencies, so it can load in any order relative to other components.
        return Collections.emptyList();
    }
}
