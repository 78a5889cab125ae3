package com.taltelin.mobile.substitutions.analytics

/** Represents buttons that can be pressed */
internal enum class SubstitutionsAnalyticEnum {
    /** Try Again button */
    TRY_AGAIN,
    /** Curbside guide button */
    CURBSIDE,
    /** See you there button */
    SEE_YOU_THERE
}

/** Where the param goes in the send message */
internal const val PARAM: String = "param"
