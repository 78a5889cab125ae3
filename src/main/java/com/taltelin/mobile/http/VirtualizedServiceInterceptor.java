/*
 * An OkHttp interceptor that rewrites the URL path when a ConfigurationComponent feature toggle is
 * on, and otherwise passes the request through unchanged. The toggle is read inside intercept() on
 * every request, so a change takes effect from the next request onward.
 */
package com.taltelin.mobile.http;

import androidx.annotation.NonNull;

import com.taltelin.mobile.FeatureSet;
import com.taltelin.mobile.configuration.ConfigurationComponent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * VirtualizedServiceInterceptor prefixes the path of every request
 * with the virtual service segment when the virtual services
 * feature toggle is enabled.
 */
public class VirtualizedServiceInterceptor implements Interceptor {
    private static final String VIRTUAL_SERVICE_PATH = "mobiledev";

    private final ConfigurationComponent configurationComponent;

    @Inject
    public VirtualizedServiceInterceptor(final ConfigurationComponent configurationComponent) {
        this.configurationComponent = configurationComponent;
    }

    @Override
    public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (configurationComponent
                .isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_VIRTUAL_SERVICES)) {
            Request.Builder requestBuilder = request.newBuilder();
            HttpUrl url = request.url();
            HttpUrl.Builder urlBuilder = url.newBuilder();
            // Copied into a mutable list because the segment list returned by HttpUrl cannot be
            // modified, and the new segment must be inserted at its front.
            List<String> paths = new ArrayList<>(url.pathSegments());
            // Removing index 0 once per original segment clears the whole path, since each removal
            // shifts the remaining segments left.
            for (int i = 0; i < paths.size(); i++) {
                urlBuilder.removePathSegment(0);
            }
            // For a path /api/v1/items the list becomes [mobiledev, api, v1, items], giving
            // /mobiledev/api/v1/items. Scheme, host and query come from the original URL's builder
            // and stay as they were.
            paths.add(0, VIRTUAL_SERVICE_PATH);

            for (String path : paths) {
                urlBuilder.addPathSegment(path);
            }
            request = requestBuilder.url(
                    urlBuilder.build()
            ).build();
        }
        return chain.proceed(request);
    }
}
