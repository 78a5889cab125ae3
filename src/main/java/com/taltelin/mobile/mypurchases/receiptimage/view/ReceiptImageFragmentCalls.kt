package com.taltelin.mobile.mypurchases.receiptimage.view

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.receiptimage.utility.convertToPDF
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Writes the receipt [view] shows to the PDF [filePath], then runs [callback]. */
internal fun convertToPDF(
    view: RecyclerView,
    filePath: File,
    padding: Float,
    scope: CoroutineScope,
    callback: () -> Unit
): Job = view.convertToPDF(filePath, padding, scope, callback)
