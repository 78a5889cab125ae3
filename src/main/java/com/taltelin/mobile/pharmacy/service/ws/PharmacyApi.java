package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequest;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddRxResponse;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.RecentStores;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The pharmacy back end's endpoints.
 */
public interface PharmacyApi {

    /** The pharmacies where the patient recently had prescriptions filled. */
    @GET("mobilepharmacy/recentstores/{patientNumber}")
    Call<RecentStores> getRecentStores(@Path("patientNumber") String patientNumber);

    /** Asks the pharmacy to add or transfer prescriptions for a patient who is not signed in. */
    @POST("mobilepharmacy/prescription/add")
    Call<AddRxResponse> submitAnonymousAddPrescription(@Body AddPrescriptionRequest request);
}
