package com.taltelin.mobile.customer.profile.repo;

import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.model.CustomerProfile;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.json.JsonHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the signed-in customer's profile on the device. The profile counts only while a user is
 * signed in: signed out, there is no active profile and no profile id.
 */
@Singleton
public class CustomerProfileRepository {

    private static final String PREFERENCE_ACTIVE_PROFILE = "ACTIVE_CUSTOMER_PROFILE";

    private final TaltelinPreferencesManager preferencesManager;
    private final TaltelinUserManagerComponent userManagerComponent;

    @Inject
    public CustomerProfileRepository(TaltelinPreferencesManager preferencesManager,
            TaltelinUserManagerComponent userManagerComponent) {
        this.preferencesManager = preferencesManager;
        this.userManagerComponent = userManagerComponent;
    }

    /**
     * @return the signed-in customer's profile, or null when no one is signed in or no profile
     * has been saved
     */
    @Nullable
    public synchronized CustomerProfile getActiveProfile() {
        if (!userManagerComponent.isAuthenticated()) {
            return null;
        }
        String json = preferencesManager.getString(PREFERENCE_ACTIVE_PROFILE);
        return json == null || json.isEmpty() ? null : JsonHelper.parse(json, CustomerProfile.class);
    }

    /**
     * The active profile, read from the device on the calling thread (which it may block).
     */
    @Nullable
    public CustomerProfile getActiveProfileBlocking() {
        return getActiveProfile();
    }

    /**
     * @return the active profile's id, or "" when there is no active profile
     */
    public String getProfileId() {
        CustomerProfile profile = getActiveProfile();
        return profile == null ? "" : profile.getProfileId();
    }

    /**
     * Saves the profile the customer profile service answered for the signed-in customer, or
     * forgets the saved one when given null.
     */
    public synchronized void saveActiveProfile(@Nullable CustomerProfile profile) {
        if (profile == null) {
            preferencesManager.remove(PREFERENCE_ACTIVE_PROFILE);
        } else {
            preferencesManager.setString(PREFERENCE_ACTIVE_PROFILE, JsonHelper.encode(profile));
        }
    }
}
