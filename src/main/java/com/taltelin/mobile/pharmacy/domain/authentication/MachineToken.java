package com.taltelin.mobile.pharmacy.domain.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The token the pharmacy gives a device once a security question is answered; a trusted device
 * signs in with it without being asked again.
 */
public class MachineToken implements Parcelable {

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("expires")
    private String expires;

    public MachineToken() {
    }

    protected MachineToken(Parcel in) {
        value = in.readString();
        expires = in.readString();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** @return when the token expires, as the pharmacy sends it */
    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(expires);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MachineToken> CREATOR = new Creator<MachineToken>() {
        @Override
        public MachineToken createFromParcel(Parcel in) {
            return new MachineToken(in);
        }

        @Override
        public MachineToken[] newArray(int size) {
            return new MachineToken[size];
        }
    };
}
