/*
 * Runs a pick-up location search off the calling thread and reports loading, data or error states
 * to a receiver. execute() copies this object with the caller's receiver, context and query, then
 * hands the copy to the executor. The copy's run() calls the pick-up store adapter and posts the
 * outcome through the PostExecutionThread. Since each request has its own copy, overlapping
 * searches do not overwrite each other's receiver or query. mapToSimilarAddressCollection is a
 * separate static helper that maps a SimilarLocationsContract to SimilarAddress objects.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.service.PharmacyStoreLocatorService;
import com.taltelin.mobile.service.PostExecutionThread;
import com.taltelin.mobile.store.contract.SimilarLocationsContract;
import com.taltelin.mobile.store.model.SimilarAddress;
import com.taltelin.mobile.storelocator.service.ws.FindSimilar;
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
 * FindSimilar Interactor
 *
 */
public class FindSimilarPickUpLocations implements Runnable {
    /**
     * Set by field injection after construction; execute() copies it into each request, so it must
     * be set before execute() is called.
     */
    @Inject
    PickUpStoreWebServiceAdapter pickUpStoreWebServiceAdapter;
    private final PostExecutionThread mainThread;
    private final Executor executor;
    private final PharmacyStoreLocatorService pharmacyStoreLocatorService;
    /**
     * Receiver, query and context are filled only on the copies made by execute(); on the injected
     * instance they stay null.
     */
    private FindSimilar.Receiver receiver;
    private String query;
    private TaltelinContext taltelinContext;

    /**
     * Construct a FindSimilar
     *
     * @param mainThread the main thread to post to
     * @param executor the executor to run the command
     * @param pharmacyStoreLocatorService SimilarLocationService
     */
    @Inject
    public FindSimilarPickUpLocations(final PostExecutionThread mainThread,
                               final Executor executor,
                               final PharmacyStoreLocatorService pharmacyStoreLocatorService) {
        this.mainThread = mainThread;
        this.executor = executor;
        this.pharmacyStoreLocatorService = pharmacyStoreLocatorService;
    }

    /**
     * Execute the FindSimilar
     *
     * @param receiver to pass the result to
     * @param taltelinContext retrieve taltelin user identification from
     * @param query user input
     */
    public void execute(final FindSimilar.Receiver receiver,
                                 final TaltelinContext taltelinContext,
                                 final String query) {
        // A null query throws NullPointerException here, before anything is queued or reported to
        // the receiver.
        Objects.requireNonNull(query, "Query is required");
        final FindSimilarPickUpLocations request =
                new FindSimilarPickUpLocations(mainThread, executor, pharmacyStoreLocatorService);
        request.pickUpStoreWebServiceAdapter = pickUpStoreWebServiceAdapter;
        request.receiver = receiver;
        request.query = query;
        request.taltelinContext = taltelinContext;

        executor.execute(request);
        // Loading is reported on the caller's thread after the request is handed off, while data
        // or error arrive later through mainThread.
        receiver.updateFindSimilar(Lce.loading());
    }

    @Override
    public void run() {
        try {
            final List<SimilarAddress> locations =
                    pickUpStoreWebServiceAdapter.searchForLocations(taltelinContext, query);

            handleResponse(locations);
        } catch (final IOException ioException) {
            // IOException is wrapped with a fixed message and kept as the cause;
            // ApplicationException is passed on unchanged.
            mainThread.post(() -> updateReceiverWithError(
                            new ApplicationException("Unable to make modification request", ioException)));
        } catch (final ApplicationException applicationException) {
            mainThread.post(() -> updateReceiverWithError(applicationException));
        }
    }

    private void handleResponse(final List<SimilarAddress> response) throws IOException {
        mainThread.post(() -> {
            // A null list is reported as an error, but an empty list is still delivered as data.
            if (response != null) {
               receiver.updateFindSimilar(Lce.data(response));
            } else {
                final ApplicationException ex = new ApplicationException("Null response returned from modification release");
                updateReceiverWithError(ex);
            }
        });
    }

    private void updateReceiverWithError(final ApplicationException e) {
        receiver.updateFindSimilar(Lce.error(e));
    }

    public static List<SimilarAddress> mapToSimilarAddressCollection(
            final SimilarLocationsContract similarLocationContract) {
        // A null contract, a null address list or an empty list all yield Collections.emptyList(),
        // which cannot be modified.
        if (similarLocationContract != null &&
                similarLocationContract.getSimilarAddresses() != null &&
                similarLocationContract.getSimilarAddresses().size() != 0) {
            // Otherwise addresses are mapped one to one in source order; for example, three
            // contracts give a list of three SimilarAddress objects, presized to three.
            final List<SimilarAddress> similarAddresses
                    = new ArrayList<>(similarLocationContract.getSimilarAddresses().size());

            for (final SimilarLocationsContract.SimilarAddressesContract
                    similarAddressContract : similarLocationContract.getSimilarAddresses()) {
                final SimilarAddress storeAddress =
                        SimilarAddress.from(similarAddressContract);
                similarAddresses.add(storeAddress);
            }

            return similarAddresses;
        }

        return Collections.emptyList();
    }

    public interface Receiver {
        void updateFindSimilar(final Lce<List<SimilarAddress>> lce);
    }
}
