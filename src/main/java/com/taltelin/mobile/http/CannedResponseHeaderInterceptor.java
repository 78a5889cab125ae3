/*
 * Adds a header to each outgoing OkHttp request carrying the current value of the order
 * canned-response feature toggle. The value is read from configuration through the injected
 * context on every request, not cached. This means a toggle change affects the next request
 * without rebuilding the interceptor.
 */
package com.taltelin.mobile.http;

import androidx.annotation.NonNull;

import com.taltelin.mobile.FeatureSet;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.util.StringUtil;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Adds the canned response header when the order canned response toggle has a value.
 */
public class CannedResponseHeaderInterceptor implements Interceptor {

    private static final String HEADER_GENERATE_CANNED_RESPONSE = "Generate-Canned-Response";

    private final TaltelinContext taltelinContext;

    @Inject
    CannedResponseHeaderInterceptor(TaltelinContext taltelinContext) {
        this.taltelinContext = taltelinContext;
    }

    @Override
    public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();

        // Read per request rather than in the constructor, so the header always reflects the
        // toggle's current value.
        String toggleValue =
                ConfigurationClient.getFeatureToggleValue(taltelinContext,
                        FeatureSet.FeatureToggle.FEATURE_TOGGLE_ORDER_CANNED_RESPONSE);

        // An empty toggle value means the request is forwarded with no extra header.
        if (StringUtil.isNotEmpty(toggleValue)) {
            // addHeader appends rather than replaces. If the request already carries this header,
            // it will then have two values.
            requestBuilder.addHeader(HEADER_GENERATE_CANNED_RESPONSE, toggleValue);
        }
        // The rebuilt request is always forwarded, whether or not the header was added.
        return chain.proceed(requestBuilder.build());
    }
}
