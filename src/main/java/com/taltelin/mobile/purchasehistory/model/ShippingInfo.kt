package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.store.model.Address
import java.io.Serializable

/** Where a shipped order goes. */
data class ShippingInfo(val shippingAddress: Address?) : Serializable
