/*
 * Gson shape for one exception UPC entry, read from the "upc" JSON key.
 */
package com.taltelin.mobile.esbg.model

import com.google.gson.annotations.SerializedName

data class SbgExceptionsUPCJsonItem(
    @SerializedName("upc")
    val upc: String = ""
)
