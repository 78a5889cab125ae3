package com.taltelin.mobile.customer.profile.util;

import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.customer.profile.model.CustomerProfile;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

/**
 * The signed-in customer's profile, as saved on the device, for code that holds only the
 * {@link TaltelinContext}.
 */
public final class CustomerProfileUtil {

    private CustomerProfileUtil() {
    }

    /**
     * @return the active customer's profile, or null when no one is signed in or none is saved
     */
    @Nullable
    public static CustomerProfile getCustomerProfile(TaltelinContext taltelinContext) {
        return new CustomerProfileRepository(taltelinContext.getPreferencesManager(),
                taltelinContext.getComponent(TaltelinUserManagerComponent.class)).getActiveProfile();
    }

    /**
     * @return whether the signed-in customer's profile has a shopper's card
     */
    public static boolean isAuthenticatedWithShopperCard(TaltelinContext taltelinContext) {
        CustomerProfile profile = getCustomerProfile(taltelinContext);
        return profile != null && profile.getAuthenticatedWithShopperCard();
    }
}
