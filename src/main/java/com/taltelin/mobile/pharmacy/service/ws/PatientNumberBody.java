package com.taltelin.mobile.pharmacy.service.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of a pharmacy request that names only the patient.
 */
public class PatientNumberBody {

    @SerializedName("patientNumber")
    @Expose
    private final String patientNumber;

    public PatientNumberBody(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    public String getPatientNumber() {
        return patientNumber;
    }
}
