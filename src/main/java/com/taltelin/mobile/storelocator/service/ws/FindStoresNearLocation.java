/*
 * Searches for stores near a latitude and longitude and reports loading, data or error to a
 * Receiver, along with a location and the radius. execute stores the request parameters on a fresh
 * instance, queues it on the executor, then reports loading. run calls the web service adapter on
 * the executor thread and posts the stores or the error back through the main thread. Coordinates,
 * limits and radius travel as strings and reach the service as given.
 */
package com.taltelin.mobile.storelocator.service.ws;

import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.service.PostExecutionThread;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.util.Lce;
import com.taltelin.mobile.util.app.ApplicationException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Use case for FindStoresNearLocation.
 *
 * If an application exception occurs, this use case terminated
 * without producing a result. In this case, invoking code should be
 * made aware of the failure state.
 *
 */

public class FindStoresNearLocation implements Runnable {

	private final Executor executor;
	private final PostExecutionThread mainThread;
	private final StoreLocatorWebServiceAdapter storeLocatorWebservice;
	/**
	 * The Location is an empty new Location() for loading and error states and holds the searched
	 * coordinates only for data. The radius is echoed back unchanged in every state.
	 */
	public interface Receiver {
		void updateFindStoresNearLocation(Lce<ArrayList<TaltelinStore>> state, Location location, String radius);
	}
	private Receiver receiver;
	private String filterParam;
	private String bannerParam;
	private String open24Hours;
	private String banner;
	private String lat;
	private String lng;
	private String maxResults;
	private String storeType;
	private String departments;
	private String radiusInMiles;
	private String excludeStoreTypes;
	private TaltelinContext taltelinContext;

	@Inject
	FindStoresNearLocation(Executor executor,
						   PostExecutionThread mainThread,
						   StoreLocatorWebServiceAdapter storeLocatorWebservice) {
		this.executor = executor;
		this.mainThread = mainThread;
		this.storeLocatorWebservice = storeLocatorWebservice;
	}

	public void execute(Receiver receiver,
			TaltelinContext taltelinContext,
			String banner,
			String lat,
			String lng,
			String filterParam,
			String bannerParam,
			String maxResults,
			@Nullable String departments,
			String storeType,
			String radiusInMiles,
			String excludeStoreTypes) {
		// A fresh object per call keeps each request's parameters apart from other requests that
		// share the injected instance.
		FindStoresNearLocation request = new FindStoresNearLocation(executor, mainThread, storeLocatorWebservice);
		request.receiver = receiver;
		request.filterParam = filterParam;
		request.bannerParam = bannerParam;
		request.banner = banner;
		request.lat = lat;
		request.lng = lng;
		request.maxResults = maxResults;
		request.departments = departments;
		request.storeType = storeType;
		request.radiusInMiles = radiusInMiles;
		request.taltelinContext = taltelinContext;
		request.excludeStoreTypes = excludeStoreTypes;

		executor.execute(request);
		// Loading is reported from the caller's thread after queueing, with a blank Location
		// because no coordinates have been confirmed yet.
		receiver.updateFindStoresNearLocation(Lce.loading(), new Location(),
				radiusInMiles);
	}

	@Override
	public void run() {
		try {
			// The argument order here differs from execute's parameter order and must follow the
			// adapter's signature.
			List<TaltelinStore> stores = storeLocatorWebservice.findStoresNearLocation(banner, lat, lng, filterParam, bannerParam, maxResults,
					storeType, open24Hours, departments, radiusInMiles, excludeStoreTypes);
			handleResponse(stores);
		} catch (ApplicationException ae) {
			// The service exception is kept as the cause of a new ApplicationException with a
			// fixed message.
			mainThread.post(() -> updateReceiverWithError(
					new ApplicationException("Unable to make release modification request", ae)));
		}
	}

	private void handleResponse(List<TaltelinStore> stores) {
		mainThread.post(() -> {
			if (stores != null) {
				// Stores are copied into an ArrayList to match the Receiver's type. lat and lng
				// must parse as doubles, since they are parsed only here, on the main thread,
				// after a successful call.
				receiver.updateFindStoresNearLocation(Lce.data(new ArrayList<TaltelinStore>(stores)),
						new Location(Double.parseDouble(lat), Double.parseDouble(lng)),
						radiusInMiles);
			} else {
				// Null stores are reported as an error, not as an empty result.
				updateReceiverWithError(new ApplicationException("Null response returned" +
						" from modification release"));
			}
		});
	}

	private void updateReceiverWithError(ApplicationException ae) {
		receiver.updateFindStoresNearLocation(Lce.error(ae), new Location(),
				radiusInMiles);
	}

}
