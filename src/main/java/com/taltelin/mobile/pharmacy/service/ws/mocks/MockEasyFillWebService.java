/*
 * Turns named stub payloads into Easy Fill responses in place of real service calls. Each method
 * builds a MobileServiceSelectorAdapter from the caller's Context, fetches the stub text named by
 * stubDataName, and parses it with JsonHelper into either the query or the submit response class.
 * The result comes back typed as the shared EasyFillResponse. No state is kept between calls, so
 * the methods can run in any order, and the caller picks which canned scenario comes back through
 * the stub name it passes.
 */
package com.taltelin.mobile.pharmacy.service.ws.mocks;

import android.content.Context;

import com.taltelin.mobile.mobileserviceselector.client.adapter.MobileServiceSelectorAdapter;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillQueryResponse;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillResponse;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillSubmitResponse;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.json.JsonHelper;

/**
 * This class provides the mocked response to the Easy Fill tool
 */
public class MockEasyFillWebService {
	
	/**
	 * Mocked version of get Easy Fill
	 *
	 * @return EasyFillQueryResponse
	 * 
	 * @throws com.taltelin.mobile.util.app.ApplicationException
	 */
	public static EasyFillResponse queryEasyFill(Context context, String stubDataName)
			throws ApplicationException {

		// A fresh adapter is made on each call, so nothing carries over from earlier requests.
		MobileServiceSelectorAdapter mssAdapter = new MobileServiceSelectorAdapter(
				context);
		String stubData = mssAdapter.getStubDataByName(stubDataName);

		// The JSON is read as EasyFillQueryResponse and handed back through the common
		// EasyFillResponse type that query and submit share.
		EasyFillResponse response = (EasyFillResponse) JsonHelper
				.parse(stubData, EasyFillQueryResponse.class);

		return response;
	}
	
	/**
	 * Mocked version of submit Easy Fill
	 *
	 * @return EasyFillSubmitResponse
	 *
	 * @throws com.taltelin.mobile.util.app.ApplicationException
	 */
	public static EasyFillResponse submitEasyFill(Context context, String stubDataName)
	        throws ApplicationException {
	
	    MobileServiceSelectorAdapter mssAdapter = new MobileServiceSelectorAdapter(
	            context);
	    String stubData = mssAdapter.getStubDataByName(stubDataName);
	
	    // These are the same steps as the query stub, but the JSON is read as
	    // EasyFillSubmitResponse, so the stub name passed in must be submit-shaped.
	    EasyFillResponse response = (EasyFillResponse) JsonHelper
	            .parse(stubData, EasyFillSubmitResponse.class);
	
	    return response;
	}
	
	
	/**
	 * Mocked version of get Easy Fill
	 *
	 * @return EasyFillQueryResponse
	 *
	 * @throws com.taltelin.mobile.util.app.ApplicationException
	 */
	public static EasyFillResponse queryEasyFillAsync(Context context, String stubDataName)
	        throws ApplicationException {
	
	    MobileServiceSelectorAdapter mssAdapter = new MobileServiceSelectorAdapter(
	            context);
	    String stubData = mssAdapter.getStubDataByName(stubDataName);
	
	    // Does the same as queryEasyFill and finishes before returning. Nothing here runs
	    // asynchronously.
	    EasyFillResponse response = (EasyFillResponse) JsonHelper
	            .parse(stubData, EasyFillQueryResponse.class);
	
	    return response;
	}
	
	/**
	 * Mocked version of submit Easy Fill
	 *
	 * @return EasyFillSubmitResponse
	 *
	 * @throws com.taltelin.mobile.util.app.ApplicationException
	 */
	public static EasyFillResponse submitEasyFillAsync(Context context, String stubDataName)
	        throws ApplicationException {
	
	    MobileServiceSelectorAdapter mssAdapter = new MobileServiceSelectorAdapter(
	            context);
	    String stubData = mssAdapter.getStubDataByName(stubDataName);
	
	    // Follows submitEasyFill step for step and also parses synchronously.
	    EasyFillResponse response = (EasyFillResponse) JsonHelper
	            .parse(stubData, EasyFillSubmitResponse.class);
	
	    return response;
	}
	
	
}
