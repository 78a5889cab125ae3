package com.taltelin.design.components

import com.google.android.gms.maps.model.LatLng

/** A place to mark on a [KdsMapViewer]: where, which marker, and its title and snippet. */
data class LocationItem(
    val position: LatLng,
    val markerType: KdsMapViewer.MarkerType,
    val title: String?,
    val snippet: String?
)
