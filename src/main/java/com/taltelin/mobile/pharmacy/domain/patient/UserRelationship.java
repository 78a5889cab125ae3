package com.taltelin.mobile.pharmacy.domain.patient;

/**
 * How a patient is related to the holder of the pharmacy account, as the screens name it.
 */
public final class UserRelationship {

    /** The relationship of the account holder to themself. */
    public static final String SELF = "SELF";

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
}
