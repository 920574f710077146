/*
 * Converts objects to and from JSON with one shared Gson that has a custom Date adapter. Dates are
 * written with the first pattern and read either from epoch milliseconds or with the first pattern
 * that parses the text. A new formatter is made on each call, since SimpleDateFormat is not safe
 * to share across threads, and formatting uses the device's default time zone.
 */
package com.torradex.app.basic.androidboot.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * JSON through Gson. Dates are written as "yyyy-MM-dd HH:mm:ss" and read from that form,
 * "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or epoch milliseconds.
 */
public class GsonHelper implements IJsonHelper {

    /**
     * Tried in order, longest first. Parsing accepts a matching prefix, so a text with hours and
     * minutes but no seconds fails the first pattern and is read by the second, instead of losing
     * its time to the date-only pattern.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateAdapter())
            .create();

    /** The Gson instance shared by the JSON helper and the API converter. */
    public static Gson gson() {
        return GSON;
    }

    @Override
    public <T> T fromJson(String data, Class<T> type) {
        return GSON.fromJson(data, type);
    }

    @Override
    public <T> String toJson(T object) {
        return GSON.toJson(object);
    }

    private static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(new SimpleDateFormat(DATE_FORMATS[0], Locale.US).format(src));
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonPrimitive value = json.getAsJsonPrimitive();
            if (value.isNumber()) {
                // A JSON number is taken as epoch milliseconds; 0 gives the start of the epoch.
                return new Date(value.getAsLong());
            }
            String text = value.getAsString();
            if (text.isEmpty()) {
                // An empty string becomes a null date rather than an error.
                return null;
            }
            for (String format : DATE_FORMATS) {
                try {
                    return new SimpleDateFormat(format, Locale.US).parse(text);
                } catch (ParseException ignored) {
                }
            }
            // Reached only when none of the patterns parses the text.
            throw new JsonParseException("Unparseable date: " + text);
        }
    }
}
