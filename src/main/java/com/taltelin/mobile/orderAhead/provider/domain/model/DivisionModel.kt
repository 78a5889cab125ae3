/*
 * Holds a division's optional name and required code; two divisions are equal only when both
 * match.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class DivisionModel(
    var name: String? = null,
    var code: String){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DivisionModel) return false

        if (name != other.name) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name hashes to 0 through Kotlin's nullable hashCode, so unnamed divisions hash by
        // code alone.
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }
};
