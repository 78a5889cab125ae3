/*
 * Lists substitution policies, read from JSON through a custom Gson adapter.
 */
package com.taltelin.mobile.checkout_service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout_service.gsonAdapters.SubstitutionEnumAdapter
import java.util.Locale

@JsonAdapter(SubstitutionEnumAdapter::class)
enum class SubstitutionPolicy {
    NONE, CONTACT_CUSTOMER, SHOPPER_CHOICE, CUSTOMER_CHOICE, UNKNOWN;

    companion object {
        /**
         * Matches by case-insensitive name, so "shopper_choice" gives SHOPPER_CHOICE, while null
         * or unmatched text gives UNKNOWN.
         */
        fun fromString(string: String?): SubstitutionPolicy =
            values().firstOrNull {
                it.toString().lowercase(Locale.getDefault()) == string?.lowercase(Locale.getDefault())
            } ?: UNKNOWN
    }
}
