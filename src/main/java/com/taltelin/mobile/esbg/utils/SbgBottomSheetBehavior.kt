package com.taltelin.mobile.esbg.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The behavior of scan-bag-go's product sheets: a [BottomSheetBehavior] that the sheet can stop
 * from being dragged ([setDisabled]), so it only opens and closes through its own buttons.
 */
class SbgBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    /** Stops dragging: a sheet being dragged is put back expanded. */
    fun setDisabled() {
        isDraggable = false
        state = STATE_EXPANDED
    }
}
