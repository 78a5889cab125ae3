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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

/**
 * A small HTTP server on 127.0.0.1 (a free port) answering the back-end endpoints the app calls,
 * from the data it holds: the banners' hero promotions, the divisions' eSpots, the shopper's
 * modality preferences, which a PUT changes, the bootstrap features of each banner and store,
 * the shoppers' accounts, whose passwords the password recovery endpoints reset (the messages they
 * send land in {@link #outbox()}), the store locator's places and stores, which it searches by
 * name and filters by distance, kind and department, the shopper's orders, which a cancel request
 * cancels while still in progress, and the catalog's products, searched by term, category and UPC.
 */
public final class BackEndStandIn {

    private static final String MODALITY_PREFERENCES = "/mobileatlas/v1/modality/preferences";
    private static final String MODALITY_OPTIONS = "/mobileatlas/v1/modality/options";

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

    /** The email address each unused password reset token belongs to. */
    private final Map<String, String> resetTokens = new HashMap<>();

    /** The reset emails and text messages sent, each "to: text". */
    private final java.util.List<String> outbox = new java.util.ArrayList<>();

    private final java.util.Random random = new java.util.Random();

    /** The oldest app version the bootstrap service still supports. */
    private String minimumAppVersion = "1.0";

    /** Who asked for the bootstrap, call by call: each call's User-Agent and X-Taltelin-Tenant headers. */
    private final java.util.List<java.util.List<String>> bootstrapCallers = new java.util.ArrayList<>();

    /** The hero promotions of each banner, by banner key. */
    private final Map<String, JsonArray> promotions = new HashMap<>();


    private static final String STORE_LOCATOR = "/storelocator/v1/";

    /** The places a store locator search may name: name, latitude, longitude. */
    private final List<Object[]> places = new ArrayList<>();

    /** The stores the store locator holds, as the service sends them. */
    private final List<JsonObject> stores = new ArrayList<>();

    private static final String ESPOTS = "/v1/krogerco/toa/monetized-espots";

    /** The eSpots on show, each with the division, page, place and type it is placed for. */
    private final JsonArray espots = new JsonArray();

    private static final String ESPOT_IMAGES = "/images/espots/";

    private static final String PROMOTION_IMAGES = "/images/promotions/";
    /** The email address each signed-in session's access token belongs to. */
    private final Map<String, String> sessions = new HashMap<>();

    private static final String CUSTOMER_PROFILE = "/mobileatlas/v1/customer/profile";


    private static final String ORDERS = "/mobileorderhistory/api/v2/orders/";

    /** The shopper's orders' statuses, by order number. */
    private final Map<String, String> orderStatuses = new HashMap<>();

    private static final String ORDER_AHEAD = "/mobilex/krogerfresh/";

    /** The stores ("division/store") that take Order Ahead orders. */
    private final java.util.Set<String> orderAheadStores = new java.util.HashSet<>();

    /** Order Ahead's department groups (with their departments) and products, as the service answers them. */
    private final JsonArray orderAheadGroups = new JsonArray();
    private final List<JsonObject> orderAheadProducts = new ArrayList<>();
    /** Order Ahead's ingredient groups, by product id. */
    private final Map<String, JsonArray> orderAheadIngredients = new HashMap<>();
    /** The Order Ahead orders placed, one a department group, oldest first. */
    private final List<JsonObject> orderAheadOrders = new ArrayList<>();
    /** Order Ahead customer ids, by e-mail address. */
    private final Map<String, String> orderAheadCustomers = new HashMap<>();
    /** The outages Order Ahead reports to the app (AlertId, AlertType, Message, Feature, Device, ...). */
    private final JsonArray orderAheadOutages = new JsonArray();
    private final HttpServer server;

    private JsonObject modalityPreferences = new JsonObject();

    private BackEndStandIn(HttpServer server) {
        this.server = server;
        modalityPreferences.add("modalities", new JsonArray());
        server.createContext(MODALITY_PREFERENCES, this::modalityPreferences);
        server.createContext(PROMOTIONS, this::promotions);
        server.createContext(BOOTSTRAP, this::bootstrap);
        server.createContext(ACCOUNTS, this::accounts);
        addPromotion("frys", "Weekly ad", "This week's savings", "https://www.frys.taltelin.com/weeklyad");
        addPromotion("frys", "Pickup", "Order online, pick up at the store", "https://www.frys.taltelin.com/pickup");
        addPromotion("fredmeyer", "Weekly ad", "This week's savings", "https://www.northwest.taltelin.com/weeklyad");
        setFeature("frys", null, "Pickup", true);
        setFeature("frys", null, "HomeDelivery", true);
        setFeature("frys", null, "Pharmacy", true);
        // Every banner store takes in-store reservations (see inStoreReservations).
        setFeature("frys", null, "InStoreReservations", true);
        setFeature("frys", "660/00123", "HomeDelivery", false);
        setFeature("fredmeyer", null, "Pickup", true);
        addAccount("shopper@example.test", "Sunny-day-1", "5205550123");
        addAccount("nomobile@example.test", "Rainy-day-2", null);
        server.createContext(STORE_LOCATOR, this::storeLocator);
        places.add(new Object[] {"Phoenix, AZ", 33.4484, -112.0740});
        places.add(new Object[] {"Tucson, AZ", 32.2226, -110.9747});
        places.add(new Object[] {"Springfield, IL", 39.7817, -89.6501});
        places.add(new Object[] {"Springfield, MO", 37.2090, -93.2923});
        addStore("00001", "Taltelin Camelback", "BANNER_STORE", "I", "4724 N 20th St", "Phoenix", "85016", 33.5092, -112.0470, "09", "03", "FC");
        addStore("00002", "Taltelin Roosevelt", "BANNER_STORE", "I", "1 W Roosevelt St", "Phoenix", "85003", 33.4587, -112.0655, "03", "04");
        addStore("00003", "Taltelin Fuel Indian School", "C_STORE", "I", "3100 W Indian School Rd", "Phoenix", "85017", 33.4950, -112.1000, "FC");
        addStore("00004", "Taltelin Broadway", "BANNER_STORE", "I", "3920 E Broadway Blvd", "Tucson", "85711", 32.2210, -110.9260, "09", "03");
        addStore("00005", "Taltelin Distribution Center", "BANNER_STORE", "D", "500 S 51st Ave", "Phoenix", "85043", 33.4300, -112.0100);
        server.createContext(ESPOTS, this::espots);
        addEspot("660", "INSTORE_HOME", "TOP", "BANNER", "660-milk", "Milk",
                "https://www.frys.taltelin.com/search?query=milk");
        addEspot("660", "HOME", "TOP", "CARD", "660-bread", "Bread", "https://www.frys.taltelin.com/search?query=bread");
        addEspot("701", "INSTORE_HOME", "TOP", "BANNER", "701-eggs", "Eggs",
                "https://www.northwest.taltelin.com/search?query=eggs");
        server.createContext(ESPOT_IMAGES, this::espotImage);
        server.createContext(PROMOTION_IMAGES, this::promotionImage);
        server.createContext(CUSTOMER_PROFILE, this::customerProfile);
        server.createContext(MODALITY_OPTIONS, this::modalityOptions);
        accounts.get("shopper@example.test").putAll(Map.of("firstName", "Sam", "lastName", "Shopper",
                "loyaltyCardNumber", "49000012345", "preferredDivisionNumber", "660", "preferredStoreNumber", "00123"));
        server.createContext(ORDERS, this::orders);
        orderStatuses.put("5001", "IN_PROGRESS");
        orderStatuses.put("5002", "COMPLETE");
        server.createContext(CATALOG, this::catalog);
        server.createContext(PRODUCT_SEARCH, this::productSearch);
        server.createContext(ORDER_AHEAD, this::orderAhead);
        orderAheadStores.add("660/00001");
        addProduct("0001111041700", "Taltelin 2% Reduced Fat Milk 1 gal", "3.49", null, "02", "Dairy");
        addProduct("0001111041600", "Taltelin Whole Milk 1 gal", "3.59", "2.99", "02", "Dairy");
        addProduct("0004138711234", "Oat Milk Original", "4.99", null, "02", "Dairy");
        addProduct("0001111060900", "Taltelin Large White Eggs 12 ct", "2.79", null, "02", "Dairy");
        addProduct("0001111009876", "Taltelin White Sandwich Bread", "1.99", null, "03", "Bakery");
        addProduct("0007225000123", "Honey Wheat Bread", "3.29", "2.50", "03", "Bakery");
        addProduct("0000000004011", "Bananas", "0.59", null, "06", "Produce");
        addProduct("0002113000501", "Boneless Skinless Chicken Breasts per lb", "3.99", null, "05", "Meat & Seafood");
        addProduct("0002113000502", "Atlantic Salmon Fillet per lb", "9.99", null, "05", "Meat & Seafood");
        addProduct("0002113000101", "Spaghetti Pasta 16 oz", "1.29", null, "01", "Pantry");
        addProduct("0002113001901", "Frozen Sweet Peas 12 oz", "1.49", null, "19", "Frozen");
        addProduct("0002113001801", "Organic Baby Spinach 5 oz", "3.99", null, "18", "Organic");
        addProduct("0002113001301", "Sliced Provolone Cheese per lb", "7.99", null, "13", "Deli");
        server.createContext(FUNCTIONS, this::functions);
        server.createContext(CATEGORIES, this::categories);
        server.createContext(CARTS, this::carts);
        server.createContext(DID_YOU_FORGET, this::didYouForget);
        server.createContext(ESBG_AUDIT, this::esbgAudit);
        server.createContext(POS_CHECKOUT, this::posCheckout);
        server.createContext(ESBG_SCALES, this::esbgScaleWeight);
        server.createContext(PRODUCT_VALIDATIONS, this::productValidations);
        server.createContext(ESBG_CONFIGURATION, this::esbgConfiguration);
        // The shopper's own store, where scan-bag-go runs in full.
        addStore("00123", "Taltelin Prescott", "BANNER_STORE", "I", "300 E Gurley St", "Prescott", "86301", 34.5420, -112.4680, "03");
        setEsbgStore("660/00123", "FULL", null);
        setEsbgStore("660/00001", "LITE", null);
        setFeature("frys", null, "sbglink", true);
        scaleWeights.put("ZB-PRODUCE-1", null);
        scaleWeights.put("ZB-PRODUCE-2", null);
        scoTerminals.add("SCO-01");
        scoTerminals.add("SCO-02");
        server.createContext(PICKUP, this::pickup);
        server.createContext(ORDER_SUMMARIES, this::orderSummaries);
        server.createContext(ORDER_DETAILS, this::orderDetails);
        server.createContext(RECENT_ITEMS, this::recentItems);
        server.createContext(RECEIPTS, this::receipts);
        server.createContext(RECEIPT_DETAIL, this::receiptDetail);
        server.createContext(RECEIPT_IMAGE, this::receiptImage);
        orderDays.put("5002", "2026-12-01");
        addOrderLine("5001", "0001111041700", 2);
        addOrderLine("5001", "0001111009876", 1);
        addOrderLine("5002", "0000000004011", 6);
        addReceipt("2026-11-30", "7001", "00123", "IN_STORE");
        addReceiptLine("7001", "0001111060900", 1);
        addReceiptLine("7001", "0007225000123", 2);
        server.createContext(PHARMACY_ADD_PRESCRIPTION, this::addPrescription);
        server.createContext(PHARMACY_RECENT_STORES, this::recentStores);
        server.createContext(FULFILLMENT, this::fulfillment);
        server.createContext(FULFILLMENT_OPTIONS, this::fulfillmentOptions);
        server.createContext("/mobileatlas/v1/modality/fees", this::modalityFees);
        deliveryAreas.put("85016", "660/00001");
        deliveryAreas.put("85004", "660/00001");
        deliveryAreas.put("85719", "660/00004");
        instacartAreas.add("85719");
        server.createContext(CHECKOUT_ORDERS, this::checkoutOrders);
        server.createContext(WALLET, this::wallet);
        addCard("card-4111", "VS", "Visa", "XXXXXXXXXXXX4111", 12, java.time.Year.now(clock).getValue() + 3, true);
        addCard("card-5454", "MC", "Mastercard", "XXXXXXXXXXXX5454", 3, java.time.Year.now(clock).getValue() + 2, false);
        server.createContext(PHARMACY_PATIENTS, this::pharmacyPatients);
        server.createContext(PHARMACY_NOTIFICATIONS, this::pharmacyNotifications);
        server.createContext(PHARMACY_AUTO_REFILLS, this::pharmacyAutoRefills);
        server.createContext(PHARMACY_PROFILES, this::pharmacyProfiles);
        server.createContext(ORDER_AHEAD + "v1/stores/", this::orderAheadStore);
        server.createContext(ORDER_AHEAD + "v1/ffo/", this::orderAheadFfo);
        server.createContext(ORDER_AHEAD + "v2/ffo/", this::orderAheadFfo);
        server.createContext(ORDER_AHEAD + "v4/ffo/", this::orderAheadFfo);
        addOrderAheadDepartment("DG-DELI", "Deli", 0, "D-MEAT", "Deli Meats", 30, "08:00", "20:00");
        addOrderAheadDepartment("DG-BAKERY", "Bakery", 1, "D-CAKE", "Cakes", 60, "09:00", "18:00");
        addOrderAheadProduct("P-HAM", "Black Forest Ham", "D-MEAT", "C-SLICED", "Sliced Meats", 8.99, null, "lb", 3);
        addOrderAheadProduct("P-TURKEY", "Oven Roasted Turkey", "D-MEAT", "C-SLICED", "Sliced Meats", 9.49, "7.99", "lb", 3);
        addOrderAheadProduct("P-SUB", "Italian Sub", "D-MEAT", "C-SUBS", "Subs", 6.99, null, "each", 2);
        addOrderAheadProduct("P-CAKE", "Celebration Cake", "D-CAKE", "C-CAKES", "Cakes", 24.99, null, "each", 1);
        addOrderAheadIngredient("P-SUB", "G-BREAD", "Bread", true, "I-WHITE", "White", "0", true);
        addOrderAheadIngredient("P-SUB", "G-BREAD", "Bread", true, "I-WHEAT", "Wheat", "0", false);
        addOrderAheadIngredient("P-SUB", "G-EXTRA", "Extras", false, "I-CHEESE", "Extra cheese", "0.75", false);
        addOrderAheadCakeIngredient("P-CAKE", "G-FLAVOR", "Cake Flavor", true, "I-VANILLA", "Vanilla", "0", "F3E5AB", true);
        addOrderAheadCakeIngredient("P-CAKE", "G-FLAVOR", "Cake Flavor", true, "I-CHOCOLATE", "Chocolate", "0", "5C3A1E", false);
        addOrderAheadCakeIngredient("P-CAKE", "G-ICING", "Icing Color", true, "I-WHITE-ICING", "White", "0", "FFFFFF", false);
        addOrderAheadCakeIngredient("P-CAKE", "G-ICING", "Icing Color", true, "I-PINK-ICING", "Pink", "1.50", "F4A6C0", false);
        addOrderAheadCakeIngredient("P-CAKE", "G-MESSAGE", "Message Color", false, "I-BLUE-MESSAGE", "Blue", "0", "1E4FD8", false);
        addOrderAheadCakeIngredient("P-CAKE", "G-MESSAGE", "Message Color", false, "I-RED-MESSAGE", "Red", "0", "C62828", false);
        addOrderAheadProduct("P-SHEET", "Sheet Cake", "D-CAKE", "C-CAKES", "Cakes", 19.99, null, "each", 1);
        addOrderAheadVariant("P-SHEET", "Size", "V-QUARTER", "Quarter sheet", "19.99", true);
        addOrderAheadVariant("P-SHEET", "Size", "V-HALF", "Half sheet", "34.99", false);
        server.createContext(PHARMACY_PROMISE_TIMES, this::pharmacyPromiseTimes);
        server.createContext(PHARMACY_EASY_FILL, this::pharmacyEasyFill);
        server.createContext(PHARMACY_SECURITY, this::pharmacySecurity);
        server.createContext("/mobileatlas/v1/modality/address/validation", this::addressValidation);
        server.createContext(ANALYTICS, this::analyticsEvents);
        server.createContext(SOCIAL_GOOGLE, this::socialGoogle);
        server.createContext("/auth/v1/social/connections", this::socialConnections);
        server.createContext(SUGGESTIONS, this::suggestions);
        server.createContext(YELLOW_TAGS, this::yellowTags);
        addStoreSale("660/00001", "0001111060900", "2.29");
        addStoreSale("660/00004", "0000000004011", "0.49");
        server.createContext(SHOPPING_LISTS, this::shoppingLists);
        addSearchEspot("660", "milk", "660-dairy", "Dairy deals", "https://www.frys.taltelin.com/search?query=whole%20milk", 1);
        postalCodes.put("85004", "Phoenix, AZ");
        postalCodes.put("85016", "Phoenix, AZ");
        postalCodes.put("85719", "Tucson, AZ");
        postalCodes.put("62701", "Springfield, IL");
        server.createContext(ORDER_AHEAD + "v2/stores/search", this::orderAheadStoreSearch);
        server.createContext(ORDER_AHEAD + "v1/divisions", this::orderAheadDivisions);
        server.createContext("/loyalty/v1/fuelpoints", this::fuelPoints);
        java.time.LocalDate today = java.time.LocalDate.now();
        addFuelPointsTransaction("primary", today.minusDays(3).toString(), "Groceries", 120);
        addFuelPointsTransaction("primary", today.minusDays(35).toString(), "Fuel redeemed", -100);
        addFuelPointsTransaction("secondary", today.minusDays(10).toString(), "Partner fuel", 30);
        addProductSoldByWeight("0000000004133", "Gala Apples", "1.99");
        server.createContext("/digitalcoupons/v1/", this::digitalCoupons);
        addCoupon("C-MILK", "Taltelin", "$0.50 off one Taltelin milk, 1 gal", 0.50, "Dairy", "0001111041700", "0001111041600");
        addCoupon("C-BREAD", "Honey Wheat", "$0.75 off one Honey Wheat Bread", 0.75, "Bakery", "0007225000123");
        addCoupon("C-EGGS", "Taltelin", "$0.40 off one dozen Taltelin eggs", 0.40, "Dairy", "0001111060900");
        server.createContext(PROMO_CODES, this::promoCode);
        server.createContext(PICKUP_QUOTES, this::pickupQuotes);
        server.createContext(VENDOR_INBOX, this::vendorInbox);
        server.createContext(RETURNS, this::returnsService);
        server.createContext(RECOMMENDATION_CAROUSELS, this::recommendationCarousels);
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

    /** The names of the departments the stores have, by code. */
    private static final Map<String, String> DEPARTMENT_NAMES = Map.of("09", "Pharmacy", "03", "Bakery", "04", "Deli",
            "FC", "Fuel Center");

    /** Each store's pharmacy, by store number: its phone and its hours every day. */
    private static final Map<String, String[]> PHARMACIES = Map.of(
            "00001", new String[] {"6025550109", "9 AM - 9 PM"},
            "00004", new String[] {"5205550119", "8 AM - 8 PM"});

    /** Adds a store of the frys banner, division 660, with the given department codes. */
    private void addStore(String number, String name, String locationType, String facilityType,
            String street, String city, String postalCode, double latitude, double longitude, String... departmentCodes) {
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
        address.addProperty("postalCode", postalCode);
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
            department.addProperty("name", DEPARTMENT_NAMES.get(code));
            if (code.equals("09")) {
                // The pharmacy has its own phone and hours (the app counts a pharmacy by its phone; its hours read a whole week as "Mon-Sun").
                String[] pharmacy = PHARMACIES.get(number);
                department.addProperty("phoneNumber", pharmacy[0]);
                department.addProperty("isOpen", true);
                department.addProperty("openText", "Open until " + pharmacy[1].split(" - ")[1]);
                JsonObject pharmacyHours = new JsonObject();
                pharmacyHours.addProperty("dayRange", "Mon-Sun");
                pharmacyHours.addProperty("openHours", pharmacy[1]);
                JsonArray pharmacyHoursList = new JsonArray();
                pharmacyHoursList.add(pharmacyHours);
                department.add("hours", pharmacyHoursList);
            }
            departments.add(department);
        }
        store.add("departments", departments);
        stores.add(store);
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

    /** @return the User-Agent and X-Taltelin-Tenant headers of each bootstrap call so far */
    public synchronized java.util.List<java.util.List<String>> bootstrapCallers() {
        return new java.util.ArrayList<>(bootstrapCallers);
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
        JsonArray list = promotions.computeIfAbsent(banner, key -> new JsonArray());
        promotion.addProperty("image", baseUrl() + PROMOTION_IMAGES.substring(1) + banner + "-" + list.size() + ".png");
        promotion.addProperty("link", link);
        list.add(promotion);
    }

    /** Makes a held store ("division/store") take Order Ahead orders, or stop taking them. */
    public synchronized void setOrderAhead(String divisionStore, boolean offered) {
        if (offered) {
            orderAheadStores.add(divisionStore);
        } else {
            orderAheadStores.remove(divisionStore);
        }
    }

    /** Reports an Order Ahead outage of the given type ("Error", "Warning", ...) to the Android app. */
    public synchronized void addOrderAheadOutage(String id, String type, String message) {
        JsonObject outage = new JsonObject();
        outage.addProperty("AlertId", id);
        outage.addProperty("AlertType", type);
        outage.addProperty("Message", message);
        outage.addProperty("Feature", "Fresh App");
        outage.addProperty("Device", "android");
        orderAheadOutages.add(outage);
    }

    /**
     * GET v1/locationId/{division}{store} answers that store as Order Ahead knows it,
     * {"Data":{"DivisionCode":..,"StoreNumber":..,...}}, or 404 with {"Error":{...}} when the store
     * is unknown or takes no Order Ahead orders.
     */
    private void orderAhead(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(ORDER_AHEAD.length()).split("/");
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
        } else if (path.length == 3 && path[0].equals("v1") && path[1].equals("locationId")) {
            JsonObject found = null;
            synchronized (this) {
                for (JsonObject store : stores) {
                    String division = store.get("divisionNumber").getAsString();
                    String number = store.get("storeNumber").getAsString();
                    if ((division + number).equals(path[2]) && orderAheadStores.contains(division + "/" + number)) {
                        JsonObject address = store.getAsJsonObject("address");
                        found = new JsonObject();
                        found.addProperty("DivisionCode", division);
                        found.addProperty("StoreNumber", number);
                        found.addProperty("StoreName", store.get("vanityName").getAsString());
                        found.addProperty("Address", address.get("streetAddress").getAsString());
                        found.addProperty("City", address.get("city").getAsString());
                        found.addProperty("State", address.get("state").getAsString());
                        found.addProperty("ZipCode", address.get("postalCode").getAsString());
                        found.addProperty("Phone", store.get("phoneNumber").getAsString());
                        JsonArray location = new JsonArray();
                        location.add(store.get("latitude").getAsDouble());
                        location.add(store.get("longitude").getAsDouble());
                        found.add("Location", location);
                    }
                }
            }
            JsonObject body = new JsonObject();
            if (found == null) {
                JsonObject error = new JsonObject();
                error.addProperty("Code", "STORE_NOT_SUPPORTED");
                error.addProperty("Name", "StoreNotSupported");
                error.addProperty("Message", "Store " + path[2] + " takes no Order Ahead orders");
                body.add("Error", error);
                respond(exchange, 404, body);
            } else {
                body.add("Data", found);
                respond(exchange, 200, body);
            }
        } else {
            respond(exchange, 404, null);
        }
    }

    /** Starts a stand-in on a free port of 127.0.0.1. */
    public static BackEndStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackEndStandIn backEnd = new BackEndStandIn(server);
        server.setExecutor(backEnd::answer);
        server.start();
        return backEnd;
    }

    /** The base URL the app's Retrofit services are pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The modality preferences held now, as the service sends them: {"data":{"modalityPreferences":{...}}}, with the
     * details of each store the modalities name.
     */
    private synchronized JsonObject modalityPreferences() {
        JsonObject data = new JsonObject();
        data.add("modalityPreferences", modalityPreferences.deepCopy());
        data.getAsJsonObject("modalityPreferences").add("storeDetails", storeDetailsOf(modalityPreferences));
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    /** The details of the stores whose location id the modalities of {@code preferences} name, as the app reads them. */
    private JsonArray storeDetailsOf(JsonObject preferences) {
        JsonArray storeDetails = new JsonArray();
        JsonArray modalities = preferences.has("modalities") ? preferences.getAsJsonArray("modalities") : new JsonArray();
        for (JsonElement modality : modalities) {
            JsonElement destination = modality.getAsJsonObject().get("destination");
            JsonElement locationId = destination != null && destination.isJsonObject()
                    ? destination.getAsJsonObject().get("locationId") : null;
            for (JsonObject store : stores) {
                if (locationId == null || locationId.isJsonNull() || !locationId.getAsString().equals(
                        store.get("divisionNumber").getAsString() + store.get("storeNumber").getAsString())) {
                    continue;
                }
                storeDetails.add(modalityStoreDetails(store));
            }
        }
        return storeDetails;
    }

    /**
     * Holds the shopper's modality preferences, given as the service answers them
     * ({"data":{"modalityPreferences":...}}): the choice the app made before and sent here.
     */
    public synchronized void holdModalityPreferences(JsonObject answer) {
        modalityPreferences = answer.getAsJsonObject("data").getAsJsonObject("modalityPreferences").deepCopy();
    }

    /** The active modality held now, e.g. "PICKUP 01400001", or null when none is active. */
    public synchronized String activeModality() {
        if (!modalityPreferences.has("activeModality") || !modalityPreferences.has("primaryModality")) {
            return null;
        }
        String type = modalityPreferences.get("activeModality").getAsString();
        JsonObject modality = primaryModality(type);
        return modality != null ? type + " " + modality.get("fallbackFulfillment").getAsString() : null;
    }

    /** The shopper's primary modality of {@code type} in the held preferences; null when none. */
    private JsonObject primaryModality(String type) {
        JsonElement id = modalityPreferences.has("primaryModality") ? modalityPreferences.getAsJsonObject("primaryModality").get(type) : null;
        for (JsonElement modality : modalityPreferences.has("modalities") ? modalityPreferences.getAsJsonArray("modalities") : new JsonArray()) {
            if (id != null && modality.getAsJsonObject().get("id").equals(id)) {
                return modality.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Makes the given type and destination the primary modality of that type, the shopper's own
     * (trusted) choice, adding a modality for the destination when the preferences hold none; a
     * destination without a location id (an address) is matched by its address.
     */
    private void makePrimary(JsonObject preferences, String type, JsonObject destination) {
        if (!preferences.has("modalities")) {
            preferences.add("modalities", new JsonArray());
        }
        JsonElement locationId = destination == null ? null : destination.get("locationId");
        JsonObject chosen = null;
        for (JsonElement modality : preferences.getAsJsonArray("modalities")) {
            JsonObject held = modality.getAsJsonObject();
            JsonObject heldDestination = held.getAsJsonObject("destination");
            if (held.get("modalityType").getAsString().equals(type) && heldDestination != null
                    && java.util.Objects.equals(heldDestination.get("locationId"), locationId)
                    && (locationId != null || destination != null && java.util.Objects.equals(heldDestination.get("address"), destination.get("address")))) {
                chosen = held;
            }
        }
        if (chosen == null) {
            chosen = new JsonObject();
            chosen.addProperty("id", java.util.UUID.randomUUID().toString());
            chosen.addProperty("createdDate", System.currentTimeMillis());
            chosen.addProperty("modalityType", type);
            chosen.add("destination", destination);
            chosen.addProperty("fallbackFulfillment", locationId == null ? residentialFulfillment(type, destination) : locationId.getAsString());
            chosen.addProperty("distance", 0.0);
            preferences.getAsJsonArray("modalities").add(chosen);
        }
        if (!preferences.has("primaryModality") || preferences.get("primaryModality").isJsonNull()) {
            preferences.add("primaryModality", new JsonObject());
        }
        preferences.getAsJsonObject("primaryModality").add(type, chosen.get("id"));
        chosen.addProperty("isTrustedSource", true);
    }

    /** The status of the order {@code orderNo} held now, or null when there is no such order. */
    public synchronized String orderStatus(String orderNo) {
        return orderStatuses.get(orderNo);
    }

    /** Stops once no request has been in flight for a moment (waiting at most 10 s), so what was sent is answered. */
    public void stop() {
        long end = System.currentTimeMillis() + 10_000;
        while (!quietFor(300) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        server.stop(0);
    }

    /** The requests being answered now, and when one last began or ended (milliseconds since the epoch). */
    private final java.util.concurrent.atomic.AtomicInteger requestsInFlight = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastRequestAt;

    /** Answers a request on the server's thread, as the server does by itself, counting it while in flight. */
    private void answer(Runnable exchange) {
        requestsInFlight.incrementAndGet();
        lastRequestAt = System.currentTimeMillis();
        try {
            exchange.run();
        } finally {
            lastRequestAt = System.currentTimeMillis();
            requestsInFlight.decrementAndGet();
        }
    }

    /** Whether no request has been in flight for the last {@code millis} milliseconds. */
    public boolean quietFor(long millis) {
        return requestsInFlight.get() == 0 && System.currentTimeMillis() - lastRequestAt >= millis;
    }

    /**
     * GET answers the held preferences; PUT stores the request's preferences with its active
     * modality's type as the active one, and answers them.
     */
    private void modalityPreferences(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals(MODALITY_PREFERENCES + "/search")) {
            modalityPreferencesNear(exchange);
            return;
        }
        if (!exchange.getRequestURI().getPath().equals(MODALITY_PREFERENCES)) {
            respond(exchange, 404, null);
            return;
        }
        switch (exchange.getRequestMethod()) {
            case "GET":
                respond(exchange, 200, modalityPreferences());
                break;
            case "PUT":
                JsonObject request = requestJson(exchange);
                JsonObject preferences = request.getAsJsonObject("modalityPreferences").deepCopy();
                preferences.add("activeModality", request.getAsJsonObject("activeModality").get("modalityType"));
                JsonObject destination = request.getAsJsonObject("activeModality").getAsJsonObject("destination");
                makePrimary(preferences, preferences.get("activeModality").getAsString(), destination);
                synchronized (this) {
                    // A saved store brings what it offers, as the nearby stores' answer gives it; an address keeps what was held.
                    for (JsonObject store : stores) {
                        if (destination != null && new com.google.gson.JsonPrimitive(store.get("divisionNumber").getAsString()
                                + store.get("storeNumber").getAsString()).equals(destination.get("locationId"))) {
                            preferences.add("destinationCapabilities", destinationCapabilities(store));
                        }
                    }
                    if (!preferences.has("destinationCapabilities") && modalityPreferences.has("destinationCapabilities")) {
                        preferences.add("destinationCapabilities", modalityPreferences.get("destinationCapabilities"));
                    }
                    modalityPreferences = preferences;
                }
                respond(exchange, 200, modalityPreferences());
                break;
            default:
                respond(exchange, 405, null);
        }
    }

    /**
     * POST {"address":{...},"modalityType":...} answers whether a US address can be served:
     * {"data":{"isEligible":...,"corrected":...,"locationData":{"address":...,"location":{"lat","lng"}}}}.
     * A ZIP+4 postal code is corrected to its five digits; the address is placed at the store
     * whose postal code shares its first three digits, and is ineligible when there is none.
     */
    private void addressValidation(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            respond(exchange, 405, null);
            return;
        }
        JsonObject address = requestJson(exchange).getAsJsonObject("address");
        String postalCode = address == null || !address.has("postalCode") ? "" : address.get("postalCode").getAsString();
        boolean corrected = postalCode.matches("\\d{5}-\\d{4}");
        if (corrected) {
            postalCode = postalCode.substring(0, 5);
            address.addProperty("postalCode", postalCode);
        }
        JsonObject location = null;
        if (postalCode.matches("\\d{5}") && address.has("countryCode")
                && address.get("countryCode").getAsString().equals("US")) {
            synchronized (this) {
                for (JsonObject store : stores) {
                    if (store.getAsJsonObject("address").get("postalCode").getAsString()
                            .startsWith(postalCode.substring(0, 3))) {
                        location = new JsonObject();
                        location.addProperty("lat", Double.parseDouble(store.get("latitude").getAsString()));
                        location.addProperty("lng", Double.parseDouble(store.get("longitude").getAsString()));
                        break;
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("isEligible", location != null);
        data.addProperty("corrected", corrected);
        if (location != null) {
            JsonObject locationData = new JsonObject();
            locationData.add("address", address);
            locationData.add("location", location);
            data.add("locationData", locationData);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        respond(exchange, 200, body);
    }

    /**
     * POST {"address":{"postalCode":...}} answers a pickup and an in-store modality at each supermarket in that
     * postal code's area (its first three digits), with the stores' details:
     * {"data":{"modalities":[...],"storeDetails":[...]}}.
     */
    private void modalityOptions(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            respond(exchange, 405, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        JsonObject requested = request.getAsJsonObject("address");
        String postalCode = requested == null || !requested.has("postalCode") ? "" : requested.get("postalCode").getAsString();
        JsonArray modalities = new JsonArray();
        JsonArray storeDetails = new JsonArray();
        synchronized (this) {
            for (JsonObject store : stores) {
                if (postalCode.length() < 3 || !isSupermarket(store) || !store.getAsJsonObject("address")
                        .get("postalCode").getAsString().startsWith(postalCode.substring(0, 3))) {
                    continue;
                }
                for (String type : new String[] {"PICKUP", "IN_STORE"}) {
                    modalities.add(storeModality(store, type, "option-" + type + "-", 0.0, null));
                }
                storeDetails.add(modalityStoreDetails(store));
            }
            addResidentialOptions(requested, modalities, storeDetails);
        }
        JsonObject data = new JsonObject();
        data.add("modalities", modalities);
        data.add("storeDetails", storeDetails);
        JsonObject body = new JsonObject();
        body.add("data", data);
        respond(exchange, 200, body);
    }

    /** Whether customers shop at the store: a banner store that is not a facility such as a distribution center. */
    private static boolean isSupermarket(JsonObject store) {
        return store.get("locationType").getAsString().equals("BANNER_STORE") && !store.get("storeType").getAsString().equals("D");
    }

    /** A modality of {@code type} at the store, as the modality service sends it; {@code trusted} null leaves the flag out. */
    private static JsonObject storeModality(JsonObject store, String type, String idPrefix, double distance, Boolean trusted) {
        String locationId = store.get("divisionNumber").getAsString() + store.get("storeNumber").getAsString();
        JsonObject destination = new JsonObject();
        destination.addProperty("locationId", locationId);
        JsonObject modality = new JsonObject();
        modality.addProperty("id", idPrefix + locationId);
        modality.addProperty("createdDate", System.currentTimeMillis());
        modality.addProperty("modalityType", type);
        modality.add("destination", destination);
        modality.addProperty("fallbackFulfillment", locationId);
        modality.addProperty("distance", distance);
        if (trusted != null) {
            modality.addProperty("isTrustedSource", trusted);
        }
        return modality;
    }

    /** The store's details as the modality service sends them with its modalities. */
    private static JsonObject modalityStoreDetails(JsonObject store) {
        JsonObject address = store.getAsJsonObject("address");
        JsonObject storeAddress = new JsonObject();
        JsonArray lines = new JsonArray();
        lines.add(address.get("streetAddress"));
        storeAddress.add("addressLines", lines);
        storeAddress.add("cityTown", address.get("city"));
        storeAddress.add("postalCode", address.get("postalCode"));
        storeAddress.add("stateProvince", address.get("state"));
        storeAddress.addProperty("countryCode", "US");
        JsonObject holder = new JsonObject();
        holder.add("address", storeAddress);
        JsonObject location = new JsonObject();
        location.addProperty("lat", Double.parseDouble(store.get("latitude").getAsString()));
        location.addProperty("lng", Double.parseDouble(store.get("longitude").getAsString()));
        JsonObject details = new JsonObject();
        details.addProperty("banner", "frys");
        details.add("brand", store.get("brand"));
        details.add("address", holder);
        details.add("divisionNumber", store.get("divisionNumber"));
        details.addProperty("locationId", store.get("divisionNumber").getAsString() + store.get("storeNumber").getAsString());
        details.add("storeNumber", store.get("storeNumber"));
        details.add("vanityName", store.get("vanityName"));
        details.add("location", location);
        details.add("storeType", store.get("storeType"));
        return details;
    }

    /**
     * POST search {"postalCode":...} or {"location":{"lat","lng"}} answers the held preferences
     * when the shopper has chosen an active modality; else, as for a new shopper, the pickup and
     * in-store modalities of the supermarket nearest the point (within 20 miles), or with that
     * postal code (else one in its area), none of them trusted, in store active, with what the
     * store's place offers (delivery where its postal code is delivered to). Nothing is kept.
     */
    private void modalityPreferencesNear(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            respond(exchange, 405, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        JsonObject near = new JsonObject();
        near.add("modalities", new JsonArray());
        synchronized (this) {
            if (activeModality() != null) {
                respond(exchange, 200, modalityPreferences());
                return;
            }
            JsonObject location = request.has("location") && request.get("location").isJsonObject() ? request.getAsJsonObject("location") : null;
            String postalCode = request.has("postalCode") && !request.get("postalCode").isJsonNull() ? request.get("postalCode").getAsString() : "";
            JsonObject nearest = null;
            double nearestMiles = 20;
            for (JsonObject store : stores) {
                String storeCode = store.getAsJsonObject("address").get("postalCode").getAsString();
                double distance = location == null ? (storeCode.equals(postalCode) ? 0 : postalCode.length() >= 3
                        && storeCode.startsWith(postalCode.substring(0, 3)) ? 1 : Double.MAX_VALUE)
                        : miles(location.get("lat").getAsDouble(), location.get("lng").getAsDouble(),
                                store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
                if (isSupermarket(store) && distance < nearestMiles) {
                    nearest = store;
                    nearestMiles = distance;
                }
            }
            if (nearest != null) {
                JsonObject primary = new JsonObject();
                JsonObject pickup = storeModality(nearest, "PICKUP", "near-PICKUP-", nearestMiles, false);
                JsonObject inStore = storeModality(nearest, "IN_STORE", "near-IN_STORE-", nearestMiles, false);
                near.getAsJsonArray("modalities").add(pickup);
                near.getAsJsonArray("modalities").add(inStore);
                primary.add("PICKUP", pickup.get("id"));
                primary.add("IN_STORE", inStore.get("id"));
                near.addProperty("activeModality", "IN_STORE");
                near.add("primaryModality", primary);
                JsonArray details = new JsonArray();
                details.add(modalityStoreDetails(nearest));
                near.add("storeDetails", details);
                near.add("destinationCapabilities", destinationCapabilities(nearest));
            }
        }
        JsonObject data = new JsonObject();
        data.add("modalityPreferences", near);
        JsonObject body = new JsonObject();
        body.add("data", data);
        respond(exchange, 200, body);
    }

    /** What the store's place offers: in store, pickup and ship, and delivery where its postal code is delivered to. */
    private JsonObject destinationCapabilities(JsonObject store) {
        JsonObject capabilities = new JsonObject();
        capabilities.addProperty("IN_STORE", true);
        capabilities.addProperty("PICKUP", true);
        capabilities.addProperty("DELIVERY", deliveryAreas.containsKey(store.getAsJsonObject("address").get("postalCode").getAsString()));
        capabilities.addProperty("SHIP", true);
        return capabilities;
    }

    /** GET answers the promotions of the banner named by the query's {@code banner}. */
    private void promotions(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        String banner = query(exchange).get("banner");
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

    /**
     * GET /mobileservices/v1/bootstrap/{banner}?division=&store=&appVersion= answers the banner's
     * features with the store's own settings over them, and whether the app version is supported;
     * it keeps the caller's user agent and tenant.
     */
    private void bootstrap(HttpExchange exchange) throws IOException {
        String banner = exchange.getRequestURI().getPath().substring(BOOTSTRAP.length());
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        Map<String, String> query = query(exchange);
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        synchronized (this) {
            bootstrapCallers.add(java.util.Arrays.asList(exchange.getRequestHeaders().getFirst("User-Agent"),
                    exchange.getRequestHeaders().getFirst("X-Taltelin-Tenant")));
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
                String value = featureValue(banner, query.get("division") + "/" + query.get("store"), feature.getKey());
                if (value != null) {
                    wrapper.addProperty("value", value);
                }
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
        JsonObject body = exchange.getRequestMethod().equals("POST")
                ? requestJson(exchange)
                : new JsonObject();
        String email = body.has("emailAddress") ? body.get("emailAddress").getAsString()
                : query(exchange).get("email");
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
                    outbox.add(email + ": Reset your password: https://www.frys.taltelin.com/account/reset?qs=" + token);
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

    /** The email of the shopper whose session's bearer token {@code authorization} carries, or null. */
    private synchronized String sessionEmail(String authorization) {
        return authorization == null || !authorization.startsWith("Bearer ")
                ? null : sessions.get(authorization.substring("Bearer ".length()));
    }

    /** GET answers the profile of the shopper whose session's bearer token the call carries. */
    private void customerProfile(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject profile = new JsonObject();
        synchronized (this) {
            String email = sessionEmail(authorization);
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

    /**
     * GET {banner}/similar?query= answers the places whose name holds the query, or that hold the
     * postal code the query is (none: no list); GET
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
            String name = query.getOrDefault("query", "").toLowerCase().trim();
            String postalCodePlace = postalCodes.get(name);
            for (Object[] place : places) {
                if (!name.isEmpty() && (((String) place[0]).toLowerCase().contains(name) || place[0].equals(postalCodePlace))) {
                    JsonObject address = new JsonObject();
                    address.addProperty("name", (String) place[0]);
                    address.addProperty("latitude", (Double) place[1]);
                    address.addProperty("longitude", (Double) place[2]);
                    similar.add(address);
                }
            }
            // A query that names no place has no list of addresses at all.
            JsonObject body = new JsonObject();
            if (similar.size() > 0) {
                body.add("similarAddresses", similar);
            }
            respond(exchange, 200, body);
        } else if (path.length == 2 && path[1].equals("stores")) {
            respond(exchange, 200, nearStores(query));
        } else if (path.length == 2 && path[1].equals("pharmacies")) {
            respond(exchange, 200, nearPharmacies(path[0], query.getOrDefault("latLng", "")));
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

    /**
     * GET {banner}/pharmacies?latLng=latitude,longitude answers the stores with a pharmacy
     * (department 09) within 20 miles of the point, nearest first, as the app's stores (with the
     * store's and the pharmacy's open status and text); a point
     * that can't be read answers none.
     */
    private synchronized JsonArray nearPharmacies(String banner, String latLng) {
        JsonArray pharmacies = new JsonArray();
        String[] point = latLng.split(",");
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(point[0]);
            longitude = Double.parseDouble(point[1]);
        } catch (RuntimeException notAPoint) {
            return pharmacies;
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject store : stores) {
            JsonObject pharmacy = pharmacyOf(store);
            double distance = miles(latitude, longitude,
                    store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
            if (pharmacy != null && distance <= 20) {
                JsonObject found = new JsonObject();
                found.addProperty("bannerKey", banner);
                found.add("divisionNumber", store.get("divisionNumber"));
                found.add("storeNumber", store.get("storeNumber"));
                found.addProperty("distance", distance);
                found.add("facilityName", store.get("localName"));
                found.add("vanityName", store.get("vanityName"));
                found.add("storePhoneNumber", store.get("phoneNumber"));
                found.add("pharmacyPhoneNumber", pharmacy.get("phoneNumber"));
                found.add("address", store.get("address"));
                found.add("storeHours", store.get("storeHours"));
                found.add("pharmacyHours", pharmacy.get("hours"));
                // Open or not as the stores answer gives it (the store's and its pharmacy's isOpen and openText).
                found.addProperty("storeOpenStatus", store.get("isOpen").getAsBoolean() ? "Open" : "Closed");
                found.add("storeOpenText", store.get("openText"));
                found.addProperty("pharmacyOpenStatus", pharmacy.get("isOpen").getAsBoolean() ? "Open" : "Closed");
                found.add("pharmacyOpenText", pharmacy.get("openText"));
                found.add("storeServices", new JsonArray());
                found.add("departments", store.get("departments"));
                found.add("fulfillmentOptions", new JsonArray());
                found.add("storeType", store.get("locationType"));
                found.add("nonMobileStoreType", store.get("storeType"));
                near.add(found);
            }
        }
        near.sort(Comparator.comparingDouble(store -> store.get("distance").getAsDouble()));
        near.forEach(pharmacies::add);
        return pharmacies;
    }

    /** The store's pharmacy (department 09), with its own phone and hours; null for a store without one. */
    private static JsonObject pharmacyOf(JsonObject store) {
        for (JsonElement department : store.getAsJsonArray("departments")) {
            if (department.getAsJsonObject().get("code").getAsString().equals("09")) {
                return department.getAsJsonObject();
            }
        }
        return null;
    }

    /** The pharmacy's opening and closing times, read from its hours ("9 AM - 9 PM"). */
    private static java.time.LocalTime[] pharmacyHours(JsonObject pharmacy) {
        return openingAndClosing(pharmacy.getAsJsonArray("hours"));
    }

    /** The opening and closing times of a place's hours, read from the first ("6 AM - 11 PM"). */
    private static java.time.LocalTime[] openingAndClosing(JsonArray hoursList) {
        String[] hours = hoursList.get(0).getAsJsonObject().get("openHours").getAsString().split(" - ");
        return new java.time.LocalTime[] {java.time.LocalTime.parse(hours[0], HOURS), java.time.LocalTime.parse(hours[1], HOURS)};
    }

    /** The held store's opening and closing times, read from its hours; null for a store not held. */
    private java.time.LocalTime[] storeHours(String division, String storeNumber) {
        return stores.stream().filter(store -> store.get("divisionNumber").getAsString().equals(division)
                        && store.get("storeNumber").getAsString().equals(storeNumber))
                .map(store -> openingAndClosing(store.getAsJsonArray("storeHours"))).findFirst().orElse(null);
    }

    /** The store's pharmacy as the pharmacy service describes it: its name, phone, address and hours each day. */
    private static JsonObject pharmacyDescription(JsonObject store, String facilityId) {
        JsonObject pharmacy = new JsonObject();
        pharmacy.addProperty("facilityId", facilityId);
        pharmacy.add("pharmacyLegalName", store.get("localName"));
        pharmacy.addProperty("pharmacyTimeZone", "America/Phoenix");
        String phone = pharmacyOf(store).get("phoneNumber").getAsString();
        JsonObject phoneNumber = new JsonObject();
        phoneNumber.addProperty("areaCode", phone.substring(0, 3));
        phoneNumber.addProperty("phoneNumber", phone.substring(3));
        pharmacy.add("phoneNumber", phoneNumber);
        pharmacy.add("address", store.get("address"));
        java.time.LocalTime[] open = pharmacyHours(pharmacyOf(store));
        JsonArray week = new JsonArray();
        for (java.time.DayOfWeek day : java.time.DayOfWeek.values()) {
            JsonObject hours = new JsonObject();
            hours.addProperty("dayOfWeek", day.name());
            hours.addProperty("openTime", open[0].toString());
            hours.addProperty("closeTime", open[1].toString());
            week.add(hours);
        }
        JsonObject schedule = new JsonObject();
        schedule.add("pharmacyOperationHours", week);
        pharmacy.add("pharmacySchedule", schedule);
        return pharmacy;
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

    /** GET v1/divisions?Divisions={banner}: the divisions of the held stores of that banner. */
    private void orderAheadDivisions(HttpExchange exchange) throws IOException {
        String banner = query(exchange).getOrDefault("Divisions", "");
        JsonArray divisions = new JsonArray();
        synchronized (this) {
            stores.stream().filter(store -> store.get("brand").getAsString().equalsIgnoreCase(banner))
                    .map(store -> store.get("divisionNumber").getAsString()).distinct().forEach(code -> {
                        JsonObject division = new JsonObject();
                        division.addProperty("DivisionName", banner);
                        division.addProperty("DivisionCode", code);
                        divisions.add(division);
                    });
        }
        JsonObject data = new JsonObject();
        data.add("Divisions", divisions);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        respond(exchange, 200, body);
    }

    /** The shopper's fuel points transactions, by program ("primary", "secondary"). */
    private final Map<String, JsonArray> fuelPoints = new HashMap<>();

    /** Adds a fuel points transaction of a program, on a day (yyyy-MM-dd). */
    public synchronized void addFuelPointsTransaction(String program, String date, String description, int points) {
        JsonObject transaction = new JsonObject();
        transaction.addProperty("date", date);
        transaction.addProperty("description", description);
        transaction.addProperty("points", points);
        fuelPoints.computeIfAbsent(program, key -> new JsonArray()).add(transaction);
    }

    /** GET loyalty/v1/fuelpoints: each program's transactions, {"primary":{"transactions":[...]},...}. */
    private void fuelPoints(HttpExchange exchange) throws IOException {
        JsonObject body = new JsonObject();
        synchronized (this) {
            for (Map.Entry<String, JsonArray> program : fuelPoints.entrySet()) {
                JsonObject summary = new JsonObject();
                summary.add("transactions", program.getValue().deepCopy());
                body.add(program.getKey(), summary);
            }
        }
        respond(exchange, exchange.getRequestMethod().equals("GET") ? 200 : 405, body);
    }

    /** The digital coupons offered, in order, each with the UPCs it is good for. */
    private final List<JsonObject> coupons = new ArrayList<>();
    /** The ids of the coupons on the shopper's card. */
    private final java.util.Set<String> clippedCoupons = new java.util.LinkedHashSet<>();

    /** Offers a digital coupon good for the products {@code upcs}. */
    public synchronized void addCoupon(String id, String brandName, String description, double savings, String category,
            String... upcs) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", id);
        coupon.addProperty("brandName", brandName);
        coupon.addProperty("description", description);
        coupon.addProperty("savings", savings);
        JsonArray categories = new JsonArray();
        categories.add(category);
        coupon.add("categories", categories);
        JsonArray products = new JsonArray();
        java.util.Arrays.stream(upcs).forEach(products::add);
        coupon.add("upcs", products);
        coupons.add(coupon);
    }

    /** The ids of the coupons on the shopper's card, in the order they were clipped. */
    public synchronized List<String> clippedCoupons() {
        return new ArrayList<>(clippedCoupons);
    }

    /**
     * The coupon service: GET coupons (filter.upc: those good for that product) answers {"data":[...]}, each coupon
     * with addedToCard (false without a session: the card is a signed-in shopper's); PUT and DELETE
     * card/coupons/{id} clip and unclip a coupon (401 without a session, 404 for a coupon not offered, or not clipped).
     */
    private void digitalCoupons(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/digitalcoupons/v1/".length()).split("/");
        String method = exchange.getRequestMethod();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        synchronized (this) {
            boolean signedIn = sessionEmail(authorization) != null;
            if (method.equals("GET") && path.length == 1 && path[0].equals("coupons")) {
                String upc = query(exchange).get("filter.upc");
                JsonArray data = new JsonArray();
                for (JsonObject coupon : coupons) {
                    if (upc == null || coupon.getAsJsonArray("upcs").contains(new com.google.gson.JsonPrimitive(upc))) {
                        JsonObject listed = coupon.deepCopy();
                        listed.remove("upcs");
                        listed.addProperty("addedToCard", signedIn && clippedCoupons.contains(coupon.get("id").getAsString()));
                        data.add(listed);
                    }
                }
                JsonObject body = new JsonObject();
                body.add("data", data);
                respond(exchange, 200, body);
            } else if (path.length == 3 && path[0].equals("card") && path[1].equals("coupons")
                    && coupons.stream().anyMatch(coupon -> coupon.get("id").getAsString().equals(path[2]))) {
                if (!signedIn) {
                    respond(exchange, 401, null);
                } else if (method.equals("PUT")) {
                    clippedCoupons.add(path[2]);
                    respond(exchange, 204, null);
                } else if (method.equals("DELETE") && clippedCoupons.remove(path[2])) {
                    respond(exchange, 204, null);
                } else {
                    respond(exchange, 404, null);
                }
            } else {
                respond(exchange, 404, null);
            }
        }
    }

    /** The great-circle distance in miles between two points. */
    private static double miles(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLatitude = Math.toRadians(latitude2 - latitude1);
        double dLongitude = Math.toRadians(longitude2 - longitude1);
        double a = Math.pow(Math.sin(dLatitude / 2), 2) + Math.cos(Math.toRadians(latitude1))
                * Math.cos(Math.toRadians(latitude2)) * Math.pow(Math.sin(dLongitude / 2), 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(a));
    }

    private static final String CATALOG = "/catalog/";

    /** The products of the catalog, as the service sends them. */
    private final List<JsonObject> products = new ArrayList<>();

    /** Adds a product of the catalog, in one category of the given id and name. */
    public synchronized void addProduct(String upc, String title, String regularPrice, String promoPrice,
            String categoryId, String categoryName) {
        JsonObject product = new JsonObject();
        product.addProperty("upc", upc);
        product.addProperty("title", title);
        product.addProperty("regularPrice", new java.math.BigDecimal(regularPrice));
        if (promoPrice != null) {
            product.addProperty("promoPrice", new java.math.BigDecimal(promoPrice));
        }
        JsonArray ids = new JsonArray();
        ids.add(categoryId);
        product.add("categoryIds", ids);
        JsonArray names = new JsonArray();
        names.add(categoryName);
        product.add("categoryNames", names);
        // Sold as its stores offer it: for pickup and delivery, and in store.
        JsonArray fulfillment = new JsonArray();
        fulfillment.add("PICKUP");
        fulfillment.add("DELIVERY");
        fulfillment.add("IN_STORE");
        product.add("fulfillmentOptions", fulfillment);
        products.add(product);
    }

    /**
     * GET answers the catalog: a search ({@code query} or {@code keyword}: the products whose title
     * holds every word of the term), a category search ({@code filter.active}: the products of that
     * category, "all" for every one), predictive suggestions ({@code filter.term}: titles holding the
     * typed text), products by {@code filter.upc}, and the substitutions of a product (the others of
     * its category); each a page ({@code page.offset}, {@code page.size}) with the total found.
     */
    private void catalog(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange);
        List<JsonObject> found = new ArrayList<>();
        synchronized (this) {
            if (path.equals("/catalog/v2/products/search")) {
                String term = query.getOrDefault("query", query.getOrDefault("keyword", ""));
                String[] words = term.toLowerCase().trim().split("\\s+");
                for (JsonObject product : products) {
                    String title = product.get("title").getAsString().toLowerCase();
                    if (!term.isBlank() && Arrays.stream(words).allMatch(title::contains)) {
                        found.add(product);
                    }
                }
            } else if (path.equals("/catalog/v2/products/category-search")) {
                String category = query.getOrDefault("filter.active", "all");
                for (JsonObject product : products) {
                    if (category.equals("all") || product.getAsJsonArray("categoryIds").contains(
                            new com.google.gson.JsonPrimitive(category))) {
                        found.add(product);
                    }
                }
            } else if (path.equals("/catalog/v3/products/predictive-suggest")) {
                String typed = query.getOrDefault("filter.term", "").toLowerCase().trim();
                for (JsonObject product : products) {
                    if (!typed.isEmpty() && product.get("title").getAsString().toLowerCase().contains(typed)) {
                        found.add(product);
                    }
                }
            } else if (path.equals("/catalog/v2/products")) {
                List<String> upcs = queryValues(exchange, "filter.upc");
                for (JsonObject product : products) {
                    if (upcs.contains(product.get("upc").getAsString())) {
                        found.add(product);
                    }
                }
            } else if (path.startsWith("/catalog/v2/products/") && path.endsWith("/substitutions")) {
                String upc = path.substring("/catalog/v2/products/".length(), path.length() - "/substitutions".length());
                JsonObject original = products.stream().filter(p -> p.get("upc").getAsString().equals(upc))
                        .findFirst().orElse(null);
                if (original == null) {
                    respond(exchange, 404, null);
                    return;
                }
                for (JsonObject product : products) {
                    if (product != original && product.get("categoryIds").equals(original.get("categoryIds"))) {
                        found.add(product);
                    }
                }
            } else {
                respond(exchange, 404, null);
                return;
            }
        }
        int offset = Integer.parseInt(query.getOrDefault("page.offset", "0"));
        int size = Integer.parseInt(query.getOrDefault("page.size", String.valueOf(found.size())));
        JsonArray data = new JsonArray();
        found.stream().skip(offset).limit(size).forEach(data::add);
        JsonObject meta = new JsonObject();
        meta.addProperty("id", java.util.UUID.randomUUID().toString());
        meta.addProperty("totalCount", found.size());
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        body.add("espots", new JsonArray());
        respond(exchange, 200, body);
    }

    private static final String PRODUCT_SEARCH = "/catalog/v2/products/search";

    /**
     * GET answers a product search: the products whose title holds every word of {@code query} (or
     * {@code keyword}), kept to the department {@code filter.taxLocation} when given (with no term,
     * every product of that department), in catalog
     * order or by title ({@code sort=+description}); with {@code facets=true} the meta lists the
     * departments of the products found, each with its count. A page ({@code page.offset},
     * {@code page.size}) with the total found.
     */
    private void productSearch(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        Map<String, String> query = query(exchange);
        String term = query.getOrDefault("query", query.getOrDefault("keyword", "")).toLowerCase().trim();
        String department = query.get("filter.taxLocation");
        List<JsonObject> found = new ArrayList<>();
        Map<String, JsonObject> departments = new java.util.LinkedHashMap<>();
        synchronized (this) {
            for (JsonObject product : products) {
                String title = product.get("title").getAsString().toLowerCase();
                // A department's search (no term) finds every product of the department.
                boolean matches = term.isEmpty() ? department != null && !department.isEmpty()
                        : Arrays.stream(term.split("\\s+")).allMatch(title::contains);
                if (!matches) {
                    continue;
                }
                String categoryId = product.getAsJsonArray("categoryIds").get(0).getAsString();
                JsonObject facet = departments.computeIfAbsent(categoryId, id -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("id", id);
                    d.addProperty("name", product.getAsJsonArray("categoryNames").get(0).getAsString());
                    d.addProperty("count", 0);
                    return d;
                });
                facet.addProperty("count", facet.get("count").getAsInt() + 1);
                if (department == null || department.isEmpty() || department.equals(categoryId)) {
                    found.add(product);
                }
            }
        }
        // An unencoded '+' in the query reads as a space.
        if ("+description".equals(query.get("sort")) || " description".equals(query.get("sort"))) {
            found.sort(java.util.Comparator.comparing(p -> p.get("title").getAsString().toLowerCase()));
        }
        int offset = Integer.parseInt(query.getOrDefault("page.offset", "0"));
        int size = Integer.parseInt(query.getOrDefault("page.size", String.valueOf(found.size())));
        JsonArray data = new JsonArray();
        found.stream().skip(offset).limit(size).forEach(data::add);
        JsonObject meta = new JsonObject();
        meta.addProperty("id", java.util.UUID.randomUUID().toString());
        meta.addProperty("totalCount", found.size());
        if ("true".equals(query.get("facets"))) {
            JsonArray facetDepartments = new JsonArray();
            departments.values().forEach(facetDepartments::add);
            JsonObject facets = new JsonObject();
            facets.add("departments", facetDepartments);
            meta.add("facets", facets);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        body.add("espots", searchEspots(query.get("filter.division"), term));
        respond(exchange, 200, body);
    }

    /** Every value the request's query gives the parameter {@code name}, decoded. */
    private static List<String> queryValues(HttpExchange exchange, String name) {
        List<String> values = new ArrayList<>();
        for (String[] parameter : queryParameters(exchange)) {
            if (parameter[0].equals(name)) {
                values.add(parameter[1]);
            }
        }
        return values;
    }

    /** The request's body, a JSON object. */
    private static JsonObject requestJson(HttpExchange exchange) throws IOException {
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The request's query parameters, decoded; of a repeated name, the last value. */
    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> parameters = new HashMap<>();
        for (String[] parameter : queryParameters(exchange)) {
            parameters.put(parameter[0], parameter[1]);
        }
        return parameters;
    }

    /** The request's query parameters as decoded name and value pairs, in order. */
    private static List<String[]> queryParameters(HttpExchange exchange) {
        List<String[]> parameters = new ArrayList<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String parameter : query == null ? new String[0] : query.split("&")) {
            int equals = parameter.indexOf('=');
            if (equals > 0) {
                parameters.add(new String[] {
                        java.net.URLDecoder.decode(parameter.substring(0, equals), StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(parameter.substring(equals + 1), StandardCharsets.UTF_8)});
            }
        }
        return parameters;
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
        Map<String, String> query = query(exchange);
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
        sendPng(exchange, file);
    }

    /** GET answers the image of a hero promotion, a PNG of 600 by 200 pixels in its own colour. */
    private void promotionImage(HttpExchange exchange) throws IOException {
        String url = baseUrl() + exchange.getRequestURI().getPath().substring(1);
        boolean held = false;
        synchronized (this) {
            for (JsonArray list : promotions.values()) {
                for (JsonElement promotion : list) {
                    held |= url.equals(promotion.getAsJsonObject().get("image").getAsString());
                }
            }
        }
        if (!held) {
            respond(exchange, 404, null);
            return;
        }
        sendPng(exchange, url);
    }

    /** Answers a PNG of 600 by 200 pixels in a colour of the file's own. */
    private static void sendPng(HttpExchange exchange, String file) throws IOException {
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


    private static final String FUNCTIONS = "/functions/";

    /** The best customer connect codes each shopper scanned, by profile id, newest last. */
    private final Map<String, List<JsonObject>> scanHistory = new HashMap<>();

    /**
     * The callable functions, POST {"data":{...}} answering {"result":...}: saveScanHistory keeps a
     * scanned content link (scanTimestamp, scanUrlId, type, userId) in the shopper's history and
     * answers the saved item, titled from the link's last path segment; getScanHistory (userId)
     * answers the shopper's history, newest first.
     */
    private void functions(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FUNCTIONS.length());
        if (!exchange.getRequestMethod().equals("POST")) {
            respond(exchange, 405, null);
            return;
        }
        JsonObject data = requestJson(exchange).getAsJsonObject("data");
        JsonElement userId = data == null ? null : data.get("userId");
        if (userId == null || userId.getAsString().isEmpty()) {
            respond(exchange, 400, message("No user."));
            return;
        }
        JsonObject answer = new JsonObject();
        synchronized (this) {
            List<JsonObject> history = scanHistory.computeIfAbsent(userId.getAsString(), key -> new ArrayList<>());
            if (name.equals("getScanHistory")) {
                JsonArray items = new JsonArray();
                for (int i = history.size() - 1; i >= 0; i--) {
                    items.add(history.get(i).deepCopy());
                }
                answer.add("result", items);
            } else if (name.equals("saveScanHistory")) {
                String url = data.get("scanUrlId").getAsString();
                String path = java.net.URI.create(url).getPath();
                String slug = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
                JsonObject item = new JsonObject();
                item.addProperty("title", slug.replace('-', ' '));
                item.addProperty("imageUrl", "");
                item.addProperty("scanTimestamp", data.get("scanTimestamp").getAsString());
                item.addProperty("scanUrlId", url);
                item.addProperty("campaignId", "");
                item.addProperty("type", data.get("type").getAsString());
                item.addProperty("id", java.util.UUID.randomUUID().toString());
                history.add(item);
                answer.add("result", item.deepCopy());
            } else {
                respond(exchange, 404, null);
                return;
            }
        }
        respond(exchange, 200, answer);
    }

    private static final String CATEGORIES = "/mobileproduct/api/v1/categories";

    /**
     * GET ?division=&store=&banner= answers the departments of the catalog, each category its
     * products are in, once, in the order first met: {"primaryCategories":[...],"allCategories":[...]},
     * each {"id","name","imageUrl"}.
     */
    private void categories(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        if (query.getOrDefault("division", "").isEmpty() || query.getOrDefault("store", "").isEmpty()) {
            respond(exchange, 400, message("A division and store are needed."));
            return;
        }
        JsonArray departments = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        synchronized (this) {
            for (JsonObject product : products) {
                JsonArray ids = product.getAsJsonArray("categoryIds");
                JsonArray names = product.getAsJsonArray("categoryNames");
                for (int i = 0; i < ids.size(); i++) {
                    if (seen.add(ids.get(i).getAsString())) {
                        JsonObject department = new JsonObject();
                        department.add("id", ids.get(i));
                        department.add("name", names.get(i));
                        department.addProperty("imageUrl", "");
                        departments.add(department);
                    }
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("primaryCategories", departments.deepCopy());
        body.add("allCategories", departments);
        respond(exchange, 200, body);
    }


    private static final String CARTS = "/mobileatlas/v1/carts";

    /** The shopper's carts by filter type (ACTIVE, SAVED_FOR_LATER, MODIFY_ORDER), as the service sends them. */
    private final Map<String, JsonObject> carts = new HashMap<>();

    /** The cart of a filter type, made empty at version 1 when first asked for. */
    private JsonObject cart(String type) {
        return carts.computeIfAbsent(type, key -> {
            JsonObject cart = new JsonObject();
            cart.addProperty("id", "cart-" + (carts.size() + 1));
            cart.addProperty("versionKey", "1");
            cart.addProperty("type", key);
            cart.add("lineItems", new JsonArray());
            return cart;
        });
    }

    /**
     * Puts {@code quantity} of a product in the cart of a filter type for a modality, as another of
     * the shopper's devices would; the cart's version goes up.
     */
    public synchronized void putInCart(String type, String upc, int quantity, String modalityType) {
        JsonObject line = new JsonObject();
        line.addProperty("upc", upc);
        line.addProperty("quantity", quantity);
        line.addProperty("modalityType", modalityType);
        line.addProperty("allowSubstitutes", true);
        JsonArray lines = cart(type).getAsJsonArray("lineItems").deepCopy();
        lines.add(line);
        replaceLines(cart(type), lines);
    }

    /** The lines of the cart of a filter type, each "upc quantity modalityType". */
    public synchronized List<String> cartLines(String type) {
        List<String> lines = new ArrayList<>();
        for (JsonElement element : cart(type).getAsJsonArray("lineItems")) {
            JsonObject line = element.getAsJsonObject();
            lines.add(line.get("upc").getAsString() + " " + line.get("quantity").getAsInt() + " "
                    + line.get("modalityType").getAsString());
        }
        return lines;
    }

    /**
     * Sets a cart's lines, one a product and modality: the quantities of lines naming the same
     * product and modality add up, a line at zero or less goes; the version goes up by one.
     */
    private static void replaceLines(JsonObject cart, JsonArray requested) {
        Map<String, JsonObject> byProduct = new java.util.LinkedHashMap<>();
        for (JsonElement element : requested) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            if (!line.has("modalityType") || line.get("modalityType").isJsonNull()) {
                line.addProperty("modalityType", "PICKUP");
            }
            String key = line.get("upc").getAsString() + " " + line.get("modalityType").getAsString();
            JsonObject held = byProduct.get(key);
            if (held == null) {
                byProduct.put(key, line);
            } else {
                held.addProperty("quantity", held.get("quantity").getAsInt() + line.get("quantity").getAsInt());
            }
        }
        JsonArray lines = new JsonArray();
        for (JsonObject line : byProduct.values()) {
            if (line.get("quantity").getAsInt() > 0) {
                lines.add(line);
            }
        }
        cart.add("lineItems", lines);
        cart.addProperty("versionKey", String.valueOf(Integer.parseInt(cart.get("versionKey").getAsString()) + 1));
    }

    /**
     * GET ?filter.type= answers the cart of that type ({"data":{"carts":[cart]}}); PUT /{cartId}
     * with {"lineItems":[...],"versionKey":...} replaces that cart's lines and answers the cart
     * ({"data":cart}), 409 when the version named is not the cart's own (another change came
     * first), 404 for a cart it does not hold.
     */
    private void carts(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (method.equals("GET") && path.equals(CARTS)) {
            String type = query(exchange).get("filter.type");
            if (type == null || !Arrays.asList("ACTIVE", "SAVED_FOR_LATER", "MODIFY_ORDER").contains(type)) {
                respond(exchange, 400, message("filter.type must be ACTIVE, SAVED_FOR_LATER or MODIFY_ORDER"));
                return;
            }
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            synchronized (this) {
                list.add(cart(type).deepCopy());
            }
            data.add("carts", list);
            JsonObject body = new JsonObject();
            body.add("data", data);
            respond(exchange, 200, body);
            return;
        }
        if (!method.equals("PUT") || !path.startsWith(CARTS + "/")) {
            respond(exchange, 404, null);
            return;
        }
        String id = path.substring(CARTS.length() + 1);
        JsonObject request = requestJson(exchange);
        int code;
        JsonObject body = null;
        synchronized (this) {
            JsonObject cart = null;
            for (JsonObject held : carts.values()) {
                if (held.get("id").getAsString().equals(id)) {
                    cart = held;
                }
            }
            JsonElement version = request.get("versionKey");
            if (cart == null) {
                code = 404;
            } else if (version != null && !version.isJsonNull()
                    && !version.getAsString().equals(cart.get("versionKey").getAsString())) {
                code = 409;
                body = message("The cart has changed since version " + version.getAsString());
            } else {
                replaceLines(cart, request.has("lineItems") ? request.getAsJsonArray("lineItems") : new JsonArray());
                code = 200;
                body = new JsonObject();
                body.add("data", cart.deepCopy());
            }
        }
        respond(exchange, code, body);
    }

    private static final String DID_YOU_FORGET = "/mobileatlas/v1/product-recommendations/did-you-forget";

    /**
     * POST {"carts":[{"id","modality","upcs"}]} answers, for each cart, the catalog's products
     * that share a category with a product of the cart and are not in it, in catalog order, each
     * with its position from 1; a cart with no products gets none.
     */
    private void didYouForget(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST") || !exchange.getRequestURI().getPath().equals(DID_YOU_FORGET)) {
            respond(exchange, 404, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        JsonArray answered = new JsonArray();
        synchronized (this) {
            for (JsonElement element : request.getAsJsonArray("carts")) {
                JsonObject cart = element.getAsJsonObject();
                List<String> upcs = new ArrayList<>();
                for (JsonElement upc : cart.getAsJsonArray("upcs")) {
                    upcs.add(upc.getAsString());
                }
                List<String> categories = new ArrayList<>();
                for (JsonObject product : products) {
                    if (upcs.contains(product.get("upc").getAsString())) {
                        for (JsonElement category : product.getAsJsonArray("categoryIds")) {
                            categories.add(category.getAsString());
                        }
                    }
                }
                JsonArray recommendations = new JsonArray();
                for (JsonObject product : products) {
                    String upc = product.get("upc").getAsString();
                    boolean related = false;
                    for (JsonElement category : product.getAsJsonArray("categoryIds")) {
                        related |= categories.contains(category.getAsString());
                    }
                    if (related && !upcs.contains(upc)) {
                        JsonObject recommendation = new JsonObject();
                        recommendation.addProperty("upc", upc);
                        recommendation.addProperty("position", recommendations.size() + 1);
                        recommendation.addProperty("productPlacementId", "dyf-" + upc);
                        recommendations.add(recommendation);
                    }
                }
                JsonObject answer = new JsonObject();
                answer.add("id", cart.get("id"));
                answer.add("recommendations", recommendations);
                answered.add(answer);
            }
        }
        JsonObject didYouForget = new JsonObject();
        didYouForget.add("carts", answered);
        JsonObject data = new JsonObject();
        data.add("didYouForget", didYouForget);
        JsonObject body = new JsonObject();
        body.add("data", data);
        respond(exchange, 200, body);
    }


    private static final String ESBG_AUDIT = "/storelocator/v1/esbg/audit";

    /** Loyalty card numbers whose scan-bag-go sessions an associate checks. */
    private final java.util.Set<String> auditedLoyaltyCards = new java.util.HashSet<>();

    /** The audit answer given to each scan-bag-go session, by session id. */
    private final Map<String, Boolean> sessionAudits = new HashMap<>();

    /** Marks a loyalty card's scan-bag-go sessions for an associate's check. */
    public synchronized void flagForAudit(String loyaltyCardNumber) {
        auditedLoyaltyCards.add(loyaltyCardNumber);
    }

    /** The audit answer the stand-in gave a session; null when it was never asked. */
    public synchronized Boolean sessionAudit(String shoppingSessionId) {
        return sessionAudits.get(shoppingSessionId);
    }

    /**
     * POST esbg/audit {shoppingSessionId, profileId, loyalty} answers {shoppingSessionId,
     * ovRequired}: a session is checked when its loyalty card is flagged, unless the
     * X-OV-Override header ("true"/"false") forces the answer. A session keeps its first answer.
     */
    private void esbgAudit(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            respond(exchange, 405, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        String sessionId = request.has("shoppingSessionId") ? request.get("shoppingSessionId").getAsString() : "";
        if (sessionId.isEmpty()) {
            respond(exchange, 400, message("A shopping session id is required."));
            return;
        }
        String override = exchange.getRequestHeaders().getFirst("X-OV-Override");
        boolean required;
        synchronized (this) {
            Boolean known = sessionAudits.get(sessionId);
            if (known != null) {
                required = known;
            } else {
                String loyalty = request.has("loyalty") ? request.get("loyalty").getAsString() : "";
                required = "true".equalsIgnoreCase(override)
                        || (!"false".equalsIgnoreCase(override) && auditedLoyaltyCards.contains(loyalty));
                sessionAudits.put(sessionId, required);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("shoppingSessionId", sessionId);
        body.addProperty("ovRequired", required);
        respond(exchange, 200, body);
    }

    private static final String POS_CHECKOUT = "/mobilecheckout/api/v1/pos/checkout/";

    /** Sales tax the stores' registers charge on what the shopper pays. */
    private static final java.math.BigDecimal POS_TAX_RATE = new java.math.BigDecimal("0.086");

    /** The self-checkout terminals a scan-bag-go bag can be sent to. */
    private final java.util.Set<String> scoTerminals = new java.util.HashSet<>();

    /** The most of a UPC one scan-bag-go order may hold, for UPCs the store limits. */
    private final Map<String, Integer> posQuantityLimits = new HashMap<>();

    /** The session whose bag each self-checkout terminal took, by terminal id. */
    private final Map<String, String> posTransfers = new HashMap<>();

    private int posTransactionNumber = 7000;

    /** Limits how many of a UPC one scan-bag-go order may hold. */
    public synchronized void limitQuantity(String upc, int max) {
        posQuantityLimits.put(upc, max);
    }

    /** The session whose bag a self-checkout terminal took; null when none. */
    public synchronized String posTransfer(String terminalId) {
        return posTransfers.get(terminalId);
    }

    /**
     * POST finalprice {items, sessionId, loyaltyId} prices a scan-bag-go bag as the register
     * would: the subtotal at regular prices, the promotions' discounts, 8.6% tax on the rest; a bag
     * over a UPC's limit answers MAX_QUANTITY_ERROR naming the UPC, a bag costing nothing
     * POS_ZERO_DOLLAR_ORDER. POST transferToCheckout {items, sessionId, loyaltyId,
     * transferTerminalId} hands the bag to a known self-checkout terminal.
     */
    private void posCheckout(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(POS_CHECKOUT.length());
        if (!exchange.getRequestMethod().equals("POST")) {
            respond(exchange, 405, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        JsonArray items = request.has("items") ? request.getAsJsonArray("items") : new JsonArray();
        String sessionId = request.has("sessionId") ? request.get("sessionId").getAsString() : "";
        Map<String, java.math.BigDecimal> quantities = new java.util.LinkedHashMap<>();
        for (JsonElement item : items) {
            JsonObject line = item.getAsJsonObject();
            quantities.merge(line.get("upc").getAsString(), line.get("quantity").getAsBigDecimal(), java.math.BigDecimal::add);
        }
        JsonArray overLimit = new JsonArray();
        synchronized (this) {
            for (Map.Entry<String, java.math.BigDecimal> entry : quantities.entrySet()) {
                Integer limit = posQuantityLimits.get(entry.getKey());
                if (limit != null && entry.getValue().compareTo(java.math.BigDecimal.valueOf(limit)) > 0) {
                    JsonObject entity = new JsonObject();
                    entity.addProperty("id", entry.getKey());
                    entity.addProperty("type", "UPC");
                    overLimit.add(entity);
                }
            }
        }
        if (sessionId.isEmpty() || items.size() == 0) {
            respond(exchange, 400, posError(null, "Your bag is empty.", null));
        } else if (overLimit.size() > 0) {
            respond(exchange, 400, posError("MAX_QUANTITY_ERROR", "You have more of an item than the store allows.", overLimit));
        } else if (action.equals("finalprice")) {
            JsonObject priced = posFinalPrice(items, sessionId);
            respond(exchange, priced.has("detail") ? 400 : 200, priced);
        } else if (action.equals("paynow")) {
            JsonObject[] answer = new JsonObject[1];
            int code = posPayNow(request, items, sessionId, answer);
            respond(exchange, code, answer[0]);
        } else if (action.equals("transferToCheckout")) {
            String terminal = request.has("transferTerminalId") ? request.get("transferTerminalId").getAsString() : "";
            synchronized (this) {
                if (!scoTerminals.contains(terminal)) {
                    respond(exchange, 400, posError(null, "That self-checkout can't take your bag.", null));
                    return;
                }
                posTransfers.put(terminal, sessionId);
            }
            JsonObject body = new JsonObject();
            body.addProperty("sessionId", sessionId);
            respond(exchange, 200, body);
        } else {
            respond(exchange, 404, null);
        }
    }

    /** The card each scan-bag-go session was paid with, by session id. */
    private final Map<String, String> posPayments = new HashMap<>();

    /** The card each scan-bag-go session was paid with, by session id. */
    public synchronized Map<String, String> posPayments() {
        return new HashMap<>(posPayments);
    }

    /**
     * POST paynow {sessionId, cardId, orderAmount, items, orderValidationHash, ...} charges a card on file for a
     * priced bag: the bag is priced again and must still come to the total it was priced at (its validation hash);
     * a card not on file answers PAYMENT_AUTH_FAILED.
     */
    private synchronized int posPayNow(JsonObject request, JsonArray items, String sessionId, JsonObject[] answer) {
        String cardId = request.has("cardId") ? request.get("cardId").getAsString() : "";
        String hash = request.has("orderValidationHash") ? request.get("orderValidationHash").getAsString() : "";
        if (!cards.containsKey(cardId)) {
            answer[0] = posError("PAYMENT_AUTH_FAILED", "Your card was declined. Choose another card.", null);
            return 400;
        }
        JsonObject priced = posFinalPrice(items, sessionId);
        if (priced.has("detail") || !priced.get("orderValidationHash").getAsString().equals(hash)) {
            answer[0] = posError(null, "Your bag changed since it was priced. Please check out again.", null);
            return 400;
        }
        posPayments.put(sessionId, cardId);
        JsonObject paid = new JsonObject();
        for (String field : new String[] {"totalOrderAmount", "totalDiscounts", "taxAmount", "sessionId", "terminalId", "transactionNumber", "orderedItems"}) {
            paid.add(field, priced.get(field));
        }
        paid.addProperty("payNowId", "PN" + priced.get("transactionNumber").getAsString());
        answer[0] = paid;
        return 200;
    }

    private JsonObject posFinalPrice(JsonArray items, String sessionId) {
        java.math.BigDecimal subTotal = java.math.BigDecimal.ZERO;
        java.math.BigDecimal discounts = java.math.BigDecimal.ZERO;
        JsonArray ordered = new JsonArray();
        int ordinal = 0;
        for (JsonElement item : items) {
            JsonObject line = item.getAsJsonObject();
            JsonObject price = line.getAsJsonObject("priceInfo");
            java.math.BigDecimal quantity = line.get("quantity").getAsBigDecimal();
            java.math.BigDecimal regular = price.get("regularPrice").getAsBigDecimal();
            java.math.BigDecimal paid = regular;
            if (price.has("promotionPrice") && !price.get("promotionPrice").isJsonNull()
                    && price.get("promotionPrice").getAsBigDecimal().compareTo(regular) < 0) {
                paid = price.get("promotionPrice").getAsBigDecimal();
            }
            subTotal = subTotal.add(regular.multiply(quantity));
            discounts = discounts.add(regular.subtract(paid).multiply(quantity));
            // One ordered item a unit the bag counts: a weighed line is one, at its weight's price.
            boolean byWeight = line.has("isByWeight") && line.get("isByWeight").getAsBoolean();
            for (int unit = 0; unit < (byWeight ? 1 : quantity.intValue()); unit++) {
                JsonObject orderedItem = new JsonObject();
                orderedItem.addProperty("description", line.has("description") && !line.get("description").isJsonNull()
                        ? line.get("description").getAsString() : "");
                orderedItem.addProperty("itemCode", line.get("upc").getAsString());
                orderedItem.addProperty("itemOrdinal", ++ordinal);
                orderedItem.addProperty("price", (byWeight ? paid.multiply(quantity) : paid).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
                ordered.add(orderedItem);
            }
        }
        java.math.BigDecimal taxable = subTotal.subtract(discounts);
        java.math.BigDecimal tax = taxable.multiply(POS_TAX_RATE).setScale(2, java.math.RoundingMode.HALF_UP);
        java.math.BigDecimal total = taxable.add(tax).setScale(2, java.math.RoundingMode.HALF_UP);
        if (total.signum() == 0) {
            return posError("POS_ZERO_DOLLAR_ORDER", "Please finish at a self-checkout.", null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("subTotal", subTotal.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        body.addProperty("totalDiscounts", discounts.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        body.addProperty("taxAmount", tax.toPlainString());
        body.addProperty("totalOrderAmount", total.toPlainString());
        body.addProperty("sessionId", sessionId);
        body.addProperty("terminalId", "MOBILE");
        synchronized (this) {
            body.addProperty("transactionNumber", String.valueOf(++posTransactionNumber));
        }
        body.add("orderedItems", ordered);
        body.addProperty("orderValidationHash", Integer.toHexString((sessionId + "|" + total.toPlainString()).hashCode()));
        return body;
    }

    private static JsonObject posError(String validationCode, String message, JsonArray relevantEntities) {
        JsonObject detail = new JsonObject();
        detail.addProperty("userFacingTitle", "Retry");
        detail.addProperty("userFacingMessage", message);
        if (validationCode != null) {
            detail.addProperty("validationCode", validationCode);
        }
        if (relevantEntities != null) {
            detail.add("relevantEntities", relevantEntities);
        }
        JsonObject error = new JsonObject();
        error.addProperty("httpStatus", 400);
        error.add("detail", detail);
        return error;
    }

    private static final String ESBG_CONFIGURATION = "/storelocator/v1/esbg/configuration/";

    /** The scan-bag-go setup of each store that runs it, by "division/store". */
    private final Map<String, JsonObject> esbgStores = new HashMap<>();

    /**
     * Sets how the store [divisionStore] ("660/00123") runs scan-bag-go: its version (FULL, LITE,
     * SCO) and, when [closedMessage] is not null, that it is closed for now with that message.
     */
    public synchronized void setEsbgStore(String divisionStore, String version, String closedMessage) {
        JsonObject configuration = new JsonObject();
        configuration.addProperty("esbgVersion", version);
        configuration.addProperty("weightScaleType", "ZIGBEE");
        configuration.addProperty("associateAppAvailable", true);
        configuration.addProperty("hasDedicatedLane", false);
        configuration.addProperty("isESBGOpen", closedMessage == null);
        if (closedMessage != null) {
            configuration.addProperty("esbgClosedStatusMessage", closedMessage);
        }
        esbgStores.put(divisionStore, configuration);
    }

    /** GET esbg/configuration/{division}/{store}: the store's scan-bag-go setup; 404 for a store without it. */
    private void esbgConfiguration(HttpExchange exchange) throws IOException {
        String divisionStore = exchange.getRequestURI().getPath().substring(ESBG_CONFIGURATION.length());
        JsonObject configuration;
        synchronized (this) {
            configuration = esbgStores.get(divisionStore);
        }
        if (configuration == null) {
            respond(exchange, 404, message("This store doesn't have Scan, Bag, Go."));
        } else {
            respond(exchange, 200, configuration);
        }
    }

    private static final String PRODUCT_VALIDATIONS = "/mobileatlas/v1/product-validations";

    /**
     * POST product-validations [{items: [{itemCode, quantity, upc}], modality}] answers one
     * {upc, quantity, errors} an item: a MAX_QUANTITY error (with maxQuantity) when the quantities
     * of a UPC asked for together are over the store's limit for it (see limitQuantity).
     */
    private void productValidations(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            respond(exchange, 405, null);
            return;
        }
        JsonArray requests;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            requests = JsonParser.parseReader(in).getAsJsonArray();
        }
        JsonArray answers = new JsonArray();
        for (JsonElement request : requests) {
            JsonArray items = request.getAsJsonObject().getAsJsonArray("items");
            Map<String, Integer> totals = new HashMap<>();
            for (JsonElement item : items) {
                JsonObject line = item.getAsJsonObject();
                totals.merge(line.get("upc").getAsString(), line.get("quantity").getAsInt(), Integer::sum);
            }
            for (JsonElement item : items) {
                JsonObject line = item.getAsJsonObject();
                String upc = line.get("upc").getAsString();
                JsonObject answer = new JsonObject();
                answer.addProperty("upc", upc);
                answer.addProperty("quantity", line.get("quantity").getAsInt());
                JsonArray errors = new JsonArray();
                Integer limit;
                synchronized (this) {
                    limit = posQuantityLimits.get(upc);
                }
                if (limit != null && totals.get(upc) > limit) {
                    JsonObject error = new JsonObject();
                    error.addProperty("code", "MAX_QUANTITY");
                    error.addProperty("maxQuantity", limit);
                    errors.add(error);
                }
                answer.add("errors", errors);
                answers.add(answer);
            }
        }
        respond(exchange, 200, answers);
    }

    private static final String ESBG_SCALES = "/storelocator/v1/esbg/scales/";

    /** The store's produce scales and what lies on each (null when empty), by scale id. */
    private final Map<String, Double> scaleWeights = new HashMap<>();

    /** Puts this many pounds on a scale; null takes everything off. */
    public synchronized void placeOnScale(String scaleId, Double pounds) {
        scaleWeights.put(scaleId, pounds);
    }

    /**
     * GET {scaleId}/weight answers {scaleId, weight} for what lies on the scale; an empty scale
     * answers RETRY (weigh again), an unknown scale 404.
     */
    private void esbgScaleWeight(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(ESBG_SCALES.length()).split("/");
        if (!exchange.getRequestMethod().equals("GET") || path.length != 2 || !path[1].equals("weight")) {
            respond(exchange, 404, null);
            return;
        }
        Double weight;
        boolean known;
        synchronized (this) {
            known = scaleWeights.containsKey(path[0]);
            weight = scaleWeights.get(path[0]);
        }
        if (!known) {
            respond(exchange, 404, posError(null, "That scale isn't in this store.", null));
        } else if (weight == null || weight <= 0) {
            respond(exchange, 400, posError("RETRY", "Put your produce on the scale.", null));
        } else {
            JsonObject body = new JsonObject();
            body.addProperty("scaleId", path[0]);
            body.addProperty("weight", weight);
            respond(exchange, 200, body);
        }
    }

    /** The pickup check-in endpoints. */
    private static final String PICKUP = "/pickup/v1/";

    /** The spots orders were checked in at, and the orders whose shopper is on the way, by order number. */
    private final Map<String, String> checkInSpots = new HashMap<>();
    private final java.util.Set<String> onMyWayOrders = new java.util.HashSet<>();

    /**
     * POST check-in ({"subOrderId", "spotId"}) checks an order in progress in at a spot, and POST
     * on-my-way ({"orderId"}) notes its shopper is on the way; an unknown order answers 404, one
     * past pickup 409, a blank spot 400.
     */
    private void pickup(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PICKUP.length());
        if (!exchange.getRequestMethod().equals("POST") || !(path.equals("check-in") || path.equals("on-my-way"))) {
            respond(exchange, 404, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        boolean checkIn = path.equals("check-in");
        String orderNo = request.has(checkIn ? "subOrderId" : "orderId")
                ? request.get(checkIn ? "subOrderId" : "orderId").getAsString() : "";
        String spot = checkIn && request.has("spotId") ? request.get("spotId").getAsString().trim() : "";
        int code;
        synchronized (this) {
            String status = orderStatuses.get(orderNo);
            if (status == null) {
                code = 404;
            } else if (!status.equals("IN_PROGRESS")) {
                code = 409;
            } else if (checkIn && spot.isEmpty()) {
                code = 400;
            } else {
                if (checkIn) {
                    checkInSpots.put(orderNo, spot);
                } else {
                    onMyWayOrders.add(orderNo);
                }
                code = 200;
            }
        }
        respond(exchange, code, null);
    }

    /** The spot the order was checked in at, or null when it was not. */
    public synchronized String checkInSpot(String orderNo) {
        return checkInSpots.get(orderNo);
    }

    /** Whether the order's shopper said they are on the way. */
    public synchronized boolean isOnMyWay(String orderNo) {
        return onMyWayOrders.contains(orderNo);
    }


    private static final String ORDER_SUMMARIES = "/mobileorderhistory/api/v2/orders";

    private static final String ORDER_DETAILS = "/mobileorderhistory/api/v3/orders/";

    private static final String RECEIPTS = "/mobileorderhistory/api/v2/receipts";

    private static final String RECEIPT_DETAIL = "/mobileorderhistory/api/v2/receipt/detail";

    /** The lines of each order, by order number: upc to quantity, in the order added. */
    private final Map<String, Map<String, Integer>> orderLines = new java.util.LinkedHashMap<>();

    /** The pickup day of each order, by order number (yyyy-MM-dd). */
    private final Map<String, String> orderDays = new HashMap<>();

    /** The in-store receipts, newest first, as the receipt service sends their summaries. */
    private final List<JsonObject> receipts = new ArrayList<>();

    /** Puts {@code quantity} of the catalog product {@code upc} on the order {@code orderNo}. */
    public synchronized void addOrderLine(String orderNo, String upc, int quantity) {
        orderLines.computeIfAbsent(orderNo, k -> new java.util.LinkedHashMap<>()).merge(upc, quantity, Integer::sum);
    }

    /** Adds an in-store receipt of division 660's store {@code store}, newest first; its lines come from {@link #addReceiptLine}. */
    public synchronized void addReceipt(String date, String transactionId, String store, String purchaseType) {
        JsonObject receipt = new JsonObject();
        receipt.addProperty("transactionDate", date);
        receipt.addProperty("transactionId", transactionId);
        receipt.addProperty("divisionNumber", "660");
        receipt.addProperty("storeNumber", store);
        receipt.addProperty("terminalNumber", "01");
        receipt.addProperty("purchaseType", purchaseType);
        receipts.add(receipt);
        receipts.sort(Comparator.comparing((JsonObject r) -> r.get("transactionDate").getAsString()).reversed());
    }

    /** Puts {@code quantity} of the catalog product {@code upc} on the receipt {@code transactionId}. */
    public synchronized void addReceiptLine(String transactionId, String upc, int quantity) {
        addOrderLine("receipt-" + transactionId, upc, quantity);
    }

    /** The order {@code orderNo}'s lines, each the catalog product with its quantity; its total. */
    private java.math.BigDecimal orderTotal(String orderNo, JsonArray items) {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (Map.Entry<String, Integer> line : orderLines.getOrDefault(orderNo, Map.of()).entrySet()) {
            JsonObject product = products.stream().filter(p -> p.get("upc").getAsString().equals(line.getKey()))
                    .findFirst().orElseThrow();
            java.math.BigDecimal price = product.has("promoPrice") ? product.get("promoPrice").getAsBigDecimal()
                    : product.get("regularPrice").getAsBigDecimal();
            JsonObject item = new JsonObject();
            item.addProperty("upc", line.getKey());
            item.addProperty("id", line.getKey());
            item.addProperty("title", product.get("title").getAsString());
            item.addProperty("description", product.get("title").getAsString().toUpperCase());
            item.addProperty("quantity", line.getValue());
            item.addProperty("unitPrice", price);
            item.addProperty("regularPrice", price);
            item.addProperty("isAllowSubstitutes", !noSubstitutes.getOrDefault(orderNo, java.util.Set.of()).contains(line.getKey()));
            String preferredSub = preferredSubs.getOrDefault(orderNo, Map.of()).get(line.getKey());
            if (preferredSub != null) {
                item.addProperty("preferredSub", preferredSub);
            }
            items.add(item);
            total = total.add(price.multiply(java.math.BigDecimal.valueOf(line.getValue())));
        }
        return total;
    }

    /** An order's summary fields: number, status held now, day placed (else its pickup day), pickup day and window, store, total. */
    private JsonObject orderSummary(String orderNo, JsonArray items) {
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("status", orderStatuses.get(orderNo));
        String day = orderDay(orderNo);
        JsonObject placed = placedCheckoutOrders.get(orderNo);
        order.addProperty("creationDate", placed != null ? placed.get("creationDate").getAsString() : day);
        order.addProperty("purchaseType", orderTypes.getOrDefault(orderNo, "Pickup"));
        java.time.ZonedDateTime[] window = orderWindow(orderNo, day);
        order.addProperty("pickupDate", window[0].toLocalDate().toString());
        order.addProperty("pickupBeginTime", window[0].toLocalTime().toString());
        order.addProperty("pickupEndTime", window[1].toLocalTime().toString());
        order.addProperty("zuluBeginDateTime", window[0].toInstant().toString());
        order.addProperty("zuluEndDateTime", window[1].toInstant().toString());
        addOrderCosts(orderNo, order, orderTotal(orderNo, items));
        order.addProperty("storeId", "66000001");
        order.addProperty("isCheckoutV2", false);
        order.addProperty("storeVanityName", "Taltelin Camelback");
        return order;
    }

    /**
     * GET answers the summaries of the shopper's orders whose status is one of {@code status}
     * (comma separated; every order without it), newest pickup first.
     */
    private void orderSummaries(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET") || !exchange.getRequestURI().getPath().equals(ORDER_SUMMARIES)) {
            respond(exchange, 404, null);
            return;
        }
        String status = query(exchange).get("status");
        List<String> statuses = status == null ? null : Arrays.asList(status.split(","));
        JsonArray orders = new JsonArray();
        synchronized (this) {
            orderStatuses.keySet().stream().sorted(Comparator.reverseOrder())
                    .filter(orderNo -> statuses == null || statuses.contains(orderStatuses.get(orderNo)))
                    .forEach(orderNo -> orders.add(orderSummary(orderNo, new JsonArray())));
        }
        JsonObject body = new JsonObject();
        body.add("orders", orders);
        respond(exchange, 200, body);
    }

    private static final String RECENT_ITEMS = "/mobileorderhistory/api/v1/recent-items";

    /**
     * GET answers the catalog products on the shopper's orders and receipts, each once, a page of
     * {@code pageSize} at a time ({@code pageNo} from 1).
     */
    private void recentItems(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        Map<String, String> query = query(exchange);
        int pageNo = Integer.parseInt(query.getOrDefault("pageNo", "1"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        JsonArray items = new JsonArray();
        synchronized (this) {
            orderLines.values().stream().flatMap(lines -> lines.keySet().stream()).distinct()
                    .skip((long) (pageNo - 1) * pageSize).limit(pageSize)
                    .forEach(upc -> products.stream().filter(p -> p.get("upc").getAsString().equals(upc))
                            .findFirst().ifPresent(items::add));
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.addProperty("pageNo", pageNo);
        body.addProperty("pageSize", pageSize);
        respond(exchange, 200, body);
    }

    /** GET {@code <orderNo>} answers the order's details: its summary, lines, costs and store; 404 if unknown. */
    private void orderDetails(HttpExchange exchange) throws IOException {
        String orderNo = exchange.getRequestURI().getPath().substring(ORDER_DETAILS.length());
        if (orderNo.endsWith("/items")) {
            modifyOrderItems(exchange, orderNo.substring(0, orderNo.length() - "/items".length()));
            return;
        }
        JsonObject order;
        synchronized (this) {
            if (!exchange.getRequestMethod().equals("GET") || !orderStatuses.containsKey(orderNo)) {
                respond(exchange, 404, null);
                return;
            }
            JsonArray items = new JsonArray();
            order = orderSummary(orderNo, items);
            order.add("items", items);
            int count = 0;
            boolean substitutesAllowed = items.size() > 0;
            for (JsonElement item : items) {
                count += item.getAsJsonObject().get("quantity").getAsInt();
                substitutesAllowed &= item.getAsJsonObject().get("isAllowSubstitutes").getAsBoolean();
            }
            order.addProperty("itemsCount", count);
            order.addProperty("substitutionAllowedForAllItems", substitutesAllowed);
            order.addProperty("version", "1");
            order.addProperty("kcpOrderId", "kcp-" + orderNo);
            order.addProperty("isInstacartOrder", placedCheckoutOrders.containsKey(orderNo)
                    && placedCheckoutOrders.get(orderNo).get("feeType").getAsString().equals("InstacartDelivery"));
            order.addProperty("hasPendingRefund", false);
            order.addProperty("productAmountToBeRefunded", 0);
            order.addProperty("taxAmountToBeRefunded", 0);
            boolean inProgress = orderStatuses.get(orderNo).equals("IN_PROGRESS");
            order.addProperty("modifiable", inProgress && !orderReady(orderNo));
            order.addProperty("cancelable", inProgress);
            order.addProperty("divisionNumber", "660");
            order.addProperty("storeNumber", "00001");
            order.addProperty("banner", "frys");
            JsonObject orderProducts = new JsonObject();
            for (JsonElement item : items) {
                String upc = item.getAsJsonObject().get("upc").getAsString();
                products.stream().filter(p -> p.get("upc").getAsString().equals(upc)).findFirst()
                        .ifPresent(product -> orderProducts.add(upc, product));
            }
            order.add("products", orderProducts);
            addFulfillmentDetails(orderNo, order);
        }
        respond(exchange, 200, order);
    }

    /** GET answers page {@code pageNo} (from 1) of {@code pageSize} receipts, and whether it is the last. */
    private void receipts(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        Map<String, String> query = query(exchange);
        int page = Integer.parseInt(query.getOrDefault("pageNo", "1"));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        JsonArray found = new JsonArray();
        JsonObject body = new JsonObject();
        synchronized (this) {
            receipts.stream().skip((long) (page - 1) * size).limit(size).forEach(receipt -> {
                JsonObject summary = receipt.deepCopy();
                summary.addProperty("total", orderTotal("receipt-" + receipt.get("transactionId").getAsString(), new JsonArray()));
                found.add(summary);
            });
            body.addProperty("isLastPage", (long) page * size >= receipts.size());
        }
        body.add("receipts", found);
        body.addProperty("pageNo", page);
        body.addProperty("pageSize", size);
        respond(exchange, 200, body);
    }

    /**
     * GET answers the receipt of {@code transactionId} at {@code divisionNumber}/{@code storeNumber}
     * on {@code transactionDate}: its lines, the catalog products of them, and its totals; 404 if
     * there is none. The shopper's own store ({@code destinationStoreNumber}) must be given.
     */
    private void receiptDetail(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonObject body = null;
        synchronized (this) {
            for (JsonObject receipt : receipts) {
                if (receipt.get("transactionId").getAsString().equals(query.get("transactionId"))
                        && receipt.get("transactionDate").getAsString().equals(query.get("transactionDate"))
                        && receipt.get("storeNumber").getAsString().equals(query.get("storeNumber"))
                        && receipt.get("divisionNumber").getAsString().equals(query.get("divisionNumber"))
                        && query.get("destinationStoreNumber") != null) {
                    body = receipt.deepCopy();
                    JsonArray items = new JsonArray();
                    java.math.BigDecimal total = orderTotal("receipt-" + query.get("transactionId"), items);
                    JsonObject products = new JsonObject();
                    int count = 0;
                    for (JsonElement item : items) {
                        String upc = item.getAsJsonObject().get("upc").getAsString();
                        this.products.stream().filter(p -> p.get("upc").getAsString().equals(upc)).findFirst()
                                .ifPresent(p -> products.add(upc, p));
                        count += item.getAsJsonObject().get("quantity").getAsInt();
                    }
                    JsonObject store = new JsonObject();
                    store.addProperty("address1", "4724 N 20th St");
                    store.addProperty("address2", "Phoenix, AZ");
                    body.add("storeDetails", store);
                    body.add("items", items);
                    body.add("products", products);
                    body.addProperty("itemsCount", count);
                    body.addProperty("total", total);
                    body.addProperty("subTotal", total);
                    body.addProperty("totalTax", 0);
                    body.addProperty("totalSavings", 0);
                    body.addProperty("serviceFee", 0);
                }
            }
        }
        respond(exchange, body == null ? 404 : 200, body);
    }

    private static final String RECEIPT_IMAGE = "/mobileorderhistory/api/v1/receipt-image";

    /**
     * GET mobileorderhistory/api/v1/receipt-image answers the printed lines of a receipt (by store,
     * transaction date and id, at the shopper's own store {@code destinationStoreNumber}): a header,
     * a line an item with its quantity and price, and the total; 404 when there is none.
     */
    private void receiptImage(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonObject body = null;
        synchronized (this) {
            for (JsonObject receipt : receipts) {
                if (receipt.get("transactionId").getAsString().equals(query.get("transactionId"))
                        && receipt.get("transactionDate").getAsString().equals(query.get("transactionDate"))
                        && receipt.get("storeNumber").getAsString().equals(query.get("storeNumber"))
                        && query.get("destinationStoreNumber") != null) {
                    JsonArray items = new JsonArray();
                    java.math.BigDecimal total = orderTotal("receipt-" + query.get("transactionId"), items);
                    JsonArray lines = new JsonArray();
                    lines.add(receiptLine("CENTER", true, "STORE " + receipt.get("storeNumber").getAsString()));
                    for (JsonElement element : items) {
                        JsonObject item = element.getAsJsonObject();
                        java.math.BigDecimal price = item.get("unitPrice").getAsBigDecimal()
                                .multiply(java.math.BigDecimal.valueOf(item.get("quantity").getAsInt()));
                        lines.add(receiptLine("LEFT", false, item.get("quantity").getAsInt() + " "
                                + item.get("description").getAsString() + " " + price.setScale(2)));
                    }
                    lines.add(receiptLine("LEFT", true, "TOTAL " + total.setScale(2)));
                    JsonObject id = new JsonObject();
                    for (String key : List.of("divisionNumber", "storeNumber", "terminalNumber", "transactionDate", "transactionId")) {
                        id.addProperty(key, query.getOrDefault(key, ""));
                    }
                    body = new JsonObject();
                    body.add("id", id);
                    body.add("formattedLines", lines);
                }
            }
        }
        respond(exchange, body == null ? 404 : 200, body);
    }

    /** One printed line of a receipt image. */
    private static JsonObject receiptLine(String align, boolean bold, String text) {
        JsonObject textLine = new JsonObject();
        textLine.addProperty("bold", bold);
        textLine.addProperty("text", text);
        JsonObject line = new JsonObject();
        line.addProperty("feeds", 1);
        line.addProperty("align", align);
        line.addProperty("lineCategory", "TEXT");
        line.add("textLine", textLine);
        return line;
    }

    private static final String PHARMACY_ADD_PRESCRIPTION = "/mobilepharmacy/prescription/add";

    /** The add-prescription requests the pharmacy took, oldest first. */
    private final List<JsonObject> addedPrescriptions = new ArrayList<>();

    /** The add-prescription requests the pharmacy took so far, oldest first. */
    public synchronized List<JsonObject> addedPrescriptions() {
        return new ArrayList<>(addedPrescriptions);
    }

    /**
     * POST mobilepharmacy/prescription/add takes a request to add or transfer prescriptions for a
     * known patient (by patientNumber, whose pharmacy it then records as the most recent one) or a
     * guest patient (their name and postal address), with a RETAIL or MAIL_ORDER type, a
     * facility for a retail order, and one or more prescriptions, each NEW or TRANSFER with a
     * medication name and whom to contact. It answers the facility and type of the request it
     * took, or 400 naming what is missing.
     */
    private void addPrescription(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            respond(exchange, 405, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        String missing = missingFromAddPrescription(request);
        if (missing != null) {
            respond(exchange, 400, message("missing " + missing));
            return;
        }
        synchronized (this) {
            addedPrescriptions.add(request);
            String patientNumber = text(request, "patientNumber");
            String facilityId = text(request, "facilityId");
            if (!patientNumber.isEmpty() && !facilityId.isEmpty()) {
                List<String> recent = recentPharmacies.computeIfAbsent(patientNumber, key -> new ArrayList<>());
                recent.remove(facilityId);
                recent.add(0, facilityId);
            }
        }
        JsonObject taken = new JsonObject();
        taken.add("facilityId", request.get("facilityId"));
        taken.add("type", request.get("type"));
        respond(exchange, 200, taken);
    }

    /** @return the first required part the add-prescription request lacks, or null */
    private static String missingFromAddPrescription(JsonObject request) {
        JsonObject patient = request.has("patient") && request.get("patient").isJsonObject()
                ? request.getAsJsonObject("patient") : null;
        if (patient == null && text(request, "patientNumber").isEmpty()) {
            return "patient";
        }
        for (String field : new String[] {"firstName", "lastName", "address1", "city", "state", "zip"}) {
            if (patient != null && text(patient, field).isEmpty()) {
                return "patient " + field;
            }
        }
        String type = text(request, "type");
        if (!type.equals("RETAIL") && !type.equals("MAIL_ORDER")) {
            return "type";
        }
        if (type.equals("RETAIL") && text(request, "facilityId").isEmpty()) {
            return "facilityId";
        }
        JsonArray prescriptions = request.has("prescriptions") && request.get("prescriptions").isJsonArray()
                ? request.getAsJsonArray("prescriptions") : new JsonArray();
        if (prescriptions.size() == 0) {
            return "prescriptions";
        }
        for (JsonElement element : prescriptions) {
            JsonObject prescription = element.getAsJsonObject();
            String action = text(prescription, "addAction");
            if (!action.equals("NEW") && !action.equals("TRANSFER")) {
                return "prescription addAction";
            }
            if (text(prescription, "medName").isEmpty() || text(prescription, "contactName").isEmpty()) {
                return "prescription medName or contactName";
            }
            if (action.equals("TRANSFER") && text(prescription, "prescriptionNumber").isEmpty()) {
                return "prescription prescriptionNumber";
            }
        }
        return null;
    }

    /** @return the member as trimmed text, or "" when absent or null */
    private static String text(JsonObject object, String member) {
        JsonElement value = object.get(member);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static final String PHARMACY_RECENT_STORES = "/mobilepharmacy/recentstores/";

    /** @return whether the pharmacy facility id names the store: its number, or its division and number as the app sends it */
    private static boolean isPharmacyFacility(JsonObject store, String facilityId) {
        String number = store.get("storeNumber").getAsString();
        return number.equals(facilityId) || (store.get("divisionNumber").getAsString() + number).equals(facilityId);
    }

    /** The pharmacies each known patient had prescriptions added at, by patient number, newest first. */
    private final Map<String, List<String>> recentPharmacies = new HashMap<>();

    /** Records the pharmacy (its facility id) as the patient's most recent one, as an added prescription does. */
    public synchronized void addRecentPharmacy(String patientNumber, String facilityId) {
        recentPharmacies.computeIfAbsent(patientNumber, key -> new ArrayList<>()).add(0, facilityId);
    }

    /**
     * GET mobilepharmacy/recentstores/{patientNumber} answers the pharmacies the patient recently
     * used, newest first, as one page of items with their name and address; a patient with none
     * answers an empty page.
     */
    private void recentStores(HttpExchange exchange) throws IOException {
        String patientNumber = exchange.getRequestURI().getPath().substring(PHARMACY_RECENT_STORES.length());
        if (!exchange.getRequestMethod().equals("GET") || patientNumber.isEmpty()) {
            respond(exchange, 404, null);
            return;
        }
        JsonArray items = new JsonArray();
        synchronized (this) {
            for (String facilityId : recentPharmacies.getOrDefault(patientNumber, new ArrayList<>())) {
                for (JsonObject store : stores) {
                    if (isPharmacyFacility(store, facilityId)) {
                        JsonObject storeAddress = store.getAsJsonObject("address");
                        JsonObject address = new JsonObject();
                        address.add("address1", storeAddress.get("streetAddress"));
                        address.add("city", storeAddress.get("city"));
                        address.add("state", storeAddress.get("state"));
                        address.add("zipCode", storeAddress.get("postalCode"));
                        address.addProperty("country", "US");
                        JsonObject item = new JsonObject();
                        item.add("legalName", store.get("localName"));
                        item.add("address", address);
                        item.addProperty("facilityId", facilityId);
                        item.add("facilityType", store.get("storeType"));
                        item.addProperty("onlinePaymentsEnabled", true);
                        item.addProperty("facilityNum", facilityId);
                        items.add(item);
                    }
                }
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalRecords", items.size());
        page.addProperty("pageNumber", 1);
        page.addProperty("pageSize", items.size());
        page.add("items", items);
        respond(exchange, 200, page);
    }

    private static final String IN_STORE_RESERVATIONS = "/mobilefulfillment/api/v1/";

    /** The in-store windows of the next seven days hold this many shoppers each. */
    private static final int IN_STORE_WINDOW_CAPACITY = 2;

    /** The shopper's in-store reservations, by id: "division", "store", "windowValue". */
    private final Map<String, Map<String, String>> inStoreReservations = new java.util.LinkedHashMap<>();

    private int nextReservationId = 1;

    /**
     * GET timeslots/{banner}/{division}/{store}?filter.days=n answers n days from today, each with
     * the hour windows of the store's open hours (today's those not yet over by the clock; none at a
     * store not held), their places left
     * and the shopper's reservation id on the reserved one; POST instore/reservation ({"division", "store", "windowValue"}) reserves an
     * offered window in place of the shopper's reservation, else 400; GET
     * instore/reservation/next answers the reservation, 404 when none; DELETE
     * instore/reservation/{id}/cancel cancels it, 404 when unknown.
     */
    private void inStoreReservations(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(IN_STORE_RESERVATIONS.length()).split("/");
        String method = exchange.getRequestMethod();
        if (method.equals("GET") && path.length == 4 && path[0].equals("timeslots")) {
            String days = query(exchange).getOrDefault("filter.days", "7");
            respond(exchange, 200, inStoreTimeSlots(path[2], path[3], Integer.parseInt(days)));
        } else if (method.equals("POST") && path.length == 2 && path[1].equals("reservation")) {
            JsonObject request = requestJson(exchange);
            String division = request.get("division").getAsString();
            String store = request.get("store").getAsString();
            String window = request.get("windowValue").getAsString();
            String id = reserveInStore(division, store, window);
            JsonObject body = null;
            if (id != null) {
                body = new JsonObject();
                body.addProperty("reservationId", id);
                body.addProperty("divisionId", division);
                body.addProperty("storeId", store);
            }
            respond(exchange, body == null ? 400 : 200, body);
        } else if (method.equals("GET") && path.length == 3 && path[2].equals("next")) {
            JsonObject next = null;
            synchronized (this) {
                for (Map.Entry<String, Map<String, String>> reservation : inStoreReservations.entrySet()) {
                    next = inStoreReservationContract(reservation.getKey(), reservation.getValue());
                }
            }
            respond(exchange, next == null ? 404 : 200, next);
        } else if (method.equals("DELETE") && path.length == 4 && path[3].equals("cancel")) {
            boolean cancelled;
            synchronized (this) {
                cancelled = inStoreReservations.remove(path[2]) != null;
            }
            respond(exchange, cancelled ? 200 : 404, null);
        } else {
            respond(exchange, 404, null);
        }
    }

    /**
     * Reserves the in-store window ("yyyy-MM-ddTh", as the time slots give it) for the shopper in
     * place of their reservation; the new reservation's id, or null when no such window is offered.
     */
    public synchronized String reserveInStore(String division, String store, String windowValue) {
        String[] window = windowValue.split("T");
        try {
            long fromToday = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(clock),
                    java.time.LocalDate.parse(window[0]));
            int hour = Integer.parseInt(window[1]);
            java.time.LocalTime[] open = storeHours(division, store);
            if (fromToday < 0 || fromToday >= 7 || open == null || hour < open[0].getHour() || hour >= open[1].getHour()
                    || (fromToday == 0 && inStoreWindowOver(hour))) {
                return null;
            }
        } catch (RuntimeException notAWindow) {
            return null;
        }
        inStoreReservations.clear();
        String id = "R" + nextReservationId++;
        inStoreReservations.put(id, new HashMap<>(Map.of("division", division, "store", store,
                "windowValue", windowValue)));
        return id;
    }

    /** How many reservations hold the window at the store. */
    private synchronized int inStoreWindowTaken(String division, String store, String window) {
        int taken = 0;
        for (Map<String, String> reservation : inStoreReservations.values()) {
            if (reservation.get("division").equals(division) && reservation.get("store").equals(store)
                    && reservation.get("windowValue").equals(window)) {
                taken++;
            }
        }
        return taken;
    }

    /** Whether today's in-store window starting at {@code hour} is over by the clock. */
    private boolean inStoreWindowOver(int hour) {
        return !java.time.LocalTime.now(clock).isBefore(java.time.LocalTime.of(hour + 1, 0));
    }

    /** Whole hours as the services word them, e.g. "11 AM". */
    private static final java.time.format.DateTimeFormatter HOURS = java.time.format.DateTimeFormatter.ofPattern("h a", java.util.Locale.US);

    /** A window as the services word it, e.g. "11 AM - 12 PM". */
    private static String windowText(java.time.LocalTime begin, java.time.LocalTime end) {
        return begin.format(HOURS) + " - " + end.format(HOURS);
    }

    /** The in-store window starting at {@code hour} as the service words it, e.g. "11 AM - 12 PM". */
    private static String inStoreWindowText(int hour) {
        return windowText(java.time.LocalTime.of(hour, 0), java.time.LocalTime.of(hour + 1, 0));
    }

    private synchronized JsonObject inStoreTimeSlots(String division, String store, int days) {
        JsonArray dayList = new JsonArray();
        java.time.LocalDate today = java.time.LocalDate.now(clock);
        java.time.LocalTime[] open = storeHours(division, store);
        // A store not held has no hours, so no windows.
        int opening = open == null ? 0 : open[0].getHour();
        int closing = open == null ? 0 : open[1].getHour();
        for (int d = 0; d < days; d++) {
            java.time.LocalDate date = today.plusDays(d);
            JsonArray slots = new JsonArray();
            for (int hour = opening; hour < closing; hour++) {
                if (d == 0 && inStoreWindowOver(hour)) {
                    continue;
                }
                String window = date + "T" + hour;
                JsonObject slot = new JsonObject();
                slot.addProperty("slotType", "IN_STORE");
                slot.addProperty("storeId", store);
                slot.addProperty("displayText", inStoreWindowText(hour));
                slot.addProperty("pickupDate", date.toString());
                slot.addProperty("pickupBeginTime", String.format("%02d:00", hour));
                slot.addProperty("pickupEndTime", String.format("%02d:00", hour + 1));
                slot.addProperty("windowValue", window);
                slot.addProperty("availableCapacity",
                        IN_STORE_WINDOW_CAPACITY - inStoreWindowTaken(division, store, window));
                for (Map.Entry<String, Map<String, String>> reservation : inStoreReservations.entrySet()) {
                    if (reservation.getValue().equals(Map.of("division", division, "store", store,
                            "windowValue", window))) {
                        slot.addProperty("reservationId", reservation.getKey());
                    }
                }
                slots.add(slot);
            }
            JsonObject day = new JsonObject();
            day.addProperty("pickupDate", date.toString());
            day.addProperty("displayText", date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT,
                    java.util.Locale.US) + " " + date.getDayOfMonth());
            day.addProperty("timeSlotReserved", false);
            day.addProperty("isPickupLoyalDate", false);
            day.add("slots", slots);
            dayList.add(day);
        }
        JsonObject body = new JsonObject();
        body.add("days", dayList);
        return body;
    }

    /** The reservation as the service sends it, with the store's details. */
    private JsonObject inStoreReservationContract(String id, Map<String, String> reservation) {
        String[] window = reservation.get("windowValue").split("T");
        java.time.LocalDate date = java.time.LocalDate.parse(window[0]);
        int hour = Integer.parseInt(window[1]);
        long fromToday = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(clock), date);
        JsonObject contract = new JsonObject();
        contract.addProperty("reservationId", id);
        contract.addProperty("division", reservation.get("division"));
        contract.addProperty("store", reservation.get("store"));
        contract.addProperty("day", String.valueOf(date.getDayOfMonth()));
        contract.addProperty("monthName", date.getMonth().getDisplayName(java.time.format.TextStyle.FULL,
                java.util.Locale.US));
        contract.addProperty("dayName", fromToday == 0 ? "today" : fromToday == 1 ? "tomorrow"
                : date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US));
        contract.addProperty("timeWindow", inStoreWindowText(hour));
        for (JsonObject store : stores) {
            if (store.get("divisionNumber").getAsString().equals(reservation.get("division"))
                    && store.get("storeNumber").getAsString().equals(reservation.get("store"))) {
                contract.add("storeDetails", store.deepCopy());
            }
        }
        return contract;
    }

    /** The ids of the shopper's in-store reservations. */
    public synchronized List<String> inStoreReservationIds() {
        return new ArrayList<>(inStoreReservations.keySet());
    }

    /** Adds an Order Ahead department group holding one department, its pickup slots every {@code increment} minutes. */
    public synchronized void addOrderAheadDepartment(String groupId, String groupName, int leadDays, String departmentId,
            String departmentName, int increment, String firstSlot, String lastSlot) {
        JsonObject department = new JsonObject();
        department.addProperty("_id", departmentId);
        department.addProperty("DepartmentName", departmentName);
        department.addProperty("Active", true);
        department.addProperty("LeadTime", 60);
        department.addProperty("LeadTimeOption", 1);
        department.addProperty("SlotIncrementTime", increment);
        department.addProperty("IncrementTimeOption", 1);
        department.addProperty("FirstTimeslot", firstSlot);
        department.addProperty("LastTimeslot", lastSlot);
        department.addProperty("CutOffTime", lastSlot);
        department.addProperty("SortOrder", orderAheadGroups.size());
        JsonObject group = new JsonObject();
        group.addProperty("DepartmentGroupId", groupId);
        group.addProperty("DepartmentGroupName", groupName);
        group.addProperty("Active", true);
        group.addProperty("LeadDays", leadDays);
        group.addProperty("SortOrder", orderAheadGroups.size());
        JsonArray departments = new JsonArray();
        departments.add(department);
        group.add("Departments", departments);
        orderAheadGroups.add(group);
    }

    /**
     * Adds an Order Ahead product; one priced by the pound ({@code priceUnit} "lb") is ordered by
     * weight and sliced to a thickness, an "each" one by quantity.
     */
    public synchronized void addOrderAheadProduct(String id, String name, String departmentId, String categoryId,
            String categoryName, double price, String specialPrice, String priceUnit, int maxOrderAllow) {
        JsonObject product = new JsonObject();
        product.addProperty("ProductId", id);
        product.addProperty("ProductName", name);
        product.addProperty("CategoryId", categoryId);
        product.addProperty("CategoryName", categoryName);
        product.addProperty("DepartmentId", departmentId);
        for (JsonElement group : orderAheadGroups) {
            if (orderAheadDepartment(group.getAsJsonObject(), departmentId) != null) {
                product.addProperty("DepartmentGroupId", group.getAsJsonObject().get("DepartmentGroupId").getAsString());
            }
        }
        product.addProperty("Active", true);
        product.addProperty("OutOfStock", false);
        product.addProperty("Price", price);
        product.addProperty("SpecialPrice", specialPrice == null ? "" : specialPrice);
        product.addProperty("PriceUnit", priceUnit);
        product.addProperty("MaxOrderAllow", maxOrderAllow);
        boolean byWeight = priceUnit.equals("lb");
        product.addProperty("Weight", byWeight);
        product.addProperty("Thickness", byWeight);
        product.addProperty("Quantity", !byWeight);
        product.addProperty("IsCakeMessage", departmentId.equals("D-CAKE"));
        product.add("Ingredients", new JsonArray());
        orderAheadProducts.add(product);
    }

    /** Adds an ingredient to a product's ingredient group, making the group when it is new. */
    public synchronized void addOrderAheadIngredient(String productId, String groupId, String groupName, boolean required,
            String id, String name, String price, boolean isDefault) {
        JsonArray groups = orderAheadIngredients.computeIfAbsent(productId, key -> new JsonArray());
        JsonObject group = null;
        for (JsonElement element : groups) {
            if (element.getAsJsonObject().get("IngredientGroupId").getAsString().equals(groupId)) {
                group = element.getAsJsonObject();
            }
        }
        if (group == null) {
            group = new JsonObject();
            group.addProperty("IngredientGroupId", groupId);
            group.addProperty("IngredientGroupName", groupName);
            group.addProperty("CakeComponent", groupName.equals("Cake Flavor") ? groupName : "");
            group.addProperty("IsRequired", required);
            group.addProperty("Available", true);
            group.add("Ingredients", new JsonArray());
            groups.add(group);
        }
        JsonObject ingredient = new JsonObject();
        ingredient.addProperty("IngredientId", id);
        ingredient.addProperty("IngredientName", name);
        ingredient.addProperty("Status", true);
        ingredient.addProperty("IsDefault", isDefault);
        ingredient.addProperty("Price", price);
        group.getAsJsonArray("Ingredients").add(ingredient);
        for (JsonObject product : orderAheadProducts) {
            if (product.get("ProductId").getAsString().equals(productId)) {
                product.add("Ingredients", groups);
            }
        }
    }

    /** Adds a variant to a product's variant group (one a product, named {@code groupName}); the product's price then varies. */
    public synchronized void addOrderAheadVariant(String productId, String groupName, String id, String name, String price,
            boolean isDefault) {
        JsonObject product = orderAheadProduct(productId);
        if (!product.has("VariantGroups")) {
            JsonObject group = new JsonObject();
            group.addProperty("GroupName", groupName);
            group.add("Variants", new JsonArray());
            product.add("VariantGroups", group);
            product.addProperty("IsPricingVaries", true);
        }
        JsonArray variants = product.getAsJsonObject("VariantGroups").getAsJsonArray("Variants");
        JsonObject variant = new JsonObject();
        variant.addProperty("_id", id);
        variant.addProperty("Name", name);
        variant.addProperty("Price", price);
        variant.addProperty("SalePrice", "");
        variant.addProperty("SortOrder", variants.size());
        variant.addProperty("IsDefault", isDefault);
        variants.add(variant);
    }

    /** Marks an Order Ahead product out of stock, or back in stock. */
    public synchronized void setOrderAheadOutOfStock(String productId, boolean outOfStock) {
        for (JsonObject product : orderAheadProducts) {
            if (product.get("ProductId").getAsString().equals(productId)) {
                product.addProperty("OutOfStock", outOfStock);
            }
        }
    }

    /** The Order Ahead orders placed, each as "orderNo storeNo pickupDate slot: quantity x productId, ...", a product ordered in a variant followed by "(variantId)". */
    public synchronized List<String> orderAheadOrders() {
        List<String> orders = new ArrayList<>();
        for (JsonObject order : orderAheadOrders) {
            StringBuilder line = new StringBuilder(order.get("OrderNo").getAsString() + " " + order.get("StoreNo").getAsString()
                    + " " + order.get("OrderDate").getAsString() + " " + order.get("TimeSlot").getAsString() + ":");
            for (JsonElement item : order.getAsJsonArray("Items")) {
                line.append(" ").append(item.getAsJsonObject().get("Quantity").getAsInt()).append(" x ")
                        .append(item.getAsJsonObject().get("ProductId").getAsString());
                if (item.getAsJsonObject().has("VariantId") && !item.getAsJsonObject().get("VariantId").isJsonNull()) {
                    line.append(" (").append(item.getAsJsonObject().get("VariantId").getAsString()).append(")");
                }
            }
            orders.add(line.toString());
        }
        return orders;
    }

    private static JsonObject orderAheadDepartment(JsonObject group, String departmentId) {
        for (JsonElement department : group.getAsJsonArray("Departments")) {
            if (department.getAsJsonObject().get("_id").getAsString().equals(departmentId)) {
                return department.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject orderAheadProduct(String productId) {
        for (JsonObject product : orderAheadProducts) {
            if (product.get("ProductId").getAsString().equals(productId)) {
                return product;
            }
        }
        return null;
    }

    /** GET v1/stores/{storeNumber} (division in the Division header) answers that store as Order Ahead knows it. */
    private void orderAheadStore(HttpExchange exchange) throws IOException {
        String number = exchange.getRequestURI().getPath().substring((ORDER_AHEAD + "v1/stores/").length());
        String division = exchange.getRequestHeaders().getFirst("Division");
        JsonObject found = null;
        synchronized (this) {
            for (JsonObject store : stores) {
                String storeDivision = store.get("divisionNumber").getAsString();
                if (store.get("storeNumber").getAsString().equals(number)
                        && (division == null || division.equals(storeDivision))
                        && orderAheadStores.contains(storeDivision + "/" + number)) {
                    JsonObject address = store.getAsJsonObject("address");
                    found = new JsonObject();
                    found.addProperty("DivisionCode", storeDivision);
                    found.addProperty("StoreNumber", number);
                    found.addProperty("StoreName", store.get("vanityName").getAsString());
                    found.addProperty("Address", address.get("streetAddress").getAsString());
                    found.addProperty("City", address.get("city").getAsString());
                    found.addProperty("State", address.get("state").getAsString());
                    found.addProperty("ZipCode", address.get("postalCode").getAsString());
                    found.addProperty("Phone", store.get("phoneNumber").getAsString());
                    JsonArray location = new JsonArray();
                    location.add(store.get("latitude").getAsDouble());
                    location.add(store.get("longitude").getAsDouble());
                    found.add("Location", location);
                }
            }
        }
        JsonObject body = new JsonObject();
        if (found == null) {
            JsonObject error = new JsonObject();
            error.addProperty("Code", "STORE_NOT_SUPPORTED");
            error.addProperty("Message", "Store " + number + " takes no Order Ahead orders");
            body.add("Error", error);
            respond(exchange, 404, body);
        } else {
            body.add("Data", found);
            respond(exchange, 200, body);
        }
    }

    /**
     * The Order Ahead shopping service under v1/ffo, v2/ffo and v4/ffo: departments, products, a
     * product's details and ingredients, fresh deals, search, pickup slots, customer ids, placing
     * orders, an order's details and the customer's recent order items.
     */
    private void orderAheadFfo(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(ORDER_AHEAD.length()).split("/");
        String method = exchange.getRequestMethod();
        Map<String, String> query = query(exchange);
        JsonObject body = new JsonObject();
        synchronized (this) {
            if (method.equals("POST") && path.length == 4 && path[2].equals("customers")) {
                Map<String, String> form = new HashMap<>();
                for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    String[] pair = field.split("=", 2);
                    if (pair.length == 2) {
                        form.put(pair[0], java.net.URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
                    }
                }
                String email = form.getOrDefault("Email", form.get("DeviceId"));
                JsonObject customer = new JsonObject();
                customer.addProperty("GUID", orderAheadCustomers.computeIfAbsent(email, key -> "G-" + (orderAheadCustomers.size() + 1)));
                body.add("Data", customer);
            } else if (method.equals("GET") && path.length == 3 && path[2].equals("check_outage")) {
                body.add("Data", orderAheadOutages);
            } else if (method.equals("POST") && path.length == 4 && path[2].equals("text-optin")) {
                // A phone is opted in to texts when the last order placed with it asked for them.
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String phone = java.net.URLDecoder.decode(form.replaceAll("^(.*&)?phoneNumber=([^&]*).*$", "$2"), StandardCharsets.UTF_8);
                boolean optIn = false;
                for (JsonObject order : orderAheadOrders) {
                    if (order.get("UserPhone").getAsString().equals(phone)) {
                        optIn = order.get("SendText").getAsBoolean();
                    }
                }
                body.addProperty("Data", optIn);
            } else if (path.length < 4 || !path[2].equals("stores")) {
                respond(exchange, 404, null);
                return;
            } else if (path.length == 7 && path[4].equals("sections")) {
                body.add("Data", orderAheadGroups);
            } else if (method.equals("GET") && path.length == 4) {
                String search = query.getOrDefault("Search", "").toLowerCase(java.util.Locale.ROOT);
                JsonArray products = new JsonArray();
                for (JsonObject product : orderAheadProducts) {
                    if (product.get("ProductName").getAsString().toLowerCase(java.util.Locale.ROOT).contains(search)) {
                        products.add(product);
                    }
                }
                // The departments whose name holds the term, under their groups.
                JsonArray groups = new JsonArray();
                for (JsonElement group : orderAheadGroups) {
                    JsonArray departments = new JsonArray();
                    for (JsonElement department : group.getAsJsonObject().getAsJsonArray("Departments")) {
                        if (department.getAsJsonObject().get("DepartmentName").getAsString().toLowerCase(java.util.Locale.ROOT).contains(search)) {
                            departments.add(department);
                        }
                    }
                    if (departments.size() > 0) {
                        JsonObject matched = group.getAsJsonObject().deepCopy();
                        matched.add("Departments", departments);
                        groups.add(matched);
                    }
                }
                JsonObject found = new JsonObject();
                found.add("DepartmentGroup", groups);
                found.add("Products", products);
                body.add("Data", found);
            } else if (path.length == 5 && path[4].equals("promo-products")) {
                JsonArray deals = new JsonArray();
                for (JsonObject product : orderAheadProducts) {
                    if (!product.get("SpecialPrice").getAsString().isEmpty()) {
                        deals.add(product);
                    }
                }
                body.add("Data", deals);
            } else if (path.length == 7 && path[6].equals("products")) {
                Map<String, JsonObject> categories = new java.util.LinkedHashMap<>();
                for (JsonObject product : orderAheadProducts) {
                    if (product.get("DepartmentId").getAsString().equals(path[5])) {
                        JsonObject category = categories.computeIfAbsent(product.get("CategoryId").getAsString(), id -> {
                            JsonObject made = new JsonObject();
                            made.addProperty("CategoryId", id);
                            made.addProperty("CategoryName", product.get("CategoryName").getAsString());
                            made.add("products", new JsonArray());
                            return made;
                        });
                        category.getAsJsonArray("products").add(product);
                    }
                }
                JsonArray list = new JsonArray();
                categories.values().forEach(list::add);
                body.add("Data", list);
            } else if ((path.length == 10 || path.length == 11) && path[8].equals("products")) {
                JsonObject product = orderAheadProduct(path[9]);
                if (product == null) {
                    respond(exchange, 404, null);
                    return;
                }
                if (path.length == 10) {
                    body.add("Data", product);
                } else {
                    JsonObject groups = new JsonObject();
                    groups.add("IngredientGroups", orderAheadIngredients.getOrDefault(path[9], new JsonArray()));
                    body.add("Data", groups);
                }
            } else if (path.length == 6 && path[4].equals("departments") && method.equals("POST")) {
                orderAheadSlots(requestJson(exchange), path[5].equals("timeslots"), body);
            } else if (path.length == 5 && path[4].equals("orders") && method.equals("POST")) {
                String error = orderAheadPlace(path[3], requestJson(exchange), body);
                if (error != null) {
                    JsonObject failure = new JsonObject();
                    failure.addProperty("Code", "ORDER_REJECTED");
                    failure.addProperty("Message", error);
                    body.add("Error", failure);
                    respond(exchange, 400, body);
                    return;
                }
            } else if (path.length == 6 && path[4].equals("orders")) {
                for (JsonObject order : orderAheadOrders) {
                    if (order.get("_id").getAsString().equals(path[5])) {
                        body.add("Data", order);
                    }
                }
            } else if (path.length == 5 && path[4].equals("recent-order-items")) {
                // A signed-in shopper's orders are found by the GUID their email was given as well.
                String guid = query.containsKey("Email") && orderAheadCustomers.containsKey(query.get("Email"))
                        ? orderAheadCustomers.get(query.get("Email")) : query.get("GUID");
                orderAheadRecentItems(path[3], guid, Integer.parseInt(query.getOrDefault("ItemPage", "1")), body);
            } else {
                respond(exchange, 404, null);
                return;
            }
        }
        respond(exchange, body.has("Data") ? 200 : 404, body);
    }

    /**
     * Pickup slots for the request's items: each day's slots run from the department's first to
     * its last time slot; an advance order's first day is today plus the largest lead days of the
     * items' groups; today's slots start an hour (the lead time) from now, the first of them also
     * offered as ASAP (none once the day's last slot is past).
     */
    private void orderAheadSlots(JsonObject request, boolean sameDay, JsonObject body) {
        int leadDays = 0;
        JsonObject department = null;
        for (JsonElement item : request.getAsJsonArray("Items")) {
            String departmentId = item.getAsJsonObject().get("DepartmentId").getAsString();
            for (JsonElement group : orderAheadGroups) {
                JsonObject found = orderAheadDepartment(group.getAsJsonObject(), departmentId);
                if (found != null) {
                    department = found;
                    leadDays = Math.max(leadDays, group.getAsJsonObject().get("LeadDays").getAsInt());
                }
            }
        }
        java.time.LocalDate today = java.time.LocalDate.now(clock);
        java.time.LocalDate day = sameDay && request.has("OrderDate")
                ? java.time.LocalDate.parse(request.get("OrderDate").getAsString()) : today.plusDays(leadDays);
        JsonArray slots = new JsonArray();
        // Without a day asked for, the first date that still has a slot is offered: tomorrow once today's are past.
        for (int tries = 0; department != null && slots.size() == 0 && tries < (sameDay ? 1 : 2); tries++) {
            day = day.plusDays(tries);
            java.time.LocalTime time = java.time.LocalTime.parse(department.get("FirstTimeslot").getAsString());
            java.time.LocalTime last = java.time.LocalTime.parse(department.get("LastTimeslot").getAsString());
            java.time.LocalTime now = java.time.LocalTime.now(clock);
            java.time.LocalTime earliest = now.plusMinutes(department.get("LeadTime").getAsInt());
            boolean late = now.isAfter(last.minusMinutes(department.get("LeadTime").getAsInt()));
            while (!time.isAfter(last)) {
                if (!day.equals(today) || (!late && !time.isBefore(earliest))) {
                    slots.add(time.toString());
                }
                time = time.plusMinutes(department.get("SlotIncrementTime").getAsInt());
            }
        }
        if (sameDay) {
            body.add("Data", slots);
            body.addProperty("ASAP", day.equals(today) && slots.size() > 0 ? slots.get(0).getAsString() : "");
        } else {
            JsonObject first = new JsonObject();
            JsonArray dates = new JsonArray();
            dates.add(day.format(java.time.format.DateTimeFormatter.ofPattern("yy-MM-dd")));
            first.add("FirstAvailableDate", dates);
            first.add("TimeSlots", slots);
            body.add("Data", first);
        }
    }

    /**
     * Places the request's order at {@code storeNumber}: one order a department group, its items
     * products that are in stock; answers the orders, or the reason the order is refused.
     */
    private String orderAheadPlace(String storeNumber, JsonObject request, JsonObject body) {
        JsonArray placed = new JsonArray();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement groupElement : request.getAsJsonArray("DepartmentGroupWithOrderItems")) {
            JsonObject group = groupElement.getAsJsonObject();
            if (!group.has("TimeSlot") || group.get("TimeSlot").getAsString().isEmpty()) {
                return "Choose a pickup time";
            }
            JsonArray ids = new JsonArray();
            for (JsonElement item : group.getAsJsonArray("OrderItems")) {
                JsonObject product = orderAheadProduct(item.getAsJsonObject().get("ProductId").getAsString());
                if (product == null || product.get("OutOfStock").getAsBoolean()) {
                    return item.getAsJsonObject().get("ProductId").getAsString() + " is not available";
                }
                JsonObject id = new JsonObject();
                id.addProperty("ProductId", product.get("ProductId").getAsString());
                ids.add(id);
            }
            int number = orderAheadOrders.size() + orders.size() + 1;
            JsonObject order = new JsonObject();
            order.addProperty("_id", "OA-" + number);
            order.addProperty("OrderNo", String.valueOf(9000 + number));
            order.addProperty("StoreNo", storeNumber);
            order.addProperty("PickupDate", group.get("OrderDate").getAsString() + "T"
                    + group.get("TimeSlot").getAsString() + ":00.000Z");
            order.addProperty("Status", 1);
            order.add("OrderItems", ids);
            for (String field : new String[] {"GUID", "UserName", "UserEmail", "UserPhone", "TaltelinPlusCard"}) {
                order.addProperty(field, request.has(field) && !request.get(field).isJsonNull() ? request.get(field).getAsString() : "");
            }
            order.addProperty("SendText", request.get("SendText").getAsBoolean());
            order.addProperty("SendEmail", request.get("SendEmail").getAsBoolean());
            placed.add(order.deepCopy());
            order.addProperty("OrderDate", group.get("OrderDate").getAsString());
            order.addProperty("TimeSlot", group.get("TimeSlot").getAsString());
            order.add("Items", group.getAsJsonArray("OrderItems"));
            orders.add(order);
        }
        orderAheadOrders.addAll(orders);
        body.add("Data", placed);
        return null;
    }

    /** The customer's ordered items at the store, newest order first, ten a page (pages from 1), each as an order of that item. */
    private void orderAheadRecentItems(String storeNumber, String customerId, int page, JsonObject body) {
        List<JsonObject> items = new ArrayList<>();
        for (int i = orderAheadOrders.size() - 1; i >= 0; i--) {
            JsonObject order = orderAheadOrders.get(i);
            if (order.get("StoreNo").getAsString().equals(storeNumber) && order.get("GUID").getAsString().equals(customerId)) {
                for (JsonElement itemElement : order.getAsJsonArray("Items")) {
                    JsonObject item = itemElement.getAsJsonObject();
                    JsonObject line = orderAheadProduct(item.get("ProductId").getAsString()).deepCopy();
                    line.remove("Ingredients");
                    line.remove("Weight");
                    line.remove("Thickness");
                    for (String field : new String[] {"Quantity", "Weight", "Thickness", "IngredientGroups", "VariantId", "Note", "CakeMessage"}) {
                        if (item.has(field) && !item.get(field).isJsonNull()) {
                            line.add(field, item.get(field));
                        }
                    }
                    // Each ordered ingredient group as the catalogue holds it, with the ingredients chosen.
                    JsonArray groups = new JsonArray();
                    for (JsonElement ordered : line.has("IngredientGroups") ? line.getAsJsonArray("IngredientGroups") : new JsonArray()) {
                        JsonObject group = ordered.getAsJsonObject();
                        for (JsonElement held : orderAheadIngredients.getOrDefault(line.get("ProductId").getAsString(), new JsonArray())) {
                            if (held.getAsJsonObject().get("IngredientGroupId").equals(group.get("IngredientGroupId"))) {
                                JsonArray chosen = new JsonArray();
                                for (JsonElement ingredient : held.getAsJsonObject().getAsJsonArray("Ingredients")) {
                                    for (JsonElement picked : ordered.getAsJsonObject().getAsJsonArray("Ingredients")) {
                                        if (picked.getAsJsonObject().get("IngredientId").equals(ingredient.getAsJsonObject().get("IngredientId"))) {
                                            // The app reads IsDefault of an ordered line's ingredient as chosen.
                                            JsonObject kept = ingredient.getAsJsonObject().deepCopy();
                                            kept.addProperty("IsDefault", true);
                                            chosen.add(kept);
                                        }
                                    }
                                }
                                group = held.getAsJsonObject().deepCopy();
                                group.add("Ingredients", chosen);
                            }
                        }
                        groups.add(group);
                    }
                    line.add("IngredientGroups", groups);
                    JsonObject recent = order.deepCopy();
                    recent.remove("OrderItems");
                    recent.remove("Items");
                    recent.add("OrderItem", line);
                    items.add(recent);
                }
            }
        }
        JsonArray orders = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(items.size(), page * 10); i++) {
            orders.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("Orders", orders);
        data.addProperty("HasMore", items.size() > page * 10);
        body.add("Data", data);
    }

    private static final String PHARMACY_PATIENTS = "/mobilepharmacy/patients/";

    /** The fill statuses of fills that are done; any other fill is still under way. */
    private static final List<String> FILLS_DONE = java.util.Arrays.asList("Picked Up", "Delivered");

    /** The patients signed in to the pharmacy (by patient number) and their prescriptions, by record number. */
    private final Map<String, Map<String, JsonObject>> pharmacyPatients = new HashMap<>();

    /** The signed-in patients' names, by patient number. */
    private final Map<String, String> pharmacyPatientNames = new java.util.LinkedHashMap<>();

    /** The signed-in patients' dates of birth (MM/dd/yyyy), by patient number. */
    private final Map<String, String> pharmacyPatientBirthDates = new HashMap<>();

    /**
     * Signs a patient, born on dateOfBirth (MM/dd/yyyy), in to the pharmacy; the pharmacy refuses
     * (401) the patients it has not signed in.
     */
    public synchronized void signInPharmacyPatient(String patientNumber, String firstName, String lastName,
            String dateOfBirth) {
        Map<String, JsonObject> prescriptions = new java.util.LinkedHashMap<>();
        pharmacyPatients.put(patientNumber, prescriptions);
        pharmacyPatientNames.put(patientNumber, firstName + " " + lastName);
        pharmacyPatientBirthDates.put(patientNumber, dateOfBirth);
    }

    /**
     * Gives a signed-in patient a prescription, written on the day (yyyy-MM-dd) with a number of
     * refills, filled by a store (facilityId) or by mail (facilityId null); its record number is
     * "R" and its rx number.
     */
    public synchronized void addPharmacyPrescription(String patientNumber, String rxNumber, String medication,
            String prescriberFirstName, String prescriberLastName, String directions, String writtenOn,
            int refills, String facilityId) {
        JsonObject prescription = new JsonObject();
        prescription.addProperty("rxNumber", rxNumber);
        prescription.addProperty("rxRecordNumber", "R" + rxNumber);
        prescription.addProperty("medication", medication);
        JsonObject prescriber = new JsonObject();
        prescriber.addProperty("firstName", prescriberFirstName);
        prescriber.addProperty("lastName", prescriberLastName);
        prescription.add("prescriberName", prescriber);
        prescription.addProperty("directions", directions);
        prescription.addProperty("writtenOn", writtenOn);
        prescription.addProperty("refills", refills);
        prescription.addProperty("facilityId", facilityId);
        prescription.add("fills", new JsonArray());
        pharmacyPatients.get(patientNumber).put("R" + rxNumber, prescription);
    }

    /**
     * Fills a prescription on the day (yyyy-MM-dd) with a status ("In Progress", "Ready",
     * "Shipped", "Picked Up", "Delivered"), what the patient paid, the quantity and days of
     * supply; each fill after the first uses up a refill.
     */
    public synchronized void fillPharmacyPrescription(String patientNumber, String rxNumber, String filledOn,
            String status, double patientPay, int quantity, int daysSupply, String trackingUrl) {
        JsonObject prescription = pharmacyPatients.get(patientNumber).get("R" + rxNumber);
        JsonObject fill = new JsonObject();
        fill.addProperty("filledOn", filledOn);
        fill.addProperty("status", status);
        fill.addProperty("patientPay", patientPay);
        fill.addProperty("quantity", quantity);
        fill.addProperty("daysSupply", daysSupply);
        fill.addProperty("trackingUrl", trackingUrl);
        prescription.getAsJsonArray("fills").add(fill);
    }

    /**
     * GET mobilepharmacy/patients/{patientNumber}/transactionhistory answers the patient's fills,
     * newest first: those under way as recentOrders, those done as pastOrders.
     * GET mobilepharmacy/patients/{patientNumber}/prescriptions/{rxRecordNumber} answers one
     * prescription's details and its fills. A patient not signed in is refused with 401.
     */
    private void pharmacyPatients(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(PHARMACY_PATIENTS.length()).split("/");
        if (!exchange.getRequestMethod().equals("GET") || path.length < 2) {
            respond(exchange, 404, null);
            return;
        }
        JsonObject body;
        synchronized (this) {
            Map<String, JsonObject> prescriptions = pharmacyPatients.get(path[0]);
            if (prescriptions == null) {
                respond(exchange, 401, message("not signed in to the pharmacy"));
                return;
            }
            if (path[1].equals("transactionhistory") && path.length == 2) {
                body = transactionHistory(prescriptions);
            } else if (path[1].equals("prescriptions") && path.length == 3 && prescriptions.containsKey(path[2])) {
                body = prescriptionDetails(pharmacyPatientNames.get(path[0]), prescriptions.get(path[2]));
            } else {
                body = null;
            }
        }
        respond(exchange, body == null ? 404 : 200, body);
    }

    private JsonObject transactionHistory(Map<String, JsonObject> prescriptions) {
        List<JsonObject> recent = new ArrayList<>();
        List<JsonObject> past = new ArrayList<>();
        for (JsonObject prescription : prescriptions.values()) {
            for (JsonElement element : prescription.getAsJsonArray("fills")) {
                JsonObject fill = element.getAsJsonObject();
                boolean done = FILLS_DONE.contains(text(fill, "status"));
                JsonObject entry = new JsonObject();
                JsonObject id = new JsonObject();
                id.add("rxNumber", prescription.get("rxNumber"));
                id.add("rxRecordNumber", prescription.get("rxRecordNumber"));
                entry.add("prescriptionId", id);
                JsonObject product = new JsonObject();
                JsonObject rxProduct = new JsonObject();
                rxProduct.add("name", prescription.get("medication"));
                product.add("rxProduct", rxProduct);
                product.addProperty("fillDispenseQuantity", fill.get("quantity").getAsString());
                product.addProperty("lastFillDaysSupply", fill.get("daysSupply").getAsString());
                entry.add("dispensedProduct", product);
                entry.add("prescriberName", prescription.get("prescriberName"));
                entry.add("lastFilledDate", dateParts(text(fill, "filledOn")));
                entry.add("patientPay", fill.get("patientPay"));
                entry.addProperty("humanReadableFillStatus", text(fill, "status"));
                boolean retail = !text(prescription, "facilityId").isEmpty();
                entry.addProperty("sourceOfFill", retail ? "RETAIL" : "MAIL_ORDER");
                entry.addProperty("recent", !done);
                if (!retail && (text(fill, "status").equals("Shipped") || text(fill, "status").equals("Delivered"))) {
                    JsonObject shipping = new JsonObject();
                    shipping.add("shippedDate", dateParts(text(fill, "filledOn")));
                    shipping.add("carrierTrackingUrl", fill.get("trackingUrl"));
                    entry.add("shippingInfo", shipping);
                }
                entry.addProperty("filledOn", text(fill, "filledOn"));
                (done ? past : recent).add(entry);
            }
        }
        java.util.Comparator<JsonObject> newestFirst = (a, b) -> text(b, "filledOn").compareTo(text(a, "filledOn"));
        recent.sort(newestFirst);
        past.sort(newestFirst);
        JsonObject history = new JsonObject();
        JsonArray recentOrders = new JsonArray();
        recent.forEach(recentOrders::add);
        JsonArray pastOrders = new JsonArray();
        past.forEach(pastOrders::add);
        history.add("recentOrders", recentOrders);
        history.add("pastOrders", pastOrders);
        return history;
    }

    private JsonObject prescriptionDetails(String patientName, JsonObject prescription) {
        JsonArray fills = prescription.getAsJsonArray("fills");
        String facilityId = text(prescription, "facilityId");
        JsonObject store = null;
        for (JsonObject candidate : stores) {
            if (isPharmacyFacility(candidate, facilityId)) {
                store = candidate;
            }
        }
        JsonObject details = new JsonObject();
        details.addProperty("patientName", patientName);
        details.add("prescriberName", prescription.get("prescriberName"));
        String writtenOn = text(prescription, "writtenOn");
        details.addProperty("prescribedDate", usDate(writtenOn));
        details.addProperty("expirationDate", usDate(java.time.LocalDate.parse(writtenOn).plusYears(1).toString()));
        int refillsLeft = refillsLeft(prescription);
        details.addProperty("refillsRemaining", String.valueOf(refillsLeft));
        if (refillsLeft > 0 && fills.size() > 0) {
            JsonObject last = fills.get(fills.size() - 1).getAsJsonObject();
            details.addProperty("nextRefillDueDate", usDate(java.time.LocalDate.parse(text(last, "filledOn"))
                    .plusDays(last.get("daysSupply").getAsInt()).toString()));
        }
        details.add("prescriptionName", prescription.get("medication"));
        details.add("drugDirection", prescription.get("directions"));
        details.add("prescriptionNumber", prescription.get("rxNumber"));
        details.addProperty("retail", store != null);
        // the same details under the names the newer prescription history reads
        JsonObject prescriber = prescription.getAsJsonObject("prescriberName");
        JsonObject prescriberDetails = new JsonObject();
        prescriberDetails.addProperty("fullName", text(prescriber, "firstName") + " " + text(prescriber, "lastName"));
        details.add("prescriber", prescriberDetails);
        details.add("drugName", prescription.get("medication"));
        details.add("drugDirections", prescription.get("directions"));
        details.add("rxNumber", prescription.get("rxNumber"));
        details.addProperty("refillsRemainingCount", refillsLeft);
        details.addProperty("isRetail", store != null);
        String pharmacyName = "Home Delivery Pharmacy";
        if (store != null) {
            pharmacyName = store.get("localName").getAsString();
            JsonObject location = new JsonObject();
            location.addProperty("pharmacyLegalName", pharmacyName);
            location.addProperty("facilityId", facilityId);
            JsonObject address = store.getAsJsonObject("address").deepCopy();
            address.add("address1", address.get("streetAddress"));
            address.add("zipCode", address.get("postalCode"));
            location.add("address", address);
            location.add("phoneNumber", pharmacyDescription(store, facilityId).get("phoneNumber"));
            details.add("fillLocation", location);
        }
        JsonArray refillEvents = new JsonArray();
        for (JsonElement element : fills) {
            JsonObject fill = element.getAsJsonObject();
            JsonObject event = new JsonObject();
            event.add("productName", prescription.get("medication"));
            event.add("fillStatus", fill.get("status"));
            event.add("quantity", fill.get("quantity"));
            event.add("daysOfSupply", fill.get("daysSupply"));
            event.add("fillDate", fill.get("filledOn"));
            event.addProperty("formattedFillDate", usDate(text(fill, "filledOn")));
            event.addProperty("fillChannel", store != null ? "RETAIL" : "MAIL_ORDER");
            event.addProperty("pharmacyName", pharmacyName);
            event.addProperty("amountPaidByPatient", String.format(java.util.Locale.US, "%.2f",
                    fill.get("patientPay").getAsDouble()));
            refillEvents.add(event);
        }
        details.add("refillEvents", refillEvents);
        return details;
    }

    /** @return the day (yyyy-MM-dd) as [year, month, day] */
    private static JsonArray dateParts(String date) {
        JsonArray parts = new JsonArray();
        for (String part : date.split("-")) {
            parts.add(Integer.parseInt(part));
        }
        return parts;
    }

    /** @return the day (yyyy-MM-dd) as MM/dd/yyyy */
    private static String usDate(String date) {
        String[] parts = date.split("-");
        return parts[1] + "/" + parts[2] + "/" + parts[0];
    }

    private static final String PHARMACY_NOTIFICATIONS = "/mobilepharmacy/notifications";

    /**
     * GET mobilepharmacy/notifications answers, for each patient signed in to the pharmacy, a
     * notification of each fill that waits for the patient: READY_FOR_PICKUP for a fill "Ready"
     * at a store, SHIPMENT (with its tracking page) for one "Shipped"; 401 when no one is signed in.
     */
    private void pharmacyNotifications(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        JsonArray userNotifications = new JsonArray();
        synchronized (this) {
            if (pharmacyPatients.isEmpty()) {
                respond(exchange, 401, message("not signed in to the pharmacy"));
                return;
            }
            for (Map.Entry<String, Map<String, JsonObject>> patient : pharmacyPatients.entrySet()) {
                JsonArray notifications = new JsonArray();
                for (JsonObject prescription : patient.getValue().values()) {
                    for (JsonElement element : prescription.getAsJsonArray("fills")) {
                        JsonObject fill = element.getAsJsonObject();
                        JsonObject notification = new JsonObject();
                        if (text(fill, "status").equals("Ready")) {
                            notification.addProperty("type", "READY_FOR_PICKUP");
                            notification.addProperty("message", text(prescription, "medication") + " is ready for pick up.");
                        } else if (text(fill, "status").equals("Shipped")) {
                            notification.addProperty("type", "SHIPMENT");
                            notification.addProperty("message", text(prescription, "medication") + " has shipped.");
                            notification.add("url", fill.get("trackingUrl"));
                        } else {
                            continue;
                        }
                        notifications.add(notification);
                    }
                }
                JsonObject forPatient = new JsonObject();
                forPatient.addProperty("patientName", pharmacyPatientNames.get(patient.getKey()));
                forPatient.add("notifications", notifications);
                userNotifications.add(forPatient);
            }
        }
        JsonObject body = new JsonObject();
        body.add("userNotifications", userNotifications);
        respond(exchange, 200, body);
    }

    private static final String PHARMACY_AUTO_REFILLS = "/mobilepharmacy/autorefills";

    /** The store pharmacy each patient's auto refills are filled at, by patient number. */
    private final Map<String, String> autoRefillPharmacies = new HashMap<>();

    /** @return whether the patient's prescription (by rx number) is enrolled in auto refill */
    public synchronized boolean isEnrolledInAutoRefill(String patientNumber, String rxNumber) {
        JsonObject prescription = pharmacyPatients.get(patientNumber).get("R" + rxNumber);
        return prescription.has("autoRefill") && prescription.get("autoRefill").getAsBoolean();
    }

    /**
     * POST mobilepharmacy/autorefills {patientNumber} answers the patient's prescriptions with
     * their auto-refill enrollment; .../enrollments {patientNumber, prescriptionNumbers, enroll}
     * enrolls or takes out prescriptions, refusing to enroll one with no refills left;
     * .../program {patientNumber, facilityId} enrolls the patient at a store pharmacy; .../info
     * {patientNumber} answers that pharmacy. A patient not signed in is refused with 401.
     */
    private void pharmacyAutoRefills(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PHARMACY_AUTO_REFILLS.length());
        if (!exchange.getRequestMethod().equals("POST")) {
            respond(exchange, 405, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        String patientNumber = text(request, "patientNumber");
        JsonElement body;
        synchronized (this) {
            Map<String, JsonObject> prescriptions = pharmacyPatients.get(patientNumber);
            if (prescriptions == null) {
                respond(exchange, 401, message("not signed in to the pharmacy"));
                return;
            }
            switch (path) {
                case "":
                    JsonArray refills = new JsonArray();
                    for (JsonObject prescription : prescriptions.values()) {
                        JsonObject refill = new JsonObject();
                        refill.add("prescriptionNumber", prescription.get("rxNumber"));
                        refill.add("drugName", prescription.get("medication"));
                        refill.addProperty("enrolledForAutoRefill",
                                prescription.has("autoRefill") && prescription.get("autoRefill").getAsBoolean() ? "Y" : "N");
                        JsonArray fills = prescription.getAsJsonArray("fills");
                        if (fills.size() > 0) {
                            refill.addProperty("lastFilledDate",
                                    usDate(text(fills.get(fills.size() - 1).getAsJsonObject(), "filledOn")));
                        }
                        refill.addProperty("refillStatus", refillsLeft(prescription) > 0 ? "Refillable" : "No Refills Left");
                        refills.add(refill);
                    }
                    body = refills;
                    break;
                case "/enrollments":
                    boolean enroll = request.get("enroll").getAsBoolean();
                    JsonArray updated = new JsonArray();
                    JsonArray refused = new JsonArray();
                    for (JsonElement number : request.getAsJsonArray("prescriptionNumbers")) {
                        JsonObject prescription = prescriptions.get("R" + number.getAsString());
                        if (prescription == null || enroll && refillsLeft(prescription) == 0) {
                            refused.add(number);
                        } else {
                            prescription.addProperty("autoRefill", enroll);
                            updated.add(number);
                        }
                    }
                    JsonObject enrollment = new JsonObject();
                    enrollment.add("updated", updated);
                    enrollment.add("refused", refused);
                    body = enrollment;
                    break;
                case "/program":
                    JsonObject program = new JsonObject();
                    String facilityId = text(request, "facilityId");
                    boolean known = stores.stream().anyMatch(store -> isPharmacyFacility(store, facilityId));
                    program.addProperty("successful", known);
                    if (known) {
                        autoRefillPharmacies.put(patientNumber, facilityId);
                        pharmacyProfile(patientNumber).addProperty("enrolledForAutoRefill", true);
                    } else {
                        program.addProperty("errorMessage", "There is no pharmacy " + facilityId + ".");
                    }
                    body = program;
                    break;
                case "/info":
                    JsonObject info = new JsonObject();
                    info.addProperty("patientNumber", patientNumber);
                    // the home pharmacy is the one the patient last had a prescription added at, else the one filling their prescriptions
                    String home = recentPharmacies.getOrDefault(patientNumber, new ArrayList<>()).stream().findFirst()
                            .orElse(prescriptions.values().stream().map(prescription -> text(prescription, "facilityId"))
                                    .filter(id -> !id.isEmpty()).findFirst().orElse(null));
                    for (JsonObject store : stores) {
                        String facility = store.get("divisionNumber").getAsString() + store.get("storeNumber").getAsString();
                        if (autoRefillPharmacies.containsKey(patientNumber) && isPharmacyFacility(store, autoRefillPharmacies.get(patientNumber))) {
                            info.add("autoRefillPharmacy", pharmacyDescription(store, facility));
                        }
                        if (home != null && isPharmacyFacility(store, home)) {
                            info.add("homePharmacy", pharmacyDescription(store, facility));
                        }
                    }
                    body = info;
                    break;
                default:
                    body = null;
            }
        }
        respond(exchange, body == null ? 404 : 200, body);
    }

    /** @return the refills a prescription has left: those written less the fills after the first */
    private static int refillsLeft(JsonObject prescription) {
        return Math.max(0, prescription.get("refills").getAsInt()
                - Math.max(0, prescription.getAsJsonArray("fills").size() - 1));
    }

    private static final String PHARMACY_PROFILES = "/mobilepharmacy/patient-profiles";

    /** The profiles of the patients signed in to the pharmacy, by patient number. */
    private final Map<String, JsonObject> pharmacyProfiles = new HashMap<>();

    /** Sets a signed-in patient's date of birth (MM/dd/yyyy), relationship to the account holder and mail-order choice. */
    public synchronized void setPharmacyPatientProfile(String patientNumber, String dateOfBirth,
            String relationshipType, boolean mailOrder) {
        JsonObject profile = pharmacyProfile(patientNumber);
        profile.addProperty("dateOfBirth", dateOfBirth);
        profile.addProperty("relationshipType", relationshipType);
        profile.addProperty("mailOrder", mailOrder);
    }

    /** @return the signed-in patient's profile as the pharmacy holds it (a copy) */
    public synchronized JsonObject pharmacyPatientProfile(String patientNumber) {
        return pharmacyProfile(patientNumber).deepCopy();
    }

    private JsonObject pharmacyProfile(String patientNumber) {
        return pharmacyProfiles.computeIfAbsent(patientNumber, number -> {
            String[] name = pharmacyPatientNames.get(number).split(" ", 2);
            JsonObject profile = new JsonObject();
            profile.addProperty("patientNumber", number);
            profile.addProperty("firstName", name[0]);
            profile.addProperty("lastName", name[1]);
            profile.addProperty("dateOfBirth", pharmacyPatientBirthDates.get(number));
            // the account holder is the first patient signed in; the others are in their care
            profile.addProperty("relationshipType", number.equals(pharmacyPatientNames.keySet().iterator().next())
                    ? "SELF" : "OTHER_ADULT");
            JsonObject settings = new JsonObject();
            settings.addProperty("patientNumber", number);
            settings.addProperty("notifyByEmail", false);
            settings.addProperty("phoneNotification", "noPhoneNotifications");
            profile.add("notificationSettings", settings);
            profile.add("addresses", new JsonArray());
            profile.add("billingInfos", new JsonArray());
            profile.add("allergies", new JsonArray());
            return profile;
        });
    }

    /** Gives a signed-in patient an address on file (a US address) and the email and phones the pharmacy reaches them at. */
    public synchronized void addPharmacyPatientAddress(String patientNumber, String addressId, String line1, String city,
            String state, String zipCode) {
        JsonObject details = new JsonObject();
        details.addProperty("addressLine1", line1);
        details.addProperty("addressLine2", "");
        details.addProperty("city", city);
        details.addProperty("state", state);
        details.addProperty("zipCode", zipCode);
        details.addProperty("country", "US");
        JsonObject address = new JsonObject();
        address.addProperty("addressId", addressId);
        address.add("addressDetails", details);
        pharmacyProfile(patientNumber).getAsJsonArray("addresses").add(address);
    }

    /** Gives a signed-in patient a card on file, by its type, last four digits and expiry. */
    public synchronized void addPharmacyPatientCard(String patientNumber, String cardId, String cardType,
            String lastFourDigits, String expirationMonth, String expirationYear) {
        JsonObject card = new JsonObject();
        card.addProperty("cardId", cardId);
        card.addProperty("cardType", cardType);
        card.addProperty("lastFourDigits", lastFourDigits);
        card.addProperty("expirationMonth", expirationMonth);
        card.addProperty("expirationYear", expirationYear);
        pharmacyProfile(patientNumber).getAsJsonArray("billingInfos").add(card);
    }

    /** Records a signed-in patient's allergies. */
    public synchronized void setPharmacyPatientAllergies(String patientNumber, String... allergies) {
        JsonArray list = new JsonArray();
        for (String allergy : allergies) {
            list.add(allergy);
        }
        pharmacyProfile(patientNumber).add("allergies", list);
    }

    /** Whether a gateway in front of the pharmacy answers its patient profiles with an error page. */
    private boolean pharmacyProfilesGatewayDown;

    /** From now on a gateway answers the pharmacy's patient profiles with a 502 HTML error page. */
    public synchronized void takeDownPharmacyProfilesGateway() {
        pharmacyProfilesGatewayDown = true;
    }

    /**
     * GET mobilepharmacy/patient-profiles answers the signed-in patients' profiles; POST saves a
     * changed profile ({updatedProfile}: name, date of birth, mail order, shopper's card); PUT
     * .../{patientNumber}/address saves a patient's address in place of the one with its addressId (404 when
     * there is none); PUT .../notification-settings saves
     * how the pharmacy reaches a patient, refusing (400) email notifications without an email
     * address. 401 when no one is signed in.
     */
    private void pharmacyProfiles(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PHARMACY_PROFILES.length());
        String method = exchange.getRequestMethod();
        JsonObject request = method.equals("GET") ? null : requestJson(exchange);
        int code = 200;
        JsonElement body = null;
        synchronized (this) {
            if (pharmacyProfilesGatewayDown) {
                byte[] page = "<html><body><h1>502 Bad Gateway</h1></body></html>".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html");
                exchange.sendResponseHeaders(502, page.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(page);
                }
                return;
            }
            if (pharmacyPatients.isEmpty()) {
                respond(exchange, 401, message("not signed in to the pharmacy"));
                return;
            }
            if (method.equals("GET") && path.isEmpty()) {
                JsonArray profiles = new JsonArray();
                pharmacyPatients.keySet().forEach(number -> profiles.add(pharmacyProfile(number)));
                body = profiles;
            } else if (method.equals("POST") && path.isEmpty()) {
                JsonObject updated = request.getAsJsonObject("updatedProfile");
                JsonObject answer = new JsonObject();
                String number = updated == null ? "" : text(updated, "patientNumber");
                answer.addProperty("successful", pharmacyPatients.containsKey(number));
                if (pharmacyPatients.containsKey(number)) {
                    JsonObject profile = pharmacyProfile(number);
                    for (String field : new String[] {"firstName", "lastName", "dateOfBirth", "mailOrder", "loyaltyCardNumber"}) {
                        if (updated.has(field)) {
                            profile.add(field, updated.get(field));
                        }
                    }
                    answer.add("patientProfile", profile);
                } else {
                    answer.addProperty("errorMessage", "There is no patient " + number + ".");
                }
                body = answer;
            } else if (method.equals("PUT") && path.equals("/notification-settings")) {
                String number = text(request, "patientNumber");
                if (!pharmacyPatients.containsKey(number)) {
                    code = 404;
                } else if (request.has("notifyByEmail") && request.get("notifyByEmail").getAsBoolean()
                        && text(request, "email").isEmpty()) {
                    code = 400;
                    body = message("An email address is needed for email notifications.");
                } else {
                    pharmacyProfile(number).add("notificationSettings", request);
                    code = 204;
                }
            } else if (method.equals("PUT") && path.endsWith("/address")) {
                String number = path.substring(1, path.length() - "/address".length());
                JsonArray addresses = pharmacyPatients.containsKey(number)
                        ? pharmacyProfile(number).getAsJsonArray("addresses") : new JsonArray();
                code = 404;
                for (int i = 0; i < addresses.size(); i++) {
                    if (text(addresses.get(i).getAsJsonObject(), "addressId").equals(text(request, "addressId"))) {
                        addresses.set(i, request);
                        code = 204;
                    }
                }
            } else {
                code = 404;
            }
        }
        respond(exchange, code, body);
    }


    private static final String FULFILLMENT = "/mobilefulfillment/api/v1/";

    /** The least a delivery order may cost, in cents. */
    private static final int DELIVERY_MINIMUM_CENTS = 3500;

    /** How many orders one delivery window takes. */
    private static final int WINDOW_CAPACITY = 2;

    /** How many hours ahead of its start a same-day window stops being offered. */
    private static final int WINDOW_LEAD_HOURS = 2;

    private static final String[][] DELIVERY_WINDOWS = {
        {"08:00", "10:00"}, {"10:00", "12:00"}, {"12:00", "14:00"}, {"14:00", "16:00"}, {"16:00", "18:00"}, {"18:00", "20:00"}
    };

    /** The postal codes delivered to, and the store ("division/store") each is delivered from. */
    private final Map<String, String> deliveryAreas = new HashMap<>();

    /** The postal codes Instacart delivers to in place of the store. */
    private final java.util.Set<String> instacartAreas = new java.util.HashSet<>();

    /** The shopper's held windows by reservation id ({pickupDate, pickupBeginTime, ...}). */
    private final Map<String, JsonObject> reservations = new java.util.LinkedHashMap<>();

    /** How many orders and reservations each window ("date begin") has taken. */
    private final Map<String, Integer> windowBookings = new HashMap<>();

    private int reservationNumber = 300;

    /** The clock the delivery windows and Order Ahead's pickup times are offered against. */
    private java.time.Clock clock = java.time.Clock.systemDefaultZone();

    /** Sets the time the delivery windows and Order Ahead's pickup times are offered against. */
    public synchronized void setClock(java.time.Clock clock) {
        this.clock = clock;
    }

    /** The windows the shopper holds, each "date begin-end". */
    public synchronized List<String> reservedWindows() {
        List<String> windows = new ArrayList<>();
        for (JsonObject reservation : reservations.values()) {
            windows.add(reservation.get("pickupDate").getAsString() + " " + reservation.get("pickupBeginTime").getAsString()
                    + "-" + reservation.get("pickupEndTime").getAsString());
        }
        return windows;
    }

    /**
     * POST delivery-details {banner, zipCode, cartTotal (cents), itemCount, basketID} answers
     * whether the postal code is delivered to, by whom and from which store, and the next three
     * days' windows with room left: none when the basket's delivery lines cost less than the
     * delivery minimum at catalog prices, and today's only
     * when they start at least two hours from now. GET reservations answers the windows held; POST
     * reservation {division, store, slotType, fulfillment, pickupDate, pickupBeginTime,
     * pickupEndTime} holds a window offered (in place of one held before), 409 when it is full or
     * no longer offered. POST adjustment {fulfillmentTypes, cartTotal (dollars)} answers each
     * type's fee: pickup 4.95, free from 35.00; store delivery 9.95; Instacart 7.95. Other paths are
     * the in-store reservations'.
     */
    private void fulfillment(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(FULFILLMENT.length());
        String method = exchange.getRequestMethod();
        if (method.equals("POST") && path.equals("delivery-details")) {
            JsonObject request = requestJson(exchange);
            String zip = request.has("zipCode") ? request.get("zipCode").getAsString() : "";
            String basketId = request.has("basketID") ? request.get("basketID").getAsString() : "";
            JsonObject body = new JsonObject();
            synchronized (this) {
                int cartTotal = deliveryCartCents(basketId);
                String store = deliveryAreas.get(zip);
                body.addProperty("isEligible", store != null);
                body.addProperty("reservationRequired", true);
                body.addProperty("fallbackDelivery", false);
                if (store != null) {
                    boolean instacart = instacartAreas.contains(zip);
                    body.addProperty("deliveryProvider", instacart ? "InstacartDelivery" : "HomeDelivery");
                    JsonObject deliveryStore = new JsonObject();
                    deliveryStore.addProperty("banner", "frys");
                    deliveryStore.addProperty("divisionNumber", store.split("/")[0]);
                    deliveryStore.addProperty("storeNumber", store.split("/")[1]);
                    deliveryStore.addProperty("zipCode", zip);
                    body.add("store", deliveryStore);
                    body.add("days", cartTotal < DELIVERY_MINIMUM_CENTS ? new JsonArray() : deliveryDays(store.replace("/", "")));
                }
            }
            respond(exchange, 200, body);
        } else if (method.equals("GET") && path.equals("reservations")) {
            JsonArray held = new JsonArray();
            synchronized (this) {
                reservations.values().forEach(reservation -> held.add(reservation.deepCopy()));
            }
            JsonObject body = new JsonObject();
            body.add("reservations", held);
            respond(exchange, 200, body);
        } else if (method.equals("POST") && path.equals("reservation")) {
            JsonObject request = requestJson(exchange);
            JsonObject reservation = reserveWindow(request);
            JsonObject refusal = new JsonObject();
            refusal.addProperty("detailMessage", "That delivery window is no longer available");
            respond(exchange, reservation == null ? 409 : 200, reservation == null ? refusal : reservation);
        } else if (method.equals("POST") && path.equals("adjustment")) {
            JsonObject request = requestJson(exchange);
            double cartTotal = request.has("cartTotal") ? request.get("cartTotal").getAsDouble() : 0;
            JsonArray adjustments = new JsonArray();
            for (JsonElement type : request.has("fulfillmentTypes") ? request.getAsJsonArray("fulfillmentTypes") : new JsonArray()) {
                adjustments.add(feeAdjustment(type.getAsString(), cartTotal));
            }
            JsonObject body = new JsonObject();
            body.add("feeAdjustments", adjustments);
            respond(exchange, 200, body);
        } else {
            inStoreReservations(exchange);
        }
    }

    private static final String FULFILLMENT_OPTIONS = "/mobilefulfillment/api/v2/fulfillmentoptions";

    /**
     * POST {inStoreDivisionNumber, inStoreStoreNumber, ...} answers the in-store option of that
     * store from its in-store windows: the window the shopper reserved there, else the first one
     * with room; {"fulfillmentResponse":[{"fulfillmentType":"InStore", dayName, dayOfMonth,
     * monthAbvName, timeFrame, reserved, reservationId, locationId}]}, empty without a store.
     */
    private void fulfillmentOptions(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            respond(exchange, 405, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        JsonArray options = new JsonArray();
        JsonElement division = request.get("inStoreDivisionNumber");
        JsonElement store = request.get("inStoreStoreNumber");
        if (division != null && !division.isJsonNull() && store != null && !store.isJsonNull()) {
            JsonObject chosen = null;
            for (JsonElement day : inStoreTimeSlots(division.getAsString(), store.getAsString(), 7).getAsJsonArray("days")) {
                for (JsonElement slot : day.getAsJsonObject().getAsJsonArray("slots")) {
                    JsonObject window = slot.getAsJsonObject();
                    if (window.has("reservationId") || chosen == null && window.get("availableCapacity").getAsInt() > 0) {
                        chosen = window;
                    }
                }
            }
            if (chosen != null) {
                java.time.LocalDate date = java.time.LocalDate.parse(chosen.get("pickupDate").getAsString());
                JsonObject option = new JsonObject();
                option.addProperty("fulfillmentType", "InStore");
                option.addProperty("dayName", date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.US));
                option.addProperty("dayOfMonth", String.valueOf(date.getDayOfMonth()));
                option.addProperty("monthAbvName", date.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.US));
                option.add("timeFrame", chosen.get("displayText"));
                option.addProperty("reserved", chosen.has("reservationId"));
                option.add("reservationId", chosen.get("reservationId"));
                option.addProperty("locationId", division.getAsString() + store.getAsString());
                options.add(option);
            }
        }
        JsonObject body = new JsonObject();
        body.add("fulfillmentResponse", options);
        respond(exchange, 200, body);
    }

    /** The cart total, in dollars, from which pickup is free. */
    private static final double PICKUP_FREE_FROM = 35;

    /** The fee of a fulfillment type for a cart of {@code cartTotal} dollars. */
    private static JsonObject feeAdjustment(String type, double cartTotal) {
        double regular = type.equals("PICKUP") ? 4.95 : type.equals("InstacartDelivery") ? 7.95 : 9.95;
        boolean freePickup = type.equals("PICKUP") && cartTotal >= PICKUP_FREE_FROM;
        JsonObject adjustment = new JsonObject();
        adjustment.addProperty("fulfillment", type);
        adjustment.addProperty("regularPrice", regular);
        adjustment.addProperty("finalPrice", freePickup ? 0.0 : regular);
        if (freePickup) {
            JsonObject promotion = new JsonObject();
            promotion.addProperty("name", "Free pickup on orders of $35 or more");
            adjustment.add("promotion", promotion);
        }
        JsonObject fee = new JsonObject();
        fee.addProperty("name", type.equals("PICKUP") ? "Pickup fee" : "Delivery fee");
        fee.addProperty("dspEnrolled", false);
        adjustment.add("fee", fee);
        return adjustment;
    }

    /**
     * POST {"address":{"postalCode":...}} answers the fees the modality chooser quotes there, from the fees checkout
     * charges: {"data":{"fees":[{"modalityType":"PICKUP","displayText":"$4.95, free from $35"},{"modalityType":
     * "DELIVERY","displayText":"$9.95"}]}}, delivery's (Instacart's where it delivers) only where the code is
     * delivered to.
     */
    private void modalityFees(HttpExchange exchange) throws IOException {
        JsonObject address = requestJson(exchange).getAsJsonObject("address");
        String zip = address != null && address.has("postalCode") ? address.get("postalCode").getAsString() : "";
        JsonArray fees = new JsonArray();
        fees.add(modalityFee("PICKUP", String.format(java.util.Locale.US, "$%.2f, free from $%.0f",
                feeAdjustment("PICKUP", 0).get("regularPrice").getAsDouble(), PICKUP_FREE_FROM)));
        synchronized (this) {
            if (deliveryAreas.containsKey(zip)) {
                String type = instacartAreas.contains(zip) ? "InstacartDelivery" : "DELIVERY";
                fees.add(modalityFee("DELIVERY", String.format(java.util.Locale.US, "$%.2f",
                        feeAdjustment(type, 0).get("finalPrice").getAsDouble())));
            }
        }
        JsonObject data = new JsonObject();
        data.add("fees", fees);
        JsonObject body = new JsonObject();
        body.add("data", data);
        respond(exchange, 200, body);
    }

    /** A modality's fee as the fee service quotes it. */
    private static JsonObject modalityFee(String modalityType, String displayText) {
        JsonObject fee = new JsonObject();
        fee.addProperty("modalityType", modalityType);
        fee.addProperty("displayText", displayText);
        return fee;
    }

    /** The next three days' delivery windows from the store {@code storeId} that have room and start late enough. */
    private JsonArray deliveryDays(String storeId) {
        java.time.LocalDateTime now = java.time.LocalDateTime.now(clock);
        JsonArray days = new JsonArray();
        for (int offset = 0; offset < 3; offset++) {
            java.time.LocalDate date = now.toLocalDate().plusDays(offset);
            JsonArray slots = new JsonArray();
            boolean reserved = false;
            for (String[] window : DELIVERY_WINDOWS) {
                int left = WINDOW_CAPACITY - windowBookings.getOrDefault(date + " " + window[0], 0);
                String reservationId = heldReservation(date.toString(), window[0]);
                boolean open = !date.atTime(java.time.LocalTime.parse(window[0])).isBefore(now.plusHours(WINDOW_LEAD_HOURS));
                if (!open || (left <= 0 && reservationId == null)) {
                    continue;
                }
                JsonObject slot = new JsonObject();
                slot.addProperty("slotType", "STANDARD");
                slot.addProperty("storeId", storeId);
                slot.addProperty("displayText", windowText(java.time.LocalTime.parse(window[0]), java.time.LocalTime.parse(window[1])));
                slot.addProperty("pickupDate", date.toString());
                slot.addProperty("pickupBeginTime", window[0]);
                slot.addProperty("pickupEndTime", window[1]);
                if (reservationId != null) {
                    slot.addProperty("reservationId", reservationId);
                    reserved = true;
                }
                slot.addProperty("fulfillment", "HOME_DELIVERY");
                slot.addProperty("availableCapacity", Math.max(left, 0));
                slots.add(slot);
            }
            if (slots.size() == 0) {
                continue;
            }
            JsonObject day = new JsonObject();
            day.addProperty("pickupDate", date.toString());
            day.addProperty("displayText", date.format(java.time.format.DateTimeFormatter.ofPattern("EEE, MMM d", java.util.Locale.US)));
            day.addProperty("timeSlotReserved", reserved);
            day.addProperty("isPickupLoyalDate", false);
            day.add("slots", slots);
            days.add(day);
        }
        return days;
    }

    /** The id of the shopper's reservation of the window starting {@code begin} on {@code date}; null when none. */
    private String heldReservation(String date, String begin) {
        for (Map.Entry<String, JsonObject> held : reservations.entrySet()) {
            if (held.getValue().get("pickupDate").getAsString().equals(date)
                    && held.getValue().get("pickupBeginTime").getAsString().equals(begin)) {
                return held.getKey();
            }
        }
        return null;
    }

    /** Holds the window a reservation request names, releasing the one held before; null when it is not offered or full. */
    private synchronized JsonObject reserveWindow(JsonObject request) {
        String date = request.has("pickupDate") ? request.get("pickupDate").getAsString() : "";
        String begin = request.has("pickupBeginTime") ? request.get("pickupBeginTime").getAsString() : "";
        String[] window = Arrays.stream(DELIVERY_WINDOWS).filter(w -> w[0].equals(begin)).findFirst().orElse(null);
        java.time.LocalDate day;
        try {
            day = java.time.LocalDate.parse(date);
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
        java.time.LocalDateTime now = java.time.LocalDateTime.now(clock);
        if (window == null || day.atTime(java.time.LocalTime.parse(begin)).isBefore(now.plusHours(WINDOW_LEAD_HOURS))
                || day.isAfter(now.toLocalDate().plusDays(2))) {
            return null;
        }
        String existing = heldReservation(date, begin);
        if (existing != null) {
            return reservations.get(existing).deepCopy();
        }
        if (windowBookings.getOrDefault(date + " " + begin, 0) >= WINDOW_CAPACITY) {
            return null;
        }
        for (JsonObject held : reservations.values()) {
            windowBookings.merge(held.get("pickupDate").getAsString() + " " + held.get("pickupBeginTime").getAsString(), -1, Integer::sum);
        }
        reservations.clear();
        windowBookings.merge(date + " " + begin, 1, Integer::sum);
        JsonObject reservation = request.deepCopy();
        reservation.remove("banner");
        reservation.addProperty("pickupEndTime", window[1]);
        reservation.addProperty("reservationId", "R" + (++reservationNumber));
        reservation.addProperty("expirationDate", now.plusMinutes(30).toString());
        reservations.put(reservation.get("reservationId").getAsString(), reservation);
        return reservation.deepCopy();
    }

    private static final String CHECKOUT_ORDERS = "/mobilecheckout/api/v6/order/";

    /** The least an order may cost before fees and tax, in dollars, by fulfillment type. */
    private static final Map<String, java.math.BigDecimal> ORDER_MINIMUMS = Map.of("DELIVERY", new java.math.BigDecimal("35.00"));

    /** The catalog products the stores have run out of. */
    private final java.util.Set<String> outOfStock = new java.util.HashSet<>();

    /** Orders drafted and not yet placed, by order id: the request's order and its total. */
    private final Map<String, JsonObject> draftOrders = new HashMap<>();

    private int checkoutOrderNumber = 8000;

    /** Marks a catalog product out of stock: orders holding it are refused. */
    public synchronized void setOutOfStock(String upc) {
        outOfStock.add(upc);
    }

    /**
     * POST create {order: {fulfillmentType, nonShipOptions: {timeSlot}, items: [{upc, quantity}]}}
     * drafts an order priced from the catalog: its subtotal, the fulfillment fee (as the fee
     * service reckons it) and 8.6% tax on the subtotal. It is refused (userInfo with a problem
     * area) when it holds nothing, holds products out of stock (ITEM_FALLOUT, naming them), costs
     * less than its type's minimum, or is a delivery whose window the shopper no longer holds.
     * POST release {orderId, paymentMethod: {id}, gratuityAmount} places a drafted order paid with
     * a card on file: the order joins the shopper's orders as placed (in progress, its type, window,
     * lines, the shopper's delivery address, and its fee, tax, promotions and tip), its window is used
     * up and the cart is emptied; an unknown order is 404, a card not on file 400.
     */
    private void checkoutOrders(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(CHECKOUT_ORDERS.length());
        if (!exchange.getRequestMethod().equals("POST") || !(action.equals("create") || action.equals("release"))) {
            respond(exchange, 404, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        JsonObject[] answer = new JsonObject[1];
        int code;
        synchronized (this) {
            code = action.equals("create") ? draftOrder(request, answer) : releaseOrder(request, answer);
        }
        respond(exchange, code, answer[0]);
    }

    private int draftOrder(JsonObject request, JsonObject[] answer) {
        JsonObject order = request.has("order") ? request.getAsJsonObject("order") : new JsonObject();
        String type = order.has("fulfillmentType") ? order.get("fulfillmentType").getAsString() : "PICKUP";
        JsonArray items = order.has("items") ? order.getAsJsonArray("items") : new JsonArray();
        JsonArray unavailable = new JsonArray();
        java.math.BigDecimal subtotal = java.math.BigDecimal.ZERO;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            String upc = item.get("upc").getAsString();
            JsonObject product = products.stream().filter(p -> p.get("upc").getAsString().equals(upc)).findFirst().orElse(null);
            if (product == null || outOfStock.contains(upc)) {
                JsonObject entity = new JsonObject();
                entity.addProperty("id", upc);
                entity.addProperty("type", "ITEM");
                unavailable.add(entity);
                continue;
            }
            java.math.BigDecimal price = product.has("promoPrice") ? product.get("promoPrice").getAsBigDecimal()
                    : product.get("regularPrice").getAsBigDecimal();
            subtotal = subtotal.add(price.multiply(java.math.BigDecimal.valueOf(item.get("quantity").getAsInt())));
        }
        JsonObject slot = order.has("nonShipOptions") && order.getAsJsonObject("nonShipOptions").has("timeSlot")
                ? order.getAsJsonObject("nonShipOptions").getAsJsonObject("timeSlot") : null;
        String reservationId = slot != null && slot.has("reservationId") ? slot.get("reservationId").getAsString() : null;
        java.math.BigDecimal minimum = ORDER_MINIMUMS.getOrDefault(type, java.math.BigDecimal.ZERO);
        if (items.size() == 0) {
            answer[0] = orderError("CART", "Your cart is empty", "Add items to your cart to place an order.", null);
            return 400;
        }
        if (unavailable.size() > 0) {
            answer[0] = orderError("ITEM_FALLOUT", "Some items are unavailable",
                    "These items are out of stock at your store.", unavailable);
            return 409;
        }
        if (subtotal.compareTo(minimum) < 0) {
            answer[0] = orderError("ORDER_MINIMUM", "Order minimum not met",
                    "Delivery orders must be at least $" + minimum.setScale(2) + ".", null);
            return 400;
        }
        if (type.equals("DELIVERY") && (reservationId == null || !reservations.containsKey(reservationId))) {
            answer[0] = orderError("RESERVATION", "Your delivery window is no longer held", "Choose a delivery window again.", null);
            return 409;
        }
        String orderId = String.valueOf(++checkoutOrderNumber);
        JsonObject draft = order.deepCopy();
        draftOrders.put(orderId, draft);
        answer[0] = pricedDraft(orderId, draft);
        return 200;
    }

    private int releaseOrder(JsonObject request, JsonObject[] answer) {
        String orderId = request.has("orderId") ? request.get("orderId").getAsString() : "";
        JsonObject draft = draftOrders.get(orderId);
        if (draft == null) {
            return 404;
        }
        String cardId = request.has("paymentMethod") && request.getAsJsonObject("paymentMethod").has("id")
                ? request.getAsJsonObject("paymentMethod").get("id").getAsString() : "";
        if (!cards.containsKey(cardId)) {
            JsonObject detail = new JsonObject();
            detail.addProperty("problemArea", "PAYMENT_AUTH_FAILED");
            detail.addProperty("userFacingMessage", "Choose a card you have on file.");
            answer[0] = new JsonObject();
            answer[0].addProperty("httpStatus", 400);
            answer[0].add("detail", detail);
            return 400;
        }
        draftOrders.remove(orderId);
        keepPlacedOrder(orderId, draft, request);
        JsonObject slot = draft.has("nonShipOptions") ? draft.getAsJsonObject("nonShipOptions").getAsJsonObject("timeSlot") : null;
        if (slot != null && slot.has("reservationId")) {
            reservations.remove(slot.get("reservationId").getAsString());
        }
        String type = draft.has("fulfillmentType") ? draft.get("fulfillmentType").getAsString() : "PICKUP";
        String purchaseType = type.equals("DELIVERY") ? "Delivery" : type.equals("SHIP") ? "Ship" : "Pickup";
        if (slot != null && slot.has("pickupBeginTime") && slot.has("pickupEndTime")) {
            java.time.LocalDate day = java.time.LocalDate.parse(slot.get("pickupDate").getAsString());
            java.time.ZoneId store = java.time.ZoneId.of("America/Phoenix");
            addOrder(orderId, "IN_PROGRESS", purchaseType,
                    day.atTime(java.time.LocalTime.parse(slot.get("pickupBeginTime").getAsString())).atZone(store),
                    day.atTime(java.time.LocalTime.parse(slot.get("pickupEndTime").getAsString())).atZone(store));
        } else {
            addOrder(orderId, "IN_PROGRESS", purchaseType,
                    slot != null ? slot.get("pickupDate").getAsString() : java.time.LocalDate.now(clock).toString());
        }
        JsonObject address = type.equals("DELIVERY") ? primaryDestinationAddress("DELIVERY") : null;
        if (address != null) {
            sendOrderTo(orderId, address.getAsJsonArray("addressLines").get(0).getAsString(), address.get("cityTown").getAsString(),
                    address.get("stateProvince").getAsString(), address.get("postalCode").getAsString());
        }
        for (JsonElement element : draft.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            addOrderLine(orderId, item.get("upc").getAsString(), item.get("quantity").getAsInt());
            if (item.has("allowSubstitutes") && !item.get("allowSubstitutes").getAsBoolean()) {
                noSubstitutes.computeIfAbsent(orderId, k -> new java.util.HashSet<>()).add(item.get("upc").getAsString());
            }
        }
        replaceLines(cart("ACTIVE"), new JsonArray());
        answer[0] = new JsonObject();
        answer[0].addProperty("orderId", orderId);
        answer[0].add("orderAmount", draft.get("orderTotal"));
        return 200;
    }

    private static JsonObject orderAdjustment(String type, java.math.BigDecimal amount, String name) {
        JsonObject adjustment = new JsonObject();
        adjustment.addProperty("type", type);
        adjustment.addProperty("amount", amount);
        adjustment.addProperty("name", name);
        adjustment.addProperty("description", name);
        adjustment.addProperty("autoApplied", true);
        return adjustment;
    }

    private static JsonObject orderError(String problemArea, String title, String message, JsonArray relevantEntities) {
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("problemArea", problemArea);
        userInfo.addProperty("title", title);
        userInfo.addProperty("message", message);
        if (relevantEntities != null) {
            userInfo.add("relevantEntities", relevantEntities);
        }
        JsonObject body = new JsonObject();
        body.add("userInfo", userInfo);
        body.addProperty("status", 0);
        return body;
    }

    private static final String WALLET = "/mobilecheckout/api/v1/card";

    /** The shopper's cards on file, by id, as the card endpoints send them. */
    private final Map<String, JsonObject> cards = new java.util.LinkedHashMap<>();

    /** Puts a card on file; a default card makes the others not default. */
    public synchronized void addCard(String id, String type, String name, String maskedNumber, int month, int year,
            boolean isDefault) {
        JsonObject details = new JsonObject();
        details.addProperty("type", type);
        details.addProperty("name", name);
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("maskedCardNumber", maskedNumber);
        card.addProperty("cardExpirationMonth", month);
        card.addProperty("cardExpirationYear", year);
        card.addProperty("isDefault", isDefault);
        card.addProperty("isExpired", java.time.YearMonth.of(year, month).isBefore(java.time.YearMonth.now(clock)));
        // The wallet service's names for the same card.
        card.addProperty("cardId", id);
        card.addProperty("cardType", type);
        card.addProperty("default", isDefault);
        card.addProperty("active", true);
        card.add("extendedDetails", details);
        if (isDefault) {
            cards.values().forEach(held -> {
                held.addProperty("isDefault", false);
                held.addProperty("default", false);
            });
        }
        cards.put(id, card);
    }

    /**
     * GET cards/{profileId}/ answers the cards on file; GET card/{profileId}/{cardId} answers that
     * card ({"card": ...}), the default card when no id is named, 404 when it is not on file; POST
     * card/{profileId}/{cardId} with X-Http-Method-Override: DELETE takes the card off file.
     */
    private void wallet(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(WALLET.length()).split("/", -1);
        boolean list = parts[0].equals("s");
        String cardId = parts.length > 2 ? parts[2] : "";
        String override = exchange.getRequestHeaders().getFirst("X-Http-Method-Override");
        JsonObject body = new JsonObject();
        body.addProperty("addUrl", "https://www.frys.taltelin.com/account/wallet/add");
        body.addProperty("editUrl", "https://www.frys.taltelin.com/account/wallet/edit");
        int code = 200;
        synchronized (this) {
            if (exchange.getRequestMethod().equals("POST") && "DELETE".equals(override) && !list) {
                code = cards.remove(cardId) == null ? 404 : 200;
                body = null;
            } else if (!exchange.getRequestMethod().equals("GET")) {
                code = 404;
                body = null;
            } else if (list) {
                JsonArray all = new JsonArray();
                cards.values().forEach(card -> all.add(card.deepCopy()));
                body.add("cards", all);
            } else {
                JsonObject card = cardId.isEmpty()
                        ? cards.values().stream().filter(c -> c.get("isDefault").getAsBoolean()).findFirst().orElse(null)
                        : cards.get(cardId);
                if (card == null) {
                    code = 404;
                    body = new JsonObject();
                    body.addProperty("httpStatus", 404);
                    JsonObject detail = new JsonObject();
                    detail.addProperty("errorMessage", "Card not found");
                    body.add("detail", detail);
                } else {
                    body.add("card", card.deepCopy());
                }
            }
        }
        respond(exchange, code, body);
    }

    private static final String PHARMACY_PROMISE_TIMES = "/mobilepharmacy/promisetimes/";

    /** The hours a prescription the pharmacy must call the doctor about takes. */
    private static final int HOURS_WITH_DOCTOR_CALL = 4;

    /** The pharmacy's clock; the real time unless a test sets it. */
    private java.time.LocalDateTime pharmacyNow;

    /** Sets the pharmacy's clock (yyyy-MM-ddTHH:mm). */
    public synchronized void setPharmacyNow(String dateTime) {
        pharmacyNow = java.time.LocalDateTime.parse(dateTime);
    }

    /**
     * GET mobilepharmacy/promisetimes/{storeId} answers when the store's pharmacy can have a new
     * prescription ready: four hours from now, on the next half hour, or half an hour after it opens
     * on its next open day when that falls outside its hours; 404 for a store without a pharmacy.
     * The store is named by its number or by division and number.
     */
    private void pharmacyPromiseTimes(HttpExchange exchange) throws IOException {
        String storeId = exchange.getRequestURI().getPath().substring(PHARMACY_PROMISE_TIMES.length());
        java.time.LocalDateTime soonest;
        synchronized (this) {
            // By store number, or by the app's facility id (division and store number).
            JsonObject pharmacy = stores.stream().filter(store -> isPharmacyFacility(store, storeId))
                    .map(BackEndStandIn::pharmacyOf).filter(java.util.Objects::nonNull).findFirst().orElse(null);
            if (!exchange.getRequestMethod().equals("GET") || pharmacy == null) {
                respond(exchange, 404, null);
                return;
            }
            java.time.LocalDateTime now = pharmacyNow != null ? pharmacyNow : java.time.LocalDateTime.now();
            soonest = promiseTime(now, HOURS_WITH_DOCTOR_CALL, pharmacyHours(pharmacy));
        }
        JsonObject body = new JsonObject();
        body.addProperty("soonestTimeWithDoctorCall", soonest.toString() + (soonest.getSecond() == 0 ? ":00" : ""));
        respond(exchange, 200, body);
    }


    private static final String PHARMACY_EASY_FILL = "/mobilepharmacy/easyfill/";

    /** The prescriptions a phone call can refill, by rx number: facilityId, patientPhone, callDoctor. */
    private final Map<String, JsonObject> easyFillPrescriptions = new java.util.LinkedHashMap<>();

    /** The refills asked for: rx number, facilityId and promise time. */
    private final List<JsonObject> easyFillRefills = new ArrayList<>();

    /**
     * Gives a store's pharmacy a prescription of the patient reached at patientPhone (digits) that
     * can be refilled by its rx number; callDoctor when the doctor must be called first.
     */
    public synchronized void addEasyFillPrescription(String facilityId, String rxNumber, String patientPhone,
            boolean callDoctor) {
        JsonObject prescription = new JsonObject();
        prescription.addProperty("facilityId", facilityId);
        prescription.addProperty("patientPhone", patientPhone);
        prescription.addProperty("callDoctor", callDoctor);
        easyFillPrescriptions.put(rxNumber, prescription);
    }

    /** The refills asked for so far, in order: rxNumber, facilityId and promiseTime each. */
    public synchronized List<JsonObject> easyFillRefills() {
        return new ArrayList<>(easyFillRefills);
    }

    /**
     * POST mobilepharmacy/easyfill/query answers each rx number of the request: one the pharmacy
     * reached at pharmacyPhoneNumber holds for the patient whose phone ends in patientPhoneNumber
     * (its last four digits) is ready to refill (a success message), one already asked for or unknown gets an error message; with
     * the pharmacy, its phone and hours and the promise times (the soonest two hours out,
     * the default four, each on the half hour by the pharmacy's clock, within its hours). No store whose pharmacy has that phone
     * answers code 001; no refillable rx answers unsuccessful.
     * POST mobilepharmacy/easyfill/submit keeps a refill for each rx number ready to refill and
     * answers them.
     */
    private void pharmacyEasyFill(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(PHARMACY_EASY_FILL.length());
        if (!exchange.getRequestMethod().equals("POST") || !(action.equals("query") || action.equals("submit"))) {
            respond(exchange, 404, null);
            return;
        }
        JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        String pharmacyPhone = digits(request, "pharmacyPhoneNumber");
        String patientPhone = digits(request, "patientPhoneNumber");
        JsonObject body = new JsonObject();
        synchronized (this) {
            JsonObject store = null;
            for (JsonObject candidate : stores) {
                JsonObject candidatePharmacy = pharmacyOf(candidate);
                if (candidatePharmacy != null && candidatePharmacy.get("phoneNumber").getAsString().equals(pharmacyPhone)) {
                    store = candidate;
                }
            }
            if (store == null) {
                body.addProperty("successful", false);
                body.addProperty("responseCode", "001");
                respond(exchange, 200, body);
                return;
            }
            String facilityId = store.get("storeNumber").getAsString();
            java.time.LocalDateTime now = pharmacyNow != null ? pharmacyNow : java.time.LocalDateTime.now();
            JsonArray prescriptions = new JsonArray();
            boolean any = false;
            for (JsonElement element : request.getAsJsonArray("rxNumbers")) {
                String rxNumber = element.getAsJsonObject().get("rxNumber").getAsString();
                JsonObject held = easyFillPrescriptions.get(rxNumber);
                boolean known = held != null && held.get("facilityId").getAsString().equals(facilityId)
                        && patientPhone.length() == 4 && held.get("patientPhone").getAsString().endsWith(patientPhone);
                boolean asked = easyFillRefills.stream().anyMatch(refill -> refill.get("rxNumber").getAsString().equals(rxNumber));
                JsonObject message = new JsonObject();
                message.addProperty("alertType", known && !asked ? "success" : "error");
                message.addProperty("messageText", !known ? "Prescription not found" : asked ? "Refill already requested" : "Ready to refill");
                if (known && !asked) {
                    any = true;
                    if (action.equals("submit")) {
                        JsonObject refill = new JsonObject();
                        refill.addProperty("rxNumber", rxNumber);
                        refill.addProperty("facilityId", facilityId);
                        refill.add("promiseTime", request.get("promiseTime"));
                        easyFillRefills.add(refill);
                    }
                }
                JsonObject prescription = new JsonObject();
                prescription.addProperty("rxNumber", rxNumber);
                prescription.addProperty("callDoctor", known && held.get("callDoctor").getAsBoolean());
                JsonArray messages = new JsonArray();
                messages.add(message);
                prescription.add("humanReadableMessages", messages);
                prescriptions.add(prescription);
            }
            JsonObject pharmacy = pharmacyDescription(store, facilityId);
            JsonObject promiseTimes = new JsonObject();
            java.time.LocalTime[] open = pharmacyHours(pharmacyOf(store));
            promiseTimes.addProperty("soonestTime", easyFillPromise(now, 2, open));
            promiseTimes.addProperty("defaultTime", easyFillPromise(now, 4, open));
            promiseTimes.addProperty("soonestTimeWithDoctorCall", easyFillPromise(now, 4, open));
            promiseTimes.addProperty("defaultTimeWithDoctorCall", easyFillPromise(now, 6, open));
            JsonObject details = new JsonObject();
            details.add("prescriptions", prescriptions);
            details.add("pharmacy", pharmacy);
            details.add("storePromiseTimes", promiseTimes);
            details.addProperty("successful", any);
            details.addProperty("responseMessage", any ? "" : "None of the prescriptions can be refilled");
            body.addProperty("successful", any);
            body.add("details", details);
            body.addProperty("responseCode", any ? "000" : "002");
        }
        respond(exchange, 200, body);
    }

    /** The request's phone number at key, digits only; empty when missing. */
    private static String digits(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString().replaceAll("\\D", "") : "";
    }

    /** Hours from now within the pharmacy's open hours, as {@link #promiseTime} (yyyy-MM-ddTHH:mm:ss). */
    private static String easyFillPromise(java.time.LocalDateTime now, int hours, java.time.LocalTime[] open) {
        return promiseTime(now, hours, open).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    /**
     * Hours from now, on the next half hour, or half an hour after the pharmacy opens (its opening
     * and closing times {@code open}) on its next open day when that falls outside its hours (at
     * closing time or later).
     */
    private static java.time.LocalDateTime promiseTime(java.time.LocalDateTime now, int hours, java.time.LocalTime[] open) {
        java.time.LocalDateTime time = now.plusHours(hours).withSecond(0).withNano(0);
        int minutes = time.getMinute();
        if (minutes != 0 && minutes != 30) {
            time = time.plusMinutes(minutes < 30 ? 30 - minutes : 60 - minutes);
        }
        if (time.toLocalTime().isBefore(open[0])) {
            time = time.toLocalDate().atTime(open[0].plusMinutes(30));
        } else if (!time.toLocalTime().isBefore(open[1])) {
            time = time.toLocalDate().plusDays(1).atTime(open[0].plusMinutes(30));
        }
        return time;
    }

    private static final String PHARMACY_SECURITY = "/mobilepharmacy/security/";

    /** The pharmacy accounts, by the token of their web sign-in: email, question, answer, patient. */
    private final Map<String, JsonObject> pharmacyAccounts = new HashMap<>();

    /** The account signing in to the pharmacy since the last web sign-in; null before one. */
    private JsonObject pharmacySigningIn;

    /**
     * Gives the shopper of a web sign-in token (email) a pharmacy account linked to a patient
     * (born on dateOfBirth, MM/dd/yyyy), with one security question (id "1") and its answer.
     */
    public synchronized void addPharmacyAccount(String webLoginToken, String email, String question, String answer,
            String patientNumber, String firstName, String lastName, String dateOfBirth) {
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("question", question);
        account.addProperty("answer", answer);
        account.addProperty("patientNumber", patientNumber);
        account.addProperty("firstName", firstName);
        account.addProperty("lastName", lastName);
        pharmacyAccounts.put(webLoginToken, account);
        pharmacyPatientNames.put(patientNumber, firstName + " " + lastName);
        pharmacyPatientBirthDates.put(patientNumber, dateOfBirth);
    }

    /**
     * POST mobilepharmacy/security/websignin (the web sign-in token in X-Web-Login-Token) starts
     * the account's sign-in, or answers invalid for an unknown token; GET .../questions answers
     * the signing-in account's question; POST .../validate checks the answer (case ignored): a
     * right one signs the account's patient in to the pharmacy and gives a machine token.
     * Without a sign-in started the last two answer 401.
     */
    private void pharmacySecurity(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(PHARMACY_SECURITY.length());
        String method = exchange.getRequestMethod();
        JsonObject body = new JsonObject();
        synchronized (this) {
            if (method.equals("POST") && action.equals("websignin")) {
                JsonObject account = pharmacyAccounts.get(exchange.getRequestHeaders().getFirst("X-Web-Login-Token"));
                pharmacySigningIn = account;
                body.addProperty("invalid", account == null);
                body.addProperty("locked", false);
                body.addProperty("isLinked", account != null);
                body.addProperty("accountLocked", false);
                body.addProperty("accountTemporarilyUnlocked", false);
                if (account == null) {
                    body.addProperty("message", "We could not sign you in to the pharmacy.");
                } else {
                    body.addProperty("sessionId", java.util.UUID.randomUUID().toString());
                    body.add("email", account.get("email"));
                }
                respond(exchange, 200, body);
                return;
            }
            if (pharmacySigningIn == null) {
                respond(exchange, 401, null);
            } else if (method.equals("GET") && action.equals("questions")) {
                JsonObject question = new JsonObject();
                question.addProperty("id", "1");
                question.add("question", pharmacySigningIn.get("question"));
                question.addProperty("groupNumber", 1);
                JsonArray questions = new JsonArray();
                questions.add(question);
                respond(exchange, 200, questions);
            } else if (method.equals("POST") && action.equals("validate")) {
                JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                boolean valid = false;
                for (JsonElement answer : request.getAsJsonObject("answerValidationRequest").getAsJsonArray("request")) {
                    valid |= answer.getAsJsonObject().get("answer").getAsString().trim()
                            .equalsIgnoreCase(pharmacySigningIn.get("answer").getAsString());
                }
                body.addProperty("isValid", valid);
                body.addProperty("accountIsLocked", false);
                if (valid) {
                    JsonObject token = new JsonObject();
                    token.addProperty("value", java.util.UUID.randomUUID().toString());
                    body.add("machineToken", token);
                    if (!pharmacyPatients.containsKey(pharmacySigningIn.get("patientNumber").getAsString())) {
                        signInPharmacyPatient(pharmacySigningIn.get("patientNumber").getAsString(),
                                pharmacySigningIn.get("firstName").getAsString(), pharmacySigningIn.get("lastName").getAsString(),
                                pharmacyPatientBirthDates.get(pharmacySigningIn.get("patientNumber").getAsString()));
                    }
                }
                respond(exchange, 200, body);
            } else {
                respond(exchange, 404, null);
            }
        }
    }

    /**
     * What the delivery lines of the cart {@code basketId} (the shopper's active cart when the id
     * names none) cost at catalog prices, in cents.
     */
    private int deliveryCartCents(String basketId) {
        JsonObject cart = carts.values().stream().filter(c -> c.get("id").getAsString().equals(basketId))
                .findFirst().orElseGet(() -> cart("ACTIVE"));
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonElement element : cart.getAsJsonArray("lineItems")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = products.stream().filter(p -> p.get("upc").getAsString().equals(line.get("upc").getAsString()))
                    .findFirst().orElse(null);
            if (product != null && line.get("modalityType").getAsString().equals("DELIVERY")) {
                java.math.BigDecimal price = product.has("promoPrice") ? product.get("promoPrice").getAsBigDecimal()
                        : product.get("regularPrice").getAsBigDecimal();
                total = total.add(price.multiply(java.math.BigDecimal.valueOf(line.get("quantity").getAsInt())));
            }
        }
        return total.movePointRight(2).intValue();
    }

    // ---- Account, settings and background services: the address book's delivery and ship options, analytics events,
    // ---- the Google account linked to a shopper's account ----

    private static final String SOCIAL_GOOGLE = "/auth/v1/social/google";

    /** The Google ID token each shopper's account is linked to, by email address. */
    private final Map<String, String> googleLinks = new HashMap<>();

    /** The Google ID token the shopper's account is linked to, or null. */
    public synchronized String googleLink(String email) {
        return googleLinks.get(email);
    }

    /**
     * POST {"idToken"} links the signed-in shopper's account (by the call's bearer token) to that
     * Google account, 409 when it is linked to another account; DELETE unlinks it, 404 when none is
     * linked; 401 without a session.
     */
    private void socialGoogle(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject request = exchange.getRequestMethod().equals("POST") ? requestJson(exchange) : null;
        int code;
        synchronized (this) {
            String email = sessionEmail(authorization);
            if (email == null) {
                code = 401;
            } else if (request != null && request.has("idToken")) {
                String idToken = request.get("idToken").getAsString();
                boolean elsewhere = googleLinks.entrySet().stream()
                        .anyMatch(link -> link.getValue().equals(idToken) && !link.getKey().equals(email));
                if (elsewhere) {
                    code = 409;
                } else {
                    googleLinks.put(email, idToken);
                    code = 200;
                }
            } else if (exchange.getRequestMethod().equals("DELETE")) {
                code = googleLinks.remove(email) == null ? 404 : 200;
            } else {
                code = 405;
            }
        }
        respond(exchange, code, null);
    }

    /** GET answers {"connections"}: "google" when the signed-in shopper's account is linked to a Google account; 401 without a session. */
    private void socialConnections(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject answer = new JsonObject();
        JsonArray connections = new JsonArray();
        String email;
        synchronized (this) {
            email = sessionEmail(authorization);
            if (email != null && googleLinks.containsKey(email)) connections.add("google");
        }
        answer.add("connections", connections);
        respond(exchange, email == null ? 401 : 200, email == null ? null : answer);
    }

    // ---- Account, settings and background services: the address book's delivery and ship options, analytics events ----

    private static final String ANALYTICS = "/analytics/";

    /** The store ("division/store") that ship orders are sent from. */
    private static final String SHIP_CENTER = "660/00005";

    /** The analytics events received, each as the app sent it, by qualifier ("v0", "v1"). */
    private final Map<String, List<String>> analyticsEvents = new HashMap<>();

    /** The analytics events received under {@code qualifier}, oldest first. */
    public synchronized List<String> analyticsEvents(String qualifier) {
        return new ArrayList<>(analyticsEvents.getOrDefault(qualifier, new ArrayList<>()));
    }

    /** POST {@code <qualifier>/events} with a JSON array of events keeps each of them; 400 for a body that is not one. */
    private void analyticsEvents(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(ANALYTICS.length()).split("/");
        if (!exchange.getRequestMethod().equals("POST") || path.length != 2 || !path[1].equals("events")) {
            respond(exchange, 404, null);
            return;
        }
        JsonElement body;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(in);
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null || !body.isJsonArray()) {
            respond(exchange, 400, null);
            return;
        }
        synchronized (this) {
            for (JsonElement event : body.getAsJsonArray()) {
                analyticsEvents.computeIfAbsent(path[0], q -> new ArrayList<>()).add(event.toString());
            }
        }
        respond(exchange, 200, null);
    }

    /** The five digits of a residential address's US postal code, or null when it is not residential or has none. */
    private static String residentialPostalCode(JsonObject address) {
        if (address == null || !address.has("residential") || !address.get("residential").getAsBoolean()
                || !address.has("postalCode") || !address.get("postalCode").getAsString().matches("\\d{5}(-\\d{4})?")) {
            return null;
        }
        return address.get("postalCode").getAsString().substring(0, 5);
    }

    /** The location id of the store fulfilling a {@code type} order to a residential destination, or "". */
    private String residentialFulfillment(String type, JsonObject destination) {
        String postalCode = destination == null ? null : residentialPostalCode(destination.getAsJsonObject("address"));
        String store = postalCode == null ? null : type.equals("DELIVERY") ? deliveryAreas.get(postalCode)
                : type.equals("SHIP") ? SHIP_CENTER : null;
        return store == null ? "" : store.replace("/", "");
    }

    /**
     * Adds to a modality options answer, for a residential address, a DELIVERY modality when its
     * postal code is delivered to and a SHIP modality, each with the address as destination and the
     * details of the store that fulfils it.
     */
    private void addResidentialOptions(JsonObject address, JsonArray modalities, JsonArray storeDetails) {
        if (residentialPostalCode(address) == null) {
            return;
        }
        for (String type : new String[] {"DELIVERY", "SHIP"}) {
            JsonObject destination = new JsonObject();
            destination.add("address", address);
            String locationId = residentialFulfillment(type, destination);
            JsonObject store = stores.stream().filter(s -> (s.get("divisionNumber").getAsString()
                    + s.get("storeNumber").getAsString()).equals(locationId)).findFirst().orElse(null);
            if (store == null) {
                continue;
            }
            JsonObject modality = new JsonObject();
            modality.addProperty("id", "option-" + type + "-" + residentialPostalCode(address));
            modality.addProperty("createdDate", System.currentTimeMillis());
            modality.addProperty("modalityType", type);
            modality.add("destination", destination);
            modality.addProperty("fallbackFulfillment", locationId);
            modality.addProperty("distance", 0.0);
            modalities.add(modality);
            JsonObject details = new JsonObject();
            details.addProperty("banner", "frys");
            details.add("brand", store.get("brand"));
            details.add("divisionNumber", store.get("divisionNumber"));
            details.add("storeNumber", store.get("storeNumber"));
            details.addProperty("locationId", locationId);
            details.add("vanityName", store.get("vanityName"));
            details.add("storeType", store.get("storeType"));
            JsonObject held = store.getAsJsonObject("address");
            JsonObject storeAddress = new JsonObject();
            JsonArray lines = new JsonArray();
            lines.add(held.get("streetAddress"));
            storeAddress.add("addressLines", lines);
            storeAddress.add("cityTown", held.get("city"));
            storeAddress.add("postalCode", held.get("postalCode"));
            storeAddress.add("stateProvince", held.get("state"));
            storeAddress.addProperty("countryCode", "US");
            JsonObject holder = new JsonObject();
            holder.add("address", storeAddress);
            details.add("address", holder);
            JsonObject location = new JsonObject();
            location.addProperty("lat", Double.parseDouble(store.get("latitude").getAsString()));
            location.addProperty("lng", Double.parseDouble(store.get("longitude").getAsString()));
            details.add("location", location);
            storeDetails.add(details);
        }
    }
    // Home, search and stores: search suggestions, the eSpots of search answers, the sale (yellow
    // tag) items and the postal codes of the places.

    private static final String SUGGESTIONS = "/search/v1/suggestions";

    /**
     * GET ?query= answers the catalog's terms that hold the typed text: each product title that
     * holds it, in lower case, once, in catalog order, as {"suggestions":[{"value","type"}]}.
     */
    private void suggestions(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        String typed = query(exchange).getOrDefault("query", "").toLowerCase().trim();
        JsonArray suggestions = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        synchronized (this) {
            for (JsonObject product : products) {
                String title = product.get("title").getAsString().toLowerCase();
                if (!typed.isEmpty() && title.contains(typed) && seen.add(title)) {
                    JsonObject suggestion = new JsonObject();
                    suggestion.addProperty("value", title);
                    suggestion.addProperty("type", "SUGGESTION");
                    suggestions.add(suggestion);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("suggestions", suggestions);
        respond(exchange, 200, body);
    }

    /** The eSpots placed among search results, each shown for searches holding its keyword. */
    private final List<JsonObject> searchEspots = new ArrayList<>();

    /** Places an eSpot at a position of a division's search results for terms holding the keyword. */
    private synchronized void addSearchEspot(String division, String keyword, String espotId, String name, String url,
            int position) {
        JsonObject espot = new JsonObject();
        espot.addProperty("divisionId", division);
        espot.addProperty("target", "SEARCH");
        espot.addProperty("displayLocation", "RESULTS");
        espot.addProperty("type", "BANNER");
        espot.addProperty("keyword", keyword);
        espot.addProperty("espotId", espotId);
        espot.addProperty("name", name);
        espot.addProperty("imageUrl", baseUrl() + ESPOT_IMAGES.substring(1) + espotId + ".png");
        espot.addProperty("url", url);
        espot.addProperty("hasMobileUrl", true);
        espot.addProperty("impressionId", "impression-" + espotId);
        espot.addProperty("position", position);
        searchEspots.add(espot);
        espots.add(espot);
    }

    /** The eSpots of the division placed for searches whose term holds their keyword. */
    private synchronized JsonArray searchEspots(String division, String term) {
        JsonArray found = new JsonArray();
        for (JsonObject espot : searchEspots) {
            if (espot.get("divisionId").getAsString().equals(division)
                    && Arrays.asList(term.toLowerCase().split("\\s+")).contains(espot.get("keyword").getAsString())) {
                found.add(espot.deepCopy());
            }
        }
        return found;
    }

    private static final String YELLOW_TAGS = "/mobileproduct/api/v1/yellow-tags";

    /** Each store's own sale prices (by "division/store"), by UPC, on top of the banner's promotional prices. */
    private final Map<String, Map<String, java.math.BigDecimal>> storeSales = new HashMap<>();

    /** Puts a product on sale at one store ("division/store") alone. */
    public synchronized void addStoreSale(String store, String upc, String salePrice) {
        storeSales.computeIfAbsent(store, key -> new HashMap<>()).put(upc, new java.math.BigDecimal(salePrice));
    }

    /**
     * GET ?banner=&division=&store= answers the store's sale (yellow tag) items: the catalog's
     * products with a promotional price, or on sale at that store alone, as
     * {"yellowTags":[{"displayTitle","salePrice"}]}.
     */
    private void yellowTags(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        if (query.getOrDefault("division", "").isEmpty() || query.getOrDefault("store", "").isEmpty()) {
            respond(exchange, 400, message("A division and store are needed."));
            return;
        }
        JsonArray yellowTags = new JsonArray();
        synchronized (this) {
            Map<String, java.math.BigDecimal> storeSale =
                    storeSales.getOrDefault(query.get("division") + "/" + query.get("store"), new HashMap<>());
            for (JsonObject product : products) {
                java.math.BigDecimal salePrice = storeSale.get(product.get("upc").getAsString());
                if (salePrice == null && product.has("promoPrice")) {
                    salePrice = product.get("promoPrice").getAsBigDecimal();
                }
                if (salePrice != null) {
                    JsonObject yellowTag = new JsonObject();
                    yellowTag.add("displayTitle", product.get("title"));
                    yellowTag.addProperty("salePrice", salePrice.toPlainString());
                    yellowTags.add(yellowTag);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("yellowTags", yellowTags);
        respond(exchange, 200, body);
    }

    private static final String SHOPPING_LISTS = "/shoppinglists/v1/lists";

    /** The shopper's shopping lists, in the order made: each {"id","name","active"} and its items, by name. */
    private final List<JsonObject> shoppingLists = new ArrayList<>();
    private final Map<String, Map<String, JsonObject>> shoppingListItems = new HashMap<>();

    /** The items of the shopper's list of that name, each "quantity name", in the order added. */
    public synchronized List<String> shoppingListItems(String listName) {
        List<String> items = new ArrayList<>();
        for (JsonObject list : shoppingLists) {
            if (list.get("name").getAsString().equals(listName)) {
                shoppingListItems.get(list.get("id").getAsString()).values().forEach(item ->
                        items.add(item.get("quantity").getAsInt() + " " + item.get("name").getAsString()));
            }
        }
        return items;
    }

    /** The names of the shopper's shopping lists. */
    public synchronized List<String> shoppingListNames() {
        List<String> names = new ArrayList<>();
        shoppingLists.forEach(list -> names.add(list.get("name").getAsString()));
        return names;
    }

    /**
     * The shopping list service: GET answers the shopper's lists as
     * {"shoppingListsData":{"shoppingLists":[...]}}; POST {"name","active"} makes a list (an active
     * one becomes the only active one) and answers it as {"shoppingListCreateData":{"shoppingLists":{...}}};
     * PUT {id}/items {"name","items":[{"name","quantity","categoryId"}]} sets each named item's
     * quantity (matched ignoring case; at zero it goes) and answers the list's items; DELETE {id}
     * removes the list. A list without a name, or an unknown list, is refused with
     * {"errors":{"reason"}}.
     */
    private void shoppingLists(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(SHOPPING_LISTS.length());
        String method = exchange.getRequestMethod();
        String[] parts = path.isEmpty() ? new String[0] : path.substring(1).split("/");
        JsonObject request = method.equals("POST") || method.equals("PUT") ? requestJson(exchange) : null;
        int code;
        JsonElement body;
        synchronized (this) {
            JsonObject list = null;
            for (JsonObject held : shoppingLists) {
                if (parts.length > 0 && held.get("id").getAsString().equals(parts[0])) {
                    list = held;
                }
            }
            if (parts.length == 0 && method.equals("GET")) {
                JsonArray lists = new JsonArray();
                shoppingLists.forEach(held -> lists.add(held.deepCopy()));
                JsonObject data = new JsonObject();
                data.add("shoppingLists", lists);
                JsonObject answer = new JsonObject();
                answer.add("shoppingListsData", data);
                code = 200;
                body = answer;
            } else if (parts.length == 0 && method.equals("POST")) {
                String name = request.has("name") ? request.get("name").getAsString().trim() : "";
                if (name.isEmpty()) {
                    code = 400;
                    body = shoppingListError("A list needs a name.");
                } else {
                    boolean active = request.has("active") && request.get("active").getAsBoolean();
                    if (active) {
                        shoppingLists.forEach(held -> held.addProperty("active", false));
                    }
                    JsonObject made = new JsonObject();
                    made.addProperty("id", "list-" + (shoppingLists.size() + 1));
                    made.addProperty("name", name);
                    made.addProperty("active", active);
                    shoppingLists.add(made);
                    shoppingListItems.put(made.get("id").getAsString(), new java.util.LinkedHashMap<>());
                    JsonObject data = new JsonObject();
                    data.add("shoppingLists", made.deepCopy());
                    JsonObject answer = new JsonObject();
                    answer.add("shoppingListCreateData", data);
                    code = 201;
                    body = answer;
                }
            } else if (list == null) {
                code = 404;
                body = shoppingListError("That list no longer exists.");
            } else if (parts.length == 2 && parts[1].equals("items") && method.equals("PUT")) {
                Map<String, JsonObject> items = shoppingListItems.get(parts[0]);
                for (JsonElement element : request.getAsJsonArray("items")) {
                    JsonObject item = element.getAsJsonObject();
                    String key = item.get("name").getAsString().trim().toLowerCase();
                    if (item.get("quantity").getAsInt() <= 0) {
                        items.remove(key);
                    } else {
                        items.put(key, item.deepCopy());
                    }
                }
                JsonArray answer = new JsonArray();
                items.values().forEach(item -> answer.add(item.deepCopy()));
                code = 200;
                body = answer;
            } else if (parts.length == 1 && method.equals("DELETE")) {
                shoppingLists.remove(list);
                shoppingListItems.remove(parts[0]);
                code = 204;
                body = null;
            } else {
                code = 405;
                body = null;
            }
        }
        respond(exchange, code, body);
    }

    private static JsonObject shoppingListError(String reason) {
        JsonObject errors = new JsonObject();
        errors.addProperty("reason", reason);
        JsonObject error = new JsonObject();
        error.add("errors", errors);
        return error;
    }

    /** The place each postal code lies in, by code, for the store locator's place search. */
    private final Map<String, String> postalCodes = new HashMap<>();
    // ---- Order ahead, in store, coupons, rewards -----------------------------------------------------------------

    /**
     * GET v2/stores/search: the held stores of the Division header's division near an address (one whose street,
     * city, postal code or name holds the words searched) or within RadiusInMiles of a Latitude and Longitude,
     * nearest first, MaxResults a page, Start the page; each with its Order Ahead departments when it takes
     * Order Ahead orders.
     */
    private void orderAheadStoreSearch(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String division = exchange.getRequestHeaders().getFirst("Division");
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("Start", "1")));
        int size = Integer.parseInt(query.getOrDefault("MaxResults", "20"));
        double radius = Double.parseDouble(query.getOrDefault("RadiusInMiles", "20"));
        String address = query.get("Address");
        List<JsonObject> found = new ArrayList<>();
        synchronized (this) {
            for (JsonObject store : stores) {
                JsonObject held = store.getAsJsonObject("address");
                String storeDivision = store.get("divisionNumber").getAsString();
                double latitude = store.get("latitude").getAsDouble();
                double longitude = store.get("longitude").getAsDouble();
                double miles = 0;
                if (division != null && !division.equals(storeDivision)) {
                    continue;
                }
                if (address != null) {
                    String where = (held.get("streetAddress").getAsString() + " " + held.get("city").getAsString() + " "
                            + held.get("postalCode").getAsString() + " " + store.get("vanityName").getAsString()).toLowerCase(java.util.Locale.US);
                    if (address.isBlank() || !java.util.Arrays.stream(address.toLowerCase(java.util.Locale.US).split("[\\s,]+"))
                            .filter(word -> !word.isEmpty()).allMatch(where::contains)) {
                        continue;
                    }
                } else {
                    miles = milesBetween(Double.parseDouble(query.get("Latitude")), Double.parseDouble(query.get("Longitude")),
                            latitude, longitude);
                    if (miles > radius) {
                        continue;
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("StoreNumber", store.get("storeNumber").getAsString());
                result.addProperty("DivisionCode", storeDivision);
                result.addProperty("LocationId", storeDivision + store.get("storeNumber").getAsString());
                result.addProperty("VanityName", store.get("vanityName").getAsString());
                result.addProperty("AddressLineOne", held.get("streetAddress").getAsString());
                result.addProperty("City", held.get("city").getAsString());
                result.addProperty("State", held.get("state").getAsString());
                result.addProperty("ZipCode", held.get("postalCode").getAsString());
                result.addProperty("PhoneNumber", store.get("phoneNumber").getAsString());
                result.addProperty("SearchOriginDistance", String.format(java.util.Locale.US, "%.1f", miles));
                result.addProperty("LatLong", latitude + "," + longitude);
                boolean orderAhead = orderAheadStores.contains(storeDivision + "/" + store.get("storeNumber").getAsString());
                result.addProperty("HasFresh", orderAhead);
                for (String day : new String[] {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}) {
                    result.addProperty(day + "Open", "06:00");
                    result.addProperty(day + "Close", "23:00");
                }
                result.add("DepartmentGroups", orderAhead ? orderAheadGroups.deepCopy() : new JsonArray());
                found.add(result);
            }
        }
        found.sort(java.util.Comparator.comparingDouble(store -> store.get("SearchOriginDistance").getAsDouble()));
        JsonArray data = new JsonArray();
        found.stream().skip((long) (page - 1) * size).limit(size).forEach(data::add);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        respond(exchange, 200, body);
    }

    /** The great-circle distance in miles between two points. */
    private static double milesBetween(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLatitude = Math.toRadians(latitude2 - latitude1);
        double dLongitude = Math.toRadians(longitude2 - longitude1);
        double a = Math.pow(Math.sin(dLatitude / 2), 2) + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
                * Math.pow(Math.sin(dLongitude / 2), 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // Scan, bag, go (esbg): produce sold by weight, weighed at the store's scales.

    /** Adds a produce item the store sells by the pound (its PLU padded to a UPC), weighed when bought. */
    public synchronized void addProductSoldByWeight(String upc, String title, String pricePerPound) {
        addProduct(upc, title, pricePerPound, null, "06", "Produce");
        products.get(products.size() - 1).addProperty("soldByMethod", "WEIGHT");
    }

    // ---- Checkout (cart and checkout): promo codes on a drafted order, the tip a delivery order is
    // offered, the orders placed with their payment, tip and promotions, and the pickup windows of the stores.

    private static final String PROMO_CODES = "/mobilecheckout/api/v1/order/apply/promocode";

    private static final String PICKUP_QUOTES = "/mobileatlas/v1/promising/v2/quotes";

    /** The promo codes the order service takes: {amount off, least subtotal, description}. */
    private static final Map<String, String[]> PROMOTIONS_BY_CODE = Map.of(
            "SAVE5", new String[] {"5.00", "25.00", "$5 off orders of $25 or more"},
            "FRESH10", new String[] {"10.00", "60.00", "$10 off orders of $60 or more"});

    /** The tips offered on a delivery order, as percents of its subtotal. */
    private static final int[] TIP_PERCENTS = {10, 15, 20};

    /** The stores with pickup lockers, as "division" + "store". */
    private final java.util.Set<String> lockerStores = new java.util.HashSet<>(List.of("66000001"));

    /** The orders placed through checkout, by order id: type, fee type, items, total, card, tip, promotions and day placed. */
    private final Map<String, JsonObject> placedCheckoutOrders = new java.util.LinkedHashMap<>();

    /** The lines of each order placed through checkout that the shopper would not have substituted, by order id. */
    private final Map<String, java.util.Set<String>> noSubstitutes = new HashMap<>();

    /** The address of the shopper's primary modality of {@code type}, as the modality service holds it; null when none. */
    private JsonObject primaryDestinationAddress(String type) {
        JsonObject modality = primaryModality(type);
        JsonObject destination = modality != null ? modality.getAsJsonObject("destination") : null;
        return destination != null && destination.has("address") ? destination.getAsJsonObject("address") : null;
    }

    /**
     * Puts the order's costs on its summary: its lines' subtotal and, for an order placed through checkout, the fee
     * (as the fee service reckons it), 8.6% tax and its promotions' savings; the total holds them and its tip.
     */
    private void addOrderCosts(String orderNo, JsonObject order, java.math.BigDecimal subtotal) {
        JsonObject placed = placedCheckoutOrders.get(orderNo);
        java.math.BigDecimal regularFee = java.math.BigDecimal.ZERO;
        java.math.BigDecimal fee = java.math.BigDecimal.ZERO;
        java.math.BigDecimal tax = java.math.BigDecimal.ZERO;
        java.math.BigDecimal discount = java.math.BigDecimal.ZERO;
        java.math.BigDecimal tip = java.math.BigDecimal.ZERO;
        if (placed != null) {
            JsonObject adjustment = feeAdjustment(placed.get("feeType").getAsString(), subtotal.doubleValue());
            regularFee = adjustment.get("regularPrice").getAsBigDecimal();
            fee = adjustment.get("finalPrice").getAsBigDecimal();
            tax = subtotal.multiply(POS_TAX_RATE).setScale(2, java.math.RoundingMode.HALF_UP);
            for (JsonElement code : placed.getAsJsonArray("promoCodes")) {
                discount = discount.add(new java.math.BigDecimal(PROMOTIONS_BY_CODE.get(code.getAsString())[0]));
            }
            tip = placed.get("tip").getAsBigDecimal();
        }
        order.addProperty("lineSubTotal", subtotal);
        order.addProperty("serviceCharge", regularFee);
        order.addProperty("discountedServiceCharge", fee);
        order.addProperty("discount", discount);
        order.addProperty("taxTotal", tax);
        order.addProperty("grandTotal", subtotal.add(fee).add(tax).subtract(discount).add(tip));
    }

    /** The order placed through checkout under {@code orderId}; null when there is none. */
    public synchronized JsonObject placedOrder(String orderId) {
        JsonObject order = placedCheckoutOrders.get(orderId);
        return order == null ? null : order.deepCopy();
    }

    /** The ids of the orders placed through checkout, oldest first. */
    public synchronized List<String> placedOrderIds() {
        return new ArrayList<>(placedCheckoutOrders.keySet());
    }

    private void keepPlacedOrder(String orderId, JsonObject draft, JsonObject request) {
        JsonObject placed = new JsonObject();
        placed.addProperty("fulfillmentType", draft.has("fulfillmentType") ? draft.get("fulfillmentType").getAsString() : "PICKUP");
        placed.addProperty("feeType", feeType(draft));
        placed.addProperty("creationDate", java.time.LocalDate.now(clock.withZone(java.time.ZoneId.of("America/Phoenix"))).toString());
        placed.add("items", draft.getAsJsonArray("items").deepCopy());
        placed.add("orderTotal", draft.get("orderTotal"));
        placed.addProperty("cardId", request.getAsJsonObject("paymentMethod").get("id").getAsString());
        placed.addProperty("tip", request.has("gratuityAmount") && !request.get("gratuityAmount").isJsonNull()
                ? request.get("gratuityAmount").getAsBigDecimal() : java.math.BigDecimal.ZERO);
        placed.add("promoCodes", draft.has("promoCodes") ? draft.getAsJsonArray("promoCodes").deepCopy() : new JsonArray());
        placedCheckoutOrders.put(orderId, placed);
    }

    /** The tips a delivery order of {@code subtotal} dollars is offered, none picked. */
    private static JsonObject gratuity(java.math.BigDecimal subtotal) {
        JsonArray suggestions = new JsonArray();
        for (int percent : TIP_PERCENTS) {
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("amount", subtotal.multiply(java.math.BigDecimal.valueOf(percent))
                    .movePointLeft(2).setScale(2, java.math.RoundingMode.HALF_UP));
            suggestion.addProperty("percentage", percent);
            suggestion.addProperty("default", false);
            suggestion.addProperty("editable", false);
            suggestion.addProperty("none", false);
            suggestions.add(suggestion);
        }
        JsonObject offered = new JsonObject();
        offered.addProperty("maximumGratuityAmount", subtotal.setScale(2, java.math.RoundingMode.HALF_UP));
        offered.add("suggestions", suggestions);
        JsonObject gratuity = new JsonObject();
        gratuity.addProperty("amount", 0);
        gratuity.addProperty("applicableTotal", subtotal);
        gratuity.addProperty("canUpdate", true);
        gratuity.add("gratuitySuggestions", offered);
        return gratuity;
    }

    /**
     * PUT apply/promocode {orderId, banner, promoCode: {code, action: ADD|REMOVE}} adds a promo code to a
     * drafted order (or takes it off) and answers the order priced again: its subtotal at catalog prices, the
     * fee, 8.6% tax on the subtotal and a promotion adjustment for each code. A code the service doesn't know,
     * or whose least subtotal the order doesn't reach, is refused (400, userInfo naming the code); an unknown
     * order is 404.
     */
    private void promoCode(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("PUT")) {
            respond(exchange, 405, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        String orderId = request.has("orderId") ? request.get("orderId").getAsString() : "";
        JsonObject promo = request.has("promoCode") ? request.getAsJsonObject("promoCode") : new JsonObject();
        String code = promo.has("code") ? promo.get("code").getAsString().trim().toUpperCase(java.util.Locale.US) : "";
        boolean remove = promo.has("action") && promo.get("action").getAsString().equals("REMOVE");
        JsonObject answer;
        int status;
        synchronized (this) {
            JsonObject draft = draftOrders.get(orderId);
            String[] promotion = PROMOTIONS_BY_CODE.get(code);
            JsonArray codes = draft == null ? new JsonArray()
                    : draft.has("promoCodes") ? draft.getAsJsonArray("promoCodes") : new JsonArray();
            if (draft == null) {
                answer = null;
                status = 404;
            } else if (remove) {
                codes.remove(new com.google.gson.JsonPrimitive(code));
                draft.add("promoCodes", codes);
                answer = pricedDraft(orderId, draft);
                status = 200;
            } else if (promotion == null) {
                answer = orderError("PROMO", "Promo code not valid", "We don't recognize the promo code " + code + ".", null);
                status = 400;
            } else if (draftSubtotal(draft).compareTo(new java.math.BigDecimal(promotion[1])) < 0) {
                answer = orderError("PROMO", "Order too small for this code",
                        code + " takes " + promotion[2] + ". Add more items to use it.", null);
                status = 400;
            } else {
                if (!codes.contains(new com.google.gson.JsonPrimitive(code))) {
                    codes.add(code);
                }
                draft.add("promoCodes", codes);
                answer = pricedDraft(orderId, draft);
                status = 200;
            }
        }
        respond(exchange, status, answer);
    }

    /** What the drafted order's items cost at catalog prices. */
    private java.math.BigDecimal draftSubtotal(JsonObject draft) {
        java.math.BigDecimal subtotal = java.math.BigDecimal.ZERO;
        for (JsonElement element : draft.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = products.stream().filter(p -> p.get("upc").getAsString().equals(item.get("upc").getAsString()))
                    .findFirst().orElse(null);
            if (product != null) {
                java.math.BigDecimal price = product.has("promoPrice") ? product.get("promoPrice").getAsBigDecimal()
                        : product.get("regularPrice").getAsBigDecimal();
                subtotal = subtotal.add(price.multiply(java.math.BigDecimal.valueOf(item.get("quantity").getAsInt())));
            }
        }
        return subtotal;
    }

    /** The fee service's type of a drafted order: InstacartDelivery when Instacart delivers it, else its fulfillment type. */
    private static String feeType(JsonObject draft) {
        JsonElement options = draft.get("nonShipOptions");
        return options != null && options.isJsonObject()
                && new com.google.gson.JsonPrimitive("Instacart").equals(options.getAsJsonObject().get("providerType"))
                ? "InstacartDelivery" : draft.has("fulfillmentType") ? draft.get("fulfillmentType").getAsString() : "PICKUP";
    }

    /** The drafted order priced with its promo codes, as the create answer holds it; its total is kept on it. */
    private JsonObject pricedDraft(String orderId, JsonObject draft) {
        String type = draft.has("fulfillmentType") ? draft.get("fulfillmentType").getAsString() : "PICKUP";
        java.math.BigDecimal subtotal = draftSubtotal(draft);
        JsonObject fee = feeAdjustment(feeType(draft), subtotal.doubleValue());
        java.math.BigDecimal feeAmount = fee.get("finalPrice").getAsBigDecimal();
        java.math.BigDecimal tax = subtotal.multiply(POS_TAX_RATE).setScale(2, java.math.RoundingMode.HALF_UP);
        JsonArray adjustments = new JsonArray();
        adjustments.add(orderAdjustment("TAX", tax, "Tax"));
        adjustments.add(orderAdjustment("FEE", feeAmount, fee.getAsJsonObject("fee").get("name").getAsString()));
        java.math.BigDecimal total = subtotal.add(feeAmount).add(tax);
        for (JsonElement code : draft.has("promoCodes") ? draft.getAsJsonArray("promoCodes") : new JsonArray()) {
            String[] promotion = PROMOTIONS_BY_CODE.get(code.getAsString());
            java.math.BigDecimal off = new java.math.BigDecimal(promotion[0]).negate();
            JsonObject adjustment = orderAdjustment("PROMO", off, code.getAsString());
            adjustment.addProperty("description", promotion[2]);
            adjustment.addProperty("autoApplied", false);
            adjustments.add(adjustment);
            total = total.add(off);
        }
        draft.addProperty("orderTotal", total);
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        body.add("adjustments", adjustments);
        body.addProperty("alreadyAuthorized", false);
        body.addProperty("orderSubTotal", subtotal);
        body.addProperty("orderTotal", total);
        body.add("sellerShipping", new JsonArray());
        if (type.equals("DELIVERY")) {
            body.add("gratuity", gratuity(subtotal));
        }
        return body;
    }

    /**
     * POST quotes?filter.shoppingModality=PICKUP {items: [{gtin13}], cart: [{gtin13, quantity}]} answers a
     * pickup quote from each of the banner's stores: the cart's catalog products included (the others and those
     * out of stock excluded) and a window an hour long each hour from 9:00 to 19:00 (Phoenix time) of the next
     * three days that starts at least two hours from now, each quoting the fee an order of the included products
     * carries; a store with lockers also offers each window as a locker pickup. With DELIVERY and {locale:
     * {address: {postalCode}}}, it answers one quote from the store that delivers to the postal code, its windows
     * the delivery windows that store has room in (none when no store delivers there). Other modalities get no
     * quotes.
     */
    private void pickupQuotes(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            respond(exchange, 405, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        String modality = query(exchange).get("filter.shoppingModality");
        JsonArray quotes = new JsonArray();
        synchronized (this) {
            JsonArray included = new JsonArray();
            JsonArray excluded = new JsonArray();
            java.math.BigDecimal subtotal = java.math.BigDecimal.ZERO;
            for (JsonElement element : request.has("cart") ? request.getAsJsonArray("cart") : new JsonArray()) {
                JsonObject line = element.getAsJsonObject();
                String upc = line.get("gtin13").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("quantity", line.has("quantity") ? line.get("quantity").getAsInt() : 1);
                item.addProperty("gtin13", upc);
                JsonObject product = products.stream().filter(p -> p.get("upc").getAsString().equals(upc)).findFirst().orElse(null);
                boolean sold = product != null && !outOfStock.contains(upc);
                (sold ? included : excluded).add(item);
                subtotal = !sold ? subtotal : subtotal.add(product.get(product.has("promoPrice") ? "promoPrice" : "regularPrice")
                        .getAsBigDecimal().multiply(item.get("quantity").getAsBigDecimal()));
            }
            JsonObject pickupFee = feeAdjustment("PICKUP", subtotal.doubleValue());
            java.time.ZoneId zone = java.time.ZoneId.of("America/Phoenix");
            java.time.ZonedDateTime now = java.time.ZonedDateTime.now(clock.withZone(zone));
            for (JsonObject store : "PICKUP".equals(modality) && included.size() > 0 ? stores : new ArrayList<JsonObject>()) {
                if (!store.get("locationType").getAsString().equals("BANNER_STORE")) {
                    continue;
                }
                String storeId = store.get("divisionNumber").getAsString() + store.get("storeNumber").getAsString();
                JsonArray options = new JsonArray();
                for (int day = 0; day < 3; day++) {
                    for (int hour = 9; hour < 19; hour++) {
                        java.time.ZonedDateTime start = now.toLocalDate().plusDays(day).atTime(hour, 0).atZone(zone);
                        if (start.isBefore(now.plusHours(2))) {
                            continue;
                        }
                        options.add(quoteOption(storeId, start, start.plusHours(1), "STANDARD", "Pickup", pickupFee));
                        if (lockerStores.contains(storeId)) {
                            options.add(quoteOption(storeId, start, start.plusHours(1), "LOCKER", "Locker pickup", pickupFee));
                        }
                    }
                }
                quotes.add(quote(storeId, store.get("vanityName").getAsString(), "PICKUP", included, excluded, options, now));
            }
            JsonObject locale = request.has("locale") ? request.getAsJsonObject("locale") : new JsonObject();
            JsonObject address = locale.has("address") && locale.get("address").isJsonObject() ? locale.getAsJsonObject("address") : null;
            String deliveryStore = address != null && address.has("postalCode") ? deliveryAreas.get(address.get("postalCode").getAsString()) : null;
            if ("DELIVERY".equals(modality) && deliveryStore != null && included.size() > 0) {
                String storeId = deliveryStore.replace("/", "");
                JsonArray options = new JsonArray();
                for (JsonElement day : deliveryDays(storeId)) {
                    for (JsonElement element : day.getAsJsonObject().getAsJsonArray("slots")) {
                        JsonObject slot = element.getAsJsonObject();
                        java.time.LocalDate date = java.time.LocalDate.parse(slot.get("pickupDate").getAsString());
                        options.add(quoteOption(storeId,
                                date.atTime(java.time.LocalTime.parse(slot.get("pickupBeginTime").getAsString())).atZone(clock.getZone()),
                                date.atTime(java.time.LocalTime.parse(slot.get("pickupEndTime").getAsString())).atZone(clock.getZone()),
                                "STANDARD", "Delivery", feeAdjustment("DELIVERY", subtotal.doubleValue())));
                    }
                }
                quotes.add(quote(storeId, "Taltelin Delivery", "DELIVERY", included, excluded, options, now));
            }
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("quotes", quotes);
        wrapper.add("excludedItems", new JsonArray());
        JsonObject data = new JsonObject();
        data.add("quotes", wrapper);
        JsonObject body = new JsonObject();
        body.add("data", data);
        respond(exchange, 200, body);
    }

    /** A quote of {@code modality} from the store {@code storeId}, good for half an hour from {@code now}. */
    private static JsonObject quote(String storeId, String vendorName, String modality, JsonArray included, JsonArray excluded,
            JsonArray options, java.time.ZonedDateTime now) {
        JsonObject vendor = new JsonObject();
        vendor.addProperty("id", storeId);
        vendor.addProperty("name", vendorName);
        JsonObject items = new JsonObject();
        items.add("included", included.deepCopy());
        items.add("excluded", excluded.deepCopy());
        JsonObject expiration = new JsonObject();
        expiration.addProperty("value", now.plusMinutes(30).withZoneSameInstant(java.time.ZoneOffset.UTC).toLocalDateTime() + "Z");
        expiration.addProperty("timezone", now.getZone().getId());
        JsonObject quote = new JsonObject();
        quote.addProperty("id", "Q" + storeId);
        quote.add("vendor", vendor);
        quote.addProperty("storeId", storeId);
        quote.add("items", items);
        quote.addProperty("modality", modality);
        quote.add("options", options);
        quote.addProperty("isOrderInstructionsEligible", true);
        quote.add("expiration", expiration);
        return quote;
    }

    /** A window from {@code start} to {@code end}, of the kind {@code code}, quoting the fee {@code fee} (a fee adjustment). */
    private static JsonObject quoteOption(String storeId, java.time.ZonedDateTime start, java.time.ZonedDateTime end, String code,
            String name, JsonObject fee) {
        java.time.format.DateTimeFormatter utc = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .withZone(java.time.ZoneOffset.UTC);
        JsonObject window = new JsonObject();
        window.addProperty("value", utc.format(start) + "/" + utc.format(end));
        window.addProperty("timezone", start.getZone().getId());
        JsonObject option = new JsonObject();
        option.addProperty("id", storeId + "-" + code + "-" + start.toLocalDateTime());
        option.addProperty("capacity", 5);
        option.addProperty("cost", "USD " + fee.get("regularPrice").getAsString());
        if (fee.has("promotion")) {
            option.addProperty("promo", "USD " + fee.get("finalPrice").getAsBigDecimal()
                    .subtract(fee.get("regularPrice").getAsBigDecimal()));
        }
        option.addProperty("description", name);
        option.addProperty("code", code);
        option.addProperty("name", name);
        option.add("window", window);
        return option;
    }

    // ---- My purchases: orders of other kinds, and the vendor inbox (the shopper's messages with marketplace sellers) ----

    /** The purchase type of each order that is not a pickup, by order number. */
    private final Map<String, String> orderTypes = new HashMap<>();

    /** Adds the order {@code orderNo} of {@code purchaseType} (Pickup, Delivery, Ship) in {@code status}, for the day given. */
    public synchronized void addOrder(String orderNo, String status, String purchaseType, String day) {
        orderStatuses.put(orderNo, status);
        orderTypes.put(orderNo, purchaseType);
        orderDays.put(orderNo, day);
    }

    /** The window of each order added with one, by order number: its begin and end at the store's local time. */
    private final Map<String, java.time.ZonedDateTime[]> orderWindows = new HashMap<>();

    /** Where each delivery or ship order goes, by order number, as an address of the order service. */
    private final Map<String, JsonObject> orderAddresses = new HashMap<>();

    /** The packages of each ship order, by order number, in the order added. */
    private final Map<String, JsonArray> orderShipments = new HashMap<>();

    /**
     * Adds the order {@code orderNo} of {@code purchaseType} in {@code status}, its window from {@code begin} to
     * {@code end} at the store's local time (the zone given), to the minute.
     */
    public synchronized void addOrder(String orderNo, String status, String purchaseType,
            java.time.ZonedDateTime begin, java.time.ZonedDateTime end) {
        addOrder(orderNo, status, purchaseType, begin.toLocalDate().toString());
        orderWindows.put(orderNo, new java.time.ZonedDateTime[] {
            begin.truncatedTo(java.time.temporal.ChronoUnit.MINUTES), end.truncatedTo(java.time.temporal.ChronoUnit.MINUTES)});
    }

    /** Sends the delivery or ship order {@code orderNo} to the address given. */
    public synchronized void sendOrderTo(String orderNo, String street, String city, String state, String postalCode) {
        JsonObject address = new JsonObject();
        address.addProperty("streetAddress", street);
        address.addProperty("city", city);
        address.addProperty("state", state);
        address.addProperty("postalCode", postalCode);
        address.addProperty("countryCode", "US");
        orderAddresses.put(orderNo, address);
    }

    /**
     * Adds a package to the ship order {@code orderNo} holding the order's lines of the UPCs given: sent by
     * {@code seller} (null for the store itself), in {@code status} (PENDING, SHIPPED, DELIVERED or CANCELED)
     * since {@code statusDate}, by {@code method}, tracked at {@code trackingUrl} (null when not tracked).
     */
    public synchronized void addShipment(String orderNo, String seller, String status, String statusDate, String method,
            String trackingUrl, String... upcs) {
        JsonObject shipment = new JsonObject();
        JsonArray itemIds = new JsonArray();
        int count = 0;
        for (String upc : upcs) {
            itemIds.add(upc);
            count += orderLines.getOrDefault(orderNo, Map.of()).getOrDefault(upc, 0);
        }
        shipment.addProperty("itemCount", count);
        shipment.addProperty("isShipped", status.equals("SHIPPED"));
        shipment.addProperty("isDelivered", status.equals("DELIVERED"));
        shipment.addProperty("isCanceled", status.equals("CANCELED"));
        shipment.addProperty("isMarketplace", seller != null);
        shipment.addProperty("sellerName", seller);
        shipment.addProperty("statusDate", statusDate);
        shipment.addProperty("shipmentMethod", method);
        shipment.addProperty("trackingUrl", trackingUrl);
        shipment.add("itemIds", itemIds);
        orderShipments.computeIfAbsent(orderNo, k -> new JsonArray()).add(shipment);
    }

    /**
     * The order's pickup day (yyyy-MM-dd): the one it was given, else (5001's) the day after the clock's at the store,
     * so that its window is still ahead whenever the app looks.
     */
    private String orderDay(String orderNo) {
        return orderDays.getOrDefault(orderNo,
                java.time.LocalDate.now(clock.withZone(java.time.ZoneId.of("America/Phoenix"))).plusDays(1).toString());
    }

    /** The order's window: the one it was added with, else 10 to 11 AM of its day at the store (Phoenix). */
    private java.time.ZonedDateTime[] orderWindow(String orderNo, String day) {
        java.time.ZonedDateTime begin = java.time.LocalDate.parse(day).atTime(10, 0).atZone(java.time.ZoneId.of("America/Phoenix"));
        return orderWindows.getOrDefault(orderNo, new java.time.ZonedDateTime[] {begin, begin.plusHours(1)});
    }

    /** Whether the pickup order is ready: its window holds the clock's now, and it can no longer be changed. */
    private boolean orderReady(String orderNo) {
        java.time.ZonedDateTime[] window = orderWindow(orderNo, orderDay(orderNo));
        java.time.Instant now = clock.instant();
        return orderTypes.getOrDefault(orderNo, "Pickup").equals("Pickup")
                && !now.isBefore(window[0].toInstant()) && !now.isAfter(window[1].toInstant());
    }

    /**
     * Adds to an order's details what its fulfillment has: its store's address, a pickup its store's check-in, a
     * delivery its address, a ship order its address and packages.
     */
    private void addFulfillmentDetails(String orderNo, JsonObject order) {
        String type = orderTypes.getOrDefault(orderNo, "Pickup");
        JsonObject features = new JsonObject();
        features.addProperty("checkInEnabled", type.equals("Pickup"));
        order.add("storeFeatures", features);
        for (JsonObject store : stores) {
            if (store.get("divisionNumber").equals(order.get("divisionNumber")) && store.get("storeNumber").equals(order.get("storeNumber"))) {
                order.add("storeDetails", store.get("address").deepCopy());
            }
        }
        JsonObject address = orderAddresses.get(orderNo);
        if (address != null) {
            JsonObject shippingInfo = new JsonObject();
            shippingInfo.add("shippingAddress", address.deepCopy());
            order.add("shippingInfo", shippingInfo);
            if (type.equals("Delivery")) {
                order.add("deliveryAddress", address.deepCopy());
            }
        }
        order.add("shipmentsList", orderShipments.getOrDefault(orderNo, new JsonArray()).deepCopy());
    }

    private static final String VENDOR_INBOX = "/vendorinbox/api/v1/orders/";

    /** The sellers of each order's conversations, by order number: logistical order id to seller name. */
    private final Map<String, Map<String, String>> conversations = new HashMap<>();

    /** The messages of each conversation, by logistical order id, oldest first. */
    private final Map<String, List<JsonObject>> sellerMessages = new HashMap<>();

    /** Opens a conversation with {@code seller} about the order, with the seller's first message. */
    public synchronized void addSellerMessage(String orderNo, String logisticalOrderId, String seller, String body) {
        conversations.computeIfAbsent(orderNo, k -> new java.util.LinkedHashMap<>()).put(logisticalOrderId, seller);
        sellerMessages.computeIfAbsent(logisticalOrderId, k -> new ArrayList<>()).add(message(seller, "SELLER", body));
    }

    /** The texts of the conversation's messages, oldest first. */
    public synchronized List<String> sellerMessages(String logisticalOrderId) {
        List<String> texts = new ArrayList<>();
        sellerMessages.getOrDefault(logisticalOrderId, List.of()).forEach(m -> texts.add(m.get("body").getAsString()));
        return texts;
    }

    private JsonObject message(String from, String fromType, String body) {
        JsonObject message = new JsonObject();
        message.addProperty("id", java.util.UUID.randomUUID().toString());
        message.addProperty("datetime", java.time.LocalDateTime.now().withNano(0).toString());
        message.addProperty("body", body);
        message.addProperty("fromName", from);
        message.addProperty("fromType", fromType);
        return message;
    }

    /**
     * GET {@code <orderNo>/conversations} answers the order's conversations, each its seller and how
     * many messages the seller wrote; GET {@code <orderNo>/conversations/<id>/messages} the
     * conversation's messages, and POST there ({"body"}) adds the shopper's message and answers its
     * id; an empty message answers 400, an unknown conversation 404.
     */
    private void vendorInbox(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(VENDOR_INBOX.length()).split("/");
        synchronized (this) {
            Map<String, String> sellers = conversations.getOrDefault(path[0], Map.of());
            if (path.length == 2 && path[1].equals("conversations") && exchange.getRequestMethod().equals("GET")) {
                JsonArray list = new JsonArray();
                sellers.forEach((id, seller) -> {
                    JsonObject conversation = new JsonObject();
                    conversation.addProperty("logisticalOrderId", id);
                    JsonObject sellerJson = new JsonObject();
                    sellerJson.addProperty("name", seller);
                    conversation.add("seller", sellerJson);
                    conversation.addProperty("numberOfSellerMessages", sellerMessages.get(id).stream()
                            .filter(m -> m.get("fromType").getAsString().equals("SELLER")).count());
                    list.add(conversation);
                });
                JsonObject body = new JsonObject();
                body.add("conversations", list);
                respond(exchange, 200, body);
                return;
            }
            if (path.length != 4 || !path[3].equals("messages") || !sellers.containsKey(path[2])) {
                respond(exchange, 404, null);
                return;
            }
            List<JsonObject> messages = sellerMessages.get(path[2]);
            if (exchange.getRequestMethod().equals("POST")) {
                JsonObject request = requestJson(exchange);
                String text = request.has("body") ? request.get("body").getAsString().trim() : "";
                if (text.isEmpty()) {
                    respond(exchange, 400, null);
                    return;
                }
                JsonObject message = message("You", "CUSTOMER", text);
                messages.add(message);
                JsonObject body = new JsonObject();
                body.addProperty("id", message.get("id").getAsString());
                respond(exchange, 200, body);
                return;
            }
            JsonObject seller = new JsonObject();
            seller.addProperty("name", sellers.get(path[2]));
            JsonArray list = new JsonArray();
            messages.forEach(list::add);
            JsonObject body = new JsonObject();
            body.add("seller", seller);
            body.add("messages", list);
            respond(exchange, 200, body);
        }
    }

    /** The preferred substitute of each order's items, by order number: UPC to the substitute. */
    private final Map<String, Map<String, String>> preferredSubs = new HashMap<>();

    /** The order's items now, by UPC: quantity, and the preferred substitute when there is one. */
    public synchronized List<String> orderItems(String orderNo) {
        List<String> items = new ArrayList<>();
        orderLines.getOrDefault(orderNo, Map.of()).forEach((upc, quantity) -> {
            String sub = preferredSubs.getOrDefault(orderNo, Map.of()).get(upc);
            items.add(upc + " " + quantity + (sub == null ? "" : " " + sub));
        });
        return items;
    }

    /**
     * PUT ({"items": [{"upc", "quantity", "preferredSub"}]}) replaces the items of an order in
     * progress, an item at zero leaving it; an item's preferredSub also sets whether it allows
     * substitutes ("Do Not Substitute" none, anything else some). 409 for an order past that,
     * 404 for an unknown one, 400 without items.
     */
    private void modifyOrderItems(HttpExchange exchange, String orderNo) throws IOException {
        if (!exchange.getRequestMethod().equals("PUT")) {
            respond(exchange, 405, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        synchronized (this) {
            String status = orderStatuses.get(orderNo);
            if (status == null) {
                respond(exchange, 404, null);
                return;
            }
            if (!status.equals("IN_PROGRESS")) {
                respond(exchange, 409, null);
                return;
            }
            JsonArray items = request.has("items") ? request.getAsJsonArray("items") : new JsonArray();
            if (items.size() == 0) {
                respond(exchange, 400, null);
                return;
            }
            Map<String, Integer> lines = new java.util.LinkedHashMap<>();
            Map<String, String> subs = new HashMap<>();
            java.util.Set<String> noSubs = noSubstitutes.computeIfAbsent(orderNo, k -> new java.util.HashSet<>());
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                int quantity = item.get("quantity").getAsInt();
                if (quantity > 0) {
                    lines.put(item.get("upc").getAsString(), quantity);
                    if (item.has("preferredSub") && !item.get("preferredSub").isJsonNull()) {
                        subs.put(item.get("upc").getAsString(), item.get("preferredSub").getAsString());
                        if (item.get("preferredSub").getAsString().equals("Do Not Substitute")) {
                            noSubs.add(item.get("upc").getAsString());
                        } else {
                            noSubs.remove(item.get("upc").getAsString());
                        }
                    }
                }
            }
            orderLines.put(orderNo, lines);
            preferredSubs.put(orderNo, subs);
        }
        respond(exchange, 200, null);
    }

    private static final String RETURNS = "/mobileatlas/v2/returns/";

    /** The returns kept, by order number: each item's GTIN, quantity and reason, in the order sent. */
    private final Map<String, List<String>> orderReturns = new HashMap<>();

    private int nextReturnId = 1;

    /** The returns kept of the order, each "GTIN quantity reason". */
    public synchronized List<String> orderReturns(String orderNo) {
        return new ArrayList<>(orderReturns.getOrDefault(orderNo, List.of()));
    }

    /** How many of {@code gtin} the order's returns hold. */
    private int returned(String orderNo, String gtin) {
        return orderReturns.getOrDefault(orderNo, List.of()).stream().filter(r -> r.startsWith(gtin + " "))
                .mapToInt(r -> Integer.parseInt(r.split(" ")[1])).sum();
    }

    /**
     * POST {@code start-return/<orderNo>} ({"items": [{"gtin"}]}) answers whether each item can be
     * returned: a completed order's item not all returned yet. POST {@code submit-return/<orderNo>}
     * ({"items": [{"gtin", "quantity", "reason", "note", "sellerId"}]}) keeps the return of each item
     * with a reason and a quantity it can return, one return id a seller, and answers the items
     * refused as errors; an order not completed answers 409, an unknown one 404.
     */
    private void returnsService(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(RETURNS.length()).split("/");
        if (!exchange.getRequestMethod().equals("POST") || path.length != 2) {
            respond(exchange, 404, null);
            return;
        }
        JsonObject request = requestJson(exchange);
        JsonArray items = request.has("items") ? request.getAsJsonArray("items") : new JsonArray();
        JsonObject answer = new JsonObject();
        synchronized (this) {
            String orderNo = path[1];
            String status = orderStatuses.get(orderNo);
            Map<String, Integer> lines = orderLines.getOrDefault(orderNo, Map.of());
            if (status == null) {
                respond(exchange, 404, null);
                return;
            }
            if (path[0].equals("start-return")) {
                JsonArray success = new JsonArray();
                for (JsonElement element : items) {
                    String gtin = element.getAsJsonObject().get("gtin").getAsString();
                    JsonObject item = new JsonObject();
                    item.addProperty("eligible", status.equals("COMPLETE") && lines.containsKey(gtin)
                            && returned(orderNo, gtin) < lines.get(gtin));
                    item.addProperty("gtin", gtin);
                    item.addProperty("productName", products.stream().filter(p -> p.get("upc").getAsString().equals(gtin))
                            .findFirst().map(p -> p.get("title").getAsString()).orElse(""));
                    success.add(item);
                }
                JsonObject found = new JsonObject();
                found.add("successItems", success);
                found.add("errorItems", new JsonArray());
                JsonObject data = new JsonObject();
                data.add("items", found);
                answer.add("data", data);
            } else if (path[0].equals("submit-return")) {
                if (!status.equals("COMPLETE")) {
                    respond(exchange, 409, null);
                    return;
                }
                JsonArray started = new JsonArray();
                JsonArray errors = new JsonArray();
                Map<String, String> returnIds = new HashMap<>();
                for (JsonElement element : items) {
                    JsonObject item = element.getAsJsonObject();
                    String gtin = item.get("gtin").getAsString();
                    int quantity = item.get("quantity").getAsInt();
                    String reason = item.has("reason") ? item.get("reason").getAsString() : "";
                    String seller = item.has("sellerId") && !item.get("sellerId").isJsonNull() ? item.get("sellerId").getAsString() : null;
                    JsonObject result = new JsonObject();
                    result.addProperty("gtin", gtin);
                    result.addProperty("sellerId", seller);
                    if (reason.isEmpty() || quantity < 1 || !lines.containsKey(gtin) || returned(orderNo, gtin) + quantity > lines.get(gtin)) {
                        result.addProperty("message", "This item can't be returned.");
                        errors.add(result);
                    } else {
                        orderReturns.computeIfAbsent(orderNo, k -> new ArrayList<>()).add(gtin + " " + quantity + " " + reason);
                        result.addProperty("returnId", returnIds.computeIfAbsent(String.valueOf(seller), k -> "RET-" + nextReturnId++));
                        started.add(result);
                    }
                }
                JsonObject returns = new JsonObject();
                returns.add("items", started);
                returns.add("errors", errors);
                JsonObject data = new JsonObject();
                data.add("returns", returns);
                answer.add("data", data);
            } else {
                respond(exchange, 404, null);
                return;
            }
        }
        respond(exchange, 200, answer);
    }

    // ---- Modify order: the items similar to an order's item, from which the shopper picks a preferred substitute ----

    private static final String RECOMMENDATION_CAROUSELS = "/mobileatlas/v1/product-recommendations/carousels";

    /**
     * GET ({@code upc}, {@code type=SIMILAR_ITEMS}) answers one carousel: the catalog's other products of the
     * product's category; 404 for a product the catalog lacks, 400 for another type.
     */
    private void recommendationCarousels(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            respond(exchange, 405, null);
            return;
        }
        Map<String, String> query = query(exchange);
        if (!"SIMILAR_ITEMS".equals(query.get("type"))) {
            respond(exchange, 400, null);
            return;
        }
        JsonArray items = new JsonArray();
        synchronized (this) {
            JsonObject original = products.stream().filter(p -> p.get("upc").getAsString().equals(query.get("upc")))
                    .findFirst().orElse(null);
            if (original == null) {
                respond(exchange, 404, null);
                return;
            }
            for (JsonObject product : products) {
                if (product != original && product.get("categoryIds").equals(original.get("categoryIds"))) {
                    items.add(product);
                }
            }
        }
        JsonObject carousel = new JsonObject();
        carousel.add("items", items);
        JsonArray carousels = new JsonArray();
        carousels.add(carousel);
        respond(exchange, 200, carousels);
    }

    // ---- Order Ahead's cake and bootstrap feature values --------------------------------------------------------

    /** The values of bootstrap features that carry one, by banner key or "division/store": feature id to value. */
    private final Map<String, Map<String, String>> featureValues = new HashMap<>();

    /**
     * Turns a bootstrap feature on or off with a value (such as the divisions a feature names), for a banner, or
     * for one store ("division/store") when {@code divisionStore} is given.
     */
    public synchronized void setFeature(String banner, String divisionStore, String featureId, boolean enabled, String value) {
        setFeature(banner, divisionStore, featureId, enabled);
        featureValues.computeIfAbsent(divisionStore == null ? banner : divisionStore, key -> new HashMap<>()).put(featureId, value);
    }

    /** A feature's value at a store, else its banner's; null when it carries none. */
    private String featureValue(String banner, String divisionStore, String featureId) {
        String value = featureValues.getOrDefault(divisionStore, Map.of()).get(featureId);
        return value != null ? value : featureValues.getOrDefault(banner, Map.of()).get(featureId);
    }

    /**
     * Adds a colour to a cake's part ({@code part}, the group's name: "Cake Flavor", "Icing Color", "Message Color",
     * ...), making the product a round cake built from its parts.
     */
    public synchronized void addOrderAheadCakeIngredient(String productId, String groupId, String part, boolean required,
            String id, String name, String price, String hexColor, boolean isDefault) {
        addOrderAheadIngredient(productId, groupId, part, required, id, name, price, isDefault);
        for (JsonElement element : orderAheadIngredients.get(productId)) {
            JsonObject group = element.getAsJsonObject();
            if (group.get("IngredientGroupId").getAsString().equals(groupId)) {
                group.addProperty("CakeComponent", part);
                JsonArray ingredients = group.getAsJsonArray("Ingredients");
                ingredients.get(ingredients.size() - 1).getAsJsonObject().addProperty("HexColorValue", hexColor);
            }
        }
        JsonObject product = orderAheadProduct(productId);
        product.addProperty("CakeBuilder", true);
        product.addProperty("CakeShape", "round");
    }
}
