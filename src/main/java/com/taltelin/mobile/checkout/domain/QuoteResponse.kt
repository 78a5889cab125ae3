/*
 * Shared quote constants: two public status marker strings and private date and time format
 * patterns.
 */
package com.taltelin.mobile.checkout.domain

const val NOT_APPLICABLE = "NOT_APPLICABLE"
const val COMMUNICATION_FAILED = "COMMUNICATION_FAILED"
private const val timeSlotFormat = "yyyy-MM-dd"
private const val timeSlotTimeFormat = "HH:mm"
private const val timeSlotTimeDisplayFormat = "h a"
private const val v3DateFormatPattern = "yyyy-MM-dd'T'HH:mm:ss"
