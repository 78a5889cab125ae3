/*
 * Extends LinearLayoutManager only to report that predictive item animations are unsupported.
 * Every constructor passes its arguments straight to the superclass.
 */
package com.taltelin.mobile.components.search

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * [LinearLayoutManager] with predictive item animations disabled.
 */
open class LinearLayoutManagerWrapper : LinearLayoutManager {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttribute: Int, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyleAttribute,
        defStyleRes
    ) {
    }

    /**
     * Returning false makes RecyclerView skip the pre-layout pass it uses for predictive item
     * animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
