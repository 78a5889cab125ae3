package com.taltelin.mobile.instore.map.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.taltelin.mobile.R
import com.taltelin.mobile.instore.map.models.MapMarkerData

/**
 * Provides the [View] which will be displayed as a label for the Markers on the In-Store Map
 *
 * @param context A [Context] to hold some necessary resources
 */
class InStoreMapInfoWindow(private val context: Context) : GoogleMap.InfoWindowAdapter {
    /**
     * The label view is inflated once and then reused for every marker, so each call to
     * getInfoWindow overwrites the icon and tint left over from the marker before it.
     */
    private val labelView: View = LayoutInflater.from(context).inflate(
        R.layout.in_store_section_info_window,
        null
    )

    /**
     * Renders the contents of the provided [Marker] as a [View] for labels on the map
     *
     * @param marker The [Marker] to represent as a [View]
     *
     * @return the [View] that will be rendered on the map as a label
     */
    override fun getInfoWindow(marker: Marker): View? {
        // A marker with no title is looked up as an empty string. When no section data matches,
        // the result is null, and the map then falls back to getInfoContents.
        return MapMarkerData.getMapSectionData(marker.title ?: "")?.let { mapSectionData ->
            val icon = labelView.findViewById<ImageView>(R.id.info_window_icon)
            val banner = labelView.findViewById<View>(R.id.info_window_background)

            icon.setImageDrawable(ContextCompat.getDrawable(context, mapSectionData.icon))

            val backgroundDrawable = banner.background
            backgroundDrawable?.let {
                // Drawables loaded from one resource share their state, so the background is
                // mutated first. Without this, the tint would also change every other view using
                // that drawable.
                it.mutate()
                // Any alpha in the color resource is replaced with 255, so the banner is always
                // fully opaque.
                val fillColor = ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(context, mapSectionData.fillColor),
                    FULL_ALPHA
                )
                it.setTint(fillColor)
            }
            labelView
        }
    }

    /**
     * Renders the contents of the provided [Marker] as a [View] for another element on the map
     *
     * @param marker The [Marker] to represent as a [View] (**NOTE:** _currently unused_)
     *
     * @return the [View] that will be rendered on the map for another element
     */
    override fun getInfoContents(marker: Marker): View? {
        // Returning null hands the contents back to the map's default rendering. This only matters
        // when getInfoWindow also returned null.
        return null
    }

    companion object {
        private const val FULL_ALPHA = 255
    }
}
