/*
 * Holds one tip option (amount, whole percentage, default flag, label, and editable and none
 * flags) read from JSON through Gson and passed between Android components as a Parcel. The Parcel
 * constructor reads fields in the same order writeToParcel writes them, so the two must change
 * together. toDisplayText fills displayText on first use, and calculatePercent overwrites percent
 * from a checkout total.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Class representing a tip value and percentage values. The [calculatePercent]
 * method recalculates the percent value based on the checkout amount.
 */
data class TipAmountItem(
    @Expose
    var amount: Double,

    @SerializedName("percentage")
    @Expose
    var percent: Int,

    @SerializedName("default")
    @Expose
    var selected: Boolean,

    @SerializedName("displayText")
    @Expose
    var displayText: String?,

    @Expose
    val editable: Boolean,

    @Expose
    val none: Boolean
): Parcelable {

    /**
     * The secondary constructors set displayText to an empty string, which toDisplayText treats as
     * unset.
     */
    constructor(
        amount: Double,
        percent: Int,
        selected: Boolean
    ) : this(amount, percent, selected, "", false, false)


    constructor(
        amount: Double,
        percent: Int,
        selected: Boolean,
        editable: Boolean,
        none: Boolean
    ) : this(amount, percent, selected, "", editable, none)


    constructor(
        amount: Double,
        percent: Int,
        selected: Boolean,
        displayText: String
    ) : this(amount, percent, selected, displayText, false, false)

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    fun toDisplayText(): String {
        // The label is picked by priority: none, then editable, then formatted amount and percent.
        // For example, amount 3.5 and percent 15 give "$3.50 (15%)".
        if (displayText.isNullOrEmpty()) {
            displayText = if (none) "None"
            else if (editable) "Other Amount"
            else String.format("\$%.2f (%1d%%)", amount, percent)
        }

        // This is non-null here because an empty or null value was just replaced.
        return displayText!!
    }

    fun dispAmount(): String {
        return String.format("\$%.2f", amount)
    }

    fun dispPercent(): String {
        return String.format("(%1d%%)", percent)
    }

    fun calculatePercent(total: BigDecimal?) {
        // A null, zero or negative total, or a non-positive amount, leaves percent unchanged.
        if (total != null && total > BigDecimal(0) && amount > 0) {
            // The division keeps the dividend's scale of 2, so the result rounds to whole
            // percents. For example, 2.00 / 30.00 gives 0.07, and times 100 gives 7.
            percent = BigDecimal(amount.toString())
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .divide(total, BigDecimal.ROUND_HALF_UP)
                .multiply(BigDecimal(100)).toInt()
        }
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeDouble(amount)
        parcel?.writeInt(percent)
        // Each boolean is written as one byte, 1 or 0, which the Parcel constructor reads back as
        // nonzero.
        parcel?.writeByte(if (selected) 1 else 0)
        parcel?.writeString(displayText)
        parcel?.writeByte(if (editable) 1 else 0)
        parcel?.writeByte(if (none) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipAmountItem> {
        override fun createFromParcel(parcel: Parcel): TipAmountItem {
            return TipAmountItem(parcel)
        }

        override fun newArray(size: Int): Array<TipAmountItem?> {
            return arrayOfNulls(size)
        }
    }

}
