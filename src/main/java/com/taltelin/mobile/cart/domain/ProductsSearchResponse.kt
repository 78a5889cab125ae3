package com.taltelin.mobile.cart.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Reply of the products-search endpoint: the products found for the keyword at the location.
 */
@Parcelize
data class ProductsSearchResponse(
        @SerializedName(value = "data")
        var data: List<SearchedProduct>? = null
) : Parcelable {

    /**
     * One product found: its UPC and its description.
     */
    @Parcelize
    data class SearchedProduct(
            @SerializedName(value = "upc")
            var upc: String? = null,
            @SerializedName(value = "description")
            var description: String? = null
    ) : Parcelable
}
