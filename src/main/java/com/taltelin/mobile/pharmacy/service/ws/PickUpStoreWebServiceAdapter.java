/*
 * Wraps PharmacyStoreLocatorService calls for pharmacy pickup: a store search by coordinates or
 * radius, a single-store lookup by division and store id, and an address search for similar
 * locations. Each call runs synchronously and sends the banner key from TaltelinBanner as its
 * first argument. HTTP error statuses, I/O failures and, where a method checks it, a null body
 * become ApplicationException. That exception is built from the localized http_response_error text
 * of the TaltelinContext and, in some paths, the stripped request URL and status code. Successful
 * bodies are turned into TaltelinStore or SimilarAddress objects before they are returned.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import com.google.gson.reflect.TypeToken;
import com.taltelin.mobile.R;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.http.Response;
import com.taltelin.mobile.http.error.ErrorEventUtils;
import com.taltelin.mobile.pharmacy.service.PharmacyStoreLocatorService;
import com.taltelin.mobile.store.contract.SimilarLocationsContract;
import com.taltelin.mobile.store.contract.StoreContract;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.store.model.SimilarAddress;
import com.taltelin.mobile.store.model.Store;
import com.taltelin.mobile.storefinder.StoreMapper;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.app.ErrorResponse;
import com.taltelin.mobile.util.json.JsonHelper;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class PickUpStoreWebServiceAdapter {
    /**
     * The banner supplies the key sent with every locator request and is also passed to
     * ErrorEventUtils.stripUrl when error details are built.
     */
    private final PharmacyStoreLocatorService pharmacyStoreLocatorService;
    private final TaltelinBanner taltelinBanner;

    @Inject
    public PickUpStoreWebServiceAdapter(PharmacyStoreLocatorService pharmacyStoreLocatorService,
                                        TaltelinBanner taltelinBanner) {
        this.pharmacyStoreLocatorService = pharmacyStoreLocatorService;
        this.taltelinBanner = taltelinBanner;
    }

    /**
     * Sends coordinates when a location is given; otherwise it sends the radius string in the same
     * argument of pharmacyStoreLocations, so the service receives one or the other, never both. A
     * 2xx response is parsed as a JSON list of stores. Any other status throws with the localized
     * message, the request URL as cleaned by ErrorEventUtils.stripUrl, and the status code as
     * text.
     */
    public List<TaltelinStore> searchForPharmacyStores(
            TaltelinContext taltelinContext, Location location, String radius)
            throws ApplicationException {
        try {
            Response pharmaciesResponse;
            if (location != null) {
                // NumberFormat.getNumberInstance(Locale.US) always uses a period as the decimal
                // mark, so 39.1 renders as "39.1" whatever the device locale; grouping separators
                // may appear for large values.
                NumberFormat decimalFormatter =
                        NumberFormat.getNumberInstance(Locale.US);
                // At least one fraction digit, so 39.0 is sent as "39.0" rather than "39"; no
                // maximum, so 39.12345 is sent as "39.12345".
                decimalFormatter.setMinimumFractionDigits(1);
                decimalFormatter.setMaximumFractionDigits(Integer.MAX_VALUE);
                String latitude =
                        decimalFormatter.format(location.getLatitude());
                String longitude =
                        decimalFormatter.format(location.getLongitude());

                // For a location at 39.1 and -84.5 this yields "39.1,-84.5", with no space after
                // the comma.
                String latLon = latitude + "," + longitude;

                pharmaciesResponse =
                        pharmacyStoreLocatorService
                                .pharmacyStoreLocations(taltelinBanner.getBannerKey(),
                                        latLon)
                                .execute();

            } else {
                // Without a location, the radius goes where latLon would otherwise go, and a null
                // radius is passed on as it is.
                pharmaciesResponse =
                        pharmacyStoreLocatorService
                                .pharmacyStoreLocations(taltelinBanner.getBannerKey(),
                                        radius)
                                .execute();
            }
            if (pharmaciesResponse.isSuccessful()) {
                // The raw body is read as a string and parsed into a List<TaltelinStore>; string()
                // consumes the body, so it can be read only once.
                return JsonHelper.parse(((ResponseBody)pharmaciesResponse.body()).string(),
                        TypeToken
                                .getParameterized(List.class, TaltelinStore.class)
                                .getType());
            } else {
                throw new ApplicationException(taltelinContext
                        .getApplicationContext()
                        .getString(R.string.http_response_error),
                        ErrorEventUtils.stripUrl(taltelinBanner, pharmaciesResponse.requestUrl()),
                        String.valueOf(pharmaciesResponse.code()));
            }
        } catch (IOException e) {
            // On an I/O failure the exception message comes first and the localized error text
            // second, with no URL or status code.
            throw new ApplicationException(e.getMessage(),
                    taltelinContext.getApplicationContext()
                            .getString(R.string.http_response_error));
        }

    }

    /**
     * Fetches one store by division and store id. A 2xx response with a body is converted and
     * mapped. A 2xx response with a null body throws the same way as an HTTP error, with the
     * localized message, the stripped URL and the status code.
     */
    public TaltelinStore getTaltelinStoreInfo(TaltelinContext taltelinContext,
                                          String divisionId, String storeId) throws ApplicationException {
        try {
            Response<StoreContract, ErrorResponse> response =  pharmacyStoreLocatorService
                    .storeInfo(taltelinBanner.getBannerKey(), divisionId, storeId).execute();

            if (response.isSuccessful()) {
                StoreContract storeContract = response.body();
                if (storeContract != null) {
                    // The contract is converted to Store and then mapped to the TaltelinStore that
                    // callers receive.
                    return new StoreMapper().map(Store.from(storeContract));
                } else {
                    throw new ApplicationException(taltelinContext
                            .getApplicationContext()
                            .getString(R.string.http_response_error),
                            ErrorEventUtils.stripUrl(taltelinBanner, response.requestUrl()),
                            String.valueOf(response.code()));
                }
            } else {
                // For an error status, the parsed error body supplies the message through
                // getDetailMessage. When there is no error body, the localized http_response_error
                // text is used instead; the URL and code are attached either way.
                ErrorResponse errorResponse = response.error();
                throw new ApplicationException(
                        errorResponse != null
                                ? errorResponse.getDetailMessage() :
                                taltelinContext.getApplicationContext()
                                        .getString(R.string.http_response_error),
                        ErrorEventUtils.stripUrl(taltelinBanner, response.requestUrl()),
                        String.valueOf(response.code()));
            }
        } catch (IOException e) {
            throw new ApplicationException(e.getMessage(),
                    taltelinContext.getApplicationContext()
                            .getString(R.string.http_response_error));
        }
    }

    /**
     * Looks up addresses similar to the given text and maps them to SimilarAddress objects through
     * FindSimilarPickUpLocations. Unlike the other two calls, its HTTP failures carry only a
     * message. A null body gives the localized error text, and an error status gives the error
     * body's detail message or, if there is none, that same text.
     */
    public List<SimilarAddress> searchForLocations(TaltelinContext taltelinContext,
                                                   String address)
            throws ApplicationException {
        try {
            Response<SimilarLocationsContract, ErrorResponse> response =
                    pharmacyStoreLocatorService.findSimilar(taltelinBanner.getBannerKey(),
                            address).execute();
            if (response.isSuccessful()) {
                SimilarLocationsContract similarLocations = response.body();
                if (similarLocations != null) {
                    return FindSimilarPickUpLocations
                            .mapToSimilarAddressCollection(similarLocations);
                } else {
                    throw new ApplicationException(taltelinContext
                            .getApplicationContext()
                            .getString(R.string.http_response_error));
                }
            } else {
                ErrorResponse errorResponse = response.error();
                throw new ApplicationException(errorResponse != null
                        ? errorResponse.getDetailMessage() :
                                taltelinContext.getApplicationContext()
                                        .getString(R.string.http_response_error)
                );
            }
        } catch (IOException e) {
            throw new ApplicationException(e.getMessage(),
                    taltelinContext.getApplicationContext()
                            .getString(R.string.http_response_error));
        }
    }

}
