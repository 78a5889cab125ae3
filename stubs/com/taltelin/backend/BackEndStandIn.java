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
 * which a PUT changes, and the shopper's orders, which a cancel request cancels while still
 * in progress.
 */
public final class BackEndStandIn {

    private static final String MODALITY_PREFERENCES = "/mobileatlas/v1/modality/preferences";

    private static final String PROMOTIONS = "/mobile/promotions";

    private static final String ORDERS = "/mobileorderhistory/api/v2/orders/";

    /** The shopper's orders' statuses, by order number. */
    private final Map<String, String> orderStatuses = new HashMap<>();

    /** The hero promotions of each banner, by banner key. */
    private final Map<String, JsonArray> promotions = new HashMap<>();

    private final HttpServer server;

    private JsonObject modalityPreferences = new JsonObject();

    private BackEndStandIn(HttpServer server) {
        this.server = server;
        modalityPreferences.add("modalities", new JsonArray());
        server.createContext(MODALITY_PREFERENCES, this::modalityPreferences);
        server.createContext(PROMOTIONS, this::promotions);
        server.createContext(ORDERS, this::orders);
        orderStatuses.put("5001", "IN_PROGRESS");
        orderStatuses.put("5002", "COMPLETE");
        addPromotion("frys", "Weekly ad", "This week's savings", "https://www.frysfood.com/weeklyad");
        addPromotion("frys", "Pickup", "Order online, pick up at the store", "https://www.frysfood.com/pickup");
        addPromotion("fredmeyer", "Weekly ad", "This week's savings", "https://www.fredmeyer.com/weeklyad");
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

    /** The status of the order {@code orderNo} held now, or null when there is no such order. */
    public synchronized String orderStatus(String orderNo) {
        return orderStatuses.get(orderNo);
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
     * POST {@code <orderNo>/cancel} cancels an order still in progress; an order past that answers
     * 409, an unknown one 404.
     */
    private void orders(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(ORDERS.length()).split("/");
        if (!exchange.getRequestMethod().equals("POST") || parts.length != 2 || !parts[1].equals("cancel")) {
            respond(exchange, 404, null);
            return;
        }
        int code;
        synchronized (this) {
            String status = orderStatuses.get(parts[0]);
            if (status == null) {
                code = 404;
            } else if (status.equals("IN_PROGRESS")) {
                orderStatuses.put(parts[0], "CANCELED");
                code = 200;
            } else {
                code = 409;
            }
        }
        respond(exchange, code, null);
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
