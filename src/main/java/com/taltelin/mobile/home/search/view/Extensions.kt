/*
 * Extension helpers for the search screens that are independent and share no state. Two style text
 * with spans: one makes a term clickable, the other bolds a suggestion around the typed text. One
 * hides the keyboard once an AppBarLayout is fully collapsed, and one smoothly scrolls a
 * RecyclerView at a chosen speed.
 */
package com.taltelin.mobile.home.search.view

import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.ui.util.GUIUtil
import kotlin.math.abs

/**
 * Extension to build a link within a text view.
 *
 * @param term {String} clickable text
 * @param link {OnClickListener}
 */
fun TextView.addLink(term: String, link: View.OnClickListener) {
    val spannable = SpannableString(text)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Resetting the selection to 0 before invalidating clears the highlight the link
            // leaves after a tap, and only then is the caller's listener run.
            Selection.setSelection((widget as TextView).text as Spannable, 0)
            widget.invalidate()
            link.onClick(widget)
        }
    }

    // Only the first occurrence of the term becomes clickable.
    val start = text.toString().indexOf(term)

    spannable.setSpan(
        clickableSpan,
        start,
        start + term.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Without LinkMovementMethod the ClickableSpan never receives touch events.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannable, TextView.BufferType.SPANNABLE)
}

fun SearchItem.toBoldSuggestion(searchTerm: String): SpannableStringBuilder {
    val termText = this.term
    val filterTerm = searchTerm.toLowerCase()

    // Matching is done against the lowercased search term, so it is case-insensitive only when the
    // suggestion itself is lowercase.
    val startLocation = termText.indexOf(filterTerm)
    val styledText = SpannableStringBuilder(termText)

    // Text before and after the match is bolded, and the typed part stays regular. For "apple
    // juice" with search "juice", the start is 6, so "apple " is bold. An empty search term bolds
    // nothing.
    if (startLocation != -1 && searchTerm.isNotEmpty()) {
        styledText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            startLocation,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        styledText.setSpan(
            StyleSpan(Typeface.BOLD),
            startLocation + searchTerm.length,
            termText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return styledText
}

/**
 * This extension function will hide soft keyboard and clears the focus from view if passed
 * whenever app bar layout stops it's elevation i.e range of AppBarLayout is reached
 *
 */
fun AppBarLayout.hideKeyboardOnScrolling(view: View? = null) {
    addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            // The offset goes negative as the bar collapses, so the absolute value reaches
            // totalScrollRange only when it is fully collapsed. This fires on every callback at
            // that point, not just once.
            if (abs(verticalOffset) >= totalScrollRange) {
                // hide keyboard when AppBarLayout TotalScrollRange is come
                GUIUtil.hideSoftKeyboard(appBarLayout)
                view?.clearFocus()
            }
        }
    })
}

fun RecyclerView.smoothScrollAtPosition(
    millisecondsPerInch: Float = 25f,
    position: Int
) {
    val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(
        this.context
    ) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The result is milliseconds per pixel. For example, 25 ms per inch at 420 dpi gives
            // about 0.06 ms per pixel, and larger values scroll more slowly.
            return millisecondsPerInch / displayMetrics.densityDpi
        }
    }
    linearSmoothScroller.targetPosition = position
    // With no layout manager attached, nothing scrolls.
    layoutManager?.startSmoothScroll(linearSmoothScroller)
}
