/*
 * Gson helpers for the responses: one flattens a JSON object into text fields, the other builds a
 * typed list.
 */
package com.tellerel.sdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtil {

    /** The object's fields as text; a nested object or list stays as its JSON, for parsing again. */
    public static Map<String, String> parseJsonObject(String json) {
        Map<String, String> map = new HashMap<>();
        // Gson throws on text that is malformed or is not a JSON object.
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            // Example: {"code":1,"data":{"a":2}} gives code as 1 and data as {"a":2}; a JSON null
            // gives null, the same as a missing key.
            map.put(entry.getKey(), value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    public static <T> List<T> getListFromJson(String json, Type type) {
        // The type must be a full list type; with a raw List, Gson fills the list with maps, not
        // beans.
        return new Gson().fromJson(json, type);
    }
}
