package com.taltelin.mobile.pharmacy.domain.prescriptionhistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * One fill in a patient's prescription history: the medication, its numbers, when it was filled
 * or shipped (year, month, day), what the patient paid, and its status. A fill is recent while it
 * is under way or just done; it is retail when a store filled it, mail order otherwise. An entry
 * made with just a tag (in the status) stands for a header of the history's list.
 */
public class PrescriptionHistory implements Parcelable {

    /** The source of a fill a store made. */
    public static final String SOURCE_OF_FILL_RETAIL = "RETAIL";

    @SerializedName("prescriptionId")
    @Expose
    private PrescriptionId prescriptionId;

    @SerializedName("dispensedProduct")
    @Expose
    private DispensedProduct dispensedProduct;

    @SerializedName("prescriberName")
    @Expose
    private PrescriberName prescriberName;

    @SerializedName("shippingInfo")
    @Expose
    private ShippingInfo shippingInfo;

    @SerializedName("lastFilledDate")
    @Expose
    private int[] lastFilledDate;

    @SerializedName("patientPay")
    @Expose
    private double patientPay;

    @SerializedName("humanReadableFillStatus")
    @Expose
    private String humanReadableFillStatus;

    @SerializedName("sourceOfFill")
    @Expose
    private String sourceOfFill;

    @SerializedName("recent")
    @Expose
    private boolean recent;

    @SerializedName("insurers")
    @Expose
    private Insurer[] insurers;

    /** An entry standing for a header of the history's list, the tag saying which. */
    public PrescriptionHistory(String headerTag) {
        this.humanReadableFillStatus = headerTag;
    }

    protected PrescriptionHistory(Parcel in) {
        prescriptionId = in.readParcelable(PrescriptionId.class.getClassLoader());
        dispensedProduct = in.readParcelable(DispensedProduct.class.getClassLoader());
        prescriberName = in.readParcelable(PrescriberName.class.getClassLoader());
        shippingInfo = in.readParcelable(ShippingInfo.class.getClassLoader());
        lastFilledDate = in.createIntArray();
        patientPay = in.readDouble();
        humanReadableFillStatus = in.readString();
        sourceOfFill = in.readString();
        recent = in.readByte() != 0;
        insurers = in.createTypedArray(Insurer.CREATOR);
    }

    public PrescriptionId getPrescriptionId() {
        return prescriptionId;
    }

    public DispensedProduct getDispensedProduct() {
        return dispensedProduct;
    }

    public PrescriberName getPrescriberName() {
        return prescriberName;
    }

    public ShippingInfo getShippingInfo() {
        return shippingInfo;
    }

    public int[] getLastFilledDate() {
        return lastFilledDate;
    }

    public double getPatientPay() {
        return patientPay;
    }

    /** @return what the patient paid, as "$12.50" */
    public String getFormattedPatientPay() {
        return String.format(Locale.US, "$%.2f", patientPay);
    }

    public String getHumanReadableFillStatus() {
        return humanReadableFillStatus;
    }

    public String getSourceOfFill() {
        return sourceOfFill;
    }

    public boolean isRecent() {
        return recent;
    }

    /** @return true when a store filled it, false for mail order */
    public boolean isRetail() {
        return SOURCE_OF_FILL_RETAIL.equalsIgnoreCase(sourceOfFill);
    }

    public Insurer[] getInsurers() {
        return insurers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(prescriptionId, flags);
        dest.writeParcelable(dispensedProduct, flags);
        dest.writeParcelable(prescriberName, flags);
        dest.writeParcelable(shippingInfo, flags);
        dest.writeIntArray(lastFilledDate);
        dest.writeDouble(patientPay);
        dest.writeString(humanReadableFillStatus);
        dest.writeString(sourceOfFill);
        dest.writeByte((byte) (recent ? 1 : 0));
        dest.writeTypedArray(insurers, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrescriptionHistory> CREATOR = new Creator<PrescriptionHistory>() {
        @Override
        public PrescriptionHistory createFromParcel(Parcel in) {
            return new PrescriptionHistory(in);
        }

        @Override
        public PrescriptionHistory[] newArray(int size) {
            return new PrescriptionHistory[size];
        }
    };
}
