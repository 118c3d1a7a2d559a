/*
 * Part of the backend stand-in (see BackendServer): what the app has sent, kept in memory as JSON
 * rows in named tables; reads are answered from it.
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class Store {
    private final Map<String, Table> tables = new ConcurrentHashMap<>();

    public Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table());
    }

    public static final class Table {
        private final List<JsonObject> rows = new ArrayList<>();
        private long nextId = 1;

        /** Adds a copy of row, giving it a numeric "id" when it has none; returns the stored copy. */
        public synchronized JsonObject insert(JsonObject row) {
            JsonObject copy = row.deepCopy();
            if (!copy.has("id")) {
                copy.addProperty("id", nextId++);
            }
            rows.add(copy);
            return copy.deepCopy();
        }

        /** Copies of the rows that match. */
        public synchronized List<JsonObject> find(Predicate<JsonObject> where) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : rows) {
                if (where.test(row)) {
                    out.add(row.deepCopy());
                }
            }
            return out;
        }

        /** A copy of the first row that matches, or null. */
        public synchronized JsonObject first(Predicate<JsonObject> where) {
            for (JsonObject row : rows) {
                if (where.test(row)) {
                    return row.deepCopy();
                }
            }
            return null;
        }

        /** Changes the rows that match; returns how many. */
        public synchronized int update(Predicate<JsonObject> where, Consumer<JsonObject> change) {
            int n = 0;
            for (JsonObject row : rows) {
                if (where.test(row)) {
                    change.accept(row);
                    n++;
                }
            }
            return n;
        }

        /** Removes the rows that match; returns how many. */
        public synchronized int delete(Predicate<JsonObject> where) {
            int before = rows.size();
            rows.removeIf(where);
            return before - rows.size();
        }

        /** Matches rows whose field, read as text, equals value. */
        public static Predicate<JsonObject> eq(String field, Object value) {
            String text = String.valueOf(value);
            return row -> row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(text);
        }
    }
}
