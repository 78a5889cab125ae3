package com.taltelin.mobile.checkout.cancel_order;

import com.taltelin.mobile.checkout.CheckoutService;
import com.taltelin.mobile.checkout.R;
import com.taltelin.mobile.checkout.service.exceptions.CancelOrderException;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.util.app.ApplicationException;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Turns cancel responses into exceptions, so a normal return means the server accepted the
 * cancellation.
 */
public class CancelOrderWebServiceAdapter {

	private final TaltelinContext taltelinContext;

	private CheckoutService api;

	@Inject
    public CancelOrderWebServiceAdapter(TaltelinContext taltelinContext, CheckoutService api) {
		this.taltelinContext = taltelinContext;
		this.api = api;
	}

	/**
     * This method will cancel the given sub-order id.
     *
     * @param subOrderId The subOrder ID to be canceled
	 * @throws ApplicationException Signals that an exceptional condition occurred during the execution
	 *             of the application, such as an http response error.
     */
	public void cancelOrder(String subOrderId) throws ApplicationException {
		try {
			// A synchronous call, so callers must not run it on the main thread.
			Response<Void> response = api.cancelOrder(subOrderId).execute();
			if(!response.isSuccessful()) {
				// HTTP 409 and 400 are reported as a failed cancellation
				if(response.code() == HttpURLConnection.HTTP_CONFLICT || response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
					throw new CancelOrderException(taltelinContext.getApplicationContext().getString(R.string.http_response_error));
				}

				// Any other unsuccessful status becomes a generic ApplicationException with the
				// same user-facing text.
				throw new ApplicationException(taltelinContext.getApplicationContext().getString(R.string.http_response_error));
			}
		}
		catch (IOException e) {
            // Network failures keep the I/O message alongside the user-facing text.
            throw new ApplicationException(e.getMessage(), taltelinContext.getApplicationContext().getString(R.string.http_response_error));
		}
	}
}
