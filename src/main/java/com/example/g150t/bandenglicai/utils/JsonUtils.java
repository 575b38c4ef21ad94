/*
 * Wraps a single Gson instance for typed parsing. It also flattens a JSON object into a map of
 * strings for callers that read replies by key.
 */
package com.example.g150t.bandenglicai.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * The top-level members of a JSON object, every value as a String: strings as they are, numbers
     * as doubles (0 gives "0.0", so only the string "0" reads as "0"), booleans as "true"/"false",
     * objects and arrays as their JSON text, JSON null as null. Input that is not a JSON object gives
     * an empty map.
     */
    @SuppressWarnings("unchecked")
    public static <V> HashMap<String, V> parseToMap(String json) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            // A null input skips parsing and gives an empty map. Malformed text throws a runtime
            // exception, which the catch below also turns into an empty map.
            JsonElement root = json == null ? null : new JsonParser().parse(json);
            if (root != null && root.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) root).entrySet()) {
                    JsonElement v = e.getValue();
                    String value;
                    if (v.isJsonNull()) {
                        value = null;
                    } else if (v.isJsonPrimitive() && ((JsonPrimitive) v).isNumber()) {
                        // Double.toString switches to exponent form from ten million up, so
                        // 12345678 becomes "1.2345678E7".
                        value = String.valueOf(v.getAsDouble());
                    } else if (v.isJsonPrimitive()) {
                        value = v.getAsString();
                    } else {
                        value = v.toString();
                    }
                    map.put(e.getKey(), value);
                }
            }
        } catch (RuntimeException e) {
            // not JSON: no members
        }
        // Every stored value is a String or null, so V must be String or a supertype, or callers
        // get a ClassCastException when reading.
        return (HashMap<String, V>) map;
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
