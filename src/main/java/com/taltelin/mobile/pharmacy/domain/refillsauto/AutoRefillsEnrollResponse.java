/*
 * Holds the prescription numbers the pharmacy reports as updated and as refused. Gson reads them
 * from the JSON fields of the same names, and the object travels between components as a
 * Parcelable. Both lists default to empty, so a field absent from the JSON leaves an empty list
 * rather than null.
 */
package com.taltelin.mobile.pharmacy.domain.refillsauto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The pharmacy's answer to an auto-refill enrollment request: the prescriptions it changed and
 * those it refused.
 */
public class AutoRefillsEnrollResponse implements Parcelable {

    @SerializedName("updated")
    @Expose
    private List<String> updated = new ArrayList<>();

    @SerializedName("refused")
    @Expose
    private List<String> refused = new ArrayList<>();

    /**
     * With no public constructor, instances come only from Gson, which can call this private one
     * by reflection, or from a parcel.
     */
    private AutoRefillsEnrollResponse() {
    }

    protected AutoRefillsEnrollResponse(Parcel in) {
        // createStringArrayList builds new lists, reading updated before refused, matching
        // writeToParcel.
        updated = in.createStringArrayList();
        refused = in.createStringArrayList();
    }

    public List<String> getUpdated() {
        return updated;
    }

    public List<String> getRefused() {
        return refused;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(updated);
        dest.writeStringList(refused);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoRefillsEnrollResponse> CREATOR = new Creator<AutoRefillsEnrollResponse>() {
        @Override
        public AutoRefillsEnrollResponse createFromParcel(Parcel in) {
            return new AutoRefillsEnrollResponse(in);
        }

        @Override
        public AutoRefillsEnrollResponse[] newArray(int size) {
            return new AutoRefillsEnrollResponse[size];
        }
    };
}
