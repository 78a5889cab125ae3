/*
 * Describes one prescription in the add-prescription request: whether it is new or transferred,
 * whether to fill it now, the medication name, prescription number, and a contact name and phone.
 * Gson maps the fields to JSON by their serialized names. Parcelable support lets it travel inside
 * the list that AddPrescriptionRequest parcels. The Parcel constructor reads fields in the order
 * writeToParcel writes them.
 */
package com.taltelin.mobile.pharmacy.addprescription.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Prescription to add to the request
 */

public class AddPrescriptionRequestRx implements Parcelable {

    /**
     * Values intended for addAction; the field itself is a plain string and accepts any value.
     */
    public static final String ACTION_ADD_NEW = "NEW";
    public static final String ACTION_ADD_TRANSFER = "TRANSFER";


    /**
     * When AddPrescriptionRequest reads its prescription list back, each element is rebuilt
     * through this creator.
     */
    public static final Parcelable.Creator<AddPrescriptionRequestRx> CREATOR = new Parcelable.Creator<AddPrescriptionRequestRx>() {

        @Override
        public AddPrescriptionRequestRx createFromParcel(final Parcel source) {
            return new AddPrescriptionRequestRx(source);
        }

        @Override
        public AddPrescriptionRequestRx[] newArray(final int count) {
            return new AddPrescriptionRequestRx[count];
        }
    };

    /**
     * Prescription Action: NEW or TRANSFER
     */
    @SerializedName("addAction")
    @Expose
    public String addAction;

    /**
     * If true, the prescription should be filled immediately.
     */
    @SerializedName("fillImmediately")
    @Expose
    public boolean fillImmediately;

    /**
     * The name of the prescribed medication
     */
    @SerializedName("medName")
    @Expose
    public String medName;

    /**
     * The contact name
     */
    @SerializedName("contactName")
    @Expose
    public String contactName;

    /**
     * The prescription number
     */
    @SerializedName("prescriptionNumber")
    @Expose
    public String prescriptionNumber;

    /**
     * The contact phone number
     */
    @SerializedName("contactPhone")
    @Expose
    public String contactPhone;

    protected AddPrescriptionRequestRx(final Parcel pParcel) {
        addAction = pParcel.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        fillImmediately = pParcel.readByte() != 0;
        medName = pParcel.readString();
        contactName = pParcel.readString();
        prescriptionNumber = pParcel.readString();
        contactPhone = pParcel.readString();
    }

    /**
     * Leaves the strings null and fillImmediately false.
     */
    public AddPrescriptionRequestRx() {
    }

    /**
     * Order must mirror the Parcel constructor (a string, a byte, then four strings), or every
     * later field reads a shifted value.
     */
    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeString(addAction);
        pDest.writeByte((byte) (fillImmediately ? 1 : 0));
        pDest.writeString(medName);
        pDest.writeString(contactName);
        pDest.writeString(prescriptionNumber);
        pDest.writeString(contactPhone);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
