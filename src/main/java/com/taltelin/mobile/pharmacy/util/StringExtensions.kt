package com.taltelin.mobile.pharmacy.util

import java.util.Locale

/**
 * Each space-separated word with its first letter upper-cased and the rest lower-cased:
 * "MAIN ST PHARMACY" becomes "Main St Pharmacy".
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.US).replaceFirstChar { it.titlecase(Locale.US) }
    }
