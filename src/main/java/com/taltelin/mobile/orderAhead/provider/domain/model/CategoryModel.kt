package com.taltelin.mobile.orderAhead.provider.domain.model

data class CategoryModel(
    var id: String,
    var name: String = ""
) : BaseModel() {

    /**
     * Only id decides equality, so categories with different names are equal; a non-CategoryModel
     * argument is never equal.
     */
    override fun equals(other: Any?): Boolean {
        val modelCategory: CategoryModel = (other as? CategoryModel) ?: return false
        return this.id == modelCategory.id
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }

}
