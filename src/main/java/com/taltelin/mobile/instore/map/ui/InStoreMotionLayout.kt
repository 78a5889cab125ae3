package com.taltelin.mobile.instore.map.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * The in-store screens' motion layout: the sheet that holds the scan-bag-go bag and slides over the
 * scanner.
 */
class InStoreMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr)
