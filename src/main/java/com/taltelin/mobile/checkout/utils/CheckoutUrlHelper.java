package com.taltelin.mobile.checkout.utils;

import androidx.annotation.NonNull;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.util.StringUtil;
import com.taltelin.mobile.util.app.ApplicationEnvironment;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * Recognizes the redirect URLs a checkout web view can reach. The payment and card URLs must be
 * set before their matchers are used.
 */
public class CheckoutUrlHelper {

    private static final String SESSION_ERROR_CODE = "errorCode=sessionTimeout";
    private static final String SIGN_IN_PATH = "/signin";
    private static final String HOST_PRODUCTION = "www.shop.example";
    private static final String HOST_TEST = "www-test.shop.example";
    private static final String HOST_STAGE = "www-stage.shop.example";
    private static final String HOST_DEV = "www-dev.shop.example";
    private static final String CARD_ID_PARAM = "cardId";

    private final ApplicationEnvironment environment;

    private URL paymentUrl;
    private URL addOrEditCardUrl;
    private URL addEditCardCompleteUrl;
    private String paymentCompleteUrl;

    /**
     * Create an instance of the url helper
     *
     * @param taltelinContext taltelin context
     */
    @Inject
    public CheckoutUrlHelper(TaltelinContext taltelinContext) {
        // The environment is read once here, so the expected host stays fixed for the lifetime of
        // this helper.
        environment = taltelinContext.getComponent(ApplicationEnvironmentComponent.class)
                .getCurrentApplicationEnvironment();
    }

    /**
     * set the UI package's payment URL
     *
     * @param paymentUrl web payment url
     */
    public void setPaymentUrl(String paymentUrl) {
        try {
            this.paymentUrl = new URL(paymentUrl);
        } catch (MalformedURLException e) {
            // Rejects a malformed URL at set time, so the matchers can rely on a parsed URL.
            throw new IllegalArgumentException("Payment URL must be a valid URL");
        }
    }

    /**
     * Set the UI package's payment completion URL
     *
     * @param paymentCompleteUrl payment completion url
     */
    public void setPaymentCompleteUrl(String paymentCompleteUrl) {
        // Stored as a raw string with no validation; matching is a case-insensitive comparison of
        // the whole string.
        this.paymentCompleteUrl = paymentCompleteUrl;
    }

    /**
     * Set the UI package's add or edit card URL.
     *
     * @param addOrEditCardUrl add or edit card url
     */
    public void setAddOrEditCardUrl(String addOrEditCardUrl) {
        try {
            this.addOrEditCardUrl = new URL(addOrEditCardUrl);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Add Card URL must be a valid URL! The given"
                    + " url was '" + addOrEditCardUrl + "'");
        }
    }

    /**
     * Set the UI package's add/edit card completion URL
     *
     * @param addEditCardCompleteUrl add/edit card completion URL
     */
    public void setAddEditCardCompleteUrl(String addEditCardCompleteUrl) {
        try {
            this.addEditCardCompleteUrl = new URL(addEditCardCompleteUrl);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Add/Edit Card Complete URL must be a valid URL! The"
                    + " given url was '" + addEditCardCompleteUrl + "'");
        }
    }

    /**
     * Returns true if the given url forwards to the home page.
     *
     * @param url the url to check for a Home page redirect.
     * @return true if the given url forwards to the home page
     */
    public boolean matchesHome(String url) {
        // Malformed or null input yields false rather than an exception.
        boolean isHomeRedirect = false;
        try {
            URL matchUrl = new URL(url);
            // Host comparison is case-sensitive; the path must be empty or "/".
            isHomeRedirect = matchUrl.getHost().equals(expectedHost())
                    && pathsMatch("", matchUrl.getPath());
        } catch (MalformedURLException ignored) {

        }
        return isHomeRedirect;
    }

    /**
     * Returns true if the given url forwards to sign in page because the
     * current session is logged out.
     *
     * @param url the url to check for a sign-in page redirect.
     * @return true if the given url forwards to sign in page.
     */
    public boolean matchesSignIn(String url) {
        boolean isSignInRedirect = false;
        try {
            URL matchUrl = new URL(url);
            // A sign-in URL with any query is not a plain sign-out. For example,
            // "/signin?errorCode=sessionTimeout" is left to matchesSessionTimeout.
            isSignInRedirect = matchUrl.getHost().equals(expectedHost())
                    && pathsMatch(SIGN_IN_PATH, matchUrl.getPath())
                        && StringUtil.isNullOrBlank(matchUrl.getQuery());
        } catch (MalformedURLException ignored) {

        }
        return isSignInRedirect;
    }

    /**
     * Returns true if the given url forwards to sign in page because the
     * current session has timed out.
     *
     * @param url the url to check for a session timed-out page redirect.
     * @return true if the given url forwards to sign in page about a session timeout.
     */
    public boolean matchesSessionTimeout(String url) {
        boolean isSessionTimeoutRedirect = false;
        try {
            URL matchUrl = new URL(url);
            isSessionTimeoutRedirect = matchUrl.getHost().equals(expectedHost())
                    && pathsMatch(SIGN_IN_PATH, matchUrl.getPath())
                        && matchUrl.getQuery() != null
                        && matchUrl.getQuery().contains(SESSION_ERROR_CODE);
        } catch (MalformedURLException ignored) {

        }
        return isSessionTimeoutRedirect;
    }

    /**
     * Returns true if the given url matches the set payment URL.
     *
     * @param url the url to check for a web payment redirect.
     * @return true if the given url matches the set payment URL.
     */
    public boolean matchesPayment(String url) {
        // Calling this before setPaymentUrl is a usage error and throws.
        if (paymentUrl == null) {
            throw new IllegalArgumentException("Can't match payment URL before it is set.");
        }
        boolean isPaymentRedirect = false;
        try {
            URL confirmUrl = new URL(url);
            // Scheme, port and fragment are ignored, but the query must match exactly, including
            // parameter order.
            isPaymentRedirect = Objects.equals(confirmUrl.getHost(), paymentUrl.getHost())
                    && Objects.equals(confirmUrl.getPath(), paymentUrl.getPath())
                    && Objects.equals(confirmUrl.getQuery(), paymentUrl.getQuery());
        } catch (MalformedURLException ignored) {

        }
        return isPaymentRedirect;
    }

    /**
     * Returns true if the given URL matches the set add card URL.
     *
     * @param url the url to check for an add card redirect.
     * @return true if the given URL matches the set add card URL.
     */
    public boolean matchesAddOrEditCard(@Nullable String url) {
        if (addOrEditCardUrl == null) {
            throw new IllegalArgumentException("Can't match add card URL before it is set.");
        }
        boolean isAddCardRedirect = false;
        try {
            URL confirmUrl = new URL(url);
            isAddCardRedirect = Objects.equals(confirmUrl.getHost(), addOrEditCardUrl.getHost())
                    && Objects.equals(confirmUrl.getPath(), addOrEditCardUrl.getPath())
                    && Objects.equals(confirmUrl.getQuery(), addOrEditCardUrl.getQuery());
        } catch (MalformedURLException ignored) {

        }

        return isAddCardRedirect;
    }

    /**
     * Returns true if the given URL matches the set add/edit card completion URL.
     *
     * @param url the url to check for add/edit completion redirect
     * @return true if the given URL matches the set add/edit card completion.
     */
    public boolean matchesAddEditComplete(@Nullable String url) {
        if (addEditCardCompleteUrl == null) {
            throw new IllegalArgumentException(
                    "Can't match add/edit complete URL before it is set.");
        }
        boolean isAddCardRedirect = false;
        try {
            URL confirmUrl = new URL(url);
            // Unlike the other matchers, the query is ignored here because it carries the returned
            // cardId.
            isAddCardRedirect =
                    Objects.equals(confirmUrl.getHost(), addEditCardCompleteUrl.getHost())
                            && Objects.equals(confirmUrl.getPath(), addEditCardCompleteUrl.getPath());
        } catch (MalformedURLException ignored) {

        }

        return isAddCardRedirect;
    }

    /**
     * Gets the cardId from the add/edit card complete URL.
     *
     * @param addEditCompleteUrl Full URL string returned from add/edit card completion callback.
     * @return Payment card id from the given URL, or null if not present.
     */
    @Nullable
    public String getCardIdFromAddEditCompleteUrl(@NonNull String addEditCompleteUrl) {
        try {
            URL url = new URL(addEditCompleteUrl);
            // A URL without a query gives an empty map, so the result is null.
            Map<String, String> paramsMap = getQueryMap(url.getQuery());
            return paramsMap.get(CARD_ID_PARAM);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true if the given url matches the payment completion URL.
     *
     * @param url the url to check for a web payment completion redirect.
     * @return true if the given url matches the payment completion URL.
     */
    public boolean matchesPaymentComplete(String url) {
        if (paymentCompleteUrl == null) {
            throw new IllegalArgumentException("Can't match payment complete URL before it is set.");
        }
        // False when url is null.
        return paymentCompleteUrl.equalsIgnoreCase(url);
    }

    private String expectedHost() {
        // Any environment name other than these three falls back to the production host.
        if (environment.getName().equals("Development")) {
            return HOST_DEV;
        } else if (environment.getName().equals("Test")) {
            return HOST_TEST;
        } else if (environment.getName().equals("Stage")) {
            return HOST_STAGE;
        }

        return HOST_PRODUCTION;
    }

    private boolean pathsMatch(String expectedPath, String actualPath) {
        // Only one trailing slash is removed, so "/signin/" matches "/signin", but "//" does not
        // match "".
        if (actualPath.endsWith("/")) {
            return expectedPath.equalsIgnoreCase(actualPath.substring(0, actualPath.length() - 1));
        }

        return expectedPath.equalsIgnoreCase(actualPath);
    }

    @NonNull
    private Map<String, String> getQueryMap(String query) {
        Map<String, String> queryParams = new HashMap<>();

        if (query != null) {
            String[] params = query.split("&");

            for (String param : params) {
                // A parameter without an "=" and a non-empty value is skipped.
                // Values are not URL-decoded, and a repeated key keeps its last value.
                String[] pair = param.split("=");
                if (pair.length < 2) {
                    continue;
                }
                queryParams.put(pair[0], pair[1]);
            }
        }
        return queryParams;
    }
}
