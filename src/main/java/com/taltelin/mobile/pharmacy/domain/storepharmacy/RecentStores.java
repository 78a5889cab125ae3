/*
 * Models one page of the recent-stores response. Gson fills the exposed fields from JSON, and the
 * Parcelable methods let the whole page, including its nested store items, pass between Android
 * components. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel carries only values and no field names.
 */
package com.taltelin.mobile.pharmacy.domain.storepharmacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds information from the Recent Stores service
 */
public class RecentStores implements Parcelable {
  @Expose
  @SerializedName("totalRecords")
  public int totalRecords;
  @Expose
  @SerializedName("pageNumber")
  public int pageNumber;
  @Expose
  @SerializedName("pageSize")
  public int pageSize;
  @Expose
  @SerializedName("items")
  public List<RecentStoresItem> items;

  public RecentStores(int totalRecords, int pageNumber, int pageSize,
                      List<RecentStoresItem> items) {
    this.totalRecords = totalRecords;
    this.pageNumber = pageNumber;
    this.pageSize = pageSize;
    this.items = items;
  }

  protected RecentStores(Parcel in) {
    totalRecords = in.readInt();
    pageNumber = in.readInt();
    pageSize = in.readInt();
    // Each item is rebuilt through RecentStoresItem.CREATOR, which mirrors writeTypedList in
    // writeToParcel; any change to the item's parcel layout affects this list as well.
    items = in.createTypedArrayList(RecentStoresItem.CREATOR);
  }

  public static final Creator<RecentStores> CREATOR = new Creator<RecentStores>() {
    @Override
    public RecentStores createFromParcel(Parcel in) {
      return new RecentStores(in);
    }

    @Override
    public RecentStores[] newArray(int size) {
      return new RecentStores[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(totalRecords);
    dest.writeInt(pageNumber);
    dest.writeInt(pageSize);
    dest.writeTypedList(items);
  }

}
