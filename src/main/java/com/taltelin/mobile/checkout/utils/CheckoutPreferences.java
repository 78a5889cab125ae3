package com.taltelin.mobile.checkout.utils;

import android.telephony.PhoneNumberUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.checkout.domain.ContactInformation;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.util.CustomerProfileUtil;
import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.util.json.JsonHelper;

import java.util.Objects;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Checkout preferences.
 */
@ActivityScope
public class CheckoutPreferences {

    private static final String CHECKOUT_CONTACT_INFO_PREF = "CHECKOUT_CONTACT_INFO_PREF";
    private final TaltelinPreferencesManager prefs;

    /**
     * Injectable constructor.
     *
     * @param taltelinContext taltelin context
     */
    @Inject
    public CheckoutPreferences(TaltelinContext taltelinContext) {
        prefs = taltelinContext.getPreferencesManager();
    }

    /**
     * Persists the contact information for checkout.
     *
     * @param contactInformation the user's contact information to save
     */
    public void saveCheckoutContactInformation(@NonNull ContactInformation contactInformation) {
        Objects.requireNonNull(contactInformation);
        // Normalizes the phone number in place before encoding, so the caller's object is changed
        // as well as the stored copy.
        reformatPhoneNumber(contactInformation);
        // Overwrites any previously saved contact information under the single preference key.
        prefs.setString(CHECKOUT_CONTACT_INFO_PREF, JsonHelper.encode(contactInformation));
    }

    /**
     * Gets existing contact information for checkout.
     * Returns an existing contact information object or null if one doesn't exist.
     * This method does not return default information.
     *
     * @return existing contact information or null
     */
    @Nullable
    public ContactInformation getExistingCheckoutContactInformation() {
        String encodedContactInfo = prefs.getString(CHECKOUT_CONTACT_INFO_PREF);
        ContactInformation contactInformation = null;

        // An absent or empty stored value skips parsing and returns null.
        if (!StringUtils.isEmpty(encodedContactInfo)) {
            // Any parse failure, such as stored JSON that no longer fits ContactInformation, is
            // treated as no saved information rather than thrown.
            try {
                contactInformation = JsonHelper.parse(encodedContactInfo, ContactInformation.class);
            } catch (Exception e) {
                contactInformation = null;
            }
        }

        return contactInformation;
    }

    /**
     * Gets the contact information with default information available.
     *
     * @param taltelinContext     context
     * @return default contact information
     */
    @Nullable
    public ContactInformation getDefaultContactInformation(TaltelinContext taltelinContext) {
        ContactInformation contactInformation = new ContactInformation();

        // Returns null when there is no customer profile; otherwise only first and last name are
        // filled, and other fields keep their defaults.
        if (CustomerProfileUtil.getCustomerProfile(taltelinContext) != null) {
            contactInformation.setFirstName(
                    CustomerProfileUtil.getCustomerProfile(taltelinContext).getFirstName());
            contactInformation.setLastName(
                    CustomerProfileUtil.getCustomerProfile(taltelinContext).getLastName());
        } else {
            contactInformation = null;
        }

        return contactInformation;
    }

    /**
     * Removes checkout related preferences.
     *
     * @param prefs taltelin prefs
     */
    public static void removeCheckoutPreferences(@NonNull TaltelinPreferencesManager prefs) {
        // Static so stored checkout data can be cleared, for example on sign-out, without an
        // activity-scoped instance.
        prefs.remove(CHECKOUT_CONTACT_INFO_PREF);
    }

    /**
     * Leaves the number untouched unless it reduces to exactly 10 digits. For example,
     * "1-513-555-0100" strips to 11 digits, drops the leading 1 and becomes "(513) 555-0100".
     */
    private static void reformatPhoneNumber(ContactInformation contactInformation) {
        String phone = PhoneNumberUtils.stripSeparators(contactInformation.getPhoneNumber());

        // Drops a leading country code 1 only when the total is 11 digits.
        if (phone != null && phone.length() == 11 && phone.startsWith("1")) {
            phone = phone.substring(1);
        }

        if (phone != null && phone.length() == 10) {
            phone = String.format("(%s) %s-%s", phone.substring(0, 3), phone.substring(3, 6),
                    phone.substring(6, 10));
            contactInformation.setPhoneNumber(phone);
        }
    }
}
