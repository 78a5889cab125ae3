/*
 * Gson-mapped error details carrying text fields plus a timestamp read from key datetime.
 */
package com.taltelin.mobile.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Errors(
    @Expose val code: String,
    @Expose val reason: String,
    @Expose @SerializedName(value = "datetime") val dateTime: DateTime
)
