/*
 * Pairs the dispensed medication with its quantity and days' supply, both kept as the pharmacy's
 * text and never parsed here. An instance comes from Gson reading JSON, from the public
 * constructor in code, or from a Parcel. writeToParcel writes the product, then the quantity, then
 * the days' supply, which is the order the Parcel constructor reads them.
 */
package com.taltelin.mobile.pharmacy.domain.prescriptionhistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the pharmacy dispensed for a fill: the product, and how much and for how many days, as
 * the pharmacy writes them (text).
 */
public class DispensedProduct implements Parcelable {

    @SerializedName("rxProduct")
    @Expose
    private RxProduct rxProduct;

    @SerializedName("fillDispenseQuantity")
    @Expose
    private String fillDispenseQuantity;

    @SerializedName("lastFillDaysSupply")
    @Expose
    private String lastFillDaysSupply;

    /**
     * Stores the arguments as given, with no null or format checks, so any of them may be null.
     */
    public DispensedProduct(RxProduct rxProduct, String fillDispenseQuantity, String lastFillDaysSupply) {
        this.rxProduct = rxProduct;
        this.fillDispenseQuantity = fillDispenseQuantity;
        this.lastFillDaysSupply = lastFillDaysSupply;
    }

    protected DispensedProduct(Parcel in) {
        // The nested RxProduct is rebuilt through its own CREATOR, found with RxProduct's class
        // loader. It was written first, so it must be read first.
        rxProduct = in.readParcelable(RxProduct.class.getClassLoader());
        fillDispenseQuantity = in.readString();
        lastFillDaysSupply = in.readString();
    }

    public RxProduct getRxProduct() {
        return rxProduct;
    }

    public String getFillDispenseQuantity() {
        return fillDispenseQuantity;
    }

    public String getLastFillDaysSupply() {
        return lastFillDaysSupply;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(rxProduct, flags);
        dest.writeString(fillDispenseQuantity);
        dest.writeString(lastFillDaysSupply);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DispensedProduct> CREATOR = new Creator<DispensedProduct>() {
        @Override
        public DispensedProduct createFromParcel(Parcel in) {
            return new DispensedProduct(in);
        }

        @Override
        public DispensedProduct[] newArray(int size) {
            return new DispensedProduct[size];
        }
    };
}
