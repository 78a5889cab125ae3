/*
 * Presenter that turns a typed query or the device location into a store search and pushes the
 * results to an attached view. A typed query goes through FindSimilar: one matching address
 * becomes coordinates for findStoresNearEndpoint, several go to the view for a choice, and none,
 * or only "United States", shows a not-found alert. Geolocation goes through
 * CurrentLocationProvider straight to the endpoint. Results arrive in
 * updateFindStoresNearLocation, which writes them to the static StoreLocatorCache.lastResults,
 * retries at 90 miles when empty, updates map and list and records telemetry. Filters and the fuel
 * and convenience-store flags are read from the cache on each request.
 */
package com.taltelin.mobile.storelocator;

import com.taltelin.bedrock.telemetry.Telemetry;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchComponentName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchScenario;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.store.model.FacilityType;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.store.model.SimilarAddress;
import com.taltelin.mobile.store.service.LocationClient;
import com.taltelin.mobile.storelocator.service.CurrentLocationProvider;
import com.taltelin.mobile.storelocator.service.ws.FindSimilar;
import com.taltelin.mobile.storelocator.service.ws.FindStoresNearLocation;
import com.taltelin.mobile.util.Lce;
import com.taltelin.mobile.util.StringUtil;
import com.taltelin.mobile.util.permission.PermissionUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StoreLocatorPresenter implements StoreLocatorContract.Presenter,
        FindSimilar.Receiver,
        FindStoresNearLocation.Receiver {

    private final String LOG_TAG = "STORE_LOCATOR_PRESENTER";

	/**
	 * These search types go to the store service; the fuel type fills one argument slot and the
	 * two supermarket variants fill the next.
	 */
	private final String MARKETS_AND_C_STORES = "AllSupermarketsAndCStores";
    private final String MARKETS_ONLY = "AllSuperMarkets";
    private final String FUEL_CENTERS = "SearchForFuelLocationsOnly";
    
    	
    /**
     * Radii are mile strings: 20 unless a max distance is given, and 90 for the wider search after
     * an empty result; every request caps results at 100.
     */
    public static final String DEFAULT_RADIUS_IN_MILES = "20";
    public static final String ALT_RADIUS_IN_MILES = "90";
    public static final String MAX_RESULTS = "100";

	private TaltelinContext taltelinContext;
	private final TaltelinBanner banner;
	private final FindSimilar findSimilar;
	private final FindStoresNearLocation findStoresNearLocation;
	private @Nullable StoreLocatorContract.View view;
    /**
     * These remember what updateDisplay last drew so cached results are redrawn only when newer;
     * setting the date to null forces the next redraw.
     */
    public Date lastDisplayDate = null;
    public Location lastDisplayedLocation = null;

	@Inject
	public StoreLocatorPresenter(
			TaltelinContext taltelinContext,
			TaltelinBanner banner,
			FindSimilar findSimilar,
			FindStoresNearLocation findStoresNearLocation
	) {
		this.taltelinContext = taltelinContext;
		this.banner = banner;
		this.findSimilar = findSimilar;
		this.findStoresNearLocation = findStoresNearLocation;
	}

	@Override
	public void attachView(@NotNull StoreLocatorContract.View view) {
		// Until a view is attached, the null checks below skip screen updates.
		this.view = view;
	}

	@Override
	public void hideProgress() {
		view.hideProgress();
	}

	@Override
	public void setLocatorAdapterLastDisplayDate(@Nullable Date lastDisplayDate) {
		this.lastDisplayDate = lastDisplayDate;
	}

	@Override
	public void updateDisplayWithCachedValues() {
		// Cached results are shown without animation; with no cache a fresh geolocation search
		// starts, but only when a view is attached and location is enabled for its activity.
		StoreLocatorCacheResults cached = StoreLocatorCache.lastResults;
		if (cached != null) {
			updateDisplay(false, cached);
		} else if (view != null && PermissionUtil.isLocationEnabled(view.getActivity())) {
			findStoresNearCurrentLocation();
		}
	}

	@Override
    public void findStoresNearSearchQuery(String searchQuery) {

		// The raw query is cached before cleaning, so analytics later report the text as typed.
		StoreLocatorCache.setCurrentSearchString(searchQuery);
		searchQuery = StringUtil.trimFrontAndRearSpecChars(searchQuery);
		searchQuery = StringUtil.replaceSpecCharForAddress(searchQuery);

		if (!validateSearchQuery(searchQuery)) return;

        // A query equal to the localized current-location string, ignoring case, switches to a
        // geolocation search instead of an address lookup.
        if (searchQuery.equalsIgnoreCase(taltelinContext.getApplicationContext().getString(R.string.current_location))) {
			findStoresNearCurrentLocation();
		} else {
            findSimilar.execute(StoreLocatorPresenter.this, taltelinContext, searchQuery, 0);
        }
    }

    @Override
    public void findStoresNearCurrentLocation() {
        LocationClient receiver = new LocationClient() {
            @Override
            public void handleStartingSearchForCurrentLocation() {
                if (view != null) {
					view.showProgress(R.string.store_locator_finding_current_location);
				}
            }

            @Override
            public void handleCurrentLocationFound(Location currentLocation) {
                if (view != null) {
                    view.hideProgress();
                }

                // This marker is compared in updateFindStoresNearLocation to choose the map mode
                // and the analytics term for geolocation results.
                StoreLocatorCache.setCurrentSearchString("geolocation");
                Location locationCopy = new Location(currentLocation.getLatitude(), currentLocation.getLongitude());

                findStoresNearEndpoint(
                        locationCopy,
                        getFilteredServices(),
                        StoreLocatorCache.includeCstores,
                        StoreLocatorCache.fuelLocationsOnly,
                        MAX_RESULTS,
                        null);
            }

            @Override
            public void handleCancelSearchForCurrentLocation() {
                view.hideProgress();
            }

            @Override
			public void noLocationProvidersAvailable() {
				if (view != null) {
					view.hideProgress();
					view.makeToast(R.string.provider_location_no_providers_enabled);
				}
			}
		};

        new CurrentLocationProvider().findCurrentLocation(
				taltelinContext.getApplicationContext(),
				receiver);
    }

	/**
	 * Re-runs the last cached search at its location with the current filters and flags; with
	 * nothing cached, nothing is requested.
	 */
	@Override
    public void updateLastRequestWithNewFilters() {
		StoreLocatorCacheResults cached = StoreLocatorCache.lastResults;
        if (cached != null) {
            findStoresNearEndpoint(
                    cached.location,
                    getFilteredServices(),
                    StoreLocatorCache.includeCstores,
                    StoreLocatorCache.fuelLocationsOnly,
                    MAX_RESULTS,
					null
            );
        }
    }

	@Override
	public void updateFindSimilar(Lce<List<SimilarAddress>> result) {
		if (result.hasData()) {
			// Data is a list of SimilarAddress.
			// A single result named "United States" is treated as no location found.
			List<SimilarAddress> results = result.getData();
			if (results != null) {
				if (results.isEmpty()) {
					if (view != null) {
						view.displayLocationNotFoundAlert();
						view.hideProgress();
					}
				} else if (results.size() == 1) {
					SimilarAddress address = results.get(0);
					if ("United States".equalsIgnoreCase(address.getName())) {
						if (view != null) {
							view.displayLocationNotFoundAlert();
							view.hideProgress();
						}
					} else {
						Location searchLocation =
								new Location(address.getLocation().getLatitude(),
										address.getLocation().getLongitude());

						findStoresNearEndpoint(
								searchLocation,
								getFilteredServices(),
								StoreLocatorCache.includeCstores,
                                StoreLocatorCache.fuelLocationsOnly,
                                MAX_RESULTS,
								null
						);
					}
				} else {
					// Two or more matches go to the view for the user to pick; no store search
					// starts here.
					if (view != null) {
						view.hideProgress();
						view.handleMultipleOptions(results);
					}
				}
			}
		} else if (result.hasError()) {
			if (view != null) {
				view.hideProgress();
				view.showErrorMessage();
			}
		}
	}

    @Override
    public void findStoresNearEndpoint(Location location,
                                         Set<String> filteredServices,
                                         boolean productDepartmentsIncluded,
                                         boolean fuelLocationsOnly,
                                         String maxResults,
                                         @Nullable String maxDistance) {

        if (view != null) {
			view.showProgress(R.string.store_locator_loading_stores_text);
		}

        // A null filter set becomes empty, so the joined service list below is an empty string.
        Set<String> safeServices = (filteredServices == null)? Collections.emptySet() : filteredServices;

		// The number format always uses a period as the decimal mark, whatever the device locale,
		// and has at least one fraction digit, e.g. 39 becomes "39.0", and keeps every other one.
		NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
		formatter.setMinimumFractionDigits(1);
		formatter.setMaximumFractionDigits(Integer.MAX_VALUE);
		String latString = formatter.format(location.getLatitude());
		String lngString = formatter.format(location.getLongitude());

		// Fuel searches ignore filters and the convenience-store flag: the second type slot is
		// empty and the service and marker slots are null.
		if (fuelLocationsOnly) {
			findStoresNearLocation.execute(
					this,
					taltelinContext,
					banner.getBannerKey(),
					latString,
					lngString,
					FUEL_CENTERS,
					"",
					maxResults,
                    null,
                    null,
					maxDistance != null ? maxDistance : DEFAULT_RADIUS_IN_MILES,
					"");
		} else {
			// The code "-2" is not sent as a service; it is removed and "M" is sent in the next
			// slot instead, so filters {"-2","5"} send services "5" with "M", while {"5"} sends
			// "5" with null.
			boolean hasMarketFilter = safeServices.contains("-2");
			if (hasMarketFilter) {
				safeServices.remove("-2");
			}

			// The branches differ only in search type: MARKETS_AND_C_STORES when convenience
			// stores are included, MARKETS_ONLY otherwise.
			if (productDepartmentsIncluded) {
				// search supermarkets and convenience stores
				findStoresNearLocation.execute(
						this,
						taltelinContext,
						banner.getBannerKey(),
						latString,
						lngString,
						"",
						MARKETS_AND_C_STORES,
						maxResults,
						StringUtils.join(safeServices, ","),
						hasMarketFilter ? "M" : null,
						maxDistance != null ? maxDistance : DEFAULT_RADIUS_IN_MILES,
                        FacilityType.I.getValue());
			} else {
				// search supermarkets only
				findStoresNearLocation.execute(
						this,
						taltelinContext,
						banner.getBannerKey(),
						latString,
						lngString,
						"",
						MARKETS_ONLY,
						maxResults,
						StringUtils.join(safeServices, ","),
						hasMarketFilter ? "M" : null,
						maxDistance != null ? maxDistance : DEFAULT_RADIUS_IN_MILES,
                        FacilityType.I.getValue());
			}
		}
    }

    @Override
    public void updateFindStoresNearLocation(Lce<ArrayList<TaltelinStore>> result,
                                             Location currentLocation,
                                             String radius) {
        boolean movingMap;

		// The previous cache time and location are read before the cache is overwritten, so the
		// new results can be compared with them.
		Date lastCreatedAt = StoreLocatorCache.lastResults == null ? null : StoreLocatorCache.lastResults.createdAt;
		Location lastLocation = StoreLocatorCache.lastResults == null ? null : StoreLocatorCache.lastResults.location;

        if (result.hasData()) {
			// Any data result replaces the cache, an empty list included, tagged CURRENT_LOCATION
			// whatever started the search and marked with the current filter state.
			StoreLocatorCache.lastResults = new StoreLocatorCacheResults(
					UserAction.CURRENT_LOCATION,
					usingFilters(),
					currentLocation,
					result.getData()
			);

            if (view != null) {
				view.hideProgress();
			}

            if(result.getData() != null) {
                if (result.getData().isEmpty()) {
                    // An empty result at any radius other than 90 starts one more search there
                    // from the same location; at 90 the view reports a near-location error. Map,
                    // list and analytics below still run for the empty result.
                    if (!radius.equals(ALT_RADIUS_IN_MILES)) {
                        findStoresNearEndpoint(
                                currentLocation,
                                getFilteredServices(),
                                StoreLocatorCache.includeCstores,
                                StoreLocatorCache.fuelLocationsOnly,
                                MAX_RESULTS,
                                ALT_RADIUS_IN_MILES
                        );
                    } else {
                        view.nearLocationError();
                    }
                }

                // The map is updated only when nothing was cached before or the new results are
                // newer than the previous cache.
                boolean hasChanged = needsRedisplay(StoreLocatorCache.lastResults, lastCreatedAt);
                if (hasChanged) {
                    // movingMap is true when the new location equals the previous one; geolocation
                    // searches always call updateMap(false, true), other searches pass movingMap
                    // and false.
                    movingMap = StoreLocatorCache.lastResults.location.equals(lastLocation);
                    if (view != null) {
                        if (StoreLocatorCache.currentSearchString.equals("geolocation")) {
                            view.updateMap(false, true);
                        } else {
                            view.updateMap(movingMap, false);
                        }
                    }
                }

                if (view != null) {
                    view.updateList();
                }

                // Analytics run after every data result, so an empty result followed by the wider
                // search records two events.
                sendStoreSearchScenario(StoreLocatorCache.currentSearchString, StoreLocatorCache.fuelLocationsOnly,
                        StoreLocatorCache.currentSearchString.equals("geolocation"));
            }
        } else if (result.hasError()) {
            if (view != null) {
				view.hideProgress();
				view.showErrorMessage();
			}
        }
    }

	/**
	 * The term is the Geolocation singleton or the raw cached text; page and component are both
	 * fuel or both stores, and the event goes through Telemetry rather than an analytics manager.
	 */
	private void sendStoreSearchScenario(String currentSearchString, boolean fuelLocationsOnly, boolean isGeolocation) {
		AnalyticsObject.StoreSearchTerm storeSearchTerm;
		if(isGeolocation){
			storeSearchTerm = AnalyticsObject.StoreSearchTerm.Geolocation.INSTANCE;
		}else{
			storeSearchTerm = new AnalyticsObject.StoreSearchTerm.SearchText(currentSearchString);
		}

		StoreSearchScenario storeSearchScenario;

		if(fuelLocationsOnly){
			storeSearchScenario = new StoreSearchScenario(
				AnalyticsPageName.StoreLocator.FuelTab.INSTANCE,
				StoreSearchComponentName.Fuel.INSTANCE,
				storeSearchTerm,
				isGeolocation
			);
		}else{
			storeSearchScenario = new StoreSearchScenario(
				AnalyticsPageName.StoreLocator.StoresTab.INSTANCE,
				StoreSearchComponentName.Stores.INSTANCE,
				storeSearchTerm,
				isGeolocation
			);
		}

		Telemetry.INSTANCE.record(storeSearchScenario);
	}

    @Override
    public Set<String> getFilteredServices() {
        // Each call builds a new HashSet of the cached department codes, which
        // findStoresNearEndpoint may then modify; null codes give an empty set.
        String[] stores = StoreLocatorCache.getDepartmentFilterCodes();
        return stores != null ? new HashSet<>(Arrays.asList(stores)) : Collections.emptySet();
    }

	/**
	 * Filters count as in use only with at least one code; a null or empty array gives false.
	 */
	private boolean usingFilters() {
		String[] filters = StoreLocatorCache.getDepartmentFilterCodes();
		return filters != null && filters.length > 0;
	}

    /**
     * The map is redrawn and the date and location remembered only for newer results; the list is
     * always redrawn. movingMap is true when the location is unchanged.
     */
    private void updateDisplay(boolean doAnimations, StoreLocatorCacheResults results) {

        if (needsRedisplay(results, lastDisplayDate)) {
            boolean movingMap = results.location.equals(lastDisplayedLocation);
            if (view != null) {
                view.updateMapDisplay(doAnimations, results, movingMap);
            }
            lastDisplayDate = results.createdAt;
            lastDisplayedLocation = results.location;
        }

		if (view != null) {
			view.updateListDisplay(doAnimations, results, false);
		}
    }

    /**
     * A null date always redraws; after is strict, so results with the same timestamp as the last
     * display are not redrawn.
     */
    private boolean needsRedisplay(StoreLocatorCacheResults results, Date lastDisplayDate) {
        return (lastDisplayDate == null) || (results.createdAt.after(lastDisplayDate));
    }

	/**
	 * Only null or zero-length queries fail, with a toast; whitespace is not checked here.
	 */
	public boolean validateSearchQuery(String searchQuery) {
		if (searchQuery == null || searchQuery.length() == 0) {
			if (view != null) {
                view.makeToast(R.string.store_locator_no_search_value_entered_text);
			}
			return false;
		}
		return true;
	}
}
