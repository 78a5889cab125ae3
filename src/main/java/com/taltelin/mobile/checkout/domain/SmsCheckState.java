/*
 * Mutable pair of a phone number and a checked flag. It is parcelable so it can be written into a
 * Parcel and rebuilt from one through CREATOR.
 */
package com.taltelin.mobile.checkout.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsCheckState implements Parcelable {
    private String phoneNumber;
    private boolean check;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public SmsCheckState(String phoneNumber, boolean isChecked) {
        this.phoneNumber = phoneNumber;
        this.check = isChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phoneNumber);
        // The flag travels as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, string then byte, and treats any
     * nonzero byte as true.
     */
    protected SmsCheckState(Parcel in) {
        this.phoneNumber = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Creator<SmsCheckState> CREATOR = new Creator<SmsCheckState>() {
        @Override
        public SmsCheckState createFromParcel(Parcel source) {
            return new SmsCheckState(source);
        }

        @Override
        public SmsCheckState[] newArray(int size) {
            return new SmsCheckState[size];
        }
    };
}
