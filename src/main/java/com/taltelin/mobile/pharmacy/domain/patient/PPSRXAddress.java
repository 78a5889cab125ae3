package com.taltelin.mobile.pharmacy.domain.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An address the pharmacy holds for a patient, where mail orders are shipped.
 */
public class PPSRXAddress implements Parcelable {

    public static final Creator<PPSRXAddress> CREATOR = new Creator<PPSRXAddress>() {
        @Override
        public PPSRXAddress createFromParcel(Parcel source) {
            return new PPSRXAddress(source);
        }

        @Override
        public PPSRXAddress[] newArray(int size) {
            return new PPSRXAddress[size];
        }
    };

    @SerializedName("addressId")
    @Expose
    private String addressId;

    @SerializedName("addressDetails")
    @Expose
    private PPSRXAddressDetails addressDetails;

    /** The row of the address picker this address is shown in, when picked. */
    private int selectedPos;

    /** True when the address is shared by the account's other patients. */
    @SerializedName("sharedAddress")
    @Expose
    private boolean sharedAddress;

    /** True when the pharmacy lets the address be seen but not changed in the app. */
    @SerializedName("readOnly")
    @Expose
    private boolean readOnly;

    public PPSRXAddress() {
    }

    protected PPSRXAddress(Parcel in) {
        addressId = in.readString();
        addressDetails = in.readParcelable(PPSRXAddressDetails.class.getClassLoader());
        selectedPos = in.readInt();
        sharedAddress = in.readByte() != 0;
        readOnly = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressId);
        dest.writeParcelable(addressDetails, flags);
        dest.writeInt(selectedPos);
        dest.writeByte((byte) (sharedAddress ? 1 : 0));
        dest.writeByte((byte) (readOnly ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public PPSRXAddressDetails getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(PPSRXAddressDetails addressDetails) {
        this.addressDetails = addressDetails;
    }

    public boolean getSharedAddress() {
        return sharedAddress;
    }

    public void setSharedAddress(boolean sharedAddress) {
        this.sharedAddress = sharedAddress;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Two addresses are equal when they are the same place: the same lines, city, state, ZIP code
     * and country. The id, the name and the flags only file the place, so an address rebuilt from
     * an edit form equals the one it was filled from until a field is changed.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof PPSRXAddress && place().equals(((PPSRXAddress) other).place());
    }

    @Override
    public int hashCode() {
        return place().hashCode();
    }

    private java.util.List<String> place() {
        PPSRXAddressDetails details = addressDetails == null ? new PPSRXAddressDetails() : addressDetails;
        return java.util.Arrays.asList(details.getAddressLine1(), details.getAddressLine2(), details.getCity(),
            details.getState(), details.getZipCode(), details.getCountry());
    }

    /** @return the address's name (e.g. "Home"), or its first line when it has no name */
    public String getLabel() {
        if (addressDetails == null) {
            return "";
        }
        String name = addressDetails.getAddressName();
        return name == null || name.trim().isEmpty() ? addressDetails.getAddressLine1() : name;
    }
}
