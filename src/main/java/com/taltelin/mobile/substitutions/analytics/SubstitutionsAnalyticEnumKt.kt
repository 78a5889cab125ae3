package com.taltelin.mobile.substitutions.analytics

/** Where the param goes in the send message */
internal const val PARAM: String = "param"
