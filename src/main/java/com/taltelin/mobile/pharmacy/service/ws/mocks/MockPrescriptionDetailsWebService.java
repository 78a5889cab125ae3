package com.taltelin.mobile.pharmacy.service.ws.mocks;

import android.content.Context;

import com.taltelin.mobile.mobileserviceselector.client.adapter.MobileServiceSelectorAdapter;
import com.taltelin.mobile.pharmacy.domain.prescriptiondetail.PrescriptionDetailResponse;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.json.JsonHelper;

/**
 * Mock data for prescription details
 */
public class MockPrescriptionDetailsWebService {


    /**
     * Mocked version of get prescription details.
     * 
     * @param context
     *            Context
     * @return A mocked prescription detail response.
     * @throws ApplicationException
     */
    public static PrescriptionDetailResponse getResponseData(Context context) throws ApplicationException {

        MobileServiceSelectorAdapter mobileServiceAdapter = new MobileServiceSelectorAdapter(context);
        // The stub name is fixed, so every call returns the same details whatever prescription is
        // being asked for.
        String stubData = mobileServiceAdapter.getStubDataByName("pharmacyprescriptiondetailsresponse");

        // A stub that does not match the response type surfaces as ApplicationException from
        // JsonHelper.
        return JsonHelper.parse(stubData, PrescriptionDetailResponse.class);
    }
}
