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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small HTTP server on 127.0.0.1 (a free port) answering the back-end endpoints the app calls,
 * from the data it holds: the banners' hero promotions, the shopper's modality preferences,
 * which a PUT changes, and the store locator's places and stores, which it searches by name and
 * filters by distance, kind and department.
 */
public final class BackEndStandIn {

    private static final String MODALITY_PREFERENCES = "/mobileatlas/v1/modality/preferences";

    private static final String PROMOTIONS = "/mobile/promotions";

    /** The hero promotions of each banner, by banner key. */
    private final Map<String, JsonArray> promotions = new HashMap<>();

    private static final String STORE_LOCATOR = "/storelocator/v1/";

    /** The places a store locator search may name: name, latitude, longitude. */
    private final List<Object[]> places = new ArrayList<>();

    /** The stores the store locator holds, as the service sends them. */
    private final List<JsonObject> stores = new ArrayList<>();

    private final HttpServer server;

    private JsonObject modalityPreferences = new JsonObject();

    private BackEndStandIn(HttpServer server) {
        this.server = server;
        modalityPreferences.add("modalities", new JsonArray());
        server.createContext(MODALITY_PREFERENCES, this::modalityPreferences);
        server.createContext(PROMOTIONS, this::promotions);
        addPromotion("frys", "Weekly ad", "This week's savings", "https://www.frysfood.com/weeklyad");
        addPromotion("frys", "Pickup", "Order online, pick up at the store", "https://www.frysfood.com/pickup");
        addPromotion("fredmeyer", "Weekly ad", "This week's savings", "https://www.fredmeyer.com/weeklyad");
        server.createContext(STORE_LOCATOR, this::storeLocator);
        places.add(new Object[] {"Phoenix, AZ", 33.4484, -112.0740});
        places.add(new Object[] {"Tucson, AZ", 32.2226, -110.9747});
        places.add(new Object[] {"Springfield, IL", 39.7817, -89.6501});
        places.add(new Object[] {"Springfield, MO", 37.2090, -93.2923});
        addStore("00001", "Fry's Camelback", "BANNER_STORE", "I", "4724 N 20th St", "Phoenix", 33.5092, -112.0470, "09", "03", "FC");
        addStore("00002", "Fry's Roosevelt", "BANNER_STORE", "I", "1 W Roosevelt St", "Phoenix", 33.4587, -112.0655, "03", "04");
        addStore("00003", "Fry's Fuel Indian School", "C_STORE", "I", "3100 W Indian School Rd", "Phoenix", 33.4950, -112.1000, "FC");
        addStore("00004", "Fry's Broadway", "BANNER_STORE", "I", "3920 E Broadway Blvd", "Tucson", 32.2210, -110.9260, "09", "03");
        addStore("00005", "Fry's Distribution Center", "BANNER_STORE", "D", "500 S 51st Ave", "Phoenix", 33.4300, -112.0100);
    }

    /** Adds a store of the frys banner, division 660, with the given department codes. */
    private void addStore(String number, String name, String locationType, String facilityType,
            String street, String city, double latitude, double longitude, String... departmentCodes) {
        JsonObject store = new JsonObject();
        store.addProperty("brand", "FRYS");
        store.addProperty("divisionNumber", "660");
        store.addProperty("storeNumber", number);
        store.addProperty("vanityName", name);
        store.addProperty("localName", name);
        store.addProperty("phoneNumber", "6025550100");
        JsonObject address = new JsonObject();
        address.addProperty("streetAddress", street);
        address.addProperty("city", city);
        address.addProperty("state", "AZ");
        address.addProperty("postalCode", "85000");
        store.add("address", address);
        store.addProperty("latitude", String.valueOf(latitude));
        store.addProperty("longitude", String.valueOf(longitude));
        store.addProperty("storeType", facilityType);
        store.addProperty("locationType", locationType);
        store.addProperty("isOpen", true);
        store.addProperty("openText", "Open until 11 PM");
        JsonObject hours = new JsonObject();
        hours.addProperty("dayRange", "Mon - Sun");
        hours.addProperty("openHours", "6 AM - 11 PM");
        JsonArray storeHours = new JsonArray();
        storeHours.add(hours);
        store.add("storeHours", storeHours);
        JsonArray departments = new JsonArray();
        for (String code : departmentCodes) {
            JsonObject department = new JsonObject();
            department.addProperty("code", code);
            department.addProperty("name", code);
            departments.add(department);
        }
        store.add("departments", departments);
        stores.add(store);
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
     * GET {banner}/similar?query= answers the places whose name holds the query; GET
     * {banner}/stores answers the stores within radiusInMiles of the point, nearest first, at most
     * maxResults, keeping only fuel centers for filter=SearchForFuelLocationsOnly, supermarkets and
     * convenience stores for bannerFilter=AllSupermarketsAndCStores, and stores with every
     * department code of departments; GET {banner}/stores/{division}/{store} answers that store.
     */
    private void storeLocator(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(STORE_LOCATOR.length()).split("/");
        Map<String, String> query = query(exchange);
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
        } else if (path.length == 2 && path[1].equals("similar")) {
            JsonArray similar = new JsonArray();
            String name = query.getOrDefault("query", "").toLowerCase();
            for (Object[] place : places) {
                if (!name.isEmpty() && ((String) place[0]).toLowerCase().contains(name)) {
                    JsonObject address = new JsonObject();
                    address.addProperty("name", (String) place[0]);
                    address.addProperty("latitude", (Double) place[1]);
                    address.addProperty("longitude", (Double) place[2]);
                    similar.add(address);
                }
            }
            JsonObject body = new JsonObject();
            body.add("similarAddresses", similar);
            respond(exchange, 200, body);
        } else if (path.length == 2 && path[1].equals("stores")) {
            respond(exchange, 200, nearStores(query));
        } else if (path.length == 4 && path[1].equals("stores")) {
            JsonObject found = null;
            synchronized (this) {
                for (JsonObject store : stores) {
                    if (store.get("divisionNumber").getAsString().equals(path[2])
                            && store.get("storeNumber").getAsString().equals(path[3])) {
                        found = store.deepCopy();
                    }
                }
            }
            respond(exchange, found == null ? 404 : 200, found);
        } else {
            respond(exchange, 404, null);
        }
    }

    private synchronized JsonObject nearStores(Map<String, String> query) {
        double latitude = Double.parseDouble(query.get("latitude"));
        double longitude = Double.parseDouble(query.get("longitude"));
        double radius = Double.parseDouble(query.getOrDefault("radiusInMiles", "20"));
        int maxResults = Integer.parseInt(query.getOrDefault("maxResults", "100"));
        boolean fuelOnly = "SearchForFuelLocationsOnly".equals(query.get("filter"));
        boolean supermarketsAndCStores = "AllSupermarketsAndCStores".equals(query.get("bannerFilter"));
        String departments = query.getOrDefault("departments", "");
        List<String> wanted = departments.isEmpty() ? new ArrayList<>() : Arrays.asList(departments.split(","));
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject store : stores) {
            List<String> codes = new ArrayList<>();
            for (JsonElement department : store.getAsJsonArray("departments")) {
                codes.add(department.getAsJsonObject().get("code").getAsString());
            }
            String locationType = store.get("locationType").getAsString();
            double distance = miles(latitude, longitude,
                    store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
            if (distance <= radius && codes.containsAll(wanted) && (!fuelOnly || codes.contains("FC"))
                    && (!supermarketsAndCStores || locationType.equals("BANNER_STORE") || locationType.equals("C_STORE"))) {
                JsonObject found = store.deepCopy();
                found.addProperty("distance", distance);
                near.add(found);
            }
        }
        near.sort(Comparator.comparingDouble(store -> store.get("distance").getAsDouble()));
        JsonArray results = new JsonArray();
        near.stream().limit(maxResults).forEach(results::add);
        JsonObject body = new JsonObject();
        body.add("results", results);
        return body;
    }

    /** The great-circle distance in miles between two points. */
    private static double miles(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLatitude = Math.toRadians(latitude2 - latitude1);
        double dLongitude = Math.toRadians(longitude2 - longitude1);
        double a = Math.pow(Math.sin(dLatitude / 2), 2) + Math.cos(Math.toRadians(latitude1))
                * Math.cos(Math.toRadians(latitude2)) * Math.pow(Math.sin(dLongitude / 2), 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The request's query parameters, decoded. */
    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> parameters = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String parameter : query == null ? new String[0] : query.split("&")) {
            int equals = parameter.indexOf('=');
            if (equals > 0) {
                parameters.put(java.net.URLDecoder.decode(parameter.substring(0, equals), StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(parameter.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return parameters;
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
