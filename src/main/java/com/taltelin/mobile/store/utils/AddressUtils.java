package com.taltelin.mobile.store.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.store.model.Address;

import org.apache.commons.lang3.StringUtils;

/**
 * Formats store addresses for display.
 */
public final class AddressUtils {

    private AddressUtils() {
    }

    /**
     * @return the address's second line, e.g. "Phoenix, AZ 85004"; missing parts are left out with
     * their separators, and a null address gives an empty string
     */
    @NonNull
    public static String formatCityStateZip(@Nullable Address address) {
        if (address == null) {
            return "";
        }
        String stateZip = StringUtils.join(nonBlank(address.getState(), address.getPostalCode()), " ");
        return StringUtils.join(nonBlank(address.getCity(), stateZip), ", ");
    }

    private static java.util.List<String> nonBlank(String... parts) {
        java.util.List<String> kept = new java.util.ArrayList<>();
        for (String part : parts) {
            if (StringUtils.isNotBlank(part)) {
                kept.add(part.trim());
            }
        }
        return kept;
    }
}
