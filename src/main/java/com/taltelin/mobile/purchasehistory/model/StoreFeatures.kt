package com.taltelin.mobile.purchasehistory.model

import java.io.Serializable

/** What the order's store offers for this order; check-in is the one the app reads. */
data class StoreFeatures(val checkInEnabled: Boolean) : Serializable
