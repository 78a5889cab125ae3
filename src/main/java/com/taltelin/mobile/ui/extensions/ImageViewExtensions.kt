package com.taltelin.mobile.ui.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.taltelin.design.GlideApp

/**
 * Loads the image at [url] into this view; [placeholderId] shows while it loads and stays when the
 * image cannot be had (0 for none).
 */
fun ImageView.loadImageWithGlideApp(url: String?, @DrawableRes placeholderId: Int = 0) {
    GlideApp.with(context)
        .load(url)
        .placeholder(placeholderId)
        .error(placeholderId)
        .into(this)
}
