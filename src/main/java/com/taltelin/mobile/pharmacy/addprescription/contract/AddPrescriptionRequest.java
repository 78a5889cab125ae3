package com.taltelin.mobile.pharmacy.addprescription.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddPrescriptionRequest implements Parcelable {
    /**
     * Allowed values for the type field.
     */
    public static final String ORDER_TYPE_MAILORDER = "MAIL_ORDER";
    public static final String ORDER_TYPE_RETAILORDER = "RETAIL";


    public static final Parcelable.Creator<AddPrescriptionRequest> CREATOR = new Parcelable.Creator<AddPrescriptionRequest>() {

        @Override
        public AddPrescriptionRequest createFromParcel(final Parcel source) {
            return new AddPrescriptionRequest(source);
        }

        @Override
        public AddPrescriptionRequest[] newArray(final int count) {
            return new AddPrescriptionRequest[count];
        }
    };

    /**
     * The pickup time to be requested.
     */
    @SerializedName("pickupTime")
    @Expose
    public String pickupTime;

    /**
     * The id of the facility to be picked up at
     */
    @SerializedName("facilityId")
    @Expose
    public String facilityId;

    /**
     * Patient for whom prescriptions are being added
     */
    @SerializedName("patient")
    @Expose
    public AddPrescriptionRequestPatient patient;


    /**
     * The cardId to be used for selected prescriptions in the request
     */
    @SerializedName("cardId")
    @Expose
    public String cardId;

    /**
     * The patientNumber for the card selected by the patient-user
     */
    @SerializedName("patientNumber")
    @Expose
    public String patientNumber;

    /**
     * The id of the shipping address
     */
    @SerializedName("shippingAddressId")
    @Expose
    public String shippingAddressId;

    /**
     * The type of order ("MAIL_ORDER" or "RETAIL")
     */
    @SerializedName("type")
    @Expose
    public String type;

    /**
     * The prescriptions to add.
     */
    @SerializedName("prescriptions")
    @Expose
    public List<AddPrescriptionRequestRx> prescriptions;

    /**
     * Indicates if RX package should have easy open caps
     */
    @SerializedName("easyOpenCaps")
    @Expose
    public boolean easyOpenCaps;

    public AddPrescriptionRequest() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel has no field names, so
     * reordering or adding a field on one side only shifts every later read.
     */
    protected AddPrescriptionRequest(final Parcel inParcel) {
        this.pickupTime = inParcel.readString();
        this.facilityId = inParcel.readString();
        this.patient = inParcel.readParcelable(AddPrescriptionRequestPatient.class.getClassLoader());
        this.cardId = inParcel.readString();
        this.patientNumber = inParcel.readString();
        this.shippingAddressId = inParcel.readString();
        this.type = inParcel.readString();
        // readList appends into an existing list, so it must be created first; after unparceling,
        // prescriptions is never null even if it was null when written.
        this.prescriptions = new ArrayList<>();
        inParcel.readList(this.prescriptions, AddPrescriptionRequestRx.class.getClassLoader());
        // The boolean travels as one byte: 1 for true, 0 for false.
        this.easyOpenCaps = inParcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(final Parcel inParcel, final int flags) {
        inParcel.writeString(this.pickupTime);
        inParcel.writeString(this.facilityId);
        // The patient is nested as a Parcelable, so its own writeToParcel order must match its
        // constructor.
        inParcel.writeParcelable(this.patient, flags);
        inParcel.writeString(this.cardId);
        inParcel.writeString(this.patientNumber);
        inParcel.writeString(this.shippingAddressId);
        inParcel.writeString(this.type);
        inParcel.writeList(this.prescriptions);
        inParcel.writeByte((byte) (this.easyOpenCaps ? 1 : 0));
    }
}
