/*
 * Wraps a list of department groups, empty by default, as one BaseModel.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class DepartmentWrapperModel(
    var departmentGroupModel: List<DepartmentGroupModel> = listOf()
) : BaseModel() {

}
