package com.taltelin.mobile.addressdomain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Class for containing the shared address contract.
 */
data class AddressContractHolder(
    @Expose
    @SerializedName("address")
    val address: AddressContract
)
