package com.taltelin.mobile.ui.navigation.bottom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The bar along the bottom of a screen that holds its bottom actions or navigation.
 */
open class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
