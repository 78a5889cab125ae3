package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.taltelin.design.R

/**
 * A map of places: shows [LocationItem]s as markers, moves the camera and shows the user's
 * location. Data set before the map is ready is drawn once it is.
 */
class KdsMapViewer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The kinds of marker, each with its icon. */
    enum class MarkerType(@DrawableRes val icon: Int) {
        STORE(R.drawable.kds_ic_store_pin),
        FUEL(R.drawable.ic_fuel_list_icon),
        BP(R.drawable.ic_bp_list_icon),
        SHELL(R.drawable.ic_shell_list_icon),
        DEFAULT_SELECTED(R.drawable.ic_order_details_store_marker)
    }

    private val mapView = MapView(context)
    private var map: GoogleMap? = null
    private var renderer: MarkerClusterRenderer? = null
    private var markerClickListener: MarkerClusterRenderer.CustomMarkerClickListener? = null
    private var mapReadyCallback: OnMapReadyCallback? = null
    private var items: List<LocationItem> = emptyList()
    private var pendingMyLocation: (() -> Unit)? = null

    init {
        addView(mapView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mapView.onCreate(null)
        // The map view follows its screen's lifecycle from here on, up to its destroy.
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                else -> Unit
            }
        })
        mapView.getMapAsync { googleMap ->
            map = googleMap
            renderer = MarkerClusterRenderer(googleMap).also {
                it.markerClickListener = markerClickListener
                it.render(items)
            }
            mapReadyCallback?.onMapReady(googleMap)
            pendingMyLocation?.let {
                pendingMyLocation = null
                enableMyLocation(it)
            }
        }
    }

    /** Runs [callback] with the map once it is ready. */
    fun setMapReadyCallback(callback: OnMapReadyCallback) {
        mapReadyCallback = callback
        map?.let { callback.onMapReady(it) }
    }

    /** Passes marker clicks to [listener]. */
    fun setOnCustomMarkerClickListener(listener: MarkerClusterRenderer.CustomMarkerClickListener) {
        markerClickListener = listener
        renderer?.markerClickListener = listener
    }

    /** Shows [data] as markers, in addition to those shown already. */
    fun setData(data: List<LocationItem>) {
        items = items + data
        renderer?.render(data)
    }

    /** Takes every marker off the map. */
    fun clearData() {
        items = emptyList()
        renderer?.clear()
    }

    /** Moves the camera to [center] at [zoom]. */
    fun setCenterAndZoom(center: LatLng, zoom: Float) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom))
    }

    /** Turns on the user's location layer, then runs [onEnabled]. */
    fun enableMyLocation(onEnabled: () -> Unit) {
        val googleMap = map ?: run {
            pendingMyLocation = onEnabled
            return
        }
        googleMap.isMyLocationEnabled = true
        onEnabled()
    }
}
