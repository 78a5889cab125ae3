package com.taltelin.mobile.pharmacy.service.ws.mocks;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltelin.mobile.mobileserviceselector.client.adapter.MobileServiceSelectorAdapter;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.UpdatePatientProfileResponse;
import com.taltelin.mobile.pharmacy.domain.patient.UpdatedPatientProfileRequest;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.json.JsonHelper;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Mock data for getting the patient profiles
 * Mock data for saving a patient profile
 */
public class MockPatientProfilesWebService {

	/**
	 * Mocked version to get the list of patientProfiles
	 *
	 * @return List<PatientProfile> list of items in patientProfile
	 * @throws com.taltelin.mobile.util.app.ApplicationException
	 */
	public static List<PatientProfile> getPatientProfiles(Context context)
			throws ApplicationException {

		MobileServiceSelectorAdapter mssAdapter = new MobileServiceSelectorAdapter(
				context);
		// The list is read from a stub whose name mentions an update request; whatever that stub
		// holds must parse as a list of profiles.
		String stubData = mssAdapter
				.getStubDataByName("pharmacymailorderupdatepatientprofilerequest");
		// A parameterized type token keeps the element type, so Gson builds PatientProfile objects
		// instead of generic maps.
		Type collectionType = TypeToken.getParameterized(List.class, PatientProfile.class)
				.getType();
		// Unchecked cast; a stub that holds something other than a profile array surfaces later,
		// when the elements are used.
		List<PatientProfile> patientProfileList = (List<PatientProfile>) JsonHelper.parse(stubData,
				collectionType);

		return patientProfileList;
	}

    /**
     * Mock data for saving a patient profile
     * @param context Context
     * @param request UpdatedPatientProfileRequest
     * @return UpdatePatientProfileResponse object
     * @throws ApplicationException
     */
	public static UpdatePatientProfileResponse savePatientProfile(
			final Context context, final UpdatedPatientProfileRequest request) throws ApplicationException {

		MobileServiceSelectorAdapter mssAdapter = new MobileServiceSelectorAdapter(context);
		// The request is not read, so every save gets the same stubbed response.
		String stubData = mssAdapter.getStubDataByName("pharmacyupdatepatientprofileresponse");

		return JsonHelper.parse(stubData, UpdatePatientProfileResponse.class);
	}
}
