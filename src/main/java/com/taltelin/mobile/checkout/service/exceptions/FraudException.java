/*
 * Checkout error for fraud or payment detail items that can report whether the item's validation
 * code is FRAUD_POSTAUTH.
 */
package com.taltelin.mobile.checkout.service.exceptions;

import com.taltelin.mobile.util.app.DetailItem;

/**
 * Detail items with line of business code "PAYMENT" or "FRAUD".
 *
 */
public class FraudException extends CheckoutException {

	private DetailItem detail ;

	public FraudException(DetailItem detail, String lineOfBusinessCode, String reasonDescription){

		super(detail, lineOfBusinessCode, reasonDescription);

		this.detail = detail;

	}

	public boolean isForPostAuth() {

		// The comparison uses == on references, so a null validation code yields false instead of
		// throwing.
		return this.detail.getValidationCode() == DetailItem.ValidationCode.FRAUD_POSTAUTH;
	}


}
