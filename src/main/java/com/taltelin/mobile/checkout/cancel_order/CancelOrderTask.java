/*
 * Runs the cancel request off the main thread through AsyncTask and returns a Result to a
 * Callback. The doInBackground method calls the adapter with the single sub-order id and turns
 * success, or an ApplicationException, into a Result. The onPostExecute method then hands that
 * Result to the callback on the main thread.
 */
package com.taltelin.mobile.checkout.cancel_order;

import android.os.AsyncTask;

import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.log.Log;

class CancelOrderTask extends AsyncTask<String, Void, CancelOrderTask.Result> {

	private final CancelOrderWebServiceAdapter cancelOrderWebService;

	private final Callback callback;

	CancelOrderTask(CancelOrderWebServiceAdapter cancelOrderWebService, Callback callback) {
		this.cancelOrderWebService = cancelOrderWebService;
		this.callback = callback;
	}

    @Override
	protected Result doInBackground(String... params) {

		// Exactly one non-null id is required. Anything else throws instead of producing a failure
		// Result, so no Result reaches the callback.
		if (params.length != 1 || params[0] == null) {
			throw new IllegalArgumentException("Invalid parameters sent to CancelOrderTask");
		}

		String subOrderId = params[0];

		try {
			cancelOrderWebService.cancelOrder(subOrderId);

			return Result.success(subOrderId);
		}
		catch (ApplicationException e) {
			Log.e("Cancel Order Task", "Cancel Order failed with an exception", e);

			return Result.failure(e);
		}
    }

    @Override
    protected void onPostExecute(Result result) {
		callback.deliverResult(result);
    }

    public static class Result {

		String canceledSubOrderId;

        ApplicationException error;

		boolean succeeded;

		static Result success(String canceledSubOrderId) {
			Result result = new Result();
			result.canceledSubOrderId = canceledSubOrderId;
			result.succeeded = true;

			return result;
		}
		static Result failure(ApplicationException error) {
			Result result = new Result();
			result.succeeded = false;
			result.error = error;

			return result;
		}
	}

    interface Callback {

		void deliverResult(CancelOrderTask.Result result);
	}
}
