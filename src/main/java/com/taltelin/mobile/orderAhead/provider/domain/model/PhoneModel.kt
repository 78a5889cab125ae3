/*
 * Carries a phone number with an SMS opt-in flag, defaulting off.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class PhoneModel(var number: String = "",
                      var isSMSOptIn: Boolean = false) : BaseModel()
