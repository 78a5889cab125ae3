package com.taltelin.mobile.search.component

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R

/**
 * Expects its layout to hold searchImage, search_hint, search_container and scan_product.
 */
class SearchContainerView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * View called to populate the Ui
     * [hintText] : hint text in search to be displayed
     * [image] : an optional image icon
     * [navigateToSearch] : function called after [startSearch] when the search bar is clicked
     * [startSearch] : function called with the context when the search bar is clicked
     * [startBarcodeScan] : function called to navigate to scan a barcode
     */
    fun bindSearchView(
        hintText: String,
        image: Drawable?,
        navigateToSearch : () -> Unit,
        startSearch: (Context) -> Unit,
        startBarcodeScan: (Context) -> Unit
    ) {
        // The icon is tinted with inkSubdued, whatever colour the drawable has.
        findViewById<ImageView>(R.id.searchImage).apply {
            setImageDrawable(image)
            setColorFilter(
                context.resolveColorAttribute(R.attr.inkSubdued),
                PorterDuff.Mode.SRC_IN
            )
        }

        findViewById<TextView>(R.id.search_hint).apply { text = hintText }
        // Each bind replaces the earlier listener, so binding again will not fire callbacks twice.
        findViewById<SearchContainerView>(R.id.search_container).setOnClickListener {
            // Order is kept: startSearch runs before navigateToSearch.
            startSearch(context)
            navigateToSearch.invoke()
        }
        findViewById<ImageView>(R.id.scan_product).setOnClickListener {
            startBarcodeScan(context)

        }
    }
    fun toggleSearchBarVisibility(isVisible: Boolean) {
        // GONE, not INVISIBLE, so the bar takes no space when hidden.
        findViewById<SearchContainerView>(R.id.search_container).visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
