// Stand-in for the grocery back end the app calls through Retrofit (a server that can't be had), written from this app's calls.
package com.taltelin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small HTTP server on 127.0.0.1 (a free port) answering the back-end endpoints the app calls,
 * from the data it holds: the banners' hero promotions, the shopper's modality preferences,
 * which a PUT changes, the bootstrap features of each banner and store, and the shoppers'
 * accounts, whose passwords the password recovery endpoints reset (the messages they send land in
 * {@link #outbox()}).
 */
public final class BackEndStandIn {

    private static final String MODALITY_PREFERENCES = "/mobileatlas/v1/modality/preferences";

    private static final String PROMOTIONS = "/mobile/promotions";

    private static final String BOOTSTRAP = "/mobileservices/v1/bootstrap/";

    /** The features of each banner, by banner key: feature id to enabled. */
    private final Map<String, Map<String, Boolean>> bannerFeatures = new HashMap<>();

    /** The features a store sets otherwise than its banner, by "division/store". */
    private final Map<String, Map<String, Boolean>> storeFeatures = new HashMap<>();

    private static final String ACCOUNTS = "/accounts/v1/";

    /** The shoppers' accounts by email address: "password" and "mobileNumber" (may be absent). */
    private final Map<String, Map<String, String>> accounts = new HashMap<>();

    /** The password reset codes texted to each account, by email address. */
    private final Map<String, String> smsCodes = new HashMap<>();

    /** The email address each signed-in session's access token belongs to. */
    private final Map<String, String> sessions = new HashMap<>();

    private static final String CUSTOMER_PROFILE = "/mobileatlas/v1/customer/profile";

    /** The email address each unused password reset token belongs to. */
    private final Map<String, String> resetTokens = new HashMap<>();

    /** The reset emails and text messages sent, each "to: text". */
    private final java.util.List<String> outbox = new java.util.ArrayList<>();

    private final java.util.Random random = new java.util.Random();

    /** The oldest app version the bootstrap service still supports. */
    private String minimumAppVersion = "1.0";

    /** The hero promotions of each banner, by banner key. */
    private final Map<String, JsonArray> promotions = new HashMap<>();

    private final HttpServer server;

    private JsonObject modalityPreferences = new JsonObject();

    private BackEndStandIn(HttpServer server) {
        this.server = server;
        modalityPreferences.add("modalities", new JsonArray());
        server.createContext(MODALITY_PREFERENCES, this::modalityPreferences);
        server.createContext(PROMOTIONS, this::promotions);
        server.createContext(BOOTSTRAP, this::bootstrap);
        server.createContext(ACCOUNTS, this::accounts);
        server.createContext(CUSTOMER_PROFILE, this::customerProfile);
        addPromotion("frys", "Weekly ad", "This week's savings", "https://www.frysfood.com/weeklyad");
        addPromotion("frys", "Pickup", "Order online, pick up at the store", "https://www.frysfood.com/pickup");
        addPromotion("fredmeyer", "Weekly ad", "This week's savings", "https://www.fredmeyer.com/weeklyad");
        setFeature("frys", null, "Pickup", true);
        setFeature("frys", null, "HomeDelivery", true);
        setFeature("frys", null, "Pharmacy", true);
        setFeature("frys", "660/00123", "HomeDelivery", false);
        setFeature("fredmeyer", null, "Pickup", true);
        addAccount("shopper@example.test", "Sunny-day-1", "5205550123");
        addAccount("nomobile@example.test", "Rainy-day-2", null);
        accounts.get("shopper@example.test").putAll(Map.of("firstName", "Sam", "lastName", "Shopper",
                "loyaltyCardNumber", "49000012345", "preferredDivisionNumber", "660", "preferredStoreNumber", "00123"));
    }

    /** Adds a shopper's account, with a new profile id. */
    public synchronized void addAccount(String email, String password, String mobileNumber) {
        Map<String, String> account = new HashMap<>();
        account.put("password", password);
        account.put("profileId", java.util.UUID.randomUUID().toString());
        if (mobileNumber != null) {
            account.put("mobileNumber", mobileNumber);
        }
        accounts.put(email, account);
    }

    /**
     * Signs a shopper in, as the sign-in service (not part of this app's calls) does.
     *
     * @return the session's access token, or null when the password is wrong
     */
    public synchronized String signIn(String email, String password) {
        Map<String, String> account = accounts.get(email);
        if (account == null || !account.get("password").equals(password)) {
            return null;
        }
        String accessToken = java.util.UUID.randomUUID().toString();
        sessions.put(accessToken, email);
        return accessToken;
    }

    /** The reset emails and text messages sent so far, each "to: text". */
    public synchronized java.util.List<String> outbox() {
        return new java.util.ArrayList<>(outbox);
    }

    /** @return the account's password now */
    public synchronized String password(String email) {
        return accounts.get(email).get("password");
    }

    /**
     * Turns a bootstrap feature on or off for a banner, or for one store ("division/store") when
     * {@code divisionStore} is given.
     */
    public synchronized void setFeature(String banner, String divisionStore, String featureId, boolean enabled) {
        Map<String, Map<String, Boolean>> features = divisionStore == null ? bannerFeatures : storeFeatures;
        features.computeIfAbsent(divisionStore == null ? banner : divisionStore, key -> new HashMap<>())
                .put(featureId, enabled);
    }

    /** Makes the bootstrap service answer that app versions before this one are unsupported. */
    public synchronized void setMinimumAppVersion(String version) {
        minimumAppVersion = version;
    }

    /** Adds a hero promotion to the banner's list. */
    private synchronized void addPromotion(String banner, String caption, String adaText, String link) {
        JsonObject promotion = new JsonObject();
        promotion.addProperty("caption", caption);
        promotion.addProperty("adaText", adaText);
        promotion.addProperty("image", "");
        promotion.addProperty("link", link);
        promotions.computeIfAbsent(banner, key -> new JsonArray()).add(promotion);
    }

    /** Starts a stand-in on a free port of 127.0.0.1. */
    public static BackEndStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackEndStandIn backEnd = new BackEndStandIn(server);
        server.start();
        return backEnd;
    }

    /** The base URL the app's Retrofit services are pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The modality preferences held now. */
    private synchronized JsonObject modalityPreferences() {
        return modalityPreferences.deepCopy();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * GET answers the held preferences; PUT stores the request's preferences with its active
     * modality's type as the active one, and answers them.
     */
    private void modalityPreferences(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals(MODALITY_PREFERENCES)) {
            respond(exchange, 404, null);
            return;
        }
        switch (exchange.getRequestMethod()) {
            case "GET":
                respond(exchange, 200, modalityPreferences());
                break;
            case "PUT":
                JsonObject request = JsonParser.parseReader(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject preferences = request.getAsJsonObject("modalityPreferences").deepCopy();
                preferences.add("activeModality", request.getAsJsonObject("activeModality").get("modalityType"));
                synchronized (this) {
                    modalityPreferences = preferences;
                }
                respond(exchange, 200, modalityPreferences());
                break;
            default:
                respond(exchange, 405, null);
        }
    }

    /** GET answers the promotions of the banner named by the query's {@code banner}. */
    private void promotions(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        String banner = null;
        String query = exchange.getRequestURI().getQuery();
        for (String parameter : query == null ? new String[0] : query.split("&")) {
            if (parameter.startsWith("banner=")) {
                banner = parameter.substring("banner=".length());
            }
        }
        JsonArray list;
        synchronized (this) {
            list = promotions.getOrDefault(banner, new JsonArray()).deepCopy();
        }
        respond(exchange, 200, list);
    }

    /**
     * GET /mobileservices/v1/bootstrap/{banner}?division=&store=&appVersion= answers the banner's
     * features with the store's own settings over them, and whether the app version is supported.
     */
    private void bootstrap(HttpExchange exchange) throws IOException {
        String banner = exchange.getRequestURI().getPath().substring(BOOTSTRAP.length());
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        for (String parameter : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = parameter.indexOf('=');
            if (equals > 0) {
                query.put(parameter.substring(0, equals), parameter.substring(equals + 1));
            }
        }
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        synchronized (this) {
            if (!bannerFeatures.containsKey(banner)) {
                respond(exchange, 404, null);
                return;
            }
            Map<String, Boolean> features = new java.util.TreeMap<>(bannerFeatures.get(banner));
            features.putAll(storeFeatures.getOrDefault(query.get("division") + "/" + query.get("store"), new HashMap<>()));
            for (Map.Entry<String, Boolean> feature : features.entrySet()) {
                JsonObject wrapper = new JsonObject();
                wrapper.addProperty("featureId", feature.getKey());
                wrapper.addProperty("enabled", feature.getValue());
                list.add(wrapper);
            }
            answer.addProperty("supportedVersion", compareVersions(query.getOrDefault("appVersion", "0"), minimumAppVersion) >= 0);
        }
        answer.add("features", list);
        respond(exchange, 200, answer);
    }

    /**
     * The password recovery endpoints under /accounts/v1/: the recovery options of an account
     * ("recovery-options?email="), a reset email with a link holding a reset token
     * ("password/reset-email"), a texted code ("password/reset-sms") that "password/reset-sms/validate"
     * exchanges for a reset token, a token check ("password/reset-token/{token}"), and the reset
     * itself ("password/reset"), which uses up the token and signs the shopper in.
     */
    private void accounts(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ACCOUNTS.length());
        String query = exchange.getRequestURI().getQuery();
        JsonObject body = exchange.getRequestMethod().equals("POST")
                ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        String email = body.has("emailAddress") ? body.get("emailAddress").getAsString()
                : query != null && query.startsWith("email=") ? java.net.URLDecoder.decode(query.substring(6), "UTF-8") : null;
        JsonObject answer = new JsonObject();
        int code = 200;
        synchronized (this) {
            Map<String, String> account = email == null ? null : accounts.get(email);
            if (path.equals("recovery-options") || path.equals("password/reset-email") || path.equals("password/reset-sms")) {
                if (account == null) {
                    respond(exchange, 404, message("No account uses that email address."));
                    return;
                }
            }
            switch (path) {
                case "recovery-options":
                    JsonArray options = new JsonArray();
                    options.add("EMAIL");
                    answer.addProperty("emailAddress", email);
                    String mobile = account.get("mobileNumber");
                    if (mobile != null) {
                        options.add("SMS");
                        answer.addProperty("mobileNumberLastFour", mobile.substring(mobile.length() - 4));
                    }
                    answer.add("recoveryOptions", options);
                    break;
                case "password/reset-email":
                    String token = java.util.UUID.randomUUID().toString();
                    resetTokens.put(token, email);
                    outbox.add(email + ": Reset your password: https://www.frysfood.com/account/reset?qs=" + token);
                    answer = null;
                    code = 204;
                    break;
                case "password/reset-sms":
                    if (!account.containsKey("mobileNumber")) {
                        respond(exchange, 400, message("This account has no mobile number."));
                        return;
                    }
                    String smsCode = String.format("%06d", random.nextInt(1_000_000));
                    smsCodes.put(email, smsCode);
                    outbox.add(account.get("mobileNumber") + ": Your verification code is: " + smsCode);
                    answer = null;
                    code = 204;
                    break;
                case "password/reset-sms/validate":
                    if (email == null || !body.has("code") || !body.get("code").getAsString().equals(smsCodes.get(email))) {
                        respond(exchange, 400, message("That code is not right."));
                        return;
                    }
                    smsCodes.remove(email);
                    String smsToken = java.util.UUID.randomUUID().toString();
                    resetTokens.put(smsToken, email);
                    answer.addProperty("token", smsToken);
                    break;
                case "password/reset":
                    String owner = body.has("token") ? resetTokens.remove(body.get("token").getAsString()) : null;
                    if (owner == null) {
                        respond(exchange, 400, message("This reset link has expired."));
                        return;
                    }
                    accounts.get(owner).put("password", body.get("newPassword").getAsString());
                    String accessToken = java.util.UUID.randomUUID().toString();
                    sessions.put(accessToken, owner);
                    answer.addProperty("accessToken", accessToken);
                    answer.addProperty("refreshToken", java.util.UUID.randomUUID().toString());
                    break;
                default:
                    if (path.startsWith("password/reset-token/")
                            && resetTokens.containsKey(path.substring("password/reset-token/".length()))) {
                        answer = null;
                        code = 204;
                    } else {
                        respond(exchange, 404, message("This reset link has expired."));
                        return;
                    }
            }
        }
        respond(exchange, code, answer);
    }

    /** GET answers the profile of the shopper whose session's bearer token the call carries. */
    private void customerProfile(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject profile = new JsonObject();
        synchronized (this) {
            String email = authorization == null || !authorization.startsWith("Bearer ")
                    ? null : sessions.get(authorization.substring("Bearer ".length()));
            if (email == null) {
                respond(exchange, 401, message("Sign in to see your profile."));
                return;
            }
            Map<String, String> account = accounts.get(email);
            profile.addProperty("emailAddress", email);
            profile.addProperty("userId", "{" + account.get("profileId") + "}");
            profile.addProperty("mobilePhoneNumber", account.get("mobileNumber"));
            for (String field : new String[] {"profileId", "firstName", "lastName", "loyaltyCardNumber",
                    "preferredDivisionNumber", "preferredStoreNumber"}) {
                profile.addProperty(field, account.get(field));
            }
            profile.addProperty("authenticatedWithShopperCard", account.containsKey("loyaltyCardNumber"));
        }
        respond(exchange, 200, profile);
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    /** Compares dotted version numbers part by part. */
    private static int compareVersions(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int difference = (i < a.length ? Integer.parseInt(a[i]) : 0) - (i < b.length ? Integer.parseInt(b[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static void respond(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
