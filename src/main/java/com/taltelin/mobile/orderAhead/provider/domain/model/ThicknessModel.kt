/*
 * Names a thickness option with a default flag; equality and hashing use only the name, so
 * isDefault is ignored.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class ThicknessModel(
    var name: String,
    var isDefault: Boolean = false
) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        return (this.name == (other as? ThicknessModel)?.name)
    }

    override fun hashCode(): Int {
        return this.name.hashCode()
    }
}
