package com.taltelin.mobile.store.utils;

import androidx.annotation.Nullable;

import com.taltelin.mobile.store.model.Address;

/**
 * Formats store addresses for display.
 */
public final class AddressUtils {

    private AddressUtils() {
    }

    /**
     * @return the address's second line, e.g. "Cincinnati, OH 45202"; parts it lacks are left out,
     * and a missing address gives ""
     */
    public static String formatCityStateZip(@Nullable Address address) {
        if (address == null) {
            return "";
        }
        StringBuilder line = new StringBuilder();
        if (isPresent(address.getCity())) {
            line.append(address.getCity().trim());
        }
        String stateZip = join(address.getState(), address.getPostalCode());
        if (!stateZip.isEmpty()) {
            if (line.length() > 0) {
                line.append(", ");
            }
            line.append(stateZip);
        }
        return line.toString();
    }

    private static String join(@Nullable String state, @Nullable String postalCode) {
        StringBuilder part = new StringBuilder();
        if (isPresent(state)) {
            part.append(state.trim());
        }
        if (isPresent(postalCode)) {
            if (part.length() > 0) {
                part.append(' ');
            }
            part.append(postalCode.trim());
        }
        return part.toString();
    }

    private static boolean isPresent(@Nullable String text) {
        return text != null && !text.trim().isEmpty();
    }
}
