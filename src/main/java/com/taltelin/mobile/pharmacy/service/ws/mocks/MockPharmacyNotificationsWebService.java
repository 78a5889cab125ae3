package com.taltelin.mobile.pharmacy.service.ws.mocks;

import android.content.Context;

import com.taltelin.mobile.mobileserviceselector.client.adapter.MobileServiceSelectorAdapter;
import com.taltelin.mobile.pharmacy.domain.notification.NotificationsResponse;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.json.JsonHelper;

/**
 * Mock data for pharmacy notifications web service.
 */
public class MockPharmacyNotificationsWebService {

	/**
	 * Mocked version of get pharmacy notifications.
	 * 
	 * @return A Pharmacy Web Notifications
	 * @throws com.taltelin.mobile.util.app.ApplicationException
	 */
	public static NotificationsResponse getPharmacyNotifications(Context context)
			throws ApplicationException {
		MobileServiceSelectorAdapter mssAdapter = new MobileServiceSelectorAdapter(
				context);
		// A new adapter is built on each call; the stub name is the only input that picks the
		// data.
		String stubData = mssAdapter
				.getStubDataByName("pharmacynotificationresponse");

		// Parse failures surface as ApplicationException to the caller.
		NotificationsResponse response = JsonHelper
				.parse(stubData, NotificationsResponse.class);

		return response;
	}
}
