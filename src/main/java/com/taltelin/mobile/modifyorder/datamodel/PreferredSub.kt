/*
 * Holds the two fixed substitution preference labels as compile-time string constants.
 */
package com.taltelin.mobile.modifyorder.datamodel

public object PreferredSub {
    public const val default: String = "Best Match"

    public const val noSub: String = "Do Not Substitute"
}
