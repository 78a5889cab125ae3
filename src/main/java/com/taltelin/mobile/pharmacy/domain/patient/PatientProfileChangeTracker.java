package com.taltelin.mobile.pharmacy.domain.patient;

/**
 * Tells whether a patient's edited profile differs from the profile the screen was loaded with.
 * The profile screen edits the loyalty card number only.
 */
public class PatientProfileChangeTracker {

    private final PatientProfile originalProfile;

    private final PatientAreaChanges patientAreaChanges = new PatientAreaChanges();

    public PatientProfileChangeTracker(PatientProfile originalProfile) {
        this.originalProfile = originalProfile;
    }

    /**
     * @return true when the edited profile's loyalty card number differs from the original's; a
     * missing number and an empty one are the same
     */
    public boolean isProfileChanged(PatientProfile modifiedProfile) {
        boolean changed = !valueOf(originalProfile.getLoyaltyCardNumber()).equals(valueOf(modifiedProfile.getLoyaltyCardNumber()));
        patientAreaChanges.areaChangeList = changed ? java.util.Collections.singletonList(LOYALTY_CARD_AREA) : null;
        return changed;
    }

    /** @return the areas of the profile found changed by the last comparison */
    public PatientAreaChanges getPatientAreaChanges() {
        return patientAreaChanges;
    }

    private static final String LOYALTY_CARD_AREA = "loyaltyCard";

    /** The areas of a profile that were changed. */
    public static class PatientAreaChanges {
        private java.util.List<String> areaChangeList;

        /** @return the changed areas, or null when none was found changed */
        public java.util.List<String> getAreaChangeList() {
            return areaChangeList;
        }
    }

    private static String valueOf(String text) {
        return text == null ? "" : text.trim();
    }
}
