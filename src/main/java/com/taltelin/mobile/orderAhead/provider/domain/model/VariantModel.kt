/*
 * Describes a priced, sortable variant whose equality and hashing depend only on its id.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class VariantModel(
    var id: String,
    var name: String,
    var price: Double = 0.00,
    var specialPrice: Double = 0.00,
    var sortOrder: Int,
    var isDefault: Boolean = false
) : BaseModel() {

    /**
     * A positive special price wins: price 4.50 with specialPrice 0.00 gives 4.50, and with
     * specialPrice 3.99 gives 3.99.
     */
    fun getEffectivePrice(): Double =
        if(this.specialPrice > 0.0) {
            this.specialPrice
        } else {
            this.price
        }

    override fun equals(other: Any?): Boolean {
        return other is VariantModel && this.id == other.id
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }
}
