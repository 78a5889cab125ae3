/*
 * Models a store address from the recent-stores response. Gson fills the exposed fields, and the
 * Parcel constructor and writeToParcel copy the same six strings in the same order, so the address
 * can be nested inside a parcelled RecentStoresItem.
 */
package com.taltelin.mobile.pharmacy.domain.storepharmacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds information about a store's address from the Recent Stores endpoint
 */
public class RecentStoresAddress implements Parcelable {
  @Expose
  @SerializedName("zipCode")
  public String zipCode;
  @Expose
  @SerializedName("country")
  public String country;
  @Expose
  @SerializedName("address2")
  public String address2;
  @Expose
  @SerializedName("city")
  public String city;
  @Expose
  @SerializedName("address1")
  public String address1;
  @Expose
  @SerializedName("state")
  public String state;

  /**
   * This is the only constructor, so instances come from Gson or from a Parcel. The read order
   * must match writeToParcel exactly: reordering either side shifts every string into the wrong
   * field.
   */
  protected RecentStoresAddress(Parcel in) {
    zipCode = in.readString();
    country = in.readString();
    address2 = in.readString();
    city = in.readString();
    address1 = in.readString();
    state = in.readString();
  }

  public static final Creator<RecentStoresAddress> CREATOR =
      new Creator<RecentStoresAddress>() {
    @Override
    public RecentStoresAddress createFromParcel(Parcel in) {
      return new RecentStoresAddress(in);
    }

    @Override
    public RecentStoresAddress[] newArray(int size) {
      return new RecentStoresAddress[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(zipCode);
    dest.writeString(country);
    dest.writeString(address2);
    dest.writeString(city);
    dest.writeString(address1);
    dest.writeString(state);
  }
}
