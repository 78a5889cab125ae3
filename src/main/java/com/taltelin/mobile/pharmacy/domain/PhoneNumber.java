package com.taltelin.mobile.pharmacy.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A US phone number as the pharmacy keeps it: the area code and the seven-digit number.
 */
public class PhoneNumber implements Parcelable {

    @SerializedName("areaCode")
    @Expose
    private String areaCode;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    /** Splits a number typed in any form (its ten digits) into the area code and the number. */
    public PhoneNumber(String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        if (digits.length() > 7) {
            areaCode = digits.substring(0, digits.length() - 7);
            phoneNumber = digits.substring(digits.length() - 7);
        } else {
            areaCode = "";
            phoneNumber = digits;
        }
    }

    /** A number given as its area code and the rest, e.g. "555" and "555-0100". */
    public PhoneNumber(String areaCode, String phoneNumber) {
        this.areaCode = areaCode == null ? "" : areaCode.replaceAll("\\D", "");
        this.phoneNumber = phoneNumber == null ? "" : phoneNumber.replaceAll("\\D", "");
    }

    protected PhoneNumber(Parcel in) {
        areaCode = in.readString();
        phoneNumber = in.readString();
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** @return the number as "(513) 555-1234", or as held when it is not seven digits */
    public String getFormattedPhoneNumber() {
        String number = phoneNumber == null ? "" : phoneNumber;
        if (number.length() == 7) {
            number = number.substring(0, 3) + "-" + number.substring(3);
        }
        return areaCode == null || areaCode.isEmpty() ? number : "(" + areaCode + ") " + number;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaCode);
        dest.writeString(phoneNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };
}
