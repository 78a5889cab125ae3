package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.taltelin.design.R

/** A small count badge: its text on the badge colour, shown while [badgeVisibility] holds. */
class KdsBadgeIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    /** Whether the badge shows. */
    var badgeVisibility: Boolean = true
        set(value) {
            field = value
            visibility = if (value) View.VISIBLE else View.GONE
        }

    /** Hidden while [badgeVisibility] is off, whatever visibility a caller then asks for. */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(if (badgeVisibility) visibility else View.GONE)
    }

    init {
        gravity = Gravity.CENTER
        setBackgroundColor(ContextCompat.getColor(context, R.color.kds_badge_background))
        setTextColor(ContextCompat.getColor(context, R.color.kds_badge_ink))
    }
}
