package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequest;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddRxResponse;
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationRequest;
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationResponse;
import com.taltelin.mobile.pharmacy.domain.authentication.SecurityQuestion;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillQueryResponse;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillSubmitResponse;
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
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime;
import com.taltelin.mobile.pharmacy.login.web.ws.WebSignInResponse;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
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

    /** One of the patient's prescriptions, by its record number, as the prescription history shows it. */
    @GET("mobilepharmacy/patients/{patientNumber}/prescriptions/{prescriptionId}")
    Call<com.taltelin.mobile.pharmacy.prescriptionhistory.model.PrescriptionDetailResponse> getPrescriptionDetail(
            @Path("patientNumber") String patientNumber, @Path("prescriptionId") String prescriptionId);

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

    /** When a store's pharmacy can have a new prescription ready. */
    @GET("mobilepharmacy/promisetimes/{storeId}")
    Call<StorePromiseTime> getMobilePharmacyPromiseTime(@Path("storeId") String storeId);

    /** Looks up prescriptions to refill at the pharmacy a phone number names. */
    @POST("mobilepharmacy/easyfill/query")
    Call<EasyFillQueryResponse> queryEasyFillAsync(@Body EasyFillRequest easyFillRequest);

    /** Asks the pharmacy to refill prescriptions by a promise time. */
    @POST("mobilepharmacy/easyfill/submit")
    Call<EasyFillSubmitResponse> submitEasyFillAsync(@Body EasyFillRequest easyFillRequest);

    /** Signs in to the pharmacy with the token of the shopper's web sign-in. */
    @POST("mobilepharmacy/security/websignin")
    Call<WebSignInResponse> webSignIn(@Header("X-Web-Login-Token") String webLoginAccessToken);

    /** The security questions of the user signing in. */
    @GET("mobilepharmacy/security/questions")
    Call<List<SecurityQuestion>> getSecQuestions();

    /** Checks an answer to a security question; a right one gets the device a machine token. */
    @POST("mobilepharmacy/security/validate")
    Call<AnswerValidationResponse> validateSecQuestionAnswer(@Body AnswerValidationRequest request);
}
