// Stand-in for the grocery back end the app calls through Retrofit (a server that can't be had), written from this app's calls.
package com.taltelin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on 127.0.0.1 (a free port) answering the back-end endpoints the app calls,
 * from the data it holds: the banners' hero promotions, the divisions' eSpots, and the shopper's
 * modality preferences, which a PUT changes.
 */
public final class BackEndStandIn {

    private static final String MODALITY_PREFERENCES = "/mobileatlas/v1/modality/preferences";

    private static final String PROMOTIONS = "/mobile/promotions";

    private static final String ESPOTS = "/v1/krogerco/toa/monetized-espots";

    private static final String ESPOT_IMAGES = "/images/espots/";

    /** The eSpots on show, each with the division, page, place and type it is placed for. */
    private final JsonArray espots = new JsonArray();

    /** The hero promotions of each banner, by banner key. */
    private final Map<String, JsonArray> promotions = new HashMap<>();

    private final HttpServer server;

    private JsonObject modalityPreferences = new JsonObject();

    private BackEndStandIn(HttpServer server) {
        this.server = server;
        modalityPreferences.add("modalities", new JsonArray());
        server.createContext(MODALITY_PREFERENCES, this::modalityPreferences);
        server.createContext(PROMOTIONS, this::promotions);
        server.createContext(ESPOTS, this::espots);
        server.createContext(ESPOT_IMAGES, this::espotImage);
        addPromotion("frys", "Weekly ad", "This week's savings", "https://www.frysfood.com/weeklyad");
        addPromotion("frys", "Pickup", "Order online, pick up at the store", "https://www.frysfood.com/pickup");
        addPromotion("fredmeyer", "Weekly ad", "This week's savings", "https://www.fredmeyer.com/weeklyad");
        addEspot("660", "INSTORE_HOME", "TOP", "BANNER", "660-berries", "Berries",
                "https://www.frysfood.com/search?query=berries");
        addEspot("660", "HOME", "TOP", "CARD", "660-bread", "Bread", "https://www.frysfood.com/search?query=bread");
        addEspot("701", "INSTORE_HOME", "TOP", "BANNER", "701-coffee", "Coffee",
                "https://www.fredmeyer.com/search?query=coffee");
    }

    /** Places an eSpot for a division's page. */
    private synchronized void addEspot(String division, String target, String displayLocation, String type,
            String espotId, String name, String url) {
        JsonObject espot = new JsonObject();
        espot.addProperty("divisionId", division);
        espot.addProperty("target", target);
        espot.addProperty("displayLocation", displayLocation);
        espot.addProperty("type", type);
        espot.addProperty("espotId", espotId);
        espot.addProperty("name", name);
        espot.addProperty("imageUrl", baseUrl() + ESPOT_IMAGES.substring(1) + espotId + ".png");
        espot.addProperty("url", url);
        espot.addProperty("hasMobileUrl", true);
        espot.addProperty("impressionId", "impression-" + espotId);
        espots.add(espot);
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
     * GET answers the eSpots placed for the query's division, page ({@code filter.target}) and
     * place ({@code filter.displayLocations}) whose type is one of {@code filter.types}.
     */
    private void espots(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String parameter : raw == null ? new String[0] : raw.split("&")) {
            int equals = parameter.indexOf('=');
            if (equals > 0) {
                query.put(parameter.substring(0, equals), parameter.substring(equals + 1));
            }
        }
        List<String> types = Arrays.asList(query.getOrDefault("filter.types", "").split(","));
        JsonArray found = new JsonArray();
        synchronized (this) {
            for (JsonElement element : espots) {
                JsonObject espot = element.getAsJsonObject();
                if (espot.get("divisionId").getAsString().equals(query.get("filter.divisionId"))
                        && espot.get("target").getAsString().equals(query.get("filter.target"))
                        && espot.get("displayLocation").getAsString().equals(query.get("filter.displayLocations"))
                        && types.contains(espot.get("type").getAsString())) {
                    found.add(espot.deepCopy());
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("espots", found);
        respond(exchange, 200, body);
    }

    /** GET answers the banner image of a placed eSpot, a PNG of 600 by 200 pixels in its own colour. */
    private void espotImage(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring(ESPOT_IMAGES.length());
        boolean placed = false;
        synchronized (this) {
            for (JsonElement espot : espots) {
                placed |= file.equals(espot.getAsJsonObject().get("espotId").getAsString() + ".png");
            }
        }
        if (!placed) {
            respond(exchange, 404, null);
            return;
        }
        BufferedImage image = new BufferedImage(600, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(file.hashCode() & 0xFFFFFF));
        graphics.fillRect(0, 0, 600, 200);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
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
