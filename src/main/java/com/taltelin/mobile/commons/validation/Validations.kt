package com.taltelin.mobile.commons.validation

import com.google.gson.annotations.Expose
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Destination

/**
 * One request to the product validation service: the [items] to check, all bought in one
 * [modality] (for scan-bag-go, the store the shopper is in).
 */
data class Validations(
    @Expose
    val items: List<ValidationItem>,
    @Expose
    val modality: ValidationModality
)

/**
 * An item to validate: its item code and UPC and how many of it the shopper has.
 */
data class ValidationItem(
    @Expose
    val itemCode: String,
    @Expose
    val quantity: Int,
    @Expose
    val upc: String
)

/**
 * The modality the items are bought in and where to: the store's location id for in-store.
 */
data class ValidationModality(
    @Expose
    val type: ModalityType,
    @Expose
    val destination: Destination
)
