package com.taltelin.design.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads the image at [url] into this view. [placeholderId] shows while it loads and stays when
 * the image cannot be had; 0 leaves the view empty meanwhile.
 */
fun ImageView.loadSpinner(url: String?, @DrawableRes placeholderId: Int = 0) {
    Glide.with(context)
        .load(url)
        .placeholder(placeholderId)
        .error(placeholderId)
        .into(this)
}

/** Shows [drawable], replacing any image still loading into this view. */
fun ImageView.loadSpinner(drawable: Drawable?) {
    Glide.with(context).clear(this)
    setImageDrawable(drawable)
}
