/*
 * Collects one device location fix and records it as a LogLocationScenario telemetry event, tagged
 * with the page and component that asked for it. Callers use the companion starters, which launch
 * the service with an action string. onHandleIntent stores that action and, when location is
 * enabled, requests high-accuracy updates delivered on the main looper. The shared
 * locationCallback passes each result to processLocationResult. That method records the first
 * available location through processTrackLocation and then unregisters, or gives up after repeated
 * empty results. The action, counter and opt-in value are instance fields, read when the callback
 * fires rather than when the intent arrived.
 */
package com.taltelin.mobile.analyticsmanager.com.taltelin.mobile.analyticsmanager.location

import android.annotation.SuppressLint
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LogLocationScenario
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.util.log.NonFatalLogger
import com.taltelin.mobile.util.permission.PermissionUtil

/**
 * This IntentService is used for gathering analytics response
 */
class LocationAnalyticIntentService : IntentService("LocationAnalyticIntentService"), TaltelinContextProvider {

    /**
     * Each starter passes one of these as the intent action, and processTrackLocation maps the
     * action back to a page and component.
     */
    companion object {
        private const val ACTION_LAUNCH = "ACTION_LAUNCH"
        private const val ACTION_CURBSIDE_ARRIVE = "ACTION_CURBSIDE_ARRIVE"
        private const val ACTION_STORE_LOCATOR = "ACTION_STORE_LOCATOR"
        private const val ACTION_LOCATION_CREATE_ACCOUNT = "ACTION_LOCATION_CREATE_ACCOUNT"
        private const val ACTION_LOCATION_SERVICES_MODAL = "ACTION_LOCATION_SERVICES_MODAL"
        private const val ACTION_CLICKLIST_STORE_LOCATOR = "ACTION_CLICKLIST_STORE_LOCATOR"
        private const val ACTION_LOCATION_SERVICES_MODAL_SETTINGS = "ACTION_LOCATION_SERVICES_MODAL_SETTINGS"

        @JvmStatic
        fun fromLaunch(context: Context, crashlyticsLogger: CrashlyticsLoggerDelegate) {
            startIntentForAction(context, ACTION_LAUNCH, crashlyticsLogger)
        }

        @JvmStatic
        fun fromPickupReminder(context: Context, crashlyticsLogger: CrashlyticsLoggerDelegate) {
            // The curbside action has no branch in processTrackLocation, so it is recorded with
            // the default home page and app-launch component.
            startIntentForAction(context, ACTION_CURBSIDE_ARRIVE, crashlyticsLogger)
        }

        @JvmStatic
        fun fromStoreLocator(context: Context, crashlyticsLogger: CrashlyticsLoggerDelegate?) {
            startIntentForAction(context, ACTION_STORE_LOCATOR, crashlyticsLogger)
        }

        @JvmStatic
        fun fromLocationServicesModal(context: Context, crashlyticsLogger: CrashlyticsLoggerDelegate) {
            startIntentForAction(context, ACTION_LOCATION_SERVICES_MODAL, crashlyticsLogger)
        }

        @JvmStatic
        fun fromLocationServicesModalSettings(context: Context, crashlyticsLogger: CrashlyticsLoggerDelegate) {
            startIntentForAction(context, ACTION_LOCATION_SERVICES_MODAL_SETTINGS, crashlyticsLogger)
        }

        /**
         * Failures from building the intent or starting the service are swallowed. They are
         * reported as non-fatal only when a logger was supplied, which matters for
         * fromStoreLocator, the one starter that accepts a null logger.
         */
        private fun startIntentForAction(
            context: Context,
            desiredAction: String,
            crashlyticsLogger: CrashlyticsLoggerDelegate?
        ) {
            try {
                val intent = Intent(context, LocationAnalyticIntentService::class.java)
                intent.action = desiredAction
                context.startService(intent)
            } catch (exc: Exception) {
                // NonFatal log if crashlyticsLogger is not null
                crashlyticsLogger?.also {
                    NonFatalLogger.logNonFatalException(exc, it)
                }
            }
        }
    }

    /**
     * Both lateinit fields are set in onCreate, which runs before onHandleIntent, so the same
     * callback instance reaches both requestLocationUpdates and removeLocationUpdates.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    /**
     * Set only by the two location-services-modal actions and never cleared, so a later action
     * handled by the same instance reuses the last opt-in value. Otherwise it stays null.
     */
    private var locationOptIn: AnalyticsObject.LocationOptIn? = null
    /**
     * Counts every result received, including results with no locations, and is never reset on
     * this instance.
     */
    private var numLocationUpdates = 0
    private var pageName: AnalyticsPageName = AnalyticsPageName.HomePages.Home
    private var componentName: ComponentName = ComponentName.AppLaunch
    /**
     * Overwritten by each intent. The callback reads it later, so a result is tagged with the most
     * recently handled action.
     */
    private var incomingAction = ""

    override fun onCreate() {
        super.onCreate()

        // create the location services
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(applicationContext)

        // define locationCallback
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                processLocationResult(locationResult)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onHandleIntent(intent: Intent?) {
        // A null intent or action becomes an empty string, which falls to the default branch in
        // processTrackLocation.
        incomingAction = intent?.action ?: ""

        // When location is not enabled nothing is requested, so no callback fires and no event is
        // recorded for this intent.
        if (PermissionUtil.isLocationEnabled(applicationContext)) {
            val locationRequest = LocationRequest()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY) // most accurate location available
                .setInterval(5.toLong()) // interval in milliseconds
            // Results are delivered on the main thread, not on the worker thread that runs
            // onHandleIntent.
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Retrieves the TaltelinContext from the application implementing TaltelinContextProvider
     *
     * @return the application's TaltelinContext
     */
    override fun getTaltelinContext(): TaltelinContext {
        // Throws ClassCastException if the application does not implement TaltelinContextProvider.
        return (application as TaltelinContextProvider).taltelinContext
    }

    /**
     * Processes the LocationResult provided in the callback.
     *
     * @param locationResult contains a list of locations
     */
    private fun processLocationResult(locationResult: LocationResult?) {
        locationResult?.also {
            // The first five calls raise the counter from 0 to 5. A sixth call sees 5 > 4 and
            // unregisters without recording. This only comes into play when the earlier results
            // had empty location lists.
            if (numLocationUpdates > 4) {
                stopLocationUpdates()
                return
            }
            numLocationUpdates++

            if (it.locations.size > 0) {
                // Only the first location in the result is recorded, and updates stop right after,
                // so one fix yields one telemetry event.
                processTrackLocation(it.locations[0])
                stopLocationUpdates()
            }
        }
    }

    /**
     * Stops the location update callback from the FusedLocationProviderClient
     */
    private fun stopLocationUpdates() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Processes location and logs analytics event with latitude and longitude
     *
     * @param location represents the geographical information with latitude and longitude.
     */
    private fun processTrackLocation(location: Location?) {

        location?.also {
            // Each branch overwrites pageName and componentName before the event is built.
            when (incomingAction) {
                ACTION_LAUNCH -> {
                    pageName = AnalyticsPageName.HomePages.Home
                    componentName = ComponentName.AppLaunch
                }
                ACTION_STORE_LOCATOR -> {
                    pageName = AnalyticsPageName.StoreLocator.StoresTab
                    componentName = ComponentName.Stores
                }
                ACTION_LOCATION_CREATE_ACCOUNT -> {
                    pageName = AnalyticsPageName.CreateAccount.Step2
                    componentName = ComponentName.CreateAccount
                }
                ACTION_LOCATION_SERVICES_MODAL -> {
                    pageName = AnalyticsPageName.HomePages.Home
                    componentName = ComponentName.LocationServicesModal
                    locationOptIn = AnalyticsObject.LocationOptIn.Initial
                }
                ACTION_CLICKLIST_STORE_LOCATOR -> {
                    pageName = AnalyticsPageName.StoreLocator.ClicklistStoreLocator
                    componentName = ComponentName.ClicklistStoreLocator
                }
                ACTION_LOCATION_SERVICES_MODAL_SETTINGS -> {
                    pageName = AnalyticsPageName.HomePages.Home
                    componentName = ComponentName.LocationServicesModal
                    locationOptIn = AnalyticsObject.LocationOptIn.Final
                }
                else -> {
                    pageName = AnalyticsPageName.HomePages.Home
                    componentName = ComponentName.AppLaunch
                }
            }
            // Coordinates are sent as their Double.toString text, for example 40.7 and -74.0.
            Telemetry.record(
                LogLocationScenario(
                    pageName,
                    componentName,
                    locationOptIn,
                    it.latitude.toString(),
                    it.longitude.toString()
                )
            )
        }
    }
}
