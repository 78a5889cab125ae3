/*
 * Checkout error built from a DetailItem. The item's error message and user-facing message go to
 * ApplicationException along with the line-of-business code and reason, while its title and the
 * item itself are kept for the getters.
 */
package com.taltelin.mobile.checkout.service.exceptions;

import androidx.annotation.Nullable;

import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.app.DetailItem;

/**
 * Wraps a {@link DetailItem} and the various line of business codes and reason
 * descriptions.
 *
 */
public class CheckoutException extends ApplicationException {

	private final String																userFacingTitle;
	private final DetailItem														detail;


    /**
     * Package-private, so only classes in this package can call it. A null detail throws
     * NullPointerException before anything is stored.
     */
    CheckoutException(DetailItem detail, String lineOfBusinessCode, String reasonDescription) {
	    super(detail.getErrorMessage(), detail.getUserFacingMessage(), lineOfBusinessCode, reasonDescription);

	    userFacingTitle = detail.getUserFacingTitle();
		this.detail = detail;
	}

	@Nullable
	public String getUserFacingTitle() {
		return userFacingTitle;
	}

	public DetailItem getDetail() {
		return detail;
	}
}
