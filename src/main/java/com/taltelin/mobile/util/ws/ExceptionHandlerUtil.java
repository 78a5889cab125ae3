package com.taltelin.mobile.util.ws;

import com.taltelin.mobile.http.Response;

/**
 * Reads what a web service's refusal means.
 */
public final class ExceptionHandlerUtil {

    /** The service knows the user but the account is not confirmed: it answers Forbidden. */
    private static final int HTTP_FORBIDDEN = 403;

    private ExceptionHandlerUtil() {
    }

    public static boolean responseIsUnconfirmedAccount(Response<?, ?> response) {
        return response.code() == HTTP_FORBIDDEN;
    }
}
