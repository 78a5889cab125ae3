/*
 * Contract for Parcelable easy-fill replies that expose details, messages, an error code and
 * success status.
 */
package com.taltelin.mobile.pharmacy.domain.easyfill

import android.os.Parcelable

interface EasyFillResponse : Parcelable {
    fun getEasyFillDetails(): EasyFillDetails?
    fun getResponseMessage(): String?
    fun getErrorMessage(): String?
    fun getErrorCode(): String?
    fun isSuccessful(): Boolean
}
