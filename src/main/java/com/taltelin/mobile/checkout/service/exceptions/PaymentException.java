package com.taltelin.mobile.checkout.service.exceptions;

import com.taltelin.mobile.util.app.DetailItem;

/**
 * Detail items with line of business code "PAYMENT".
 *
 */
public class PaymentException extends CheckoutException {


	/**
	 * The code is forwarded as given; nothing here checks that it equals "PAYMENT".
	 */
	public PaymentException(DetailItem item, String lineOfBusinessCode, String reasonDescription) {
		super(item, lineOfBusinessCode, reasonDescription);
	}

}
