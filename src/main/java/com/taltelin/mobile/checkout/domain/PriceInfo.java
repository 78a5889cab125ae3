/*
 * Holds a regular price and an optional promotional price, which Gson maps by their own names.
 */
package com.taltelin.mobile.checkout.domain;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PriceInfo {

    @SerializedName("promotionPrice")
    @Expose
    @Nullable
    private BigDecimal promotionPrice;

    @SerializedName("regularPrice")
    @Expose
    private BigDecimal regularPrice;

    public PriceInfo(@Nullable BigDecimal promotionPrice, BigDecimal regularPrice) {
        // A promotion of zero counts as no promotion. For example, new PriceInfo(new
        // BigDecimal("0.00"), new BigDecimal("4.99")) stores null for the promotion, and toString
        // shows "promotional: null". The check goes through doubleValue, so both 0 and 0.00 match.
        if (promotionPrice != null && promotionPrice.doubleValue() == 0) {
            this.promotionPrice = null;
        } else {
            this.promotionPrice = promotionPrice;
        }
        this.regularPrice = regularPrice;
    }

    @Override
    public String toString() {
        return "PriceInfo{promotional: " + promotionPrice + ", regular: " + regularPrice + "}";
    }
}
