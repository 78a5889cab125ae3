/*
 * Pairs a department with its department group, as listed in Search.searchDepartments.
 */
package com.taltelin.mobile.orderAhead.model

class SearchDepartment(val departmentGroup: DepartmentGroup, val department: Department)
