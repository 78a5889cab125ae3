package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet

/** The accordion that holds a product's California Proposition 65 warning. */
class KdsProp65Accordion @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KdsAccordion(context, attrs)
