package com.taltelin.mobile.espot.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * One eSpot: a monetized banner or card placed in a list or on a screen, with the image to show
 * and the link it opens.
 */
public class Espot implements Parcelable {

    /** The campaign id analytics reports the eSpot under. */
    private String espotId = "";

    @Nullable
    private String name;

    private String imageUrl = "";

    /** The link the eSpot opens, a web or deep link. */
    private String url = "";

    /** Whether {@link #url} is a link into the app rather than a web page. */
    private boolean hasMobileUrl;

    /** Identifies this showing of the eSpot to analytics. */
    @Nullable
    private String impressionId;

    /** The slot the eSpot takes in its list, when the server places it. */
    @Nullable
    private Integer position;

    public String getEspotId() {
        return espotId;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The query parameters of {@link #url}, by name, in the order the link gives them. */
    public java.util.Map<String, String> getQueryItems() {
        android.net.Uri uri = android.net.Uri.parse(getUrl());
        java.util.Map<String, String> items = new java.util.LinkedHashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                items.put(name, uri.getQueryParameter(name));
            }
        }
        return items;
    }

    public boolean getHasMobileUrl() {
        return hasMobileUrl;
    }

    @Nullable
    public String getImpressionId() {
        return impressionId;
    }

    @Nullable
    public Integer getPosition() {
        return position;
    }

    public Espot() {
    }

    protected Espot(Parcel in) {
        espotId = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        url = in.readString();
        hasMobileUrl = in.readByte() != 0;
        impressionId = in.readString();
        position = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(espotId);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(url);
        dest.writeByte((byte) (hasMobileUrl ? 1 : 0));
        dest.writeString(impressionId);
        dest.writeValue(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Espot> CREATOR = new Creator<Espot>() {
        @Override
        public Espot createFromParcel(Parcel in) {
            return new Espot(in);
        }

        @Override
        public Espot[] newArray(int size) {
            return new Espot[size];
        }
    };
}
