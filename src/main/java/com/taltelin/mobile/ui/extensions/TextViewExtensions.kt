package com.taltelin.mobile.ui.extensions

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import java.text.NumberFormat
import java.util.Locale

/** Sets the text of the string resource formatted with [formatArgs]. */
fun TextView.setText(@StringRes resId: Int, vararg formatArgs: Any?) {
    text = context.getString(resId, *formatArgs)
}

/** Sets the text of the string resource and shows the view; a null or 0 resource hides it (GONE). */
fun TextView.setTextOrGone(@StringRes resId: Int?) {
    if (resId == null || resId == 0) {
        visibility = View.GONE
    } else {
        setText(resId)
        visibility = View.VISIBLE
    }
}

/** Sets the text and shows the view; null or empty text hides it (GONE). */
fun TextView.setTextOrGone(value: CharSequence?) {
    text = value
    visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** Shows the amount in dollars, e.g. 3.5 as "$3.50"; null shows nothing. */
fun TextView.setPrice(value: Double?) {
    text = value?.let { NumberFormat.getCurrencyInstance(Locale.US).format(it) }
}

/** Shows the amount in dollars, struck through when [strikeThrough] (a price no longer charged); null shows nothing. */
fun TextView.setPrice(value: Double?, strikeThrough: Boolean) {
    setPrice(value)
    paintFlags = if (strikeThrough) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

/** Sets the plural string for [quantity] formatted with [formatArgs]. */
fun TextView.setQuantityText(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any?) {
    text = resources.getQuantityString(resId, quantity, *formatArgs)
}

/** Sets the text color to the color the theme gives the attribute. */
fun TextView.setTextColorAttr(@AttrRes attr: Int) {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attr, value, true)) {
        setTextColor(if (value.resourceId != 0) context.getColor(value.resourceId) else value.data)
    }
}

/** Tells accessibility services what kind of element the text is (a heading, …), after the text itself. */
fun TextView.setContentDescriptionType(type: String) {
    contentDescription = "$text, $type"
}
