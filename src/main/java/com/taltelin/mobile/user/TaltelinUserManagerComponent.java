package com.taltelin.mobile.user;

import androidx.annotation.Nullable;

import com.taltelin.mobile.core.application.ApplicationComponent;

/**
 * Knows the signed-in user, if any.
 */
public interface TaltelinUserManagerComponent extends ApplicationComponent {

    /**
     * @return the signed-in user, or null when no one is signed in
     */
    @Nullable
    TaltelinUser getUser();

    /**
     * @return whether a user is signed in
     */
    boolean isAuthenticated();
}
