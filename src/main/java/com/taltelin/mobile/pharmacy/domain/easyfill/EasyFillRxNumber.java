package com.taltelin.mobile.pharmacy.domain.easyfill;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.ui.RxNumberView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Represents an Rx Number as it appears in the Easy FIll API
 */
public class EasyFillRxNumber implements Parcelable {

    @Expose
    @SerializedName("isCallDoctor")
    private String callDoctor = "N";

    @Expose
    @SerializedName("patientNumber")
    private String patientNumber = "";

    @Expose
    private String rxNumber;


    protected EasyFillRxNumber(Parcel in) {
        rxNumber = in.readString();
        // Only rxNumber and callDoctor travel through the Parcel, in this order.
        callDoctor = in.readString();
    }

    /**
     * Constructor to create Easy FIll Rx Number solely from the Rx Number
     * @param rxNumber the Rx number
     */
    public EasyFillRxNumber(final String rxNumber) {
        this.rxNumber = rxNumber;
    }

    /**
     * Constructor to create Easy FIll Rx Number from the Rx number and call doctor information
     * @param rxNumber The Rx number as a String
     * @param callDoctor "Y" or "N" to indicate if the doctor needs to be called each must be a
     *                   String.  The value is in upper case.
     */
    public EasyFillRxNumber(final String rxNumber, final String callDoctor) {
        this.rxNumber = rxNumber;
        this.callDoctor = callDoctor;
    }

    /**
     * Constructor to create an Easy FIll Rx Number from the Rx number and boolean indicating call doctor
     * status.
     * @param rxNumber The Rx number as a String
     * @param callDoctor TRUE if the doctor should be called, false if not
     */
    public EasyFillRxNumber(final String rxNumber, final boolean callDoctor) {
        this.rxNumber = rxNumber;
        // False leaves the "N" default in place; only true sets "Y".
        if (callDoctor) {
            this.callDoctor = "Y";
        }
    }

    public String getCallDoctor() {
        return callDoctor;
    }

    public void setCallDoctor(String callDoctor) {
        this.callDoctor = callDoctor;
    }

    public String getRxNumber() {
        return rxNumber;
    }

    /**
     * Builds the request object from a list of Rx number views.
     * @param rxNumbers List of Rx number views
     * @return Request object
     */
    public static List<EasyFillRxNumber> buildListOfRxNumbers(final List<RxNumberView>
            rxNumbers) {
        List<EasyFillRxNumber> rxNumberList = new LinkedList<>();
        for (RxNumberView tableRow : rxNumbers) {
            // Text is trimmed, so surrounding whitespace never reaches the request. Blank rows
            // still add an entry with an empty number.
            EasyFillRxNumber rxNumber = new EasyFillRxNumber(tableRow.getRxNumberEditText().getText().toString().trim());
            rxNumberList.add(rxNumber);
        }
        return rxNumberList;
    }

    /**
     * Builds a list of trimmed Rx number strings from a list of Rx number views.
     * @param rxNumbers List of Rx number views
     * @return List of Rx number strings
     */
    public static ArrayList<String> buildArrayListOfRxNumbers(final List<RxNumberView> rxNumbers) {
        ArrayList<String> rxNumberList = new ArrayList<>();
        for (RxNumberView tableRow : rxNumbers) {
            // Same trimming as buildListOfRxNumbers; one string per view, kept in input order,
            // with blanks included.
            String rxNumber = tableRow.getRxNumberEditText().getText().toString().trim();
            rxNumberList.add(rxNumber);
        }
        return rxNumberList;
    }

    public static final Creator<EasyFillRxNumber> CREATOR = new Creator<EasyFillRxNumber>() {
        @Override
        public EasyFillRxNumber createFromParcel(Parcel in) {
            return new EasyFillRxNumber(in);
        }

        @Override
        public EasyFillRxNumber[] newArray(int size) {
            return new EasyFillRxNumber[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: rxNumber, then callDoctor.
        dest.writeString(rxNumber);
        dest.writeString(callDoctor);
    }
}
