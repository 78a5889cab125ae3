package com.taltelin.mobile.pharmacy.domain.patient;

/**
 * Tells whether a patient's edited profile differs from the profile the screen was loaded with.
 * The profile screen edits the loyalty card number only.
 */
public class PatientProfileChangeTracker {

    private final PatientProfile originalProfile;

    public PatientProfileChangeTracker(PatientProfile originalProfile) {
        this.originalProfile = originalProfile;
    }

    /**
     * @return true when the edited profile's loyalty card number differs from the original's; a
     * missing number and an empty one are the same
     */
    public boolean isProfileChanged(PatientProfile modifiedProfile) {
        return !valueOf(originalProfile.getLoyaltyCardNumber()).equals(valueOf(modifiedProfile.getLoyaltyCardNumber()));
    }

    private static String valueOf(String text) {
        return text == null ? "" : text.trim();
    }
}
