/*
 * One patient's notifications as Gson reads them from the notifications response. The only
 * constructor here reads a Parcel, so instances come from Gson or from a parcel. The list travels
 * as a typed list of NotificationsItem.
 */
package com.taltelin.mobile.pharmacy.domain.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The pharmacy notifications of one of the signed-in user's patients.
 */
public class NotificationsForPatient implements Parcelable {

    @SerializedName("patientName")
    @Expose
    private String patientName;

    @SerializedName("notifications")
    @Expose
    private List<NotificationsItem> notifications;

    protected NotificationsForPatient(Parcel in) {
        patientName = in.readString();
        // createTypedArrayList rebuilds each entry through NotificationsItem.CREATOR, so a patient
        // read back from a parcel holds new item objects.
        notifications = in.createTypedArrayList(NotificationsItem.CREATOR);
    }

    public String getPatientName() {
        return patientName;
    }

    public List<NotificationsItem> getNotifications() {
        return notifications;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientName);
        // A null list is written as an empty one, so after a round trip getNotifications returns
        // an empty list rather than null.
        dest.writeTypedList(notifications == null ? new ArrayList<NotificationsItem>() : notifications);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationsForPatient> CREATOR = new Creator<NotificationsForPatient>() {
        @Override
        public NotificationsForPatient createFromParcel(Parcel in) {
            return new NotificationsForPatient(in);
        }

        @Override
        public NotificationsForPatient[] newArray(int size) {
            return new NotificationsForPatient[size];
        }
    };
}
