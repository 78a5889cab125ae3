package com.taltelin.mobile.pharmacy.common;

import com.taltelin.mobile.util.ws.WebServiceResponseErrorImpl;

/**
 * The error of a pharmacy call the back end refused because the pharmacy sign-in is missing or
 * has run out (HTTP 401).
 */
public class PharmacyUnauthorizedErrorResponse extends WebServiceResponseErrorImpl {

    public static final int STATUS_UNAUTHORIZED = 401;

    public PharmacyUnauthorizedErrorResponse() {
        super(STATUS_UNAUTHORIZED, "Your pharmacy session has ended. Please sign in again.");
    }
}
