package com.taltelin.mobile.checkout.utils;

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinContext;

import org.jetbrains.annotations.NotNull;

public class NuroDeliveryUtils {

    /**
     * Check for the given store DeliveryType has NURO delivery.
     * Reads the NURO delivery feature toggle value and returns true if it contains the given DeliveryType.
     *
     * @param context context
     * @param storeDeliveryType given store deliveryType
     * @return true if store finds in the flag, otherwise false
     */
    public static boolean checkForShowNuroDeliveryStore(@NotNull TaltelinContext context, String storeDeliveryType) {
        boolean supportNuroDeliveryStore = false;
        String nuroDeliveryType;

        // A null context returns false despite the @NotNull annotation.
        if (context != null) {
            nuroDeliveryType = ConfigurationClient.getBootstrapFeatureToggleValue(context,
                    BootstrapFeatureWrapper.BootstrapFeature
                            .NURO_DELIVERY);
            if (nuroDeliveryType != null) {
                // This is a substring match on the raw toggle value, not a list lookup. A null
                // storeDeliveryType would throw, and an empty one always matches.
                supportNuroDeliveryStore = nuroDeliveryType.contains(storeDeliveryType);
            }
        }
        return supportNuroDeliveryStore;
    }
}
