// Stand-in for the app's API server (not the real one): one parsed request. Query and body
// parameters are merged; a list parameter (areacode=..&areacode=..) keeps every value.
package com.lordarix.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Request {
    final String path;
    final String apiKey;
    private final Map<String, List<String>> params;

    private Request(String path, String apiKey, Map<String, List<String>> params) {
        this.path = path;
        this.apiKey = apiKey;
        this.params = params;
    }

    static Request read(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, List<String>> params = new LinkedHashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            JsonObject json;
            try {
                json = JsonParser.parseString(body).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                throw ApiException.badRequest("Malformed JSON body");
            }
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    params.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(e.getValue().getAsString());
                }
            }
        } else {
            decodeForm(body, params);
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String key = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        return new Request(path, key, params);
    }

    private static void decodeForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** First value, trimmed; null when the parameter is missing or blank. */
    String get(String name) {
        List<String> values = params.get(name);
        if (values == null || values.isEmpty()) return null;
        String v = values.get(0).trim();
        return v.isEmpty() ? null : v;
    }

    String require(String name) {
        String v = get(name);
        if (v == null) throw ApiException.badRequest("Missing parameter: " + name);
        return v;
    }

    /** Every non-blank value of a repeated parameter. */
    List<String> all(String name) {
        List<String> out = new ArrayList<>();
        for (String v : params.getOrDefault(name, List.of())) {
            if (!v.isBlank()) out.add(v.trim());
        }
        return out;
    }

    Integer integer(String name) {
        String v = get(name);
        try {
            return v == null ? null : Integer.valueOf(v);
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("Invalid number for " + name + ": " + v);
        }
    }

    Double decimal(String name) {
        String v = get(name);
        try {
            return v == null ? null : Double.valueOf(v.replace("$", ""));
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("Invalid amount for " + name + ": " + v);
        }
    }
}
