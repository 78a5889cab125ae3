package com.taltelin.mobile.pharmacy.domain.patient;

/**
 * How a patient is related to the holder of the pharmacy account, as the screens name it.
 */
public final class UserRelationship {

    /** The relationship of the account holder to themself. */
    public static final String SELF = "SELF";

    /** The relationship given to the account's other patients when the pharmacy names none. */
    public static final String DEPENDENT = "DEPENDENT";

    private UserRelationship() {
    }

    /**
     * @return "Primary" for the account holder, else the relationship with its first letter
     * capitalized ("Child"), and "" when the patient or their relationship is not known
     */
    public static String getTypeTranslation(PatientProfile patientProfile) {
        if (patientProfile == null || patientProfile.getRelationshipType() == null) {
            return "";
        }
        if (SELF.equalsIgnoreCase(patientProfile.getRelationshipType())) {
            return "Primary";
        }
        return PatientProfile.capitalizeFirstCharacterOfName(patientProfile.getRelationshipType());
    }

    /**
     * Gives each of the user's patients the pharmacy sent without a relationship one: SELF for
     * the patient whose number is the signed-in user's id, DEPENDENT for the others.
     */
    public static void populateUserRelationshipsFromPatientProfiles(
            com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo repo) {
        String userId = repo.getPreferenceUserId();
        for (PatientProfile profile : repo.getPatientProfiles()) {
            if (profile.getRelationshipType() == null) {
                profile.setRelationshipType(profile.getPatientNumber() != null
                        && profile.getPatientNumber().equals(userId) ? SELF : DEPENDENT);
            }
        }
    }
}
