/*
 * Holds the context an analytics event needs about where a product was reached from, such as list
 * position, search term and type, basket and order ids, category, monetization and filter data.
 * Instances are assembled through the nested Builder and cannot change afterwards. They travel
 * between Android components as a Parcelable, where writeToParcel and the Parcel constructor must
 * stay in the same field order. Equality and hashing cover all eleven fields, so two instances
 * built from the same inputs compare equal.
 */
package com.taltelin.mobile.productcatalog.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.commons.domains.MonetizationDetails;
import com.taltelin.mobile.home.search.FilterDataResult;
import com.taltelin.mobile.home.search.SearchType;

import java.util.Objects;

/**
 * Defines the parameters necessary for analytic tagging
 */
public class ProductAnalytic implements Parcelable {

    /**
     * Zero-based or otherwise, this is whatever the caller passed to withItemPosition; when the
     * builder was never given one it holds the Builder's sentinel of -1.
     */
    private final int mItemPositionInList;
    private final String mSearchTerm;
    private final String mBasketId;
    private final SearchType mSearchType;
    private final String mOrderId;
    /**
     * Written with writeSerializable rather than as a Parcelable, so the Parcel constructor reads
     * it back with readSerializable and a cast.
     */
    private final BasketType basketType;
    private final MonetizationDetails monetizationDetails;
    private final boolean isAutoLaunchedFromScan;
    private final String selectedCategory;
    private final String productSearchId;
    private final FilterDataResult filterDataResult;

    /**
     * Private, so within this code instances come only from Builder.build or from the Parcel
     * constructor delegating here.
     */
    private ProductAnalytic(final int itemPositionInList,
                            final String searchTerm,
                            final String basketId,
                            final SearchType searchType,
                            final String orderId,
                            final BasketType basketType,
                            final MonetizationDetails monetizationDetails,
                            final boolean isAutoLaunchedFromScan,
                            final String selectedCategory,
                            final String productSearchId,
                            final FilterDataResult filterDataResult) {
        this.mItemPositionInList = itemPositionInList;
        this.mSearchTerm = searchTerm;
        this.mBasketId = basketId;
        this.mSearchType = searchType;
        this.mOrderId = orderId;
        this.basketType = basketType;
        this.monetizationDetails = monetizationDetails;
        this.isAutoLaunchedFromScan = isAutoLaunchedFromScan;
        this.selectedCategory = selectedCategory;
        this.productSearchId = productSearchId;
        this.filterDataResult = filterDataResult;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; createFromParcel
     * delegates to the Parcel constructor below.
     */
    public static final Parcelable.Creator<ProductAnalytic> CREATOR = new Parcelable.Creator<ProductAnalytic>() {

        @Override
        public ProductAnalytic createFromParcel(Parcel source) {
            return new ProductAnalytic(source);
        }

        @Override
        public ProductAnalytic[] newArray(int size) {
            return new ProductAnalytic[size];
        }
    };

    /**
     * Reads values strictly in the order writeToParcel writes them: int, two strings, SearchType,
     * string, BasketType, MonetizationDetails, byte flag, two strings, FilterDataResult.
     * Reordering either side without the other shifts every later field. The flag comes back true
     * for any non-zero byte.
     */
    protected ProductAnalytic(Parcel source) {
        this(source.readInt(),
           source.readString(),
           source.readString(),
           source.readParcelable(SearchType.class.getClassLoader()),
           source.readString(),
           (BasketType) source.readSerializable(),
           source.readParcelable(MonetizationDetails.class.getClassLoader()),
           source.readByte() != 0,
           source.readString(),
           source.readString(),
           source.readParcelable(FilterDataResult.class.getClassLoader())
        );
    }

    /**
     * For Parcelable
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mItemPositionInList);
        dest.writeString(mSearchTerm);
        dest.writeString(mBasketId);
        dest.writeParcelable(mSearchType, flags);
        dest.writeString(mOrderId);
        dest.writeSerializable(basketType);
        dest.writeParcelable(monetizationDetails, flags);
        // Stored as one byte, 1 for true and 0 for false, which the Parcel constructor turns back
        // into a boolean by testing for non-zero.
        dest.writeByte((byte) (isAutoLaunchedFromScan ? 1 : 0));
        dest.writeString(selectedCategory);
        dest.writeString(productSearchId);
        dest.writeParcelable(filterDataResult, flags);
    }
    /**
     * For Parcelable
     */
    @Override
    public int describeContents(){
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    /**
     * Collects values through chainable with* calls, each returning this, and hands them to the
     * private constructor in build. Unset fields keep their defaults: position -1, basket id an
     * empty string, false for the scan flag and null for every other reference.
     */
    public static class Builder {

        /**
         * Sentinel stored when no position is given, so getAdapterPosition returns -1 for items
         * that were not placed in a list.
         */
        private static final int NOT_USED_FOR_ANALYTICS = -1;

        private int mItemPositionInList = NOT_USED_FOR_ANALYTICS;
        private String mSearchTerm;
        /**
         * Defaults to an empty string rather than null, so getBasketId yields "" when withBasketId
         * is never called; passing null to withBasketId still stores null.
         */
        private String mBasketId = "";
        private SearchType mSearchType;
        private String mOrderId;
        private BasketType basketType;
        private MonetizationDetails monetizationDetails;
        private boolean isAutoLaunchedFromScan;
        private String selectedCategory;
        private String productSearchId;
        private FilterDataResult filterDataResult;

        /**
         * Performs no validation and leaves the builder unchanged, so it can be called repeatedly
         * and each call returns a new instance with the current values.
         */
        public ProductAnalytic build() {
            return new ProductAnalytic(mItemPositionInList, mSearchTerm, mBasketId, mSearchType,
                    mOrderId, basketType, monetizationDetails, isAutoLaunchedFromScan,
                    selectedCategory, productSearchId, filterDataResult);
        }

        public Builder withIsAutoLaunchedFromScan(boolean isAutoLaunchedFromScan) {
            this.isAutoLaunchedFromScan = isAutoLaunchedFromScan;
            return this;
        }

        public Builder withItemPosition(int itemPosition) {
            this.mItemPositionInList = itemPosition;
            return this;
        }

        public Builder withSearchTerm(String searchTerm) {
            this.mSearchTerm = searchTerm;
            return this;
        }

        public Builder withBasketId(String basketId) {
            this.mBasketId = basketId;
            return this;
        }

        public Builder withSearchType(SearchType searchType) {
            this.mSearchType = searchType;
            return this;
        }

        public Builder withOrderId(String orderId) {
            mOrderId = orderId;
            return this;
        }

        public Builder withBasketType(BasketType basketType) {
            this.basketType = basketType;
            return this;
        }

        public Builder withMonetizationDetails(MonetizationDetails monetizationDetails) {
            this.monetizationDetails = monetizationDetails;
            return this;
        }

        public Builder withSelectedCategory(String selectedCategory) {
            this.selectedCategory = selectedCategory;
            return this;
        }

        public Builder withProductSearchId(String productSearchId) {
            this.productSearchId = productSearchId;
            return this;
        }

        public Builder withFilterDataResult(FilterDataResult filterDataResult) {
            this.filterDataResult = filterDataResult;
            return this;
        }
    }

    /**
     * Returns the stored list position, which is -1 when the builder was never given one.
     */
    public int getAdapterPosition() {
        return this.mItemPositionInList;
    }

    public String getSearchTerm() {
        return this.mSearchTerm;
    }

    public SearchType getSearchType() {
        return this.mSearchType;
    }

    public String getSelectedCategory() {
        return this.selectedCategory;
    }

    public String getBasketId() {
        return this.mBasketId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public BasketType getBasketType() {
        return this.basketType;
    }

    public MonetizationDetails getMonetizationDetails() {
        return this.monetizationDetails;
    }

    public boolean isAutoLaunchedFromScan() {
        return isAutoLaunchedFromScan;
    }

    public String getProductSearchId() {
        return productSearchId;
    }

    public FilterDataResult getFilterDataResult() {
        return filterDataResult;
    }

    /**
     * True only for a non-null, non-empty search term: null and "" give false, while a term of a
     * single space gives true because isEmpty does not trim.
     */
    public boolean isFromSearch() {
        return mSearchTerm != null && !mSearchTerm.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProductAnalytic that = (ProductAnalytic) o;
        // Compares every field that hashCode includes; strings and the nested objects go through
        // Objects.equals, so two null values count as equal.
        return mItemPositionInList == that.mItemPositionInList &&
                isAutoLaunchedFromScan == that.isAutoLaunchedFromScan &&
                Objects.equals(mSearchTerm, that.mSearchTerm) &&
                Objects.equals(mBasketId, that.mBasketId) &&
                mSearchType == that.mSearchType &&
                Objects.equals(mOrderId, that.mOrderId) &&
                basketType == that.basketType &&
                Objects.equals(monetizationDetails, that.monetizationDetails) &&
                Objects.equals(selectedCategory, that.selectedCategory) &&
                Objects.equals(productSearchId, that.productSearchId) &&
                Objects.equals(filterDataResult, that.filterDataResult);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, keeping equal instances on equal
        // hash codes.
        return Objects.hash(mItemPositionInList, mSearchTerm, mBasketId, mSearchType, mOrderId,
                basketType, monetizationDetails, isAutoLaunchedFromScan, selectedCategory,
                productSearchId, filterDataResult);
    }
}
