/*
 * A prescription message read by Gson that can also travel in a Parcel. A static helper joins a
 * list of messages into one string for screen readers. Only the "error" kind has a named constant
 * here.
 */
package com.taltelin.mobile.pharmacy.domain.easyfill;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A message the pharmacy attaches to a prescription, e.g. "Too soon to refill", with its kind:
 * "success", "alert" or "error".
 */
public class HumanReadableMessage implements Parcelable {

    public static final String ALERT_TYPE_ERROR = "error";

    @Expose
    @SerializedName("alertType")
    private String alertType;

    @Expose
    @SerializedName("messageText")
    private String messageText;

    public HumanReadableMessage(String alertType, String messageText) {
        this.alertType = alertType;
        this.messageText = messageText;
    }

    protected HumanReadableMessage(Parcel in) {
        alertType = in.readString();
        messageText = in.readString();
    }

    public String getAlertType() {
        return alertType;
    }

    public String getMessageText() {
        return messageText;
    }

    /**
     * @return the messages as a screen reader should say them, each followed by ". "; empty for
     * no messages
     */
    public static String generateAccessibilityMessage(List<HumanReadableMessage> messages) {
        // For the messages "Too soon to refill" and "Call your doctor" the result is "Too soon to
        // refill. Call your doctor. ", trailing space included. A null or empty list gives "".
        StringBuilder text = new StringBuilder();
        if (messages != null) {
            for (HumanReadableMessage message : messages) {
                text.append(message.getMessageText()).append(". ");
            }
        }
        return text.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: alert type first, then message text.
        dest.writeString(alertType);
        dest.writeString(messageText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HumanReadableMessage> CREATOR = new Creator<HumanReadableMessage>() {
        @Override
        public HumanReadableMessage createFromParcel(Parcel in) {
            return new HumanReadableMessage(in);
        }

        @Override
        public HumanReadableMessage[] newArray(int size) {
            return new HumanReadableMessage[size];
        }
    };
}
