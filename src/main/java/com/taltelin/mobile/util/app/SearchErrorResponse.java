package com.taltelin.mobile.util.app;

/**
 * The error body the product search endpoints answer with: the {@link ErrorResponse} detail message
 * the search clients show or report.
 */
public class SearchErrorResponse extends ErrorResponse {

    public SearchErrorResponse() {
    }

    public SearchErrorResponse(String detailMessage) {
        super(detailMessage);
    }
}
