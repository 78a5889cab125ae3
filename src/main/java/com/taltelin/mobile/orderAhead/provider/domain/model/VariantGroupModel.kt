/*
 * Groups variants under a name; the variant list starts empty.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class VariantGroupModel(
    var name: String,
    var variants: List<VariantModel> = listOf()
): BaseModel()
