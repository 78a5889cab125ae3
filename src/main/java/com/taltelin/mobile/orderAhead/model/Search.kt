/*
 * Holds search results as lists of department entries and products, both empty by default.
 */
package com.taltelin.mobile.orderAhead.model

class Search(val searchDepartments: List<SearchDepartment> = listOf(), val products: List<Product> = listOf())
