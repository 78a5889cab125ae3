/*
 * Holds a list of exception UPC entries, which is empty when none are given.
 */
package com.taltelin.mobile.esbg.model

data class SbgExceptionsUPCList(
    val upcList: List<SbgExceptionsUPCJsonItem> = listOf()
)
