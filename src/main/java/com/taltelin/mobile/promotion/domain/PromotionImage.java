/*
 * Represents one promotional image entry: caption, sub-caption, image reference and optional link.
 * Gson fills it from JSON through the @SerializedName keys, and setters allow later changes. It
 * also travels as a Parcelable, where writeToParcel and the Parcel constructor use the same order
 * of caption, image, link, sub-caption. Equality and hashing cover all four strings.
 */
package com.taltelin.mobile.promotion.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class PromotionImage implements Parcelable {

    /**
     * Android uses this CREATOR to rebuild instances; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<PromotionImage> CREATOR =
            new Parcelable.Creator<PromotionImage>() {
                @Override
                public PromotionImage createFromParcel(Parcel source) {
                    return new PromotionImage(source);
                }

                @Override
                public PromotionImage[] newArray(int size) {
                    return new PromotionImage[size];
                }
            };

    @Expose
    @SerializedName("caption")
    private String caption;

    /**
     * Filled from the JSON key "adaText", not from a key matching the field name.
     */
    @Expose
    @SerializedName("adaText")
    private String subCaption;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("link")
    @Nullable
    private String link;

    /**
     * Arguments come in the order caption, image, link, subCaption, which differs from the field
     * declaration order, so callers passing four strings must follow this order.
     */
    public PromotionImage(String caption, String image, String link, String subCaption) {
        this.caption = caption;
        this.image = image;
        this.link = link;
        this.subCaption = subCaption;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(final String caption) {
        this.caption = caption;
    }

    public String getImage() {
        // Returns null for a null image and for one that is empty after trimming, so "   " yields
        // null and callers need only a null check. equals and hashCode use the raw field, so "   "
        // and null still compare unequal.
        if(image == null || StringUtils.isEmpty(image.trim())) {
            return null;
        }
        return image;
    }

    public String getSubCaption() {
        return subCaption;
    }

    public void setSubCaption(String subCaption) {
        this.subCaption = subCaption;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PromotionImage that = (PromotionImage) o;

        // Compares each of the four fields null-safely, treating two nulls as equal and a null
        // against a non-null as different.
        if (caption != null ? !caption.equals(that.caption) : that.caption != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (subCaption != null ? !subCaption.equals(that.subCaption) : that.subCaption != null)
            return false;
        return link != null ? link.equals(that.link) : that.link == null;

    }

    @Override
    public int hashCode() {
        // Combines the four fields' hashes with a multiplier of 31, using 0 for null fields,
        // covering the same fields as equals.
        int result = caption != null ? caption.hashCode() : 0;
        result = 31 * result + (subCaption != null ? subCaption.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the Parcel constructor.
        dest.writeString(this.caption);
        dest.writeString(this.image);
        dest.writeString(this.link);
        dest.writeString(this.subCaption);
    }

    /**
     * Reads back in the order writeToParcel writes; changing either order without the other swaps
     * field values.
     */
    protected PromotionImage(Parcel in) {
        this.caption = in.readString();
        this.image = in.readString();
        this.link = in.readString();
        this.subCaption = in.readString();
    }

}
