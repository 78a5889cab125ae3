/*
 * Holds a mail-order fill's ship date as an int array of year, month and day, the carrier's
 * tracking link as text, and the shipping Address. An instance comes from JSON through Gson, from
 * the constructor, or from a Parcel. writeToParcel writes the date array, the link and the address
 * in that order, and the Parcel constructor reads them in the same order.
 */
package com.taltelin.mobile.pharmacy.domain.prescriptionhistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.store.model.Address;

/**
 * How a mail-order fill was shipped: the day (year, month, day), where to, and the carrier's
 * tracking page.
 */
public class ShippingInfo implements Parcelable {

    /**
     * Neither the length of the array nor the range of its parts is checked here, so a reader
     * should not assume three entries.
     */
    @SerializedName("shippedDate")
    @Expose
    private int[] shippedDate;

    @SerializedName("carrierTrackingUrl")
    @Expose
    private String carrierTrackingUrl;

    @SerializedName("shippingAddress")
    @Expose
    private Address shippingAddress;

    public ShippingInfo(int[] shippedDate, String carrierTrackingUrl, Address shippingAddress) {
        this.shippedDate = shippedDate;
        this.carrierTrackingUrl = carrierTrackingUrl;
        this.shippingAddress = shippingAddress;
    }

    protected ShippingInfo(Parcel in) {
        // writeIntArray stores the length ahead of the values, so createIntArray rebuilds an array
        // of the same length.
        shippedDate = in.createIntArray();
        carrierTrackingUrl = in.readString();
        shippingAddress = in.readParcelable(Address.class.getClassLoader());
    }

    public int[] getShippedDate() {
        return shippedDate;
    }

    public String getCarrierTrackingUrl() {
        return carrierTrackingUrl;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(shippedDate);
        dest.writeString(carrierTrackingUrl);
        dest.writeParcelable(shippingAddress, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShippingInfo> CREATOR = new Creator<ShippingInfo>() {
        @Override
        public ShippingInfo createFromParcel(Parcel in) {
            return new ShippingInfo(in);
        }

        @Override
        public ShippingInfo[] newArray(int size) {
            return new ShippingInfo[size];
        }
    };
}
