package com.tallanex.yinshengzhanyebao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The stand-in server's data, loaded from stubs/server/data.json.
 */
public class Store {
    private final JsonObject data;

    public Store(String path) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public synchronized JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && row.get(field).isJsonPrimitive() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    public synchronized void add(String name, JsonObject row) {
        list(name).add(row);
    }

    public synchronized void remove(String name, JsonObject row) {
        list(name).remove(row);
    }
}
