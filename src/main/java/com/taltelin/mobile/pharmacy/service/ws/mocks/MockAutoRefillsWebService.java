package com.taltelin.mobile.pharmacy.service.ws.mocks;

import android.content.Context;

import com.taltelin.mobile.mobileserviceselector.client.adapter.MobileServiceSelectorAdapter;
import com.taltelin.mobile.pharmacy.domain.PhoneNumber;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsEnrollResponse;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsInfoResponse;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentResponse;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyDTO;
import com.taltelin.mobile.store.model.Address;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.json.JsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Mock data stubs for prescription refill auto enroll requests
 * 
 */
public class MockAutoRefillsWebService {

	/**
	 * Mocked version of get refills for a patient
	 * 
	 * @return List<PrescriptionRefill> mocked prescription  data
	 */
	public static List<PrescriptionRefill> getRefillsForAPatient(String userId) {
    	List<PrescriptionRefill> list = new ArrayList<PrescriptionRefill>();

    	// The list from the shared refills mock replaces the empty list made above, so that
    	// earlier allocation is never used.
    	list = MockRefillsWebServices.getRefillsForAPatient(userId);
    	// An empty list is returned as is; otherwise only the first refill is marked suspended, so
    	// callers see one suspended entry next to the others.
    	if(list.size() > 0){
    	    // This mutates the object handed back by the shared refills mock rather than a copy.
    	    list.get(0).setAutoRefillSuspended(true);
        }

    	return list;
    }
	
	/**
	 * Mocked version of save refills enrollment status
	 * 
	 * @return AutoRefillsEnrollResponse mocked enrollment response
	 * @throws ApplicationException
	 */
	public static AutoRefillsEnrollResponse saveRefillsEnrollmentStatus(Context context, String userId)
			throws ApplicationException {

		// Every call builds a new adapter from the given context; the user id is not used to pick
		// the stub.
		MobileServiceSelectorAdapter mssAdapter = new MobileServiceSelectorAdapter(
				context);
		String stubData = mssAdapter
				.getStubDataByName("pharmacyrefillsautoenrollmentresponse");

		// JsonHelper reports parse problems as ApplicationException, which this method passes on
		// to the caller.
		AutoRefillsEnrollResponse response = JsonHelper
				.parse(stubData, AutoRefillsEnrollResponse.class);

		return response;
	}

	/**
	 * Mocked version of save refills enrollment
	 * status failure
	 * 
	 * @return AutoRefillsEnrollResponse mocked failed enrollment response
	 * @throws com.taltelin.mobile.util.app.ApplicationException
	 */
	public static AutoRefillsEnrollResponse saveRefillsEnrollmentStatus_FAIL(
			Context context, String userId) throws ApplicationException {

		MobileServiceSelectorAdapter mssAdapter = new MobileServiceSelectorAdapter(
				context);
		// Same shape as the success case; only the stub name differs, so callers choose the
		// outcome by choosing the method.
		String stubData = mssAdapter
				.getStubDataByName("pharmacyrefillsautoenrollmentresponsefailed");

		AutoRefillsEnrollResponse response = JsonHelper
				.parse(stubData, AutoRefillsEnrollResponse.class);

		return response;
	}

    /**
     * Mocked version of enroll worked response
     * @param context Context
     * @return AutoRefillsProgramEnrollmentResponse object
     * @throws ApplicationException
     */
	public static AutoRefillsProgramEnrollmentResponse enrollWorked(
			Context context) throws ApplicationException {

		MobileServiceSelectorAdapter mssAdapter = new MobileServiceSelectorAdapter(
				context);
		// This method takes no user id, unlike enrollFailed; both read the same response type.
		String stubData = mssAdapter
				.getStubDataByName("pharmacyrefillsautoenrollmentrenrollunenrollresponseworked");

		AutoRefillsProgramEnrollmentResponse response = JsonHelper
				.parse(stubData, AutoRefillsProgramEnrollmentResponse.class);

		return response;
	}

    /**
     * Mocked version of enroll failed response
     * @param context Context
     * @param userId String user id
     * @return AutoRefillsProgramEnrollmentResponse object
     * @throws com.taltelin.mobile.util.app.ApplicationException
     */
	public static AutoRefillsProgramEnrollmentResponse enrollFailed(
			Context context, String userId) throws ApplicationException {

		MobileServiceSelectorAdapter mssAdapter = new MobileServiceSelectorAdapter(
				context);
		String stubData = mssAdapter
				.getStubDataByName("pharmacyrefillsautoenrollmentrenrollunenrollresponsefailed");

		AutoRefillsProgramEnrollmentResponse response = JsonHelper
				.parse(stubData, AutoRefillsProgramEnrollmentResponse.class);

		return response;
	}

    /**
     * Mocked version of the auto refills get info response
     * @param context Context
     * @param userId String user id
     * @return AutoRefillsInfoResponse object
     */
	public static AutoRefillsInfoResponse getAutoRefillsGetInfo(Context context,
			String userId) {

		// Built in code rather than from a stub, so no adapter or context is used and nothing here
		// throws.
		AutoRefillsInfoResponse response = new AutoRefillsInfoResponse();
		// The patient number echoes whatever user id is passed, including null.
		response.setPatientNumber(userId);

		// setting pharmacy Data
		PharmacyDTO pharmacyDTO = new PharmacyDTO();
		pharmacyDTO.setFacilityId("234324");
		pharmacyDTO.setFacilityNum(547634534L);
		pharmacyDTO.setPharmacyLegalName("Anderson Pharmacy");
		pharmacyDTO.setPharmacyTimeZone("EDT");
		pharmacyDTO.setPhoneNumber(new PhoneNumber("555", "555-0100"));

		// Only street, city, state and zip are set; the remaining text fields are empty and the
		// last three are null.
		Address address = new Address("124 sfasd", "", "", "Cincinnati",
				"Ohio", "45212", "", "", "", "", "",
				"", null, null, null);

		pharmacyDTO.setAddress(address);
		response.setAutoRefillPharmacy(pharmacyDTO);

		return response;
	}
}
