package com.taltelin.mobile.store.service.ws;

import com.taltelin.mobile.http.Call;
import com.taltelin.mobile.store.contract.SimilarLocationsContract;
import com.taltelin.mobile.store.contract.StoreContract;
import com.taltelin.mobile.store.contract.StoreResultsContract;
import com.taltelin.mobile.store.domain.EsbgAudit;
import com.taltelin.mobile.store.domain.EsbgAuditRequest;
import com.taltelin.mobile.store.domain.EsbgScaleWeight;
import com.taltelin.mobile.util.app.BaseDetailErrorResponse;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.util.app.ErrorResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the store locator service.
 */
public interface StoreLocatorService {

    /**
     * The places whose name matches a typed search, e.g. a city or a postal code.
     */
    @GET("storelocator/v1/{banner}/similar")
    Call<SimilarLocationsContract, ErrorResponse> findSimilar(@Path("banner") String banner,
            @Query("query") String query);

    /**
     * The stores near a point, nearest first. A null parameter is left out of the query.
     */
    @SuppressWarnings("checkstyle:ParameterNumber")
    @GET("storelocator/v1/{banner}/stores")
    Call<StoreResultsContract, ErrorResponse> searchNearLocation(@Path("banner") String banner,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("filter") String filter,
            @Query("bannerFilter") String bannerFilter,
            @Query("maxResults") String maxResults,
            @Query("storeType") String storeType,
            @Query("open24Hours") String open24Hours,
            @Query("departments") String departments,
            @Query("radiusInMiles") String radiusInMiles,
            @Query("excludeStoreTypes") String excludeStoreTypes);

    @GET("storelocator/v1/{banner}/stores/{division}/{storeNumber}")
    Call<StoreContract, ErrorResponse> storeInfo(@Path("banner") String banner,
            @Path("division") String division,
            @Path("storeNumber") String storeNumber);

    /**
     * The stores with a pharmacy near a point given as "latitude,longitude".
     */
    @GET("storelocator/v1/{banner}/pharmacies")
    Call<List<TaltelinStore>, ErrorResponse> pharmacyStoreLocations(@Path("banner") String banner,
            @Query("latLng") String latLng);

    /**
     * Whether a scan-bag-go session is checked by an associate; a non-empty {@code ovOverride}
     * ("true" or "false") forces the answer.
     */
    @POST("storelocator/v1/esbg/audit")
    Call<EsbgAudit, ErrorResponse> esbgAudit(@Body EsbgAuditRequest request,
            @Header("X-OV-Override") String ovOverride);

    /** What the store's produce scale of this id (from the code on the scale) weighs now. */
    @GET("storelocator/v1/esbg/scales/{scaleId}/weight")
    Call<EsbgScaleWeight, BaseDetailErrorResponse> esbgScaleWeight(@Path("scaleId") String scaleId);
}
