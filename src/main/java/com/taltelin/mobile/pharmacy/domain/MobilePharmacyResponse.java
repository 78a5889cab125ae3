package com.taltelin.mobile.pharmacy.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The pharmacy's plain answer to a change: whether it was made, and its message.
 */
public class MobilePharmacyResponse implements Parcelable {

    @SerializedName("successful")
    @Expose
    private boolean successful;

    @SerializedName("message")
    @Expose
    private String message;

    public MobilePharmacyResponse(boolean successful, String message) {
        this.successful = successful;
        this.message = message;
    }

    protected MobilePharmacyResponse(Parcel in) {
        successful = in.readByte() != 0;
        message = in.readString();
    }

    public boolean isSuccessful() {
        return successful;
    }

    /** Same as isSuccessful, under the name the profile screens read. */
    public boolean getIsSuccess() {
        return successful;
    }

    /** The message, read as the error when the change was not made. */
    public String getErrorMessage() {
        return message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (successful ? 1 : 0));
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MobilePharmacyResponse> CREATOR = new Creator<MobilePharmacyResponse>() {
        @Override
        public MobilePharmacyResponse createFromParcel(Parcel in) {
            return new MobilePharmacyResponse(in);
        }

        @Override
        public MobilePharmacyResponse[] newArray(int size) {
            return new MobilePharmacyResponse[size];
        }
    };
}
