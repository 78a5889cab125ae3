package com.taltelin.mobile.pharmacy.service.ws.mocks;

import android.content.Context;

import com.taltelin.mobile.mobileserviceselector.client.adapter.MobileServiceSelectorAdapter;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.NewPrescriptionHistoryResponse;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.json.JsonHelper;

/**
 * Mock Data for Transaction History web services.
 */
public class MockTransactionHistoryWebService {

	/**
	 * Mocked version of get transaction history.
	 * 
	 * @param context Context
	 * 
	 * @return A History Web Service Response
	 * @throws com.taltelin.mobile.util.app.ApplicationException
	 */
	public static NewPrescriptionHistoryResponse getTransactionHistory(Context context)
			throws ApplicationException {
		MobileServiceSelectorAdapter mssAdapter = new MobileServiceSelectorAdapter(
				context);
		// One fixed stub serves every call; the method takes no patient or date range.
		String stubData = mssAdapter
				.getStubDataByName("pharmacyprescriptionhistoryresponse");

		// Parse errors from JsonHelper reach the caller as ApplicationException.
		NewPrescriptionHistoryResponse response = JsonHelper
				.parse(stubData, NewPrescriptionHistoryResponse.class);

		return response;
	}
}
