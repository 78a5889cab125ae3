/*
 * Models a web sign-in reply that Gson parses and Android passes between components as a
 * Parcelable. The JSON keys locked and sessionId map to isLocked and sessionToken, and the other
 * properties keep their own names.
 */
package com.taltelin.mobile.pharmacy.login.web.ws

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties.
 */
@Parcelize
data class WebSignInResponse(

    @field:Expose
    val invalid: Boolean,

    @SerializedName("locked")
    @field:Expose
    val isLocked: Boolean,

    @SerializedName("isLinked")
    @field:Expose
    val isLinked: Boolean,

    @field:Expose
    val message: String?,

    @SerializedName("sessionId")
    @field:Expose
    val sessionToken: String?,

    @field:Expose
    val accountLocked: Boolean,

    @field:Expose
    val accountTemporarilyUnlocked: Boolean,

    @field:Expose
    val loginTime: String?,

    @field:Expose
    val email: String?
) : Parcelable
