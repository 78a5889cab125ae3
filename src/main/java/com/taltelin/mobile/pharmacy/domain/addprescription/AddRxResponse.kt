/*
 * Holds an add-prescription reply whose success depends only on its type field.
 */
package com.taltelin.mobile.pharmacy.domain.addprescription

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddRxResponse(
    @Expose
    private val facilityId: String?,
    @Expose
    private val type: String?
) : Parcelable {
    fun isSuccessful(): Boolean {
        // A null or empty type means failure.
        return !((this.type == null) || type.isEmpty())
    }
}
