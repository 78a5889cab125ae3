package com.taltelin.mobile.modality.domain

import androidx.room.ColumnInfo
import com.google.gson.annotations.Expose

/**
 * The address of a modality's destination or store, as the modality service and the modality
 * table hold it.
 *
 * @param city the city or town
 * @param state the state or province
 * @param isDelivery whether it is a residential (delivery or ship) address
 */
class Address(
    @Expose
    @ColumnInfo(name = "address_lines")
    val addressLines: List<String>? = null,
    city: String? = null,
    @Expose
    @ColumnInfo(name = "name")
    val name: String? = null,
    @Expose
    @ColumnInfo(name = "postal_code")
    val postalCode: String? = null,
    state: String? = null,
    isDelivery: Boolean? = null,
    @Expose
    @ColumnInfo(name = "country_Code")
    val countryCode: String? = null,
    @Expose
    @ColumnInfo(name = "county")
    val county: String? = null
) {
    @Expose
    @ColumnInfo(name = "city_town")
    val cityTown: String? = city

    @Expose
    @ColumnInfo(name = "state_province")
    val stateProvince: String? = state

    @Expose
    @ColumnInfo(name = "residential")
    val residential: Boolean? = isDelivery

    /** The street line, e.g. "1 Central Ave", or null when the address has no lines. */
    val firstAddressLine: String?
        get() = addressLines?.firstOrNull()

    /** The second street line, e.g. "Apt 4", or null when the address has none. */
    val secondAddressLine: String?
        get() = addressLines?.getOrNull(1)

    /**
     * An address the user did not choose as default (a store's address): it is not residential
     * unless [isUserDefaulted] says so.
     */
    constructor(
        addressLines: List<String>?,
        city: String?,
        name: String?,
        postalCode: String?,
        state: String?,
        isUserDefaulted: Boolean,
        countryCode: String?,
        county: String?
    ) : this(addressLines, city, name, postalCode, state, isUserDefaulted as Boolean?, countryCode, county)

    override fun equals(other: Any?): Boolean =
        other is Address && addressLines == other.addressLines && cityTown == other.cityTown &&
            name == other.name && postalCode == other.postalCode &&
            stateProvince == other.stateProvince && residential == other.residential &&
            countryCode == other.countryCode && county == other.county

    override fun hashCode(): Int =
        listOf(addressLines, cityTown, name, postalCode, stateProvince, residential, countryCode, county).hashCode()

    override fun toString(): String =
        "Address(addressLines=$addressLines, cityTown=$cityTown, name=$name, postalCode=$postalCode, " +
            "stateProvince=$stateProvince, residential=$residential, countryCode=$countryCode, county=$county)"
}
