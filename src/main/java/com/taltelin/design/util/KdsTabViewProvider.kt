package com.taltelin.design.util

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

/** Builds the custom views of tab layout tabs. */
object KdsTabViewProvider {

    /**
     * A tab view of an icon above a title, in the inverse ink, for tabs on a brand-coloured bar.
     */
    @JvmStatic
    fun getInverseTabView(context: Context, title: String, @DrawableRes icon: Int): View {
        val ink = context.resolveColorAttribute(R.attr.inkInverse)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ImageView(context).apply {
                setImageResource(icon)
                setColorFilter(ink)
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            })
            addView(TextView(context).apply {
                text = title
                setTextColor(ink)
                gravity = Gravity.CENTER
            })
        }
    }
}
