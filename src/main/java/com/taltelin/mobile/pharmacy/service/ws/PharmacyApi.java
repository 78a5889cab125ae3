package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequest;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddRxResponse;
import com.taltelin.mobile.pharmacy.domain.notification.NotificationsResponse;
import com.taltelin.mobile.pharmacy.domain.patient.NotificationSettings;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.UpdatePatientProfileResponse;
import com.taltelin.mobile.pharmacy.domain.patient.UpdatedPatientProfileRequest;
import com.taltelin.mobile.pharmacy.domain.prescriptiondetail.PrescriptionDetailResponse;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillEnrollRequest;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsEnrollResponse;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsInfoResponse;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentRequest;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentResponse;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.NewPrescriptionHistoryResponse;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.RecentStores;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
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

    /** The patient's prescription history: recent fills and past ones. */
    @GET("mobilepharmacy/patients/{patientNumber}/transactionhistory")
    Call<NewPrescriptionHistoryResponse> getTransactionHistory(@Path("patientNumber") String patientNumber);

    /** One of the patient's prescriptions, by its record number, with its fills. */
    @GET("mobilepharmacy/patients/{patientNumber}/prescriptions/{prescriptionId}")
    Call<PrescriptionDetailResponse> getPrescriptionDetails(@Path("patientNumber") String patientNumber,
            @Path("prescriptionId") String prescriptionId);

    /** The signed-in pharmacy user's notifications, patient by patient. */
    @GET("mobilepharmacy/notifications")
    Call<NotificationsResponse> getPatientNotifications();

    /** The patient's refillable prescriptions, each saying whether it is enrolled in auto refill. */
    @POST("mobilepharmacy/autorefills")
    Call<List<PrescriptionRefill>> getAutoRefillsForPatient(@Body PatientNumberBody body);

    /** Enrolls the patient's prescriptions in auto refill, or takes them out. */
    @POST("mobilepharmacy/autorefills/enrollments")
    Call<AutoRefillsEnrollResponse> postAutoRefillEnrollmentForPrescription(@Body AutoRefillEnrollRequest request);

    /** Enrolls the patient in the auto-refill program at a store pharmacy. */
    @POST("mobilepharmacy/autorefills/program")
    Call<AutoRefillsProgramEnrollmentResponse> postAutoRefillEnrollments(@Body AutoRefillsProgramEnrollmentRequest request);

    /** The patient's auto-refill program: its pharmacy and the patient's home pharmacy. */
    @POST("mobilepharmacy/autorefills/info")
    Call<AutoRefillsInfoResponse> getAutoRefillsInfoForPatient(@Body PatientNumberBody body);

    /** The patients the signed-in pharmacy user may act for. */
    @GET("mobilepharmacy/patient-profiles")
    Call<List<PatientProfile>> getPatientProfiles();

    /** Saves a patient's changed profile. */
    @POST("mobilepharmacy/patient-profiles")
    Call<UpdatePatientProfileResponse> savePatientProfile(@Body UpdatedPatientProfileRequest request);

    /** Saves a patient's address (the body is the address as JSON). */
    @PUT("mobilepharmacy/patient-profiles/{patientNumber}/address")
    Call<Void> updatePatientProfileAddress(@Path("patientNumber") String patientNumber, @Body RequestBody address);

    /** Saves how the pharmacy reaches a patient. */
    @PUT("mobilepharmacy/patient-profiles/notification-settings")
    Call<Void> savePatientNotificationSettings(@Body NotificationSettings settings);
}
