/*
 * Exposes the single display call of the prescription history screen, taking a list that may be
 * null.
 */
package com.taltelin.mobile.pharmacy.newprescriptionhistory;

import androidx.annotation.Nullable;

import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriptionHistory;

import java.util.List;

public interface NewPrescriptionHistoryView {
    void showList(@Nullable final List<PrescriptionHistory> prescriptionTransactions);
}
