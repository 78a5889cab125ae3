/*
 * Extends the patient-number answer with two pharmacies, the auto-refill one and the home one,
 * both read by Gson and carried as Parcelables. In the parcel the superclass writes the patient
 * number first, then this class writes the two pharmacies. The parcel constructor reads them back
 * in that same order. Only the auto-refill pharmacy has a setter; the home pharmacy comes from
 * JSON or a parcel.
 */
package com.taltelin.mobile.pharmacy.domain.refillsauto;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyDTO;

/**
 * A patient's auto-refill program: the pharmacy that fills their auto refills (null while not
 * enrolled) and their home pharmacy.
 */
public class AutoRefillsInfoResponse extends AutoRefillsGetInfoResponse {

    @SerializedName("autoRefillPharmacy")
    @Expose
    private PharmacyDTO autoRefillPharmacy;

    @SerializedName("homePharmacy")
    @Expose
    private PharmacyDTO homePharmacy;

    public AutoRefillsInfoResponse() {
    }

    protected AutoRefillsInfoResponse(Parcel in) {
        // The superclass must read the patient number first, because writeToParcel writes it
        // before the pharmacies.
        super(in);
        autoRefillPharmacy = in.readParcelable(PharmacyDTO.class.getClassLoader());
        // readParcelable returns null for a pharmacy written as null, such as the auto-refill
        // pharmacy of a patient who is not enrolled.
        homePharmacy = in.readParcelable(PharmacyDTO.class.getClassLoader());
    }

    public PharmacyDTO getAutoRefillPharmacy() {
        return autoRefillPharmacy;
    }

    public void setAutoRefillPharmacy(PharmacyDTO autoRefillPharmacy) {
        this.autoRefillPharmacy = autoRefillPharmacy;
    }

    public PharmacyDTO getHomePharmacy() {
        return homePharmacy;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The superclass writes first so that its fields precede this class's fields, as the
        // parcel constructor expects.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(autoRefillPharmacy, flags);
        dest.writeParcelable(homePharmacy, flags);
    }

    public static final Creator<AutoRefillsInfoResponse> CREATOR = new Creator<AutoRefillsInfoResponse>() {
        @Override
        public AutoRefillsInfoResponse createFromParcel(Parcel in) {
            return new AutoRefillsInfoResponse(in);
        }

        @Override
        public AutoRefillsInfoResponse[] newArray(int size) {
            return new AutoRefillsInfoResponse[size];
        }
    };
}
