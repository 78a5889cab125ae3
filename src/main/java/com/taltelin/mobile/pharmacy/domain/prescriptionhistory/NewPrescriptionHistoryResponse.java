package com.taltelin.mobile.pharmacy.domain.prescriptionhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A patient's prescription history as the pharmacy sends it: the fills under way or just done,
 * and the earlier ones.
 */
public class NewPrescriptionHistoryResponse {

    @SerializedName("recentOrders")
    @Expose
    private List<PrescriptionHistory> recentOrders = new ArrayList<>();

    @SerializedName("pastOrders")
    @Expose
    private List<PrescriptionHistory> pastOrders = new ArrayList<>();

    public List<PrescriptionHistory> getRecentOrders() {
        return recentOrders;
    }

    public List<PrescriptionHistory> getPastOrders() {
        return pastOrders;
    }
}
