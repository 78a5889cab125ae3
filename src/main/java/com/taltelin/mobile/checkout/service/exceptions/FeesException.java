package com.taltelin.mobile.checkout.service.exceptions;

import com.taltelin.mobile.util.app.DetailItem;

/**
 * Detail items with line of business code "FEES".
 *
 */
public class FeesException extends CheckoutException {


	/**
	 * The code is passed through unchanged and is not checked against "FEES" here.
	 */
	public FeesException(DetailItem item, String lineOfBusinessCode, String reasonDescription) {
		super(item, lineOfBusinessCode, reasonDescription);
	}

}
