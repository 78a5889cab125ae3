package com.taltelin.mobile.checkout.service.exceptions;

import com.taltelin.mobile.util.app.DetailItem;

/**
 * Detail items with line of business code "RETRY".
 *
 */
public class RetryException extends CheckoutException {


	/**
	 * The code is forwarded as-is and is not checked against "RETRY".
	 */
	public RetryException(DetailItem item, String lineOfBusinessCode, String reasonDescription) {
		super(item, lineOfBusinessCode, reasonDescription);
	}

}
