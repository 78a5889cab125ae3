/*
 * A payment card read from the pharmacy by Gson, changed through setters and passed between
 * screens as a Parcelable. Besides the card's own fields it keeps selectedPos, the card picker's
 * row, which Gson does not fill but the parcel carries. Display helpers map the card network to a
 * name and a logo. They also turn the stored month and year into an expired flag and "MM/yy" text.
 */
package com.taltelin.mobile.pharmacy.domain.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.R;

import java.util.Calendar;

/**
 * A payment card the pharmacy holds for a patient.
 */
public class BillingInfo implements Parcelable {

    public static final Creator<BillingInfo> CREATOR = new Creator<BillingInfo>() {
        @Override
        public BillingInfo createFromParcel(Parcel source) {
            return new BillingInfo(source);
        }

        @Override
        public BillingInfo[] newArray(int size) {
            return new BillingInfo[size];
        }
    };

    @SerializedName("cardId")
    @Expose
    private String cardId;

    /** The card's network as the pharmacy names it, e.g. "VISA", "MASTERCARD", "AMEX", "DISCOVER". */
    @SerializedName("cardType")
    @Expose
    private String cardType;

    /** The name the patient gave the card, if any. */
    @SerializedName("nickname")
    @Expose
    private String nickname;

    @SerializedName("lastFourDigits")
    @Expose
    private String lastFourDigits;

    @SerializedName("expirationMonth")
    @Expose
    private String expirationMonth;

    @SerializedName("expirationYear")
    @Expose
    private String expirationYear;

    /** The row of the card picker this card is shown in, when picked. */
    private int selectedPos;

    public BillingInfo() {
    }

    /**
     * Reads the seven fields in exactly the order writeToParcel writes them, selectedPos last.
     */
    protected BillingInfo(Parcel in) {
        cardId = in.readString();
        cardType = in.readString();
        nickname = in.readString();
        lastFourDigits = in.readString();
        expirationMonth = in.readString();
        expirationYear = in.readString();
        selectedPos = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardId);
        dest.writeString(cardType);
        dest.writeString(nickname);
        dest.writeString(lastFourDigits);
        dest.writeString(expirationMonth);
        dest.writeString(expirationYear);
        dest.writeInt(selectedPos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /** @return the card's network for display, e.g. "Visa", "MasterCard"; "Card" when unknown */
    public String getCardTypeDescription() {
        // Upper-casing in Locale.US lets "visa" or "Visa" match and avoids locale-specific case
        // rules. A null type becomes "" and falls to the default.
        String type = cardType == null ? "" : cardType.toUpperCase(java.util.Locale.US);
        switch (type) {
            case "VISA":
                return "Visa";
            case "MASTERCARD":
                return "MasterCard";
            case "AMEX":
                return "American Express";
            case "DISCOVER":
                return "Discover";
            default:
                return "Card";
        }
    }

    /** @return the card logo drawable for the card's network; the banner's card for any other */
    public int getCardResourceId() {
        // Uses the same keys as getCardTypeDescription, so the logo and the name shown for a given
        // cardType match.
        String type = cardType == null ? "" : cardType.toUpperCase(java.util.Locale.US);
        switch (type) {
            case "VISA":
                return R.drawable.visa_credit_card;
            case "MASTERCARD":
                return R.drawable.mastercard_credit_card;
            case "AMEX":
                return R.drawable.amex_credit_card;
            case "DISCOVER":
                return R.drawable.discover_credit_card;
            default:
                return R.drawable.banner_credit_card;
        }
    }

    /**
     * @return true once the card's expiration month (MM, year yy or yyyy) has passed; a card whose
     * expiration cannot be read counts as expired
     */
    public boolean isExpired() {
        try {
            // A null month or year throws a NullPointerException at trim(), and text such as "ab"
            // throws a NumberFormatException. Both end in the catch below and count as expired.
            int month = Integer.parseInt(expirationMonth.trim());
            int year = Integer.parseInt(expirationYear.trim());
            // Two-digit years are read as 2000s, so "27" becomes 2027. A four-digit "2027" is left
            // as it is.
            if (year < 100) {
                year += 2000;
            }
            Calendar now = Calendar.getInstance();
            int thisYear = now.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, so one is added to compare it with the card's month
            // numbered 1 to 12.
            int thisMonth = now.get(Calendar.MONTH) + 1;
            // A card expiring in month 4 of 2027, checked in April 2027, is not expired, since the
            // year is the same and 4 is not less than 4. It counts as expired from May 2027 on.
            // The month is not range-checked, so "13" simply compares as 13.
            return year < thisYear || (year == thisYear && month < thisMonth);
        } catch (NumberFormatException | NullPointerException unreadable) {
            return true;
        }
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** @return the expiration as "MM/yy" text, e.g. "04/27" */
    public String getExpirationDate() {
        String month = expirationMonth == null ? "" : expirationMonth;
        String year = expirationYear == null ? "" : expirationYear;
        // Pads a one-digit month ("4" becomes "04") and cuts a four-digit year to its last two
        // digits ("2027" becomes "27"). Other lengths pass through unchanged, so month "4" with
        // year "2027" gives "04/27" and two nulls give "/".
        return (month.length() == 1 ? "0" + month : month) + "/" + (year.length() == 4 ? year.substring(2) : year);
    }
}
