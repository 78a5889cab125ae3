/*
 * A card that shows where an order is handed off. It shows either a home address with a delivery
 * or shipping title, or a store's name, address and logo on a map with a custom marker. Store
 * setup wires the map and the directions icon to a confirmation dialog. Confirming it builds a
 * navigation intent, records a StartNavigateScenario when analytics inputs are present, and starts
 * the intent. The GoogleMap arrives asynchronously on the first store setup and is then cached, so
 * later store setups only move the camera and redraw the marker.
 */
package com.taltelin.mobile.postorder.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.postorder.R
import com.taltelin.mobile.postorder.databinding.OrderHandoffLocationViewBinding
import com.taltelin.mobile.postorder.util.buildNavigationIntent
import com.taltelin.mobile.postorder.util.displayString
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.util.log.Log

class OrderHandoffLocationView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private val TAG = OrderHandoffLocationView::class.java.simpleName

        /**
         * Custom usage context sent with every directions-to-store navigation analytic.
         */
        const val DIRECTIONS_TO_STORE_CONTEXT = "directions to store"
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Inflated with attachToParent true, so the layout's views become children of this view during
     * construction.
     */
    private val binding: OrderHandoffLocationViewBinding =
        OrderHandoffLocationViewBinding.inflate(inflater, this, true)
    /**
     * Rendered once from the vector drawable at construction and reused for every marker that
     * addMarker adds.
     */
    private val markerIcon = bitmapDescriptorFromVector(context)

    /**
     * Set only by setupForPickup; sendClickAnalytic records nothing unless the page name and
     * component are both non-null.
     */
    private var telemeter: Telemeter? = null
    private var analyticsPageName: AnalyticsPageName? = null
    private var analyticsComponent: ComponentName? = null

    /**
     * Stays null until initMap's async callback delivers the map; setStore uses it to choose
     * between recentring the existing map and creating one.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Setup showing delivery address with delivery displays
     */
    fun setupForDelivery(address: String) {
        // Delivery and ship setups differ only in the header string; both hide the progress bar
        // and the directions button and set no click listeners.
        setupWithHomeAddress(R.drawable.kds_accent_icons_delivery, R.string.fulfillment_delivers_to)
        binding.streetAddress.text = address
    }

    /**
     * Setup showing delivery address with ship displays
     */
    fun setupForShip(address: String) {
        setupWithHomeAddress(R.drawable.kds_accent_icons_delivery, R.string.fulfillment_ships_to)
        binding.streetAddress.text = address
    }

    /**
     * Setup showing the address and map for a TaltelinStore
     */
    fun setupForPickup(
        store: TaltelinStore,
        telemeter: Telemeter? = null,
        analyticsPageName: AnalyticsPageName? = null,
        analyticsComponent: ComponentName? = null
    ) {
        // The analytics fields are assigned after the views are filled, which is enough because
        // they are read only when a dialog is confirmed.
        setupWithStore(store)
        this.telemeter = telemeter
        this.analyticsPageName = analyticsPageName
        this.analyticsComponent = analyticsComponent
        // Each call replaces the listeners on the map and the directions icon, so the dialog
        // targets the most recently shown store.
        setClickListeners { onMapClick(store.address) }
    }

    private fun setupWithHomeAddress(@DrawableRes iconRes: Int, titleRes: Int) {
        binding.progressBar.visibility = GONE
        binding.directionsIconContainer.visibility = GONE
        binding.addressHeader.setText(titleRes)
        binding.streetAddress.visibility = VISIBLE
        binding.logoIcon.visibility = VISIBLE
        binding.logoIcon.setImageResource(iconRes)
    }

    private fun setupWithStore(store: TaltelinStore) {
        binding.progressBar.visibility = GONE
        binding.directionsIconContainer.visibility = VISIBLE
        binding.logoIcon.visibility = VISIBLE
        binding.streetAddress.visibility = VISIBLE

        setStore(store)
    }

    private fun setClickListeners(listener: () -> Unit) {
        // The map view and the directions icon share one action; taps inside the GoogleMap reach
        // it through the relay set up in initMap.
        binding.locationMap.setOnClickListener { listener() }
        binding.directionsIconContainer.setOnClickListener { listener() }
    }

    private fun onMapClick(address: Address) {
        // Asks before leaving the app; maps open only from the positive button, and cancel just
        // closes the dialog.
        context.openAlertDialog(
            R.string.route_directions,
            R.string.launch_maps_warning,
            R.string.common_ok,
            { _, _ ->
                openMaps(address)
            },
            R.string.common_cancel
        )
    }

    private fun openMaps(address: Address) {
        val uri = address.buildNavigationIntent(context)
        // The host of the intent's data URI is recorded as the exit target, with an empty fallback
        // when the intent has no data.
        sendClickAnalytic(uri.data?.host ?: "")
        context.startActivity(uri)
    }

    private fun sendClickAnalytic(mapsUri: String) {
        // The telemeter may still be null, in which case the safe call skips recording.
        if (analyticsComponent != null && analyticsPageName != null) {
            telemeter?.record(
                StartNavigateScenario(
                    pageName = analyticsPageName!!,
                    componentName = analyticsComponent!!,
                    usageContext = UsageContext.Custom(DIRECTIONS_TO_STORE_CONTEXT),
                    exitApp = StartNavigateExitApp.IsLeavingApp(mapsUri)
                )
            )
        }
    }

    private fun setStore(store: TaltelinStore) {
        //The store locations are being converted from Strings to Doubles so we can attempt to get
        //the map
        try {
            // If this throws NumberFormatException, the map steps are skipped with a warning and
            // map visibility is left as it was, but the header, address and logo below are still
            // set.
            val location = LatLng(
                store.latitude,
                store.longitude
            )
            binding.locationMap.visibility = VISIBLE
            val googleMap = googleMap
            if (googleMap != null) {
                // Zoom 17 with zero tilt and bearing, the same camera that initMap uses.
                googleMap.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(location, 17f, 0f, 0f)
                    )
                )
                // Clearing removes the previous store's marker first, so only the new one shows.
                googleMap.clear()
                addMarker(googleMap, location)
            } else {
                initMap(location)
            }
        } catch (e: NumberFormatException) {
            Log.w(TAG, "setLocationData: Store latitude and longitude could not be parsed to double")
        }

        binding.addressHeader.text = store.vanityName
        binding.streetAddress.text = store.address.displayString()
        binding.logoIcon.setImageResource(
            if (store.isWalgreensStore) {
                R.drawable.ic_walgreens_logo_vector
            } else {
                Banners.fromKey(store.bannerKey).logoResourceId
            }
        )
    }

    private fun initMap(location: LatLng) {
        // The MapView gets onCreate with no saved state before it is asked for its map.
        binding.locationMap.onCreate(null)
        binding.locationMap.getMapAsync {
            // The GoogleMap consumes taps on its surface, so they are relayed as a click on the
            // MapView to reach the listener set by setClickListeners.
            it.setOnMapClickListener {
                binding.locationMap.callOnClick()
            }

            val uiSettings = it.uiSettings
            uiSettings.isMapToolbarEnabled = false
            it.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(location, 17f, 0f, 0f)
                )
            )
            addMarker(it, location)
            // Cached only at the end of the callback; a setStore call that comes before this sees
            // null and runs initMap again.
            googleMap = it
        }
    }

    private fun addMarker(map: GoogleMap, location: LatLng) {
        map.addMarker(
            MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
        )
    }

    private fun bitmapDescriptorFromVector(context: Context): Bitmap {
        // Non-null asserted, so a missing drawable throws while the view is being constructed.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_order_details_store_marker)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The bitmap takes the drawable's intrinsic size; for example, a 48x64 px drawable gives a
        // 48x64 ARGB_8888 bitmap that is fully covered by the bounds set above.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return bitmap
    }
}
