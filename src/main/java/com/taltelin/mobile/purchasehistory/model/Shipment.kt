package com.taltelin.mobile.purchasehistory.model

import java.io.Serializable

/** One package of a shipped order; the details screen counts them. */
class Shipment : Serializable
