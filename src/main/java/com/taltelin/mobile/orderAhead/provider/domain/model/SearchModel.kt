/*
 * Pairs read-only department group and product lists, both empty by default.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class SearchModel(
    val departmentGroups: List<DepartmentGroupModel> = listOf(),
    val products: List<ProductModel> = listOf()
) : BaseModel()
