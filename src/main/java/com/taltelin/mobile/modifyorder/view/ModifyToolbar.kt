package com.taltelin.mobile.modifyorder.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * The toolbar at the top of each modify-order screen.
 */
class ModifyToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr)
