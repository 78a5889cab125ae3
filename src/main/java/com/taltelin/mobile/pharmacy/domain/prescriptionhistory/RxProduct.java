/*
 * Wraps a dispensed medication's name for Gson's JSON mapping and for Parcel transport. The name,
 * possibly null, is the only value written and read back.
 */
package com.taltelin.mobile.pharmacy.domain.prescriptionhistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A dispensed medication, by the name the pharmacy gives it.
 */
public class RxProduct implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    public RxProduct(String name) {
        this.name = name;
    }

    protected RxProduct(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds an RxProduct from a Parcel through this static field, as happens when
     * DispensedProduct reads its nested product.
     */
    public static final Creator<RxProduct> CREATOR = new Creator<RxProduct>() {
        @Override
        public RxProduct createFromParcel(Parcel in) {
            return new RxProduct(in);
        }

        @Override
        public RxProduct[] newArray(int size) {
            return new RxProduct[size];
        }
    };
}
