package com.taltelin.mobile.pharmacy.domain.repos;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.pharmacy.domain.authentication.PharmacyUser;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The pharmacy user of this app: whether they are signed in to the pharmacy, and the patients
 * they may act for. The sign-in state is kept in the preferences; nobody is signed in until a
 * pharmacy sign-in sets it.
 */
public class PharmacyUserRepo {

    static final String USER_PHARMACY_SIGN_IN_STATUS = "pharmacy.user.sign.in.status";
    static final String USER_ID = "pharmacy.user.id";
    static final String MACHINE_TOKEN = "pharmacy.machine.token";
    static final String LOGIN_EXPIRE_TIME = "pharmacy.login.expire.time";
    static final String SESSION_TOKEN = "pharmacy.session.token";
    static final String TRUSTED_USERS = "pharmacy.trusted.users";
    static final String EASYFILL_PHONE_NUMBER_CUSTOMER = "pharmacy.easyfill.phone.number.customer";
    static final String EASYFILL_PHONE_NUMBER_PHARMACY = "pharmacy.easyfill.phone.number.pharmacy";
    static final String MENU_OPTION_SELECTED = "pharmacy.menu.option.selected";

    /** How long a pharmacy sign-in lasts after its last use. */
    static final long LOGIN_TIMEOUT_MILLIS = 15 * 60 * 1000L;

    private final TaltelinPreferencesManager preferencesManager;
    private List<PatientProfile> patientProfiles = new ArrayList<>();
    private int patientProfileIndexBeingUsed;
    private boolean currentPrescriptionIsRecent;
    private boolean currentPrescriptionIsRetail;
    private PharmacyUser pharmacyUser = new PharmacyUser();
    private boolean patientSelectorInCustomerTypeMode;
    private boolean patientSelectorCustomerIsRetail;
    private List<String> refillCart;

    public PharmacyUserRepo(TaltelinPreferencesManager preferencesManager) {
        this.preferencesManager = preferencesManager;
    }

    public boolean getPreferenceUserPharmacySignInStatus() {
        return preferencesManager.getBoolean(USER_PHARMACY_SIGN_IN_STATUS, false);
    }

    public void setPreferenceUserPharmacySignInStatus(boolean signedIn) {
        preferencesManager.setBoolean(USER_PHARMACY_SIGN_IN_STATUS, signedIn);
    }

    public String getPreferenceUserId() {
        return preferencesManager.getString(USER_ID, null);
    }

    public void setPreferenceUserId(String userId) {
        preferencesManager.setString(USER_ID, userId);
    }

    public String getPreferenceMachineTokenValue() {
        return preferencesManager.getString(MACHINE_TOKEN, null);
    }

    public void setPreferenceMachineTokenValue(String token) {
        preferencesManager.setString(MACHINE_TOKEN, token);
    }

    public String getPreferenceSessionTokenValue() {
        return preferencesManager.getString(SESSION_TOKEN, null);
    }

    public void setPreferenceSessionTokenValue(String token) {
        preferencesManager.setString(SESSION_TOKEN, token);
    }

    /** @return the user signing in or signed in to the pharmacy */
    public PharmacyUser getPharmacyUser() {
        return pharmacyUser;
    }

    public void setPharmacyUser(PharmacyUser pharmacyUser) {
        this.pharmacyUser = pharmacyUser;
    }

    /**
     * @return the user of this id who trusted this device (with their machine token), or null
     */
    public PharmacyUser checkIfUserIsAlreadyInTrustedList(String userId) {
        for (PharmacyUser user : getTrustedUsers()) {
            if (user.getUserId() != null && user.getUserId().equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** Remembers that the user trusts this device, replacing an earlier entry of theirs. */
    public void addUserToListOfTrustedUsers(PharmacyUser user) {
        List<PharmacyUser> users = getTrustedUsers();
        users.removeIf(trusted -> trusted.getUserId() != null && trusted.getUserId().equals(user.getUserId()));
        user.setTrustedDevice(true);
        users.add(user);
        preferencesManager.setString(TRUSTED_USERS, new Gson().toJson(users));
    }

    /** Forgets that the user of this id trusts this device. */
    public void removeUserFromListOfTrustedUsers(String userId) {
        List<PharmacyUser> users = getTrustedUsers();
        users.removeIf(trusted -> trusted.getUserId() != null && trusted.getUserId().equals(userId));
        preferencesManager.setString(TRUSTED_USERS, new Gson().toJson(users));
    }

    private List<PharmacyUser> getTrustedUsers() {
        String json = preferencesManager.getString(TRUSTED_USERS, null);
        List<PharmacyUser> users = json == null ? null
                : new Gson().fromJson(json, new TypeToken<List<PharmacyUser>>() { }.getType());
        return users == null ? new ArrayList<>() : users;
    }

    /**
     * @return true when the user signed in to the pharmacy and their patients are known
     */
    public boolean isUserPharmacySignedIn() {
        return getPreferenceUserPharmacySignInStatus() && !patientProfiles.isEmpty();
    }

    public List<PatientProfile> getPatientProfiles() {
        return patientProfiles;
    }

    public void setPatientProfiles(List<PatientProfile> patientProfiles) {
        this.patientProfiles = patientProfiles == null ? new ArrayList<>() : patientProfiles;
    }

    public int getPatientProfileIndexBeingUsed() {
        return patientProfileIndexBeingUsed;
    }

    public void setPatientProfileIndexBeingUsed(int index) {
        this.patientProfileIndexBeingUsed = index;
    }

    /**
     * @return the patient the user acts for now, or null when no patient is known
     */
    public PatientProfile getPatientProfileCacheBeingUsed() {
        if (patientProfileIndexBeingUsed < 0 || patientProfileIndexBeingUsed >= patientProfiles.size()) {
            return null;
        }
        return patientProfiles.get(patientProfileIndexBeingUsed);
    }

    /**
     * @return the signed-in user's own patient profile (the first the pharmacy sends), or null
     * when no patient is known
     */
    public PatientProfile getDefaultProfile() {
        return patientProfiles.isEmpty() ? null : patientProfiles.get(0);
    }

    /**
     * Gives every cached patient's copy of a shared address (same address id) the details of
     * the updated one.
     */
    public void updateSharedAddressCache(PPSRXAddress updatedAddress) {
        for (PatientProfile profile : patientProfiles) {
            for (PPSRXAddress address : profile.getAddresses()) {
                if (address != updatedAddress && address.getAddressId() != null
                    && address.getAddressId().equals(updatedAddress.getAddressId())) {
                    address.setAddressDetails(updatedAddress.getAddressDetails());
                }
            }
        }
    }

    /** Forgets the pharmacy sign-in, its token and the user's patients. */
    public void signOutOfPharmacy() {
        preferencesManager.remove(USER_PHARMACY_SIGN_IN_STATUS);
        preferencesManager.remove(USER_ID);
        preferencesManager.remove(MACHINE_TOKEN);
        preferencesManager.remove(SESSION_TOKEN);
        pharmacyUser = new PharmacyUser();
        patientProfiles = new ArrayList<>();
        patientProfileIndexBeingUsed = 0;
    }

    /** The pharmacy answered the signed-in user: the sign-in lasts its timeout from now. */
    public void resetLoginExpireTime() {
        preferencesManager.setLong(LOGIN_EXPIRE_TIME, System.currentTimeMillis() + LOGIN_TIMEOUT_MILLIS);
    }

    /** Whether the prescription being looked at is a recent fill. */
    public void setCurrentPrescriptionIsRecent(boolean recent) {
        this.currentPrescriptionIsRecent = recent;
    }

    /** Whether the prescription being looked at was filled by a store. */
    public void setCurrentPrescriptionIsRetail(boolean retail) {
        this.currentPrescriptionIsRetail = retail;
    }

    /** The customer's phone number last entered for an easy fill, or null. */
    public String getEasyfillPhoneNumberCustomer() {
        return preferencesManager.getString(EASYFILL_PHONE_NUMBER_CUSTOMER, null);
    }

    public void setEasyfillPhoneNumberCustomer(String phoneNumber) {
        preferencesManager.setString(EASYFILL_PHONE_NUMBER_CUSTOMER, phoneNumber);
    }

    /** The pharmacy's phone number last entered for an easy fill, or null. */
    public String getEasyfillPhoneNumberPharmacy() {
        return preferencesManager.getString(EASYFILL_PHONE_NUMBER_PHARMACY, null);
    }

    public void setEasyfillPhoneNumberPharmacy(String phoneNumber) {
        preferencesManager.setString(EASYFILL_PHONE_NUMBER_PHARMACY, phoneNumber);
    }

    /** Starts an empty cart of prescriptions to refill. */
    public void initializeRefillCart() {
        refillCart = new ArrayList<>();
    }

    /** Forgets the refills order being put together. */
    public void clearRefillsOrderModel() {
        refillCart = null;
    }

    /** Whether the patient selector chooses a customer type (retail or mail order) too. */
    public void setPatientSelectorInCustomerTypeMode(boolean customerTypeMode) {
        this.patientSelectorInCustomerTypeMode = customerTypeMode;
    }

    /** Whether the patient selector's customer is a store's (retail) customer. */
    public void setPatientSelectorCustomerIsRetail(boolean retail) {
        this.patientSelectorCustomerIsRetail = retail;
    }

    /** The pharmacy menu item last chosen. */
    public void setPreferenceMenuOptionSelected(String menuOption) {
        preferencesManager.setString(MENU_OPTION_SELECTED, menuOption);
    }
}
