package com.taltelin.mobile.util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.taltelin.mobile.util.app.ApplicationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes the app's Gson models as JSON (preferences caches, raw resources).
 */
public final class JsonHelper {

    private static final Gson GSON = new GsonBuilder().create();

    private JsonHelper() {
    }

    /**
     * @return the object read from the JSON, or null for null or empty JSON
     * @throws com.google.gson.JsonSyntaxException when the JSON does not fit the class
     */
    public static <T> T parse(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Reads JSON into a parameterised type, e.g. a list of models.
     */
    public static <T> T parse(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Reads a JSON stream (a raw resource) into the type and closes it.
     *
     * @throws ApplicationException when the stream cannot be read or is not JSON of the type
     */
    public static <T> T parse(InputStream stream, Type type) throws ApplicationException {
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        } catch (IOException | JsonParseException e) {
            throw new ApplicationException("Unable to parse JSON stream", e);
        }
    }

    /**
     * Reads a JSON stream with a deserializer of its own for the class, and closes it.
     *
     * @throws ApplicationException when the stream cannot be read or is not JSON of the class
     */
    public static <T> T parse(InputStream stream, Class<T> type, JsonDeserializer<T> deserializer)
            throws ApplicationException {
        Gson gson = new GsonBuilder().registerTypeAdapter(type, deserializer).create();
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (IOException | JsonParseException e) {
            throw new ApplicationException("Unable to parse JSON stream", e);
        }
    }

    /**
     * @return the object as JSON
     */
    public static String encode(Object object) {
        return GSON.toJson(object);
    }
}
