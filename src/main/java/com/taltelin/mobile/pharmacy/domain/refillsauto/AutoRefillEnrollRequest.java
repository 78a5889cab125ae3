package com.taltelin.mobile.pharmacy.domain.refillsauto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the pharmacy to enroll a patient's prescriptions in auto refill, or to take them out.
 */
public class AutoRefillEnrollRequest {

    @SerializedName("patientNumber")
    @Expose
    private String patientNumber;

    @SerializedName("prescriptionNumbers")
    @Expose
    private List<String> prescriptionNumbers;

    @SerializedName("enroll")
    @Expose
    private boolean enroll;

    public AutoRefillEnrollRequest(String patientNumber, List<String> prescriptionNumbers, boolean enroll) {
        this.patientNumber = patientNumber;
        this.prescriptionNumbers = new ArrayList<>(prescriptionNumbers);
        this.enroll = enroll;
    }
}
