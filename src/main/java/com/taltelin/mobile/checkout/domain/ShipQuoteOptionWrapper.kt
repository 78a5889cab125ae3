/*
 * Pairs a QuoteOption with selection, vendor, expiration, items and distribution-center state.
 * Most fields are var, so callers change one Parcelable instance in place, and data-class equality
 * follows the current values.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShipQuoteOptionWrapper(val option: QuoteOption,
                                  var selected: Boolean = false,
                                  val free: Boolean = false,
                                  var vendorId: String? = null,
                                  var vendorName: String? = null,
                                  var expiration: QuoteExpiration? = null,
                                  var items: Items,
                                  var shipDistributionCenter: String? = null) : Parcelable
