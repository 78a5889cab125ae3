package com.taltelin.mobile.validation

/**
 * A postal code as typed or stored, e.g. "45202" or "45202-1234".
 */
class ZipCodeString(private val value: String?) {

    /** Five digits, optionally followed by a dash and the four-digit extension. */
    fun isValidUSZip(): Boolean = value != null && US_ZIP.matches(value.trim())

    /** @return the five-digit code without its extension, e.g. "45202", or null when it is not a US zip */
    fun removePlus4(): String? = if (isValidUSZip()) value!!.trim().take(FIVE_DIGIT_LENGTH) else null

    private companion object {
        const val FIVE_DIGIT_LENGTH = 5
        val US_ZIP = Regex("""\d{5}(-\d{4})?""")
    }
}
