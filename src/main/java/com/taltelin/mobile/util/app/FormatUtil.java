package com.taltelin.mobile.util.app;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.addressdomain.AddressContract;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddressDetails;
import com.taltelin.mobile.store.model.Address;

/**
 * Text read out by accessibility services.
 */
public final class FormatUtil {

    private FormatUtil() {
    }

    /**
     * A store's address as a screen reader should say it: its parts joined by commas, the postal
     * code read digit by digit.
     */
    @NonNull
    public static String formatStoreAddressForAccessibility(@Nullable Address address) {
        if (address == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[] {address.getStreetAddress(), address.getAddressLine2(), address.getCity(),
                address.getState()}) {
            if (part != null && !part.trim().isEmpty()) {
                text.append(text.length() == 0 ? "" : ", ").append(part.trim());
            }
        }
        if (address.getPostalCode() != null && !address.getPostalCode().trim().isEmpty()) {
            text.append(text.length() == 0 ? "" : " ").append(formatNumberForAccessibility(address.getPostalCode().trim()));
        }
        return text.toString();
    }

    /**
     * A shopper's address as a screen reader should say it, as {@link #formatStoreAddressForAccessibility}.
     */
    @NonNull
    public static String formatAddressContractForAccessibility(@NonNull AddressContract address) {
        return formatStoreAddressForAccessibility(new Address(address.getAddressLines().isEmpty() ? null
                : address.getAddressLines().get(0), address.getAddressLines().size() > 1 ? address.getAddressLines().get(1)
                : null, null, address.getCityTown(), address.getStateProvince(), address.getPostalCode(), null, null, null,
                null, null, null, null, null, null));
    }

    /**
     * A number read digit by digit: "85004" becomes "8 5 0 0 4".
     */
    @NonNull
    public static String formatNumberForAccessibility(@Nullable String number) {
        if (number == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (char c : number.toCharArray()) {
            if (!Character.isWhitespace(c)) {
                text.append(text.length() == 0 ? "" : " ").append(c);
            }
        }
        return text.toString();
    }

    /**
     * A patient's pharmacy address as a screen reader should say it: its label, then the address
     * as {@link #formatStoreAddressForAccessibility}.
     */
    @NonNull
    public static String formatPpsrxAddressForAccessibility(@NonNull PPSRXAddress address) {
        PPSRXAddressDetails details = address.getAddressDetails();
        String place = details == null ? "" : formatStoreAddressForAccessibility(new Address(details.getAddressLine1(),
                details.getAddressLine2(), null, details.getCity(), details.getState(), details.getZipCode(), null, null,
                null, null, null, null, null, null, null));
        String label = address.getLabel();
        return label == null || label.isEmpty() ? place : label + ". " + place;
    }
}
