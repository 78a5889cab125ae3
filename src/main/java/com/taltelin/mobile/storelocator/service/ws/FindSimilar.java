/*
 * Looks up addresses that resemble a search query and reports loading, data or error states to a
 * Receiver. execute copies the injected executor, main-thread poster and service adapter into a
 * fresh instance. It sets the receiver, query and limit on that instance, queues it on the
 * executor and then reports loading. run makes the blocking lookup on the executor's thread and
 * posts the result or error back through the main thread. A static helper converts a service
 * contract into SimilarAddress objects.
 */
package com.taltelin.mobile.storelocator.service.ws;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.service.PostExecutionThread;
import com.taltelin.mobile.store.contract.SimilarLocationsContract;
import com.taltelin.mobile.store.model.SimilarAddress;
import com.taltelin.mobile.util.Lce;
import com.taltelin.mobile.util.app.ApplicationException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Find similar locations based on provided search query
 *
 * If an application exception occurs, this use case terminated
 * without producing a result. In this case, invoking code should be
 * made aware of the failure state.
 *
 */

public class FindSimilar implements Runnable {

	private final Executor executor;
	private final PostExecutionThread mainThread;
	private final StoreLocatorWebServiceAdapter storeLocatorWebService;
	public interface Receiver {
		void updateFindSimilar(Lce<List<SimilarAddress>> state);
	}
	private Receiver receiver;
	private String query;
	private TaltelinContext taltelinContext;
	private int maxSimilarAddresses;

	@Inject
	FindSimilar(Executor executor,
				PostExecutionThread mainThread,
				StoreLocatorWebServiceAdapter storeLocatorWebService) {
		this.executor = executor;
		this.mainThread = mainThread;
		this.storeLocatorWebService = storeLocatorWebService;
	}

	public void execute(Receiver receiver, TaltelinContext taltelinContext, String query,
						int maxSimilarAddresses) {
		// A null query throws NullPointerException before anything is queued. The receiver and
		// context are not checked.
		Objects.requireNonNull(query,"Query is required");

		// A new object per call keeps request fields off the shared injected instance, so
		// overlapping searches do not overwrite each other's receiver or query.
		FindSimilar request = new FindSimilar(executor, mainThread, storeLocatorWebService);
		request.receiver = receiver;
		request.query = query;
		request.taltelinContext = taltelinContext;
		request.maxSimilarAddresses = maxSimilarAddresses;

		executor.execute(request);
		// maxSimilarAddresses, when above 0, limits the number of delivered addresses.
		receiver.updateFindSimilar(Lce.loading());
	}

	@Override
	public void run() {
		try {
			List<SimilarAddress> similarAddresses =
					storeLocatorWebService.searchForLocations(query);
			handleResponse(similarAddresses);
		} catch (IOException ioe) {
			// The IOException is wrapped in an ApplicationException with the I/O failure as its
			// cause, so the receiver only ever sees ApplicationException errors.
			mainThread.post(() -> updateReceiverWithError(new ApplicationException("Unable" +
					" to make release modification request", ioe)));
		} catch (ApplicationException e) {
			mainThread.post(() -> updateReceiverWithError(e));
		}
	}

	private void handleResponse(List<SimilarAddress> similarAddresses) throws IOException {
		mainThread.post(() -> {
			if (similarAddresses != null) {
				// With maxSimilarAddresses at 5 and 8 results, the first 5 are copied into a new
				// list. With a limit of 0 or 10, all 8 pass through unchanged.
				receiver.updateFindSimilar(Lce.data(maxSimilarAddresses > 0
						&& similarAddresses.size() > maxSimilarAddresses
						? new ArrayList<SimilarAddress>(similarAddresses.subList(0, maxSimilarAddresses))
						: similarAddresses));
			} else {
				// A null list from the service is reported as an error, not as empty data.
				updateReceiverWithError(new ApplicationException("Null response returned" +
						" from modification release"));
			}
		});
	}

	private void updateReceiverWithError(ApplicationException ae) {
		receiver.updateFindSimilar(Lce.error(ae));
	}

	public static List<SimilarAddress> mapToSimilarAddressCollection(SimilarLocationsContract result) {
		// A null contract, a null list or an empty list each give an immutable empty list, so
		// callers must not add to it.
		if (result == null || result.getSimilarAddresses() == null || result.getSimilarAddresses().size() == 0) {
			return Collections.emptyList();
		}

		// Presized to the contract's count. Entries keep the contract's order, with one
		// SimilarAddress per entry.
		final List<SimilarAddress> similarAddresses = new ArrayList<SimilarAddress>(result.getSimilarAddresses().size());
		for (SimilarLocationsContract.SimilarAddressesContract model: result.getSimilarAddresses()) {
			similarAddresses.add(SimilarAddress.from(model));
		}

		return similarAddresses;
	}
}
