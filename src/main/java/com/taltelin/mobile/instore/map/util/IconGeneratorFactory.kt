package com.taltelin.mobile.instore.map.util

import android.content.Context
import com.google.maps.android.ui.IconGenerator

/**
 * Makes the maps utility library's icon generators the app's map pins are drawn with.
 */
object IconGeneratorFactory {

    /** A new icon generator for [context]. */
    fun getIconGenerator(context: Context): IconGenerator = IconGenerator(context)
}
