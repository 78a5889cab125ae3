package com.taltelin.mobile.ui

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads the first usable of [urls] (best first) into [imageView], showing [placeholder] while it
 * loads and [fallback] when it fails or there is no link at all.
 */
class MultiFallbackTarget(
    urls: MutableList<String>,
    @DrawableRes placeholder: Int,
    @DrawableRes fallback: Int,
    imageView: ImageView
) {
    init {
        val url = urls.firstOrNull { it.isNotBlank() }
        if (url == null) {
            imageView.setImageResource(fallback)
        } else {
            Glide.with(imageView).load(url).placeholder(placeholder).error(fallback).into(imageView)
        }
    }
}
