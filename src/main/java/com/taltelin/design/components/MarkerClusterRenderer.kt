package com.taltelin.design.components

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Draws [LocationItem]s on a map as markers with the icon of their type, and passes a click on a
 * marker to its [CustomMarkerClickListener].
 */
class MarkerClusterRenderer(private val map: GoogleMap) {

    /** Hears of clicks on markers. */
    interface CustomMarkerClickListener {
        fun onMarkerClicked(marker: Marker)
    }

    var markerClickListener: CustomMarkerClickListener? = null

    init {
        map.setOnMarkerClickListener { marker ->
            markerClickListener?.onMarkerClicked(marker)
            markerClickListener != null
        }
    }

    /** Draws a marker for each of [items]. */
    fun render(items: List<LocationItem>): List<Marker> = items.map { item ->
        map.addMarker(
            MarkerOptions()
                .position(item.position)
                .icon(BitmapDescriptorFactory.fromResource(item.markerType.icon))
                .title(item.title)
                .snippet(item.snippet)
        ).apply { tag = item }
    }

    /** Takes every marker off the map. */
    fun clear() {
        map.clear()
    }
}
