/*
 * One notification as Gson reads it, plus the patient's name. Gson leaves the name unset, and
 * setPatientName fills it in afterwards. All four values, the name included, travel in a Parcel.
 */
package com.taltelin.mobile.pharmacy.domain.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One pharmacy notification: its type (e.g. READY_FOR_PICKUP, SHIPMENT, REFILL_DENIED), the
 * message, a shipment's tracking page if any, and the patient it is for.
 */
public class NotificationsItem implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("url")
    @Expose
    private String url;

    private String patientName;

    protected NotificationsItem(Parcel in) {
        type = in.readString();
        message = in.readString();
        url = in.readString();
        patientName = in.readString();
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the four fields in the order the Parcel constructor reads them back, so a name
        // set after parsing survives being passed between screens.
        dest.writeString(type);
        dest.writeString(message);
        dest.writeString(url);
        dest.writeString(patientName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationsItem> CREATOR = new Creator<NotificationsItem>() {
        @Override
        public NotificationsItem createFromParcel(Parcel in) {
            return new NotificationsItem(in);
        }

        @Override
        public NotificationsItem[] newArray(int size) {
            return new NotificationsItem[size];
        }
    };
}
