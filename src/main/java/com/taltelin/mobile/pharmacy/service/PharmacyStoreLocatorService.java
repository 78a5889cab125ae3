package com.taltelin.mobile.pharmacy.service;

import com.taltelin.mobile.http.Call;
import com.taltelin.mobile.store.contract.SimilarLocationsContract;
import com.taltelin.mobile.store.contract.StoreContract;
import com.taltelin.mobile.util.app.ErrorResponse;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The store locator's endpoints the pharmacy's pick-up location screens use.
 */
public interface PharmacyStoreLocatorService {

    /** The places whose name matches a typed search, e.g. a city or a postal code. */
    @GET("storelocator/v1/{banner}/similar")
    Call<SimilarLocationsContract, ErrorResponse> findSimilar(@Path("banner") String banner,
            @Query("query") String query);

    /** The stores with a pharmacy near a point given as "latitude,longitude", read as raw JSON. */
    @GET("storelocator/v1/{banner}/pharmacies")
    Call<ResponseBody, ErrorResponse> pharmacyStoreLocations(@Path("banner") String banner,
            @Query("latLng") String latLng);

    /** One store. */
    @GET("storelocator/v1/{banner}/stores/{division}/{storeNumber}")
    Call<StoreContract, ErrorResponse> storeInfo(@Path("banner") String banner,
            @Path("division") String division, @Path("storeNumber") String storeNumber);
}
