/*
 * Holds the postal fields of one address and formats them into display lines. Gson maps the fields
 * to JSON, and the class is passed between components as a Parcelable. The parcel constructor and
 * writeToParcel handle the seven strings in the same order, so a field added to one must be added
 * to the other at the same position. Both format methods trim each part and skip null or blank
 * ones, so a partly filled address prints without stray commas or spaces.
 */
package com.taltelin.mobile.pharmacy.domain.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The postal lines of a patient's address.
 */
public class PPSRXAddressDetails implements Parcelable {

    public static final Creator<PPSRXAddressDetails> CREATOR = new Creator<PPSRXAddressDetails>() {
        @Override
        public PPSRXAddressDetails createFromParcel(Parcel source) {
            return new PPSRXAddressDetails(source);
        }

        @Override
        public PPSRXAddressDetails[] newArray(int size) {
            return new PPSRXAddressDetails[size];
        }
    };

    @SerializedName("addressLine1")
    @Expose
    private String addressLine1;

    @SerializedName("addressLine2")
    @Expose
    private String addressLine2;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("addressName")
    @Expose
    private String addressName;

    /**
     * Leaves every field null; PPSRXAddress.place builds one this way to compare an address that
     * has no details.
     */
    public PPSRXAddressDetails() {
    }

    protected PPSRXAddressDetails(Parcel in) {
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        city = in.readString();
        state = in.readString();
        zipCode = in.readString();
        country = in.readString();
        addressName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressLine1);
        dest.writeString(addressLine2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zipCode);
        dest.writeString(country);
        dest.writeString(addressName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /** @return the street lines, e.g. "1 Main St, Apt 2"; the second line only when it has text */
    public String formatAddress() {
        // A null first line counts as empty, so the result is never null.
        String line1 = addressLine1 == null ? "" : addressLine1.trim();
        if (addressLine2 == null || addressLine2.trim().isEmpty()) {
            return line1;
        }
        return line1 + ", " + addressLine2.trim();
    }

    /** @return the city, state and zip code, e.g. "Phoenix, AZ 85004" */
    public String formatCityStateZip() {
        // Each separator is added only when text comes before it, so a null city with "AZ" and
        // "85004" gives "AZ 85004", and all fields blank give "".
        StringBuilder text = new StringBuilder(city == null ? "" : city.trim());
        if (state != null && !state.trim().isEmpty()) {
            text.append(text.length() == 0 ? "" : ", ").append(state.trim());
        }
        if (zipCode != null && !zipCode.trim().isEmpty()) {
            // The zip code follows after a single space rather than a comma, as in "Phoenix, AZ
            // 85004".
            text.append(text.length() == 0 ? "" : " ").append(zipCode.trim());
        }
        return text.toString();
    }
}
