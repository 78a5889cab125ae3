/*
 * Models one store from the recent-stores response, together with its nested RecentStoresAddress.
 * Gson fills the exposed fields, and the public constructor builds an item directly. The Parcel
 * constructor and writeToParcel handle the fields in one fixed order, so that a list of items can
 * travel inside a parcelled RecentStores.
 */
package com.taltelin.mobile.pharmacy.domain.storepharmacy;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds information about one store from the recent stores endpoint
 * Also contains a {@link RecentStoresAddress} object as part of the response
 */
public class RecentStoresItem implements Parcelable {
  @Expose
  @SerializedName("legalName")
  public String legalName;
  @Expose
  @SerializedName("address")
  public RecentStoresAddress address;
  @Expose
  @SerializedName("facilityId")
  public String facilityId;
  @Expose
  @SerializedName("facilityType")
  public String facilityType;
  @Expose
  @SerializedName("onlinePaymentsEnabled")
  public boolean onlinePaymentsEnabled;
  @Expose
  @SerializedName("facilityNum")
  public String facilityNum;

  public RecentStoresItem(String legalName, RecentStoresAddress address, String facilityId, String facilityType, boolean onlinePaymentsEnabled, String facilityNum
  ) {
    this.legalName = legalName;
    this.address = address;
    this.facilityId = facilityId;
    this.facilityType = facilityType;
    this.onlinePaymentsEnabled = onlinePaymentsEnabled;
    this.facilityNum = facilityNum;
  }

  protected RecentStoresItem(@NonNull Parcel in) {
    legalName = in.readString();
    // writeParcelable records the concrete class name, and readParcelable resolves that name with
    // the address class's own loader. A null address written this way reads back as null.
    address = in.readParcelable(RecentStoresAddress.class.getClassLoader());
    facilityId = in.readString();
    facilityType = in.readString();
    // The flag travels as a single byte, 1 for true and 0 for false, and any nonzero byte reads
    // back as true; it must stay in the same position as the writeByte call below.
    onlinePaymentsEnabled = in.readByte() != 0;
    facilityNum = in.readString();
  }

  public static final Creator<RecentStoresItem> CREATOR = new Creator<RecentStoresItem>() {
    @Override
    public RecentStoresItem createFromParcel(Parcel in) {
      return new RecentStoresItem(in);
    }

    @Override
    public RecentStoresItem[] newArray(int size) {
      return new RecentStoresItem[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(legalName);
    // The caller's flags are passed on so that the nested address is written under the same write
    // conditions as this item.
    dest.writeParcelable(address, flags);
    dest.writeString(facilityId);
    dest.writeString(facilityType);
    dest.writeByte((byte) (onlinePaymentsEnabled ? 1 : 0));
    dest.writeString(facilityNum);
  }
}
