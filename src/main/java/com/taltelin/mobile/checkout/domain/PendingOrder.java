/*
 * Pairs a master order id with a sub-order id. Gson serializes them under the same JSON names, and
 * as a Parcelable they can be passed between Android components. The public constructor rejects a
 * null id of either kind by throwing NullPointerException.
 */
package com.taltelin.mobile.checkout.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PendingOrder implements Parcelable {

    @SerializedName("subOrderId")
    @Expose
    private final String subOrderId;
    @SerializedName("masterOrderId")
    @Expose
    private final String masterOrderId;

    public PendingOrder(String masterOrderId, String subOrderId) {
        Objects.requireNonNull(masterOrderId);
        Objects.requireNonNull(subOrderId);
        this.masterOrderId = masterOrderId;
        this.subOrderId = subOrderId;
    }

    public String getMasterOrderId() {
        return masterOrderId;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    /**
     * Writes the master id first and then the sub id. The Parcel constructor reads them back in
     * this same order; if the two orders differ, the ids come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(masterOrderId);
        dest.writeString(subOrderId);
    }

    protected PendingOrder(Parcel in) {
        masterOrderId = in.readString();
        subOrderId = in.readString();
    }

    /**
     * The contents hold no file descriptors, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PendingOrder> CREATOR = new Creator<PendingOrder>() {
        @Override
        public PendingOrder createFromParcel(Parcel in) {
            return new PendingOrder(in);
        }

        @Override
        public PendingOrder[] newArray(int size) {
            return new PendingOrder[size];
        }
    };
}
