/*
 * Shows store search results as clustered pins on a Google map and acts as the controller the
 * cluster renderer reads its selection and tab state from. onResume, or a permission result, leads
 * into setupMap, which asks for the map asynchronously when none is held and re-enters from
 * onMapReady to wire up the cluster manager, renderer, camera and click listeners. The presenter
 * pushes results through updateDisplay, which replaces the current store list, rebuilds every pin
 * and may re-center the camera. Selection state spans selectedStore and lastMapPin, which pin
 * clicks, list selections and resizeLastMarker all update. Camera movement is measured from
 * lastLatLng to show a search-this-area button, and the my-location button checks device location
 * before asking the presenter for nearby stores.
 */
package com.taltelin.mobile.storelocator.map;

import android.content.Context;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.maps.android.clustering.ClusterManager;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.analyticsmanager.com.taltelin.mobile.analyticsmanager.location.LocationAnalyticIntentService;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.log.CrashlyticsLogger;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.storelocator.StoreLocatorCache;
import com.taltelin.mobile.storelocator.StoreLocatorCacheResults;
import com.taltelin.mobile.storelocator.StoreLocatorContract;
import com.taltelin.mobile.storelocator.StoreLocatorFragmentActivity;
import com.taltelin.mobile.storelocator.StoreLocatorHelper;
import com.taltelin.mobile.util.permission.PermissionUtil;

import dagger.android.support.AndroidSupportInjection;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ShowStoreMapFragment extends SupportMapFragment
        implements StoreLocatorHelper.StoreLocatorMapController, TaltelinContextProvider, OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener {
    /**
     * Request code for the location-settings resolution dialog started from the settings check
     * callback.
     */
    private static final int REQUEST_CHECK_DEVICE_LOCATION = 2001;
    public static final String FRAGMENT_TAG = ShowStoreMapFragment.class.getSimpleName();
    /**
     * Used on small and normal screens; large and extra-large screens start at 13 instead.
     */
    private static final float DEFAULT_ZOOM_LEVEL = 12.0f;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    StoreLocatorContract.Presenter storeLocatorPresenter;
    @Inject
    CrashlyticsLogger crashlyticsLogger;

    private GoogleMap googleMap;
    private List<TaltelinStore> currentStores;
    /**
     * Stays zero until first computed; getZoomLevel treats any positive value as an override of
     * the screen-size default.
     */
    private float savedMapZoomLevel;
    /**
     * Cleared on the first setupMap that has a map, so the starting zoom is computed only once.
     */
    private boolean isInitialMapSetup = true;
    /**
     * Set through loadMap: onResume passes true, while a permission result passes false so the
     * user is not asked again right after answering.
     */
    private boolean requestPermission = true;
    /**
     * Gates the my-location store search; set by the GPS provider check, or once a settings
     * resolution dialog has started.
     */
    private boolean deviceLocationActive = false;
    private Location centerLocation;
    /**
     * Mean Earth radius in kilometres, the scale factor of the haversine distance in
     * calculateDistance.
     */
    private static final int Radius = 6371;// radius in km
    /**
     * Reference point for camera-move distance; set whenever the map is centered or a
     * search-this-area runs, and null until then.
     */
    private LatLng lastLatLng;
    private Button searchMapButton;
    /**
     * Measured in miles; the search-this-area button appears once the camera drifts more than half
     * of it, 10 miles with integer division.
     */
    private final int searchDistance = 20;
    private CustomMapClusterRenderer customMapClusterRenderer;
    private ClusterManager<MapPin> mapPinClusterManager;
    /**
     * Pin whose icon was last switched by a selection, so the next selection can restore it.
     */
    private MapPin lastMapPin;
    private TaltelinStore selectedStore;
    /**
     * Kilometres per mile, used to turn haversine kilometres into miles.
     */
    private static double mileToKm = 1.60934;
    private ModalityType modalityType = ModalityType.PICKUP;
    /**
     * Tolerance in degrees for matching a pin's position back to a store in getStoreByLatLng.
     */
    private static final double THRESHOLD = 0.00001;

    /**
     * Added to the cache's peek height to give the bottom map padding; a peek height of 300 yields
     * 240.
     */
    private static final int MAP_PADDING_BOTTOM = -60;
    private static final int REQUEST_LOCATION_CODE = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so the injected presenter, logger and analytics
        // fields are set before any later lifecycle step uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMapReference) {
        this.googleMap = googleMapReference;
        // A new cluster manager is created each time the map becomes ready; setupMap uses it for
        // the renderer and every listener below.
        mapPinClusterManager = new ClusterManager<>(getActivity(), googleMap);
        setupMap();
    }

    private void setupMap() {
        if (googleMap != null) {
            boolean isEnabled = PermissionUtil.isLocationEnabled(getActivity());
            // The permission prompt is shown only when permission is missing and this pass allows
            // asking.
            if (requestPermission && !isEnabled) {
                String[] perms = PermissionUtil.getLocationPermissions();
                requestPermissions(perms, REQUEST_LOCATION_CODE);
            }
            if (isEnabled) {
                //permission is enabled but could be disabled app settings and throw securityException hence try catch
                try {
                    googleMap.setMyLocationEnabled(true);
                } catch (SecurityException se) {
                    se.printStackTrace();
                }
            }
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            googleMap.setOnMyLocationButtonClickListener(ShowStoreMapFragment.this);
            googleMap.getUiSettings().setZoomControlsEnabled(false);//disable built in zoom controls
            // Starts from a fixed wide view at zoom 3; the cached-results move and later centering
            // replace it.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.8283, -98.5795), (float) 3.0));
            // The renderer receives this fragment as its controller, so its icons follow
            // getSelectedStore and isFuelTabSelected.
            customMapClusterRenderer = new CustomMapClusterRenderer(googleMap, mapPinClusterManager, this);
            // The tapped pin is mapped back to a store by position. Returning true consumes the
            // click so the map's default marker handling does not run.
            mapPinClusterManager.setOnClusterItemClickListener(mapPin -> {
                TaltelinStore selectedStore = getStoreByLatLng(mapPin.getPosition());
                // Order matters here: changeMapPin may call resizeLastMarker, which clears
                // selectedStore, and actionOnSelectedStore then sets it again.
                this.selectedStore = selectedStore;
                if (selectedStore != null) {
                    changeMapPin(mapPin, selectedStore);
                    actionOnSelectedStore(selectedStore, true, -1);
                }
                return true;
            });

            mapPinClusterManager.setOnClusterClickListener(cluster -> {
                // Zooms in by flooring the current zoom plus 1.5, so 10.2 goes to 11 and 10.6 goes
                // to 12.
                CameraUpdate cameraUpdateStep = CameraUpdateFactory.newLatLngZoom(cluster.getPosition(),
                        (float) Math.floor(googleMap.getCameraPosition().zoom + 1.5));
                googleMap.animateCamera(cameraUpdateStep, 100, null);
                return true;
            });

            mapPinClusterManager.setRenderer(customMapClusterRenderer);
            // The cluster manager takes over camera-idle events to re-cluster and marker clicks to
            // dispatch to the item and cluster listeners set above.
            googleMap.setOnCameraIdleListener(mapPinClusterManager);
            googleMap.setOnMarkerClickListener(mapPinClusterManager);

            if (isInitialMapSetup) {
                //load the initial zoom level for view
                isInitialMapSetup = false;
                // On this first pass savedMapZoomLevel is still zero, so the screen-size default
                // (12 or 13) is stored.
                savedMapZoomLevel = getZoomLevel();
            }

            //move to the last searched location only if we have previous results
            if (StoreLocatorCache.lastResults != null) {
                double lat = StoreLocatorCache.lastResults.location.getLatitude();
                double lng = StoreLocatorCache.lastResults.location.getLongitude();
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), savedMapZoomLevel));
            }

            // Each camera move measures the distance from lastLatLng to the new target. For
            // example, 20 km is about 12.4 miles, over 10, so the button shows; 15 km is about 9.3
            // miles, so it hides. With no lastLatLng the distance is 0 and the button stays
            // hidden.
            googleMap.setOnCameraMoveListener(() -> {
                savedMapZoomLevel = getZoomLevel();
                LatLng curLatLng = googleMap.getCameraPosition().target;
                double distanceBtnLatLng = calculateDistance(lastLatLng, curLatLng);
                if (distanceBtnLatLng / mileToKm > searchDistance / 2) {
                    searchMapButton.setVisibility(View.VISIBLE);// show the button search this area
                } else {
                    searchMapButton.setVisibility(View.INVISIBLE);
                }
            });
            // Redraws pins from any stores already held, centered on the first store.
            loadDisplay();
            int orientation = getResources().getConfiguration().orientation;
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            // Bottom padding is applied everywhere except on a tablet in landscape.
            if (!isTablet || orientation != Configuration.ORIENTATION_LANDSCAPE) {//not necessary for tablet in landscape
                googleMap.setPadding(0, 0, 0, StoreLocatorCache.peekheight + MAP_PADDING_BOTTOM);
            }
            } else {
                // The async callback is onMapReady, which stores the map and calls setupMap again,
                // this time taking the branch above.
                getMapAsync((OnMapReadyCallback) this);
            }
            }

                @Override
            public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle args = getArguments();
            // Without this argument the fragment keeps PICKUP, which is later passed on when store
            // details are displayed.
            if (args != null && args.containsKey("EXTRA_MODALITY_TYPE")) {
            modalityType = (ModalityType) args.getSerializable("EXTRA_MODALITY_TYPE");
            }
            }

                @Override
                public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View view = super.onCreateView(inflater, container, savedInstanceState);
                // A full-size FrameLayout using the invisible color resource is layered over the
                // map's own view.
                FrameLayout frameLayout = new FrameLayout(requireActivity());
                frameLayout.setBackgroundColor(getResources().getColor(R.color.invisible));
                ((ViewGroup) view).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

                return view;
                }

                @Override
                public void onResume() {
                super.onResume();
                // Setup is only redone while no map has been obtained; a map held from before is
                // kept as it is.
                if (googleMap == null) {
                loadMap(true);
                }
                }

                @Override
                public void onActivityCreated(Bundle savedInstanceState) {
                super.onActivityCreated(savedInstanceState);
                // The button lives in the activity layout and must be found before any display
                // update or camera move, since both set its visibility.
                searchMapButton = (Button) requireActivity().findViewById(R.id.map_search_button);
                searchMapButton.setOnClickListener(v -> {
                StoreLocatorFragmentActivity storeLocatorVC = (StoreLocatorFragmentActivity) getActivity();
                // Searching this area requires an activity and at least one earlier result set in
                // the cache.
                if (storeLocatorVC != null && StoreLocatorCache.lastResults != null) {
                    GoogleMap mapReference = googleMap;
                    if (mapReference != null) {
                    CameraPosition mapLoc = mapReference.getCameraPosition();
                    // The camera target becomes the new distance reference, so the button hides
                    // until the camera moves away from this search again.
                    lastLatLng = mapLoc.target;
                    Location loc = new Location(lastLatLng.latitude, lastLatLng.longitude);
                    StoreLocatorCache.setCurrentSearchString("search this area");
                    // Searches around the camera target using the presenter's current service
                    // filters and the cached convenience-store and fuel-only flags.
                    storeLocatorPresenter.findStoresNearEndpoint(loc,
                            storeLocatorPresenter.getFilteredServices(),
                            StoreLocatorCache.includeCstores,
                            StoreLocatorCache.fuelLocationsOnly,
                            "100",
                            null);
                    }
                }
                });
                }

                @Override
                public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                // Other request codes go to the default handling and skip everything below.
                if (requestCode != REQUEST_LOCATION_CODE) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
                }
                Context context = getContext();
                if (context != null) {
                // Location analytics are reported whether the permission was granted or denied.
                LocationAnalyticIntentService.fromStoreLocator(context, crashlyticsLogger);
                }
                if (googleMap != null) {
                // Setup re-runs without asking again, and turns on the my-location layer if the
                // permission is now granted.
                loadMap(false);
                }
                }

                /**
                 * load the map fragment async and show your location pin if enabled on the fragment
                 *
                 * @param shouldRequestPermission true or false
                 */
                private void loadMap(boolean shouldRequestPermission) {
                // Saved for setupMap, which reads it to decide whether to prompt for permissions.
                requestPermission = shouldRequestPermission;
                // The presenter's last display date is cleared and it is asked to refresh from
                // cached values before the map is set up.
                storeLocatorPresenter.setLocatorAdapterLastDisplayDate(null);
                storeLocatorPresenter.updateDisplayWithCachedValues();
                setupMap();
                }

                /**
                 * clear the listeners on destruction
                 */
                @Override
                public void onDestroy() {
                // The map may never have become ready, so cleanup runs only when one is held.
                if (googleMap != null) {
                googleMap.clear();
                try {
                googleMap.setMyLocationEnabled(false);
                } catch (SecurityException se) {
                se.printStackTrace();
                }
                googleMap.setOnInfoWindowClickListener(null);
                googleMap.setOnMapClickListener(null);
                googleMap.setOnCameraMoveListener(null);
                }
                super.onDestroy();
                }

                private void loadDisplay() {
                if (currentStores != null && !currentStores.isEmpty()) {
                // The first store's location becomes the center; an empty or missing list leaves
                // the map untouched.
                centerLocation = currentStores.get(0).getLocation();
                updateDisplayedStoresOnMap(false, centerLocation, true);
                }
                }

                private void updateDisplayedStoresOnMap(
                boolean shouldAnimate,
                com.taltelin.mobile.store.model.Location location,
                boolean shouldCenter) {
                // Pins are rebuilt first, then the camera is centered only when asked. The search
                // button is hidden afterwards because the shown pins now match the view.
                this.addMarkersToMap();
                if (shouldCenter) {
                centerMapAtLocation(location, shouldAnimate);
                }
                searchMapButton.setVisibility(View.GONE);
                }

                private void addMarkersToMap() {
                if (googleMap != null && currentStores != null) {
                // Existing items are cleared first so repeated updates do not stack duplicate
                // pins; cluster() then re-renders the new set.
                mapPinClusterManager.clearItems();
                for (TaltelinStore localStore : currentStores) {
                MapPin newMapPin = new MapPin(localStore.getLocation().getLatitude(), localStore.getLocation().getLongitude(),
                localStore, getStoreTag(localStore));
                mapPinClusterManager.addItem(newMapPin);
                }
                mapPinClusterManager.cluster();
                }
                }

                private String getStoreTag(TaltelinStore store) {
                return store.getDivisionAndStoreNumber();
                }

                /**
                 * Returns the first store whose latitude and longitude each lie within THRESHOLD
                 * of the position, and null when none matches or no stores are loaded.
                 */
                private TaltelinStore getStoreByLatLng(LatLng latLng) {
                if (currentStores != null) {
                for (TaltelinStore store : currentStores) {
                if (Math.abs(store.getLocation().getLatitude() - latLng.latitude) < THRESHOLD
                && Math.abs(store.getLocation().getLongitude() - latLng.longitude) < THRESHOLD) {
                return store;
                }
                }
                }
                return null;
                }

                /**
                 * if the location is available then center the map @ location with or without animation.
                 *
                 * @param location        Taltelin store location
                 * @param shouldAnimation animation true or false
                 */
                private void centerMapAtLocation(
                com.taltelin.mobile.store.model.Location location,
                boolean shouldAnimation) {
                // Both branches animate toward the location and reset lastLatLng. The first also
                // sets zoom to savedMapZoomLevel, while the second keeps the current zoom. The
                // hosting activity must implement GoogleMap.CancelableCallback for these casts to
                // succeed.
                if (googleMap != null) {
                if (shouldAnimation) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                new LatLng(location.getLatitude(), location.getLongitude()),
                savedMapZoomLevel);
                googleMap.animateCamera(cameraUpdate, (GoogleMap.CancelableCallback) getActivity());
                lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                } else {
                CameraUpdate cameraUpdate1 = CameraUpdateFactory.newLatLng(
                new LatLng(location.getLatitude(), location.getLongitude()));
                googleMap.animateCamera(cameraUpdate1, (GoogleMap.CancelableCallback) getActivity());
                lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                }
                }
                }

                private void changeMapPin(MapPin markerPin, TaltelinStore taltelinStore) {
                // The previous selection's icon is restored first; this also clears selectedStore.
                if (lastMapPin != null) {
                resizeLastMarker();
                }
                Marker marker = customMapClusterRenderer.getMarker(markerPin);
                if (marker != null) {
                // The new marker gets the plain small or fuel resource through fromResource; the
                // renderer's enlarged icon appears only when the item is rendered again while it
                // is selected.
                marker.setIcon(BitmapDescriptorFactory.fromResource(getStoreIcon(taltelinStore)));
                }
                lastMapPin = markerPin;
                }

                public void changeMapMarker(TaltelinStore taltelinStore) {
                // The marker is found by its store tag and mapped back to its cluster item, which
                // becomes the new lastMapPin.
                Marker markerPin = findMarker(taltelinStore);
                MapPin newMapPin = (MapPin) customMapClusterRenderer.getClusterItem(markerPin);
                // The previous pin's icon is restored only when a different pin is being selected.
                if (lastMapPin != null && !(lastMapPin.equals(newMapPin))) {
                Marker marker = customMapClusterRenderer.getMarker(lastMapPin);
                if (marker != null) {
                marker.setIcon(BitmapDescriptorFactory.fromResource(getStoreIcon(lastMapPin.getStore())));
                }
                }
                if (markerPin != null) {
                markerPin.setIcon(BitmapDescriptorFactory.fromResource(getStoreIcon(taltelinStore)));
                }
                lastMapPin = newMapPin;
                }

                /**
                 * center the location if needed and display the store details.
                 * @param taltelinStore  Taltelin store location
                 * @param shouldAnimation animation true or false
                 * @param position selected pickup store card position
                 */
                public void actionOnSelectedStore(TaltelinStore taltelinStore, Boolean shouldAnimation, int position) {
                // Only calls with shouldAnimation false re-center and zoom the camera; pin clicks
                // pass true with position -1, so the map stays where it is.
                if (!shouldAnimation) {
                centerMapAtLocation(taltelinStore.getLocation(), true);
                }
                this.selectedStore = taltelinStore;
                StoreLocatorHelper.displayStoreDetails(analyticsManager, getActivity(),
                taltelinStore, shouldAnimation, true, position, modalityType);
                }

                /**
                 * update the display with the stores around the given location.
                 * @param animated  true or false
                 * @param storeLocatorCacheResults stores list of store to load on map
                 * @param retainZoomLevel true or false
                 */
                public void updateDisplay(boolean animated, StoreLocatorCacheResults storeLocatorCacheResults,
                                          boolean retainZoomLevel) {

                // A null result set is ignored and the current pins stay.
                if (storeLocatorCacheResults != null) {
                centerLocation = storeLocatorCacheResults.location;
                currentStores = storeLocatorCacheResults.stores;
                // Keeping the zoom level also skips centering, so the camera stays where the user
                // left it.
                updateDisplayedStoresOnMap(animated, centerLocation, !retainZoomLevel);
                }
                }

                private float getZoomLevel() {
                //default zoom level, closer on large and extra large screens
                float mapZoomLevel = DEFAULT_ZOOM_LEVEL;
                // Masks the screen layout down to its size bits before comparing against the size
                // constants.
                int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
                switch (screenSize) {
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                mapZoomLevel = 13.0f;
                break;
                default:
                break;
                }
                // Once a zoom has been saved, it wins over the screen-size default.
                if (savedMapZoomLevel > 0) {
                mapZoomLevel = savedMapZoomLevel;
                }
                return mapZoomLevel;
                }

                /**
                 * @return the selected store's.
                 */
                @Override
                public TaltelinStore getSelectedStore() {
                return selectedStore;
                }

                /**
                 * @return the taltelin context.
                 */
                @Override
                public TaltelinContext getTaltelinContext() {
                // The application context must implement TaltelinContextProvider for this cast to
                // succeed.
                return ((TaltelinContextProvider)getContext().getApplicationContext()).getTaltelinContext();
                }

                public float getCurrentZoomLevel() {
                // Returns the live camera zoom when a map exists, otherwise the saved or default
                // level.
                return (googleMap != null)
                ? googleMap.getCameraPosition().zoom
                        : getZoomLevel();
                }

                @DrawableRes
                private int getStoreIcon(TaltelinStore store) {
                if (isFuelTabSelected()) {
                return store.storeType.getFuelPinResourceId();
                }
                return store.storeType.getSmallPinResourceId();
                }

                @Override
                public Boolean isFuelTabSelected() {
                // False when there is no activity or tab layout, and true only when the selected
                // tab's tag matches FUEL_TAB.
                Boolean isFuelTab = false;
                if (getActivity() != null) {
                TabLayout tabLayout = getActivity().findViewById(R.id.tab_layout);

                if (tabLayout != null) {
                isFuelTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag() == "FUEL_TAB";
                }
                }
                return isFuelTab;
                }

                public void setDefaultLastMarker() {
                // With no last pin, the next resizeLastMarker falls back to finding the selected
                // store's marker by tag.
                lastMapPin = null;
                }

                public void resizeLastMarker() {
                // If any of the last pin, the selected store or the pin's tag is missing, the
                // selected store's marker is looked up by tag instead. Either way the marker gets
                // its plain icon back and selectedStore ends up null.
                if (lastMapPin == null || selectedStore == null || lastMapPin.getTag() == null) {
                    Marker marker = findMarker(selectedStore);
                    if (marker != null && selectedStore != null && marker.getTag() != null) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(getStoreIcon(selectedStore)));
                    }
                } else {
                    Marker marker = customMapClusterRenderer.getMarker(lastMapPin);
                    if (marker != null && marker.getTag() != null) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(getStoreIcon(lastMapPin.getStore())));
                    }
                }
                selectedStore = null;
                }

                private Marker findMarker(TaltelinStore store) {
                if (store == null) {
                return null;
                }
                // Linear scan of the cluster manager's markers, matched on the tag set in
                // onClusterItemRendered; null when nothing matches.
                Collection<Marker> markerCollection = mapPinClusterManager.getMarkerCollection().getMarkers();
                for (Marker marker : markerCollection) {
                if (Objects.equals(marker.getTag(), store.getDivisionAndStoreNumber())) {
                return marker;
                }
                }
                return null;
                }

                /**
                 * distance between two co-ordinates.
                 * @param latLngOne coordinate 1.
                 * @param latLngTwo coordinate 2.
                 * @return distance between two LatLngs in km
                 */
                private double calculateDistance(LatLng latLngOne, LatLng latLngTwo) {
                // Haversine great-circle distance: 0.1 degrees of latitude gives about 11.1 km.
                // Either coordinate missing yields 0.
                if (latLngOne != null && latLngTwo != null) {
                double lat1 = latLngOne.latitude;
                double lat2 = latLngTwo.latitude;
                double lon1 = latLngOne.longitude;
                double lon2 = latLngTwo.longitude;

                double latDistance = Math.toRadians(lat2 - lat1);
                double lonDistance = Math.toRadians(lon2 - lon1);
                double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                        * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
                double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
                return Radius * c;
                }
                return 0;
                }

                /**
                 * Check the location provider and search stores near the current location.
                 *
                 * @return false so the default behavior still runs
                 */
                @Override
                public boolean onMyLocationButtonClick() {
                // The provider check runs before the search so the flag reflects GPS state. The
                // settings dialog starts asynchronously, so a click with GPS off does not search.
                // Returning false lets the map still move to the user's location.
                locationProviderStatusCheck();
                findStoresNearCurrentLocation();
                return false;
                }

                private void locationProviderStatusCheck() {
                LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                // Only the GPS provider is checked; other location providers do not count as
                // active.
                deviceLocationActive = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!deviceLocationActive) {
                displayLocationSettingRequest(getActivity());
                }
                }

                private void displayLocationSettingRequest(Context context) {
                LocationRequest locationRequest = new LocationRequest();
                LocationSettingsRequest.Builder selectedRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

                SettingsClient settingsClient = LocationServices.getSettingsClient(context);
                Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(selectedRequest.build());
                task.addOnCompleteListener(task1 -> {
                try {
                // getResult throws ApiException when the current location settings do not satisfy
                // the request.
                task1.getResult(ApiException.class);
                } catch (ApiException exception) {
                switch (exception.getStatusCode()) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                try {
                ResolvableApiException resolvable = (ResolvableApiException) exception;
                resolvable.startResolutionForResult(getActivity(), REQUEST_CHECK_DEVICE_LOCATION);
                // When location is off, the flag is set once the resolution dialog starts, so
                // nearby stores are searched after that.
                deviceLocationActive = true;
                } catch (IntentSender.SendIntentException | ClassCastException ignored) {
                }
                }
                }
                });
                }

                private void findStoresNearCurrentLocation() {
                // Until device location is on or a settings resolution has started, the location
                // button does not search for stores.
                if (deviceLocationActive) {
                    // The presenter performs the search and delivers results, which reach the map
                    // through updateDisplay.
                    storeLocatorPresenter.findStoresNearCurrentLocation();
                }

                }
                }
