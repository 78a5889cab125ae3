/*
 * Sealed row type, either a header or a department item, each carrying a same-day pickup flag.
 */
package com.taltelin.mobile.orderAhead.model

sealed class StoreDepartment {
    class Header(val isSameDayPickup : Boolean) : StoreDepartment()
    class DepartmentItem(val department: Department,val isSameDayPickup: Boolean) : StoreDepartment()
}
