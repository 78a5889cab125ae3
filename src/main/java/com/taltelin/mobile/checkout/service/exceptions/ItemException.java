package com.taltelin.mobile.checkout.service.exceptions;

import com.taltelin.mobile.util.app.DetailItem;

/**
 * Detail items with line of business code "ITEM".
 *
 */
public class ItemException extends CheckoutException {


	/**
	 * The line-of-business code is not checked against "ITEM"; callers choose the subclass.
	 */
	public ItemException(DetailItem item, String lineOfBusinessCode, String reasonDescription) {
		super(item, lineOfBusinessCode, reasonDescription);
	}

}
