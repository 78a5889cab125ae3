/*
 * Gson model holding problemArea, code, title and message strings plus a list of RelevantEntity
 * objects, each read from the JSON key of the same name.
 */
package com.taltelin.mobile.checkout.create_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.util.app.RelevantEntity

import java.util.ArrayList

/**
 * Every property defaults to null, so any key missing from the JSON stays null; only
 * relevantEntities is var and can be reassigned after parsing.
 */
data class UserInfo(
    @SerializedName("problemArea")
    @Expose
    val problemArea: String? = null,
    @SerializedName("code")
    @Expose
    val code: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("relevantEntities")
    @Expose
    var relevantEntities: ArrayList<RelevantEntity>? = null
)
