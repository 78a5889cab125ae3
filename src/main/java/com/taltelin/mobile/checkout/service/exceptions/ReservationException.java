package com.taltelin.mobile.checkout.service.exceptions;

import com.taltelin.mobile.util.app.DetailItem;

/**
 * Detail items with line of business code "RESERVATION".
 *
 */
public class ReservationException extends CheckoutException {


	/**
	 * The code is forwarded unchanged; choosing this subclass is up to the caller.
	 */
	public ReservationException(DetailItem item, String lineOfBusinessCode, String reasonDescription) {
		super(item, lineOfBusinessCode, reasonDescription);
	}

}
