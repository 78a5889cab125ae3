package com.taltelin.mobile.pharmacy.service.ws.mocks;

import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;

import java.util.ArrayList;
import java.util.List;

/**
 * Development-mode refills (the pharmacy development toggle): a patient's refillable
 * prescriptions without calling the pharmacy.
 */
public class MockRefillsWebServices {

    public static List<PrescriptionRefill> getRefillsForAPatient(String userId) {
        List<PrescriptionRefill> refills = new ArrayList<>();
        refills.add(new PrescriptionRefill("1000001", "Atorvastatin 20 mg", true));
        refills.add(new PrescriptionRefill("1000002", "Metformin 500 mg", false));
        return refills;
    }
}
