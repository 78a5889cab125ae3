package com.taltelin.mobile.typeadapters

import com.squareup.moshi.JsonQualifier

/**
 * Marks a string property whose empty value in JSON means "no value": read through
 * [EmptyStringToNullAdapter], "" becomes null.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION
)
annotation class EmptyStringToNull
