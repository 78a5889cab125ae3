package com.taltelin.mobile.storelocator.search;

import android.os.AsyncTask;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.store.model.SimilarAddress;
import com.taltelin.mobile.storelocator.service.ws.StoreLocatorWebServiceAdapter;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.log.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This is a helper class for searches against the store locator web service.
 *
 * This class helps send/receive location and store searches.
 *
 */

public class StoreLocatorSearch {
	/**
	 * Holds the context, web service adapter and per-search settings; each search copies the
	 * current settings into its own task.
	 */
	private TaltelinContext taltelinContext;
	private StoreLocatorWebServiceAdapter storeLocatorService;
	private static final String LOG_TAG = "StoreLocatorWebServiceProcessor";
	/**
	 * May be null; every task checks for null before calling back, so results are dropped silently
	 * when no host is set.
	 */
	public StoreLocatorWebServiceProcessorHost host;
	private String[] storeFilters = null;
	private int maxStoreResults = 0;


	public StoreLocatorSearch(TaltelinContext taltelinContext,
							  StoreLocatorWebServiceAdapter storeLocatorService) {
		this.taltelinContext = taltelinContext;
		this.storeLocatorService = storeLocatorService;
	}

	/**
	 * Perform an AsyncTask location search, this result will be returned
	 * by calling host.searchForLocationComplete() and passing in the
	 * search results.
	 */
	public void performLocationsSearchAsyncTask(String searchText) {
		// The host is read when the task is created, so a host set later does not receive this
		// search's results.
		new PerformLocationsSearchAsyncTask(host, storeLocatorService,
				searchText, taltelinContext)
				.execute();
	}
	/**
	 * Perform an AsyncTask store search, this result will be returned
	 * by calling host.searchForStoreComplete() and passing in the
	 * search results.
	 */
	public void performStoreSearchByLocationAsyncTask(Location location, boolean includeCStores) {
		// The filter array and max result count are captured now; later calls to the setters do
		// not affect a search already started.
		new PerformStoreSearchByLocationAsyncTask(host, storeLocatorService, location,
				includeCStores, storeFilters, taltelinContext, maxStoreResults).execute();
	}

	/**
	 * Set the list of store filters to be used for filtering store
	 * results.
	 */
	public void setStoreFilters(String[] filters) {
		// The array is cloned so later changes to the caller's array cannot change the filters of
		// pending searches. Null clears the filters.
		if(filters != null) {
			this.storeFilters = filters.clone();
		} else {
			this.storeFilters = null;
		}
	}

	/**
	 * Set the number of maximum store results for which user is eligible.
	 */
	public void setMaxStoreResults(int maxStoreResults) {
		// Zero, the default, is passed through to the service unchanged.
		this.maxStoreResults = maxStoreResults;
	}

	/**
	 * AsyncTask that takes a String searchText and sends a store locator location web service
	 * request. Results are returned via a call to host.searchForLocationComplete.
	 * Status updates are returned by displaying messages to the user.
	 */
	private static class PerformLocationsSearchAsyncTask extends AsyncTask<Void, String, List<SimilarAddress>> {
		private final String searchText;
		private final StoreLocatorWebServiceProcessorHost host;
		private StoreLocatorWebServiceAdapter storeLocatorService;
		private TaltelinContext taltelinContext;

		PerformLocationsSearchAsyncTask(StoreLocatorWebServiceProcessorHost host,
										StoreLocatorWebServiceAdapter storeLocatorService,
										String searchText,
										TaltelinContext taltelinContext) {
			this.host = host;
			this.storeLocatorService = storeLocatorService;
			this.searchText = searchText;
			this.taltelinContext = taltelinContext;
			Log.v(this.getClass().getSimpleName(), searchText);
		}

		@Override
		protected void onPreExecute() {
			if (host != null) {
				host.searchForLocationInProgress();
			}
		}

		@Override
		protected List<SimilarAddress> doInBackground(Void... params) {
			// On ApplicationException the message is shown to the user and null is returned, which
			// onPostExecute reports as an error.
			try {
				return storeLocatorService.searchForLocations(searchText);
			} catch (ApplicationException ae) {
				publishProgress(ae.getMessage());
				return null;
			}
		}

		@Override
		protected void onProgressUpdate(String... values) {
			// Only the first value is shown; publishProgress is always called here with exactly
			// one message.
			String message = values[0];
			GUIUtil.displayMessage(taltelinContext.getApplicationContext(), message);
		}

		@Override
		protected void onPostExecute(List<SimilarAddress> result) {
			if (host != null) {
				if (result != null) {
					host.searchForLocationComplete(result);
				} else {
					host.searchForLocationError();
				}
			}
		}
	}

	/**
	 * AsyncTask that takes a Location and sends a store search request to the
	 * store locator web service. The resulting stores are returned via a call to
	 * host.searchForStoreComplete().
	 *
	 */
	private static class PerformStoreSearchByLocationAsyncTask extends AsyncTask<Void, String, List<TaltelinStore>> {
		/**
		 * All inputs are final copies taken at construction, so the background thread never reads
		 * StoreLocatorSearch's mutable fields.
		 */
		private final StoreLocatorWebServiceProcessorHost host;
		private final StoreLocatorWebServiceAdapter storeLocatorService;
		private final Location location;
		private final boolean includeCStores;
		private final String[] storeFilters;
		private final TaltelinContext taltelinContext;
		private final int maxStoreResults;

		PerformStoreSearchByLocationAsyncTask(StoreLocatorWebServiceProcessorHost host,
											  StoreLocatorWebServiceAdapter storeLocatorService,
											  Location location,
											  boolean includeCStores,
											  String[] storeFilters,
											  TaltelinContext taltelinContext,
											  int maxStoreResults) {
			this.host = host;
			this.storeLocatorService = storeLocatorService;
			this.location = location;
			this.includeCStores = includeCStores;
			this.storeFilters = storeFilters;
			this.taltelinContext = taltelinContext;
			this.maxStoreResults = maxStoreResults;
		}

		@Override
		protected void onPreExecute() {
			if (host != null) {
				host.searchForStoreInProgress();
			}
		}

		@Override
		protected List<TaltelinStore> doInBackground(Void... params) {
			// Starts as an empty list so that a failed request still yields a non-null result;
			// onPostExecute relies on this when it calls size().
			List<TaltelinStore> resultantStores = Collections.emptyList();
			try {
				// Null filters become an empty set, so the service never receives null. Duplicate
				// filter strings collapse in the set.
				Set<String> storeFilterSet = Collections.emptySet();
				if (storeFilters != null) {
					storeFilterSet = new HashSet<String>(Arrays.asList(storeFilters));
				}

				resultantStores = storeLocatorService.findStoresNearLocation(
						location,
						storeFilterSet,
						false,
						includeCStores,
						false,
						maxStoreResults);
			} catch (ApplicationException ae) {
				// Unlike the location search, a failure here does not call an error callback; the
				// host receives an empty list after the message is shown.
				publishProgress(ae.getMessage());
			}

			return resultantStores;
		}

		@Override
		protected void onPostExecute(List<TaltelinStore> resultantStores) {
			// resultantStores is never null here, because doInBackground only replaces the empty
			// list with the service's return value.
			Log.d(LOG_TAG + ",PreformStoreSearchByLocationAsyncTask", "Results count " + resultantStores.size());
			if (host != null) {
				host.searchForStoreComplete(resultantStores);
			}
		}
	}

	/**
	 * This is a simple interface for receiving the results of
	 * StoreLocatorSearch.
	 *
	 */
	public interface StoreLocatorWebServiceProcessorHost {
		void searchForStoreComplete(List<TaltelinStore> nearbyStores);
		void searchForLocationComplete(List<SimilarAddress> addresses);
		void searchForStoreInProgress();
		void searchForLocationInProgress();
		void searchForLocationError();
	}
}
