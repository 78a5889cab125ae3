/*
 * Stamps every outgoing OkHttp request with a fixed set of headers before passing it on. These are
 * correlation ID, user agent, device type, language, tenant, time zone and channel, plus login and
 * session scope IDs when present. The injected values are captured at construction. The scope IDs,
 * the time zone and the correlation UUID are read on each intercept call.
 */
package com.taltelin.mobile.http;

import android.content.Context;

import androidx.annotation.NonNull;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.user.domain.UserScopeIds;
import com.taltelin.mobile.util.LayoutTypeSpecifications;
import com.taltelin.mobile.util.StringUtil;

import java.io.IOException;
import java.util.TimeZone;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

/**
 * Application interceptor that adds common headers to all outgoing requests.
 */
public class CommonHeaderInterceptor implements Interceptor {

    public static final String HEADER_CORRELATION_ID = "X-Correlation-Id";
    public static final String USER_TIME_ZONE = "User-Time-Zone";
    public static final String CHANNEL = "X-Taltelin-Channel";
    private static final String USER_TENANT = "X-Taltelin-Tenant";
    private static final String HEADER_USER_AGENT = "User-Agent";
    private static final String HEADER_DEVICE_TYPE = "X-Device-Type";
    private static final String HEADER_LOGIN_SCOPE = "Login-Scope";
    private static final String HEADER_APP_SESSION_SCOPE = "App-Session-Scope";

    /**
     * These four dependencies are read on every request.
     */
    private final UserScopeIds userScopeIds;
    private final Context context;
    private final TaltelinBanner banner;
    /**
     * Sent verbatim as User-Agent on every request.
     */
    private final String userAgent;

    @Inject
    public CommonHeaderInterceptor(
            UserScopeIds userScopeIds,
            Context context,
            TaltelinBanner banner,
            @Named("userAgent") String userAgent) {
        this.userScopeIds = userScopeIds;
        this.context = context;
        this.banner = banner;
        this.userAgent = userAgent;
    }

    @NotNull
    @Override
    public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any existing value of the same name, so these values override anything
        // the caller set. A fresh random UUID is made per intercept call, so each pass through the
        // chain gets its own correlation ID. The tenant is the banner key lowercased, for example
        // "ABC" becomes "abc". The time zone is the device default ID, such as "America/Chicago".
        builder.header(HEADER_CORRELATION_ID, UUID.randomUUID().toString())
                .header(HEADER_USER_AGENT, userAgent)
                .header(HEADER_DEVICE_TYPE, buildDeviceTypeHeader())
                .header("Accept-Language", "en-US")
                .header(USER_TENANT, banner.getBannerKey().toLowerCase())
                .header(USER_TIME_ZONE, TimeZone.getDefault().getID())
                .header(CHANNEL, "MOBILE;ANDROID");
        // Scope headers are added last and only when present.
        addScopeHeaders(builder);

        return chain.proceed(builder.build());
    }

    private String buildDeviceTypeHeader() {
        // The header value is whatever LayoutTypeSpecifications computes from the context.
        return LayoutTypeSpecifications.deviceType(context);
    }

    private void addScopeHeaders(Request.Builder builder) {
        // An empty login GUID means no Login-Scope header is sent rather than a blank one.
        String loginScope = userScopeIds.getUserLoginGuid();
        if (StringUtil.isNotEmpty(loginScope)) {
            builder.header(HEADER_LOGIN_SCOPE, loginScope);
        }

        // The session scope is checked on its own, so either scope header can appear without the
        // other.
        String sessionScope = userScopeIds.getUserSessionGuid();
        if (StringUtil.isNotEmpty(sessionScope)) {
            builder.header(HEADER_APP_SESSION_SCOPE, sessionScope);
        }
    }
}
