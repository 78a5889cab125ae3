package com.taltelin.mobile.checkout.service.exceptions;

import com.taltelin.mobile.util.app.DetailItem;

/**
 * Detail items with line of business code "STORE".
 *
 */
public class StoreException extends CheckoutException {


	/**
	 * The code is forwarded unchanged and is not checked against "STORE".
	 */
	public StoreException(DetailItem item, String lineOfBusinessCode, String reasonDescription) {
		super(item, lineOfBusinessCode, reasonDescription);
	}

}
