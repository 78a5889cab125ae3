/*
 * Shows a spinning wheel in the platform's default progress bar style; being indeterminate from
 * construction, it draws no fixed amount of progress.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** An indeterminate circular loading indicator. */
class KdsLoadingIndicatorCircular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyle) {

    init {
        isIndeterminate = true
    }
}
