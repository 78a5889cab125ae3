/*
 * Runs pickup-store lookups on the IntentService worker thread and replies through a
 * ResultReceiver. Each builder method tags its intent with an action code. onHandleIntent switches
 * on that code to either search for pharmacy stores or fetch one store's details through the
 * injected adapter. Success sends the data under a public extra key with the action's success
 * code. An empty or null result, or an ApplicationException, sends the matching error code with a
 * fixed "ERROR" message plus endpoint and HTTP status when known.
 */
package com.taltelin.mobile.pharmacy.service.is;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.pharmacy.service.ws.PickUpStoreWebServiceAdapter;
import com.taltelin.mobile.service.AbstractIntentService;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.util.app.ApplicationException;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The PickUp Store 'web service' IntentService. Used for making calls to the Pickup Store Mobile Services.
 */
public class PickUpStoreIntentService extends AbstractIntentService {
    private static final String LOG_TAG = "PickUpStoreIntentService";

    /**
     * Codes come in success/error pairs per action: 100/101 for the store search and 105/106 for
     * store info.
     */
    public static final int RESULT_CODE_SUCCESS_STORES = 100;
    public static final int RESULT_CODE_ERROR_STORES = 101;

    public static final int RESULT_CODE_SUCCESS_STORE_INFO = 105;
    public static final int RESULT_CODE_ERROR_STORE_INFO = 106;

    private static final String EXTRA_RECEIVER = "receiver";
    private static final String EXTRA_QUERY = "query";
    private static final String EXTRA_ACTION = "action";
    private static final String EXTRA_LOCATION = "location";

    public static final String EXTRA_PHARMACY_STORES = "pharmacy_stores";
    public static final String EXTRA_PHARMACY_STORE_INFO = "pharmacyStoreInfo";

    /**
     * An intent without EXTRA_ACTION reads as 0, which matches no case, so no reply is sent at
     * all.
     */
    private static final int ACTION_GET_STORES = 1;
    private static final int ACTION_GET_STORE_INFO = 2;

    /**
     * Injected by AndroidInjection.inject in onCreate, before any intent reaches onHandleIntent.
     */
    @Inject
    PickUpStoreWebServiceAdapter pickUpStoreWebServiceAdapter;

    public PickUpStoreIntentService() {
        super(PickUpStoreIntentService.class.getSimpleName());
    }

    /**
     * The location is optional; the search runs with a null location when it is absent.
     */
    public static Intent buildGetStoresForPickUpIntent(Context context, Location location,
                                                       ResultReceiver receiver, String query) {
        Intent intent = new Intent(context, PickUpStoreIntentService.class);
        intent.putExtra(EXTRA_ACTION, ACTION_GET_STORES);
        intent.putExtra(EXTRA_RECEIVER, receiver);
        intent.putExtra(EXTRA_LOCATION, location);
        intent.putExtra(EXTRA_QUERY, query);
        return intent;
    }

    /**
     * The query must hold a three-character division id followed by the store id, for example
     * "ABC123" for division "ABC" and store "123".
     */
    public static Intent buildGetStoreInfoForPickUpIntent(Context context, ResultReceiver receiver, String query) {
        Intent intent = new Intent(context, PickUpStoreIntentService.class);
        intent.putExtra(EXTRA_ACTION, ACTION_GET_STORE_INFO);
        intent.putExtra(EXTRA_RECEIVER, receiver);
        intent.putExtra(EXTRA_QUERY, query);
        return intent;
    }

    @Override
    public void onCreate() {
        // Injection has to happen before super.onCreate so the adapter field is set once the
        // worker starts handling intents.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            int action = intent.getIntExtra(EXTRA_ACTION, 0);
            ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
            String query = intent.getStringExtra(EXTRA_QUERY);

            try {
                switch (action) {

                    case ACTION_GET_STORES:
                            // Either branch passes the extra as read, so a missing location
                            // reaches the adapter as null.
                            Location location = intent.getParcelableExtra(EXTRA_LOCATION);
                            List<TaltelinStore> stores = null;
                            if(location != null){
                                 stores = pickUpStoreWebServiceAdapter.
                                        searchForPharmacyStores(getTaltelinContext(), location, query);
                            }else{
                                stores = pickUpStoreWebServiceAdapter.
                                        searchForPharmacyStores(getTaltelinContext(), null, query);
                            }

                        // An empty list is reported as an error (101), just like a null one, so
                        // the receiver never gets a success with zero stores.
                        if (stores != null && !stores.isEmpty()) {
                            Bundle bundle = new Bundle();
                            // putParcelableArrayList needs an ArrayList, so this relies on the
                            // adapter returning that list type.
                            bundle.putParcelableArrayList(EXTRA_PHARMACY_STORES, (ArrayList<TaltelinStore>) stores);
                            sendSuccessMessage(bundle, receiver, RESULT_CODE_SUCCESS_STORES);
                        } else {
                            sendServiceErrorMessage(receiver, RESULT_CODE_ERROR_STORES, null, null);
                        }
                        break;
                    case ACTION_GET_STORE_INFO:
                        // query holds the three-character division id followed by the store id
                        String divID = query.substring(0, 3);
                        // A query shorter than three characters makes substring throw
                        // StringIndexOutOfBoundsException, which the ApplicationException handler
                        // below does not catch.
                        String storeID = query.substring(3);
                        TaltelinStore taltelinStore = pickUpStoreWebServiceAdapter.getTaltelinStoreInfo(
                                getTaltelinContext(), divID, storeID);
                        if (taltelinStore != null) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable(EXTRA_PHARMACY_STORE_INFO, taltelinStore);
                            sendSuccessMessage(bundle, receiver, RESULT_CODE_SUCCESS_STORE_INFO);
                        } else {
                            sendServiceErrorMessage(receiver, RESULT_CODE_ERROR_STORE_INFO, null, null);
                        }
                        break;
                }
            } catch (ApplicationException ae) {
                // Maps the failure back to the error code of the action that was running, adding
                // the exception's endpoint and HTTP status for the receiver.
                switch (action) {
                    case ACTION_GET_STORES:
                        sendServiceErrorMessage(receiver, RESULT_CODE_ERROR_STORES,
                                ae.getEndpoint(), ae.getHttpStatus());
                        break;
                    case ACTION_GET_STORE_INFO:
                        sendServiceErrorMessage(receiver, RESULT_CODE_ERROR_STORE_INFO,
                                ae.getEndpoint(), ae.getHttpStatus());
                        break;
                }
                ae.printStackTrace();
            }

        }
    }

    private void sendSuccessMessage(Bundle bundle, ResultReceiver receiver, int code) {
        receiver.send(code, bundle);
    }

    /**
     * For empty results the endpoint and response code are null, so the receiver finds null under
     * "ENDPOINT" and "RESPONSE_CODE".
     */
    private void sendServiceErrorMessage(ResultReceiver receiver, int code, String endpoint, String responseCode) {
        Bundle bundle = new Bundle();
        bundle.putString("ERROR",
                "We are experiencing technical difficulties. Please try to view this feature again in a few moments.");
        bundle.putString("ENDPOINT", endpoint);
        bundle.putString("RESPONSE_CODE", responseCode);
        receiver.send(code, bundle);
    }

    /**
     * Assumes the Application object implements TaltelinContextProvider; otherwise the cast throws.
     */
    @Override
    public TaltelinContext getTaltelinContext() {
        return ((TaltelinContextProvider)getApplication()).getTaltelinContext();
    }
}
